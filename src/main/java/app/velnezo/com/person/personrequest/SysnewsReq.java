package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * Holds a configuration label, an int status and six String type fields on top of BaseRequest.
 * Each accessor only reads or writes its own field, and no method touches more than one. The
 * Strings start as null and config_status starts at 0.
 */
public class SysnewsReq extends BaseRequest {
    private String config_label;
    /**
     * config_status is the only int here; a status never set cannot be told apart from 0.
     */
    private int config_status;
    /**
     * The six *_type fields are independent Strings, and nothing checks which combination is
     * filled.
     */
    private String archives_type;
    private String investigation_type;
    private String dynamic_type;
    private String connection_type;
    private String apply_type;
    private String recruit_type;

    public String getConfig_label() {
        return config_label;
    }

    public void setConfig_label(String config_label) {
        this.config_label = config_label;
    }

    /**
     * Like the other accessors, getConfig_status returns the stored value as is, with no default
     * mapping.
     */
    public int getConfig_status() {
        return config_status;
    }

    public void setConfig_status(int config_status) {
        this.config_status = config_status;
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
}
