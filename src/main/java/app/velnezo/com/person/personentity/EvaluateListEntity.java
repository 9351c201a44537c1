package app.velnezo.com.person.personentity;

import java.util.List;

public class EvaluateListEntity {
    private String atourl;
    private String name;
    private String touid;
    private String relation;
    private String mark_ability;
    private String mark_character;
    private String mark_quality;
    private String content;
    private String created_at;
    private List<String> classifyList;

    public String getAtourl() {
        return atourl;
    }

    public String getName() {
        return name;
    }

    public String getTouid() {
        return touid;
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

    public List<String> getClassifyList() {
        return classifyList;
    }
}
