/*
 * Holds one entry's ids, rank and level numbers, name, company, title, occupation, status texts
 * and picture field. Only title and related_status can be changed through methods; every other
 * field is exposed read-only by its getter.
 */
package app.velnezo.com.person.personentity;

public class BrowsViewEntity {



    /**
     * Apart from title and related_status, nothing in this class assigns a field and it declares
     * no constructor, so unless they are set by some other means, the ints read 0 and the Strings
     * read null.
     */
    private int id;
    private   int with_uid;
    private  int verstatus;
    private  int discipleNum; //导师榜单排名
    private  String atourl;
    private  int level;    //关注级别
    private  String name;
    private  String company_name;
    private String title;
    private  String identity;
    private String related_status;
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRelated_status() {
        return related_status;
    }

    public void setRelated_status(String related_status) {
        this.related_status = related_status;
    }

    public String getOccupation_name() {
        return occupation_name;
    }

    private String occupation_name;

    public int getId() {
        return id;
    }

    public int getWith_uid() {
        return with_uid;
    }

    public int getVerstatus() {
        return verstatus;
    }

    public int getDiscipleNum() {
        return discipleNum;
    }

    public String getName() {
        return name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getAtourl() {
        return atourl;
    }

    public int getLevel() {
        return level;
    }

    public String getIdentity() {
        return identity;
    }

    private  int dvalue;

    public int getDvalue() {
        return dvalue;
    }

    private String status_cn;//当前会话状态 [已邀请,提问中,回复中]



    public String getStatus_cn() {
        return status_cn;
    }
}
