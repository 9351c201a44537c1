/*
 * Holds three int counts and a resume_download value, each with a plain getter and setter.
 */
package app.velnezo.com.person.personentity;

public class CompanyNumAbleEntity {
    private 	int post_num;

    public String getResume_download() {
        return resume_download;
    }

    public void setResume_download(String resume_download) {
        this.resume_download = resume_download;
    }

    /**
     * Unlike the other counts, resume_download is a String, so it must be parsed before arithmetic
     * and is null, not 0, when unset.
     */
    private   String resume_download;

    public int getPost_num() {
        return post_num;
    }

    public void setPost_num(int post_num) {
        this.post_num = post_num;
    }

    public int getTop_num() {
        return top_num;
    }

    public void setTop_num(int top_num) {
        this.top_num = top_num;
    }

    public int getRefresh_num() {
        return refresh_num;
    }

    public void setRefresh_num(int refresh_num) {
        this.refresh_num = refresh_num;
    }

    private  	int top_num;
    private  	int refresh_num;




}
