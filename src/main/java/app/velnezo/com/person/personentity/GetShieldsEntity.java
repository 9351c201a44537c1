/*
 * Holds one entry's ids, status values, name, title, company, occupation, picture field and the
 * ints credit and dvalue, with a plain getter and setter for every field.
 */
package app.velnezo.com.person.personentity;

/**
 * 获取屏蔽列表
 */
public class GetShieldsEntity {
    /**
     * with_uid and id are separate ints; setting one never changes the other, and both read 0
     * until set.
     */
    private   int with_uid;
    private   int cardstatus;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * related_status is a String while cardstatus is an int, so compare the first with equals and
     * the second with ==.
     */
    private String title;//职位title
    private  String related_status;

    public String getRelated_status() {
        return related_status;
    }

    public void setRelated_status(String related_status) {
        this.related_status = related_status;
    }

    public String getOccupation_name() {
        return occupation_name;
    }

    public void setOccupation_name(String occupation_name) {
        this.occupation_name = occupation_name;
    }

    private  String occupation_name;

    /**
     * Fields are declared after or between their accessors; placement has no effect, since a field
     * is visible across its whole class.
     */
    public void setCompany_name(String company_name){
        this.company_name = company_name;
    }
    public void setCardstatus(int cardstatus){
        this.cardstatus = cardstatus;
    }
    public int getCardstatus() {
        return this.cardstatus;
    }
    public String getCompany_name() {
        return this.company_name;
    }
    private   String company_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWith_uid() {
        return with_uid;
    }

    public void setWith_uid(int with_uid) {
        this.with_uid = with_uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAtourl() {
        return atourl;
    }

    public void setAtourl(String atourl) {
        this.atourl = atourl;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public int getDvalue() {
        return dvalue;
    }

    public void setDvalue(int dvalue) {
        this.dvalue = dvalue;
    }

    /**
     * Int fields default to 0 and String fields to null, so an unset id or credit cannot be told
     * apart from a real 0.
     */
    private  int id;

    private   String name;
    private String atourl;
    private  int credit;
    private int dvalue;





}
