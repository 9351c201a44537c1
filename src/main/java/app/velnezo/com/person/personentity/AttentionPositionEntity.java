package app.velnezo.com.person.personentity;

public class AttentionPositionEntity {
    private String position;
    private String name;
    private String created_text;
    private String prov;
    private String education;
    private String workexp_data;
    private String wagemax;
    private String wagemin;
    private String image;
    private String id;
    private String cid;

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

    public String getImage() {
        return image;
    }

    public String getId() {
        return id;
    }

    public String getCid() {
        return cid;
    }
}
