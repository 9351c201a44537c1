package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of api-user/evaluate-out, api-user/hr-evaout.
 */
public class PersonalEvaluateListEntity {
    private String id;
    private String atourl;
    private String name;
    private String to_user_id;
    private String relation;
    private String mark_ability;
    private String mark_character;
    private String mark_quality;
    private String content;
    private String created_at;
    private String classify;

    public String getId() {
        return id;
    }

    public String getAtourl() {
        return atourl;
    }

    public String getName() {
        return name;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public String getRelation() {
        return relation;
    }

    public String getMark_ability() {
        return mark_ability;
    }

    public String getMark_character() {
        return mark_character;
    }

    public String getMark_quality() {
        return mark_quality;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getClassify() {
        return classify;
    }
}
