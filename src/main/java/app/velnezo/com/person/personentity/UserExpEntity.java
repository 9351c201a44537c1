package app.velnezo.com.person.personentity;

import java.io.Serializable;

/**
 * Parsed from the data of the reply of user/user-exp-list.
 */
public class UserExpEntity implements Serializable {
    private String project_name;
    private String exp_time;
    private int id;

    public String getProject_name() {
        return project_name;
    }

    public String getExp_time() {
        return exp_time;
    }

    public int getId() {
        return id;
    }
}
