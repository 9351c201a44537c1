/*
 * Maps a numeric code to its display text, one dictionary category per method. Each method passes
 * a fixed category constant and the caller's index to DictionaryUtils.findStringValue. The
 * job-impression lookup is the exception: it goes through NewDictionaryUtils and needs a Context.
 * The class keeps no state, so the methods can be called in any order.
 */
package app.velnezo.com.util.datastore;

import android.content.Context;

public class DataHelpUtils {
    /**
     * 获取职位印象
     */
    public static String getJobmpression(Context context,int index){
        // This is the only lookup here that needs a Context, because the job-impression category
        // is served by NewDictionaryUtils rather than DictionaryUtils; callers without a Context
        // cannot use it.
        return NewDictionaryUtils.findStringValue(context,NewDictionaryUtils.JobImpressionIndex,index);
    }

    /**
     * 获取职位吸引力
     */
    public static String getJobAttraction(int index){
        // Every lookup below has the same shape: a fixed category constant plus the caller's
        // index, returned as whatever String DictionaryUtils yields; what an index outside the
        // category returns is decided there, not here.
        return DictionaryUtils.findStringValue(DictionaryUtils.JobAttractionIndex,index);
    }

    public static String getInterviewResume(int index){
        return DictionaryUtils.findStringValue(DictionaryUtils.InterviewResumeIndex,index);
    }

    public static String getInterview(int index){
        return DictionaryUtils.findStringValue(DictionaryUtils.InterviewIndex,index);
    }

    public static String getApplicantImpression(int index){
        return DictionaryUtils.findStringValue(DictionaryUtils.ApplicantImpressionIndex,index);
    }

    /**
     * 获取有效期
     */
    public static String getJobValidity(int index){
        return DictionaryUtils.findStringValue(DictionaryUtils.JobValidDateIndex,index);
    }

    /**
     * 获取性别
     */
    public static String getGender(int index){
        return DictionaryUtils.findStringValue(DictionaryUtils.sexIndex,index);
    }
    /**
     * getTeamScale
     *
     * @param index
     * @return
     */
    public static String getTeamScale(int index) {
        return DictionaryUtils.findStringValue(DictionaryUtils.TeamSizeIndex, index);
    }

    public static String getEducation(int index){
        // Uses the EduIndex category, which DataUtils.dataTopLevelsUtils returns as a full list,
        // so this resolves single entries of that list back to text.
        return DictionaryUtils.findStringValue(DictionaryUtils.EduIndex,index);
    }

    public static String getExperience(int index){
        return DictionaryUtils.findStringValue(DictionaryUtils.ExperienceIndex,index);
    }

    public static String getFinancing(int index){
        return DictionaryUtils.findStringValue(DictionaryUtils.FinancingIndex,index);
    }
    /**
     * 获取职位类型
     */
    public static String getJobType(int index){
        return DictionaryUtils.findStringValue(DictionaryUtils.JobTypeIndex,index);
    }

    /**
     * getIndustryType
     *
     * @param index
     * @return
     */
    public static String getIndustryType(int index) {
        return DictionaryUtils.findStringValue(DictionaryUtils.IndustryIndex, index);
    }

    public static String getSalary(int index){
        return DictionaryUtils.findStringValue(DictionaryUtils.SalaryIndex,index);
    }

    public static String getCompanyHistoryType(int index) {
        return DictionaryUtils.findStringValue(DictionaryUtils.CompanyHistoryTypeIndex, index);
    }

    public static String getCompanyRelation(int index) {
        return DictionaryUtils.findStringValue(DictionaryUtils.CompanyRelationIndex, index);
    }

    public static String getLevelExp(int index) {
        return DictionaryUtils.findStringValue(DictionaryUtils.LevelExpIndex, index);
    }

    /**
     * 公司印象
     */
    public static String getCompanyImpression(int index) {
        return DictionaryUtils.findStringValue(DictionaryUtils.CompanyImpressionIndex, index);
    }

    /**
     * 获取公司标签
     */
    public static String getCompanyTag(int index) {
        // Paired with DataUtils.companyTagsUtils, which lists the whole CompanyTagIndex category
        // that this method resolves one entry of.
        return DictionaryUtils.findStringValue(DictionaryUtils.CompanyTagIndex, index);
    }
    /**
     * 公司产品领域
     */
    public static String getCompanyProductStyle(int index){
        return DictionaryUtils.findStringValue(DictionaryUtils.CompanyProductStyleIndex, index);
    }
}
