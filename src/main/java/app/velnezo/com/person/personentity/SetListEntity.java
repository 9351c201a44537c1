/*
 * Holds six Strings whose names end in _type, each null until its setter runs. The accessors are
 * declared in the reverse order of the fields, which has no effect on behavior.
 */
package app.velnezo.com.person.personentity;

public class SetListEntity {

    /**
     * Values are kept as given with no parsing, so any check on a setting compares strings. A null
     * field means its setter was never called or was passed null.
     */
    private String investigation_type;
    private String archives_type;
    private String recruit_type;
    private String apply_type;
    private String connection_type;
    private String dynamic_type;

    /**
     * Like every accessor here, this only returns or stores the field, so an empty string and null
     * stay distinct.
     */
    public String getDynamic_type() {
        return dynamic_type;
    }

    public void setDynamic_type(String dynamic_type) {
        this.dynamic_type = dynamic_type;
    }

    public String getConnection_type() {
        return connection_type;
    }

    public void setConnection_type(String connection_type) {
        this.connection_type = connection_type;
    }

    public String getApply_type() {
        return apply_type;
    }

    public void setApply_type(String apply_type) {
        this.apply_type = apply_type;
    }

    public String getRecruit_type() {
        return recruit_type;
    }

    public void setRecruit_type(String recruit_type) {
        this.recruit_type = recruit_type;
    }

    public String getArchives_type() {
        return archives_type;
    }

    public void setArchives_type(String archives_type) {
        this.archives_type = archives_type;
    }

    public String getInvestigation_type() {
        return investigation_type;
    }

    public void setInvestigation_type(String investigation_type) {
        this.investigation_type = investigation_type;
    }
}
