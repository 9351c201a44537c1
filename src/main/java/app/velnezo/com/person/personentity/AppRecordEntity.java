package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of job/job-apply-list.
 */
public class AppRecordEntity {
    private String position;
    private String name;
    private String created_text;
    private String prov;
    private String education;
    private String workexp_data;
    private String wagemax;
    private String wagemin;
    private String id;
    private String cid;
    private String image;
    private String jid;
    private String is_interviewed;
    private String is_evaluated;
    private String is_confirmed;

    public String getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public String getCreated_text() {
        return created_text;
    }

    public String getProv() {
        return prov;
    }

    public String getEducation() {
        return education;
    }

    public String getWorkexp_data() {
        return workexp_data;
    }

    public String getWagemax() {
        return wagemax;
    }

    public String getWagemin() {
        return wagemin;
    }

    public String getId() {
        return id;
    }

    public String getCid() {
        return cid;
    }

    public String getImage() {
        return image;
    }

    public String getJid() {
        return jid;
    }

    public String getIs_interviewed() {
        return is_interviewed;
    }

    public String getIs_evaluated() {
        return is_evaluated;
    }

    public String getIs_confirmed() {
        return is_confirmed;
    }
}
