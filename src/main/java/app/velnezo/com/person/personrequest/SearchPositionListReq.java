/*
 * Holds the paging and filter values for a position search on top of BaseRequest: a page number,
 * the serach text, jobfir and type.
 */
package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

public class SearchPositionListReq extends BaseRequest {
    /**
     * The explicit = 0 on the int fields gives the same value Java would assign anyway. serach has
     * no initializer and starts as null.
     */
    private int page = 0;
    private String serach;
    private int jobfir = 0;
    private int type = 0;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getSerach() {
        return serach;
    }

    public void setSerach(String serach) {
        this.serach = serach;
    }

    public int getJobfir() {
        return jobfir;
    }

    public void setJobfir(int jobfir) {
        this.jobfir = jobfir;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
