package app.velnezo.com.person.ui.message.phonebook.common;

/**
 * A searched person, ordered and grouped by the pinyin of the name (see ContactsUtils).
 */
public class CommSearchPersonListBean implements Abbreviated, Comparable<CommSearchPersonListBean> {

    private final String uid;
    private final String name;
    private final String job;
    private final String company_name;
    private final String user_id;
    private final String atourl;
    private final String phone;
    private final String title;
    private final String mAbbreviation;
    private final String mInitial;

    public CommSearchPersonListBean(String uid, String name, String job, String company_name, String user_id,
                                    String atourl, String phone, String title) {
        this.uid = uid;
        this.name = name;
        this.job = job;
        this.company_name = company_name;
        this.user_id = user_id;
        this.atourl = atourl;
        this.phone = phone;
        this.title = title;
        mAbbreviation = ContactsUtils.getAbbreviation(name);
        mInitial = mAbbreviation.substring(0, 1);
    }

    @Override
    public String getInitial() {
        return mInitial;
    }

    /**
     * Names starting with a letter come first, by initial; all others ("#") follow. Equal initials
     * compare equal, so a stable sort keeps their order.
     */
    @Override
    public int compareTo(CommSearchPersonListBean another) {
        boolean thisMarked = mAbbreviation.startsWith("#");
        boolean anotherMarked = another.mAbbreviation.startsWith("#");
        if (thisMarked != anotherMarked) {
            return thisMarked ? 1 : -1;
        }
        return mInitial.compareTo(another.mInitial);
    }
}
