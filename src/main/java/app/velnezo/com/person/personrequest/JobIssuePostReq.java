/*
 * Holds the fields of a post made of a title, body text and four settings, on top of whatever
 * BaseRequest already carries. Callers fill it through the setters and read it back through the
 * getters. Values pass through unchanged, with no checks or conversions.
 */
package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

public class JobIssuePostReq extends BaseRequest {
    private String title;
    private String content;
    /**
     * The three int settings start at 0, so a value of 0 reads the same as one that was never set.
     */
    private int issue_type;
    private int access;
    private int issync;
    /**
     * Unlike the int settings above, top is a String and stays null until setTop is called.
     */
    private String top;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIssue_type() {
        return issue_type;
    }

    public void setIssue_type(int issue_type) {
        this.issue_type = issue_type;
    }

    public int getAccess() {
        return access;
    }

    public void setAccess(int access) {
        this.access = access;
    }

    public int getIssync() {
        return issync;
    }

    public void setIssync(int issync) {
        this.issync = issync;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }
}
