/*
 * Holds the dictionary lists the app works with, such as work start times, team sizes, salaries,
 * positions, areas, industries and education levels, as one process-wide object. getInstance
 * lazily creates it with double-checked locking on the class, and setInstance can replace it
 * outright. Each list starts empty; setters store the caller's list reference as given, and
 * getters hand back that same list, or a new empty list when a setter stored null.
 */
package app.velnezo.com.util;

import app.velnezo.com.newentity.DictEntity;
import app.velnezo.com.newentity.NewDataBean;
import app.velnezo.com.person.personentity.CompanyWelfareEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 维护本地字典数据
 */
public class GlobalDictInstance {
    /**
     * volatile lets the unlocked read in getInstance see a fully built object published by another
     * thread.
     */
    private static volatile GlobalDictInstance instance;
    private List<NewDataBean> workStartList;//开始工作时间
    private List<NewDataBean> teamsizeList;//团队规模
    private List<NewDataBean> socialPropList;//单位性质
    private List<NewDataBean> targetcurrList;//目标货币
    private List<NewDataBean> scaleList;
    private List<NewDataBean> salaryList;//薪资
    private List<DictEntity.DataBean.PositionListBean> positionList;//岗位
    private List<DictEntity.DataBean.AreaListBean> areaList;//地区
    /**
     * The industry list holds CompanyWelfareEntity items rather than NewDataBean, so its getter
     * and setter use that type.
     */
    private List<CompanyWelfareEntity> industryList;//行业
    private List<NewDataBean> natureList;//个人性质
    private List<NewDataBean> attractionList;//行业吸引力
    private List<NewDataBean> eduList;//教育水平
    private List<NewDataBean> experienceList;//工作年限
    private List<NewDataBean> financleList;//融资情况

    /**
     * The constructor is public, so separate instances can exist beside the shared one; every list
     * starts as a new empty ArrayList, so getters return non-null before any setter runs.
     */
    public GlobalDictInstance() {
        workStartList = new ArrayList<>();
        teamsizeList = new ArrayList<>();
        socialPropList = new ArrayList<>();
        targetcurrList = new ArrayList<>();
        scaleList = new ArrayList<>();
        salaryList = new ArrayList<>();
        positionList = new ArrayList<>();
        areaList = new ArrayList<>();
        industryList = new ArrayList<>();
        natureList = new ArrayList<>();
        attractionList = new ArrayList<>();
        eduList = new ArrayList<>();
        experienceList = new ArrayList<>();
        financleList = new ArrayList<>();
    }

    /**
     * Replaces the shared instance without locking; passing null makes the next getInstance call
     * build a fresh, empty one.
     */
    public static void setInstance(GlobalDictInstance instance) {
        GlobalDictInstance.instance = instance;
    }

    public List<DictEntity.DataBean.AreaListBean> getAreaList() {
        // The fallback list is new on each call and never stored, so items added to it are lost;
        // only setAreaList changes what later calls see.
        return areaList == null ? new ArrayList<>() : areaList;
    }

    public void setAreaList(List<DictEntity.DataBean.AreaListBean> areaList) {
        // Stores the reference itself, so later changes the caller makes to that list show through
        // this holder.
        this.areaList = areaList;
    }

    public List<DictEntity.DataBean.PositionListBean> getPositionList() {
        return positionList == null ? new ArrayList<>() : positionList;
    }

    public void setPositionList(List<DictEntity.DataBean.PositionListBean> positionList) {
        this.positionList = positionList;
    }

    public static GlobalDictInstance getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (GlobalDictInstance.class) {
                if (instance == null) {
                    instance = new GlobalDictInstance();
                }
            }
        }
        return instance;
    }

    public List<NewDataBean> getWorkStartList() {
        // Same pattern as getAreaList: a stored null yields a throwaway empty list.
        return workStartList == null ? new ArrayList<>() : workStartList;
    }

    public void setWorkStartList(List<NewDataBean> workStartList) {
        this.workStartList = workStartList;
    }

    public List<NewDataBean> getSocialPropList() {
        return socialPropList == null ? new ArrayList<>() : socialPropList;
    }

    public void setSocialPropList(List<NewDataBean> socialPropList) {
        this.socialPropList = socialPropList;
    }

    public List<NewDataBean> getTeamsizeList() {
        return teamsizeList == null ? new ArrayList<>() : teamsizeList;
    }

    public void setTeamsizeList(List<NewDataBean> teamsizeList) {
        this.teamsizeList = teamsizeList;
    }

    public List<NewDataBean> getTargetcurrList() {
        return targetcurrList == null ? new ArrayList<>() : targetcurrList;
    }

    public void setTargetcurrList(List<NewDataBean> targetcurrList) {
        this.targetcurrList = targetcurrList;
    }

    public List<NewDataBean> getScaleList() {
        return scaleList == null ? new ArrayList<>() : scaleList;
    }

    public void setScaleList(List<NewDataBean> scaleList) {
        this.scaleList = scaleList;
    }

    public List<NewDataBean> getSalaryList() {
        return salaryList == null ? new ArrayList<>() : salaryList;
    }

    public void setSalaryList(List<NewDataBean> salaryList) {
        this.salaryList = salaryList;
    }

    public List<NewDataBean> getNatureList() {
        return natureList == null ? new ArrayList<>() : natureList;
    }

    public void setNatureList(List<NewDataBean> natureList) {
        this.natureList = natureList;
    }

    public List<CompanyWelfareEntity> getIndustryList() {
        return industryList == null ? new ArrayList<>() : industryList;
    }

    public void setIndustryList(List<CompanyWelfareEntity> industryList) {
        this.industryList = industryList;
    }

    public List<NewDataBean> getAttractionList() {
        return attractionList == null ? new ArrayList<>() : attractionList;
    }

    public void setAttractionList(List<NewDataBean> attractionList) {
        this.attractionList = attractionList;
    }

    public List<NewDataBean> getEduList() {
        return eduList == null ? new ArrayList<>() : eduList;
    }

    public void setEduList(List<NewDataBean> eduList) {
        this.eduList = eduList;
    }

    public List<NewDataBean> getExperienceList() {
        return experienceList == null ? new ArrayList<>() : experienceList;
    }

    public void setExperienceList(List<NewDataBean> experienceList) {
        this.experienceList = experienceList;
    }

    public List<NewDataBean> getFinancleList() {
        return financleList == null ? new ArrayList<>() : financleList;
    }

    public void setFinancleList(List<NewDataBean> financleList) {
        this.financleList = financleList;
    }
}
