/*
 * Plain holder of three ints, each 0 until its setter runs, with no validation; the sample comment
 * shows company_read and comment_complete at 0 but leaves out resume_complete.
 */
package app.velnezo.com.entity;

/**
 * 个人信息tips
 */

public class TipsEntity {

    /**
     * company_read : 0
     * comment_complete : 0
     */

    private int resume_complete;  //为目标岗位投简历
    private int comment_complete; //资料完成度
    private int company_read;   //公司阅读通知

    public int getResume_complete() {
        return resume_complete;
    }

    public void setResume_complete(int resume_complete) {
        this.resume_complete = resume_complete;
    }

    public int getComment_complete() {
        return comment_complete;
    }

    public void setComment_complete(int comment_complete) {
        this.comment_complete = comment_complete;
    }

    public int getCompany_read() {
        return company_read;
    }

    public void setCompany_read(int company_read) {
        this.company_read = company_read;
    }
}
