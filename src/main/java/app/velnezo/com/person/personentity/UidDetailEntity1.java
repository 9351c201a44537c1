package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of cv/Evaluate/getCvInfor.
 */
public class UidDetailEntity1 {
    private String atourl;
    private String name;
    private String position;

    public String getAtourl() {
        return atourl;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }
}
