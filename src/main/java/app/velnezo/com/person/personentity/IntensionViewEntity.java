package app.velnezo.com.person.personentity;

public class IntensionViewEntity {
    private int id;
    private String wish_job;

    public int getId() {
        return id;
    }

    public String getWish_job() {
        return wish_job;
    }
}
