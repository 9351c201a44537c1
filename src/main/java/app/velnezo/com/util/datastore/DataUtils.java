/*
 * Builds the app's option lists from three sources: dictionary categories served by
 * DictionaryUtils and NewDictionaryUtils, a bundled city.json asset, and hierarchical tables read
 * through DbHelper. Most methods are one-line pass-throughs that return a DataBean list for a
 * fixed category. getPostData and getAreaData walk their tables by parent id starting from root 0
 * and turn the rows into nested entities. When the root level is empty, they fall back to a
 * network refill and a blocking sleep. No state is kept between calls, and each tree builder
 * creates its own DbHelper on every call.
 */
package app.velnezo.com.util.datastore;

import android.content.Context;
import android.os.SystemClock;

import app.velnezo.com.entity.DataBean;
import app.velnezo.com.person.personentity.AreaEntity;
import app.velnezo.com.person.personentity.BasePostBean;
import app.velnezo.com.person.personentity.FristPostEntity;
import app.velnezo.com.person.personentity.TwoPostEntity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.AssetsUtils;

import cn.qqtheme.framework.picker.AddressPicker;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用 DataUtils. 调用
 */

public class DataUtils {


    /**
     * 获取字典表中性别数据
     *
     * @return
     */
    public static List<DataBean> dataGenderUtils() {

        // These index-based methods take no Context and read through
        // DictionaryUtils.getDictionaryData. getjobImpression and getFriendImpression instead go
        // through NewDictionaryUtils.
        return DictionaryUtils.getDictionaryData(DictionaryUtils.sexIndex);
    }

    /**
     * InterviewResume
     *
     * @return
     */
    public static List<DataBean> interviewResumeData() {

        return DictionaryUtils.getDictionaryData(DictionaryUtils.InterviewResumeIndex);
    }

    /**
     * Interview
     *
     * @return
     */
    public static List<DataBean> interviewData() {

        return DictionaryUtils.getDictionaryData(DictionaryUtils.InterviewIndex);
    }

    /**
     * ApplicantImpression
     *
     * @return
     */
    public static List<DataBean> applicantImpressionData() {

        return DictionaryUtils.getDictionaryData(DictionaryUtils.ApplicantImpressionIndex);
    }

    /**
     * 获取字典表中公司标签数据
     *
     * @return
     */
    public static List<DataBean> companyTagsUtils() {

        return DictionaryUtils.getDictionaryData(DictionaryUtils.CompanyTagIndex);
    }
    /**
     * 获取字典表中公司印象数据
     *
     * @return
     */
    public static List<DataBean> companyImpressionData() {

        List<DataBean> datas = DictionaryUtils.getDictionaryData(DictionaryUtils.CompanyImpressionIndex);

        return datas;
    }

    public static List<DataBean> jobAttractionData() {

        List<DataBean> datas = DictionaryUtils.getDictionaryData(DictionaryUtils.JobAttractionIndex);

        return datas;
    }
    /**
     * 获取字典表中学历数据
     *
     * @return
     */
    public static List<DataBean> dataTopLevelsUtils() {

        // Despite the name, this returns the EduIndex (education) category; getEdu(Context) below
        // reads education through the keyed lookup instead.
        return DictionaryUtils.getDictionaryData(DictionaryUtils.EduIndex);
    }

    /**
     * 获取字典表中经验数据
     *
     * @return
     */
    public static List<DataBean> experienceData() {


        List<DataBean> datas = DictionaryUtils.getDictionaryData(DictionaryUtils.ExperienceIndex);

        return datas;
    }

    /**
     * 获取字典表中有效期数据
     *
     * @return
     */
    public static List<DataBean> jobValidityData() {


        List<DataBean> datas = DictionaryUtils.getDictionaryData(DictionaryUtils.JobValidDateIndex);

        return datas;
    }
    /**
     * 获取字典表中融资情况
     *
     * @return
     */
    public static List<DataBean> FinancingData() {


        // This is the FinancingIndex list; getFinancle(Context) below is the keyed counterpart
        // that is read with a Context.
        List<DataBean> datas = DictionaryUtils.getDictionaryData(DictionaryUtils.FinancingIndex);

        return datas;
    }


    public static List<DataBean> jobTypeData() {


        List<DataBean> datas = DictionaryUtils.getDictionaryData(DictionaryUtils.JobTypeIndex);

        return datas;
    }

    /**
     * getIndustryData
     *
     * @return
     */
    public static List<DataBean> industryData() {
        List<DataBean> datas = DictionaryUtils.getDictionaryData(DictionaryUtils.IndustryIndex);

        return datas;
    }

    /***
     *  companyProductStyleData: 公司经营项目
     *
     * @return
     */
    public static List<DataBean> companyProductStyleData() {

        List<DataBean> datas = DictionaryUtils.getDictionaryData(DictionaryUtils.CompanyProductStyleIndex);

        return datas;
    }

    public static List<DataBean> getSalaryData() {


        List<DataBean> datas = DictionaryUtils.getDictionaryData(DictionaryUtils.SalaryIndex);

        return datas;
    }

    /**
     * getTeamScaleData
     *
     * @return
     */
    public static List<DataBean> getTeamScaleData() {

        // This is the TeamSizeIndex list; DataHelpUtils.getTeamScale resolves one index of it back
        // to text.
        return DictionaryUtils.getDictionaryData(DictionaryUtils.TeamSizeIndex);
    }

    /**
     * getCompanyHistoryTypeData
     *
     * @return
     */
    public static List<DataBean> getCompanyHistoryTypeData() {
        List<DataBean> datas = DictionaryUtils.getDictionaryData(DictionaryUtils.CompanyHistoryTypeIndex);

        return datas;
    }

    public static List<DataBean> getCompanyRelationData() {

        return DictionaryUtils.getDictionaryData(DictionaryUtils.CompanyRelationIndex);
    }

    public static List<DataBean> getLevelExpData() {


        List<DataBean> datas = DictionaryUtils.getDictionaryData(DictionaryUtils.LevelExpIndex);

        return datas;
    }


    /**
     * getCityData
     *
     * @return
     */
    public static ArrayList<AddressPicker.Province> getCityData(BaseActivity activity) {
        // A fresh list wraps the parsed result, so the caller receives its own ArrayList. Unlike
        // getAreaData, this reads the bundled asset rather than the database and never triggers a
        // network refill.
        ArrayList<AddressPicker.Province> data = new ArrayList<>();
        // city.json must hold a JSON array whose objects match AddressPicker.Province, since
        // parseArray maps it straight onto that class.
        String json = AssetsUtils.readText(activity, "city.json");
        data.addAll(JSON.parseArray(json, AddressPicker.Province.class));

        return data;
    }

    /**
     * getjobImpression
     *
     * @return
     */
    public static List<DataBean> getjobImpression(Context context) {
        // This reads through NewDictionaryUtils, which needs the Context;
        // DataHelpUtils.getJobmpression resolves single indexes of the same JobImpressionIndex
        // category.
        List<DataBean> datas = NewDictionaryUtils.getNewDictionaryData(context, NewDictionaryUtils.JobImpressionIndex);

        return datas;
    }

    /**
     * getFriendImpression 获取通讯录的印象
     *
     * @return
     */
    public static List<DataBean> getFriendImpression(Context context) {
        List<DataBean> datas = NewDictionaryUtils.getNewDictionaryData(context, NewDictionaryUtils.FriendImpressionIndex);

        return datas;
    }

    /**
     * getPostData
     *
     * @param context
     * @return
     */
    public static ArrayList<FristPostEntity> getPostData(Context context) {
        // The result is a three-level tree: a FristPostEntity for each row under parent id 0, a
        // TwoPostEntity for each of its children, and each TwoPostEntity holding its own children
        // as raw BasePostBean rows.
        ArrayList<FristPostEntity> data = new ArrayList<>();
        DbHelper dbHelper = new DbHelper();
        // Parent id 0 selects the top level; each lower level is found by passing the parent's id.
        List<BasePostBean> fristList = dbHelper.findPostDataList(0);
        // When the first level is empty, the store is filled over the network, then the method
        // waits 100 ms and queries once more. If the first level is still empty, it returns an
        // empty list.
        // SystemClock.sleep blocks the calling thread, so call this off the main thread.
        if (fristList == null || fristList.size() == 0) {
            NewDictionaryUtils.getPostDataByNet(context);
            SystemClock.sleep(100);
            fristList = dbHelper.findPostDataList(0);
            if (fristList == null) {
                return data;
            }
        }
        for (int i = 0; i < fristList.size(); i++) {
            FristPostEntity fristPostEntity = new FristPostEntity();
            //处理第一层级
            BasePostBean basePostBean = fristList.get(i);
            // Fields are copied one by one, so a field added to BasePostBean is dropped unless it
            // is also set here and in the second-level copy below.
            fristPostEntity.setId(basePostBean.getId());
            fristPostEntity.setLevel(basePostBean.getLevel());
            fristPostEntity.setDisplayorder(basePostBean.getDisplayorder());
            fristPostEntity.setName(basePostBean.getName());
            fristPostEntity.setUpid(basePostBean.getUpid());
            fristPostEntity.setNote(basePostBean.getNote());
            //处理第二层级
            ArrayList<TwoPostEntity> twoPostEntities = new ArrayList<>();
            //获取第二层级的所有数据
            List<BasePostBean> twoList = dbHelper.findPostDataListByUId(fristPostEntity.getId());
            // The number of queries grows with tree size: one for the top level, one per
            // first-level entry and one per second-level entry. For example, 10 first-level
            // entries with 5 children each make 1 + 10 + 50 = 61 queries.
            for (int j = 0; j < twoList.size(); j++) {
                TwoPostEntity twoPostEntity = new TwoPostEntity();
                BasePostBean basePostBean1 = twoList.get(j);
                twoPostEntity.setId(basePostBean1.getId());
                twoPostEntity.setLevel(basePostBean1.getLevel());
                twoPostEntity.setDisplayorder(basePostBean1.getDisplayorder());
                twoPostEntity.setName(basePostBean1.getName());
                twoPostEntity.setUpid(basePostBean1.getUpid());
                twoPostEntity.setNote(basePostBean1.getNote());
                twoPostEntities.add(twoPostEntity);

                // The third level is stored without conversion: the BasePostBean list returned for
                // the second-level id becomes the child list, so no third-level wrapper type is
                // built.
                ArrayList<BasePostBean> postEntities = dbHelper.findPostDataListByUId(twoPostEntity.getId());
                twoPostEntity.setChild(postEntities);
            }
            fristPostEntity.setChild(twoPostEntities);
            // Output order follows the order in which DbHelper returns rows; nothing here sorts by
            // displayorder.
            data.add(fristPostEntity);
        }

        return data;
    }

    /**
     * getAreaData
     *
     * @param context
     * @return
     */
    public static ArrayList<AddressPicker.Province> getAreaData(Context context) {
        // Builds provinces and cities for AddressPicker from the area table, using the same
        // parent-id scheme as getPostData, with 0 as the root.
        ArrayList<AddressPicker.Province> data = new ArrayList<>();
        DbHelper dbHelper = new DbHelper();
        List<AreaEntity> provinceList = dbHelper.findAreaDataList(0);
        // Same refill pattern as getPostData, but the wait is 3000 ms. It returns an empty list
        // if no provinces exist after it, and it blocks the calling thread for the whole wait.
        if (provinceList == null || provinceList.size() == 0) {
            NewDictionaryUtils.getAreaDataByNet(context);
            SystemClock.sleep(3000);
            provinceList = dbHelper.findAreaDataList(0);
            if (provinceList == null) {
                return data;
            }
        }
        for (int i = 0; i < provinceList.size(); i++) {
            AddressPicker.Province province = new AddressPicker.Province();
            AreaEntity provinceEntity = provinceList.get(i);
            // Area ids are numeric in the table and strings in the picker, so String.valueOf
            // converts them; an id of 42 becomes "42". Cities below are converted the same way.
            province.setAreaId(String.valueOf(provinceEntity.getAreaid()));
            province.setAreaName(provinceEntity.getName());
            //处理市级列表
            ArrayList<AddressPicker.City> cityList = new ArrayList<>();
            // Each province's numeric id is the parent key for its cities, which costs one query
            // per province.
            List<AreaEntity> twoList = dbHelper.findAreaDataList(provinceEntity.getAreaid());
            for (int j = 0; j < twoList.size(); j++) {
                AddressPicker.City city = new AddressPicker.City();
                AreaEntity cityEntity = twoList.get(j);
                city.setAreaName(cityEntity.getName());
                city.setAreaId(String.valueOf(cityEntity.getAreaid()));
                cityList.add(city);
                //区县列表留空
                ArrayList<AddressPicker.County> countyList = new ArrayList<>();
                List<AreaEntity> threeList = dbHelper.findAreaDataList(cityEntity.getAreaid());
                if (threeList != null) {
                    for (int h = 0; h < threeList.size(); h++) {
                    }
                }
                city.setCounties(countyList);
            }
            province.setCities(cityList);
            // As with posts, order comes from DbHelper; a province with no cities still gets an
            // empty city list.
            data.add(province);
        }

        return data;
    }

    /**
     * 获取字典表中工作性质数据
     *
     * @return
     */
    public static List<DataBean> getJobType(Context context) {

        // From here on, each getter returns one dictionary category looked up by a named key
        // through DictionaryUtils.getNewDictionaryData, which takes the Context. These keys are
        // separate constants from the Index constants used by the methods above.
        return DictionaryUtils.getNewDictionaryData(context, DictionaryUtils.JOBTYPE);
    }

    /**
     * 获取字典表中获取学历数据
     *
     * @return
     */
    public static List<DataBean> getEdu(Context context) {

        return DictionaryUtils.getNewDictionaryData(context, DictionaryUtils.EDU);
    }

    /**
     * 获取字典表中职位词库
     *
     * @return
     */
    public static List<DataBean> getJobfir(Context context) {

        return DictionaryUtils.getNewDictionaryData(context, DictionaryUtils.JOBFIR);
    }

    /**
     * 获取字典表中工作经验
     *
     * @return
     */
    public static List<DataBean> getWorkexp(Context context) {

        return DictionaryUtils.getNewDictionaryData(context, DictionaryUtils.WORKEXP);
    }

    /**
     * 获取字典表中到岗时间
     *
     * @return
     */
    public static List<DataBean> getDaoValue(Context context) {

        return DictionaryUtils.getNewDictionaryData(context, DictionaryUtils.DAOVALUE);
    }

    /**
     * 获取字典表中是否接受加班
     *
     * @return
     */
    public static List<DataBean> getOvertime(Context context) {

        return DictionaryUtils.getNewDictionaryData(context, DictionaryUtils.OVERTIME);
    }

    /**
     * 获取字典表中职位吸引力
     *
     * @return
     */
    public static List<DataBean> getJobAttraction(Context context) {

        return DictionaryUtils.getNewDictionaryData(context, DictionaryUtils.JOBATTRACTION);
    }

    /**
     * 获取字典表中公司规模
     *
     * @return
     */
    public static List<DataBean> getScale(Context context) {

        return DictionaryUtils.getNewDictionaryData(context, DictionaryUtils.SCALE);
    }

    /**
     * 获取字典表中融资情况
     *
     * @return
     */
    public static List<DataBean> getFinancle(Context context) {

        return DictionaryUtils.getNewDictionaryData(context, DictionaryUtils.FINANCLE);
    }

    /**
     * 获取字典表中公司性质
     *
     * @return
     */
    public static List<DataBean> getNature(Context context) {

        return DictionaryUtils.getNewDictionaryData(context, DictionaryUtils.NATURE);
    }

    /**
     * 获取字典表中拟留关系
     *
     * @return
     */
    public static List<DataBean> getTargetcurr(Context context) {

        return DictionaryUtils.getNewDictionaryData(context, DictionaryUtils.TARGETCURR);
    }

    /**
     * 获取字典表中工作时长
     *
     * @return
     */
    public static List<DataBean> getDuration(Context context) {

        return DictionaryUtils.getNewDictionaryData(context, DictionaryUtils.DURATION);
    }

    /**
     * 获取字典表中工资类型
     *
     * @return
     */
    public static List<DataBean> getWage(Context context) {
        // This is the last getter in the keyed pattern; adding a category means adding a key
        // constant to DictionaryUtils and a getter shaped like this one.
        return DictionaryUtils.getNewDictionaryData(context, DictionaryUtils.WAGE);
    }

}
