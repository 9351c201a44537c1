package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of wn/PhotoManager/getCompanyTeam.
 */
public class CompanyFounderEntity {
    private String name;
    private String position;
    private String desp;
    private String pic;

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public String getDesp() {
        return desp;
    }

    public String getPic() {
        return pic;
    }
}
