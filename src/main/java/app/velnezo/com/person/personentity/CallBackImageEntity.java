package app.velnezo.com.person.personentity;

public class CallBackImageEntity {
    private String bigPic;

    public String getBigPic() {
        return bigPic;
    }
}
