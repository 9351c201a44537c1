package app.velnezo.com.person.personentity;

import java.io.Serializable;
import java.util.List;

/**
 * Parsed from the data of the reply of user/skill-tag-view.
 */
public class SkillTagsEntity implements Serializable {
    private List<String> tags;
    private int id;

    public List<String> getTags() {
        return tags;
    }

    public int getId() {
        return id;
    }
}
