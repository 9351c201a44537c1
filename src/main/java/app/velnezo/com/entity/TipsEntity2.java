/*
 * Plain holder of four int values that mirror the keys in the sample comment, all shown there as
 * 0. Nothing validates or relates them; each getter returns exactly what its setter stored, or 0
 * if it was never set.
 */
package app.velnezo.com.entity;

public class TipsEntity2 {

    /**
     * completed : 0
     * post_job : 0
     * target : 0
     * basicinfo : 0
     */

    private int completed;//资料完成度
    private int post_job; //为目标岗位投简历
    private int target; //阅读全面
    private int basicinfo; //阅读基本信息

    public int getCompleted() {
        return completed;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public int getPost_job() {
        return post_job;
    }

    public void setPost_job(int post_job) {
        this.post_job = post_job;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public int getBasicinfo() {
        return basicinfo;
    }

    public void setBasicinfo(int basicinfo) {
        this.basicinfo = basicinfo;
    }
}
