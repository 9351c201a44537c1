package app.velnezo.com.person.personentity;

import java.io.Serializable;

/**
 * Parsed from the data of the reply of resume/get-resume-project.
 */
public class UserExpEntity2 implements Serializable {
    private String name;
    private int startyear;
    private int startmonth;
    private int enddate;
    private int endyear;
    private int endmonth;
    private int id;

    public String getName() {
        return name;
    }

    public int getStartyear() {
        return startyear;
    }

    public int getStartmonth() {
        return startmonth;
    }

    public int getEnddate() {
        return enddate;
    }

    public int getEndyear() {
        return endyear;
    }

    public int getEndmonth() {
        return endmonth;
    }

    public int getId() {
        return id;
    }
}
