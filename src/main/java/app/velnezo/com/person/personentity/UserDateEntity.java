/*
 * Holds one user's profile values as plain fields read through getters; only degree, ranking,
 * isJobIntension, background, nickname, company_name and age also have setters. No method computes
 * or checks anything. Each getter returns exactly what was last stored, or the Java default when
 * nothing was: null for String, 0 for int and float, false for boolean. Similar values use
 * different types: age, ranking and is_mentor are Strings, while level, percent and the count
 * fields are ints.
 */
package app.velnezo.com.person.personentity;

public class UserDateEntity {
    /**
     * Kept as a String, so no numeric range is enforced; setAge accepts any text, including null
     * or empty.
     */
    private String age;
    private String address;
    private int albumsCount;
    private String avatar;
    private String background;
    private String birthday;
    private String city;
    private int commentsCount;
    private String degree;
    /**
     * dvalue is an int with only a getter here, while AddJobReq keeps its own dvalue as a String,
     * so moving the value between them needs explicit conversion.
     */
    private int dvalue;
    private int dynamicCount;
    private String hometown;
    private String company_type;
    private String company_name;
    private boolean isIntension;
    private String is_mentor;
    private String isJobIntension;
    private int jobIssueCount;
    private int level;
    private int marstatus;
    private String name;
    private String nickname;
    private int percent;
    private String political;
    private String ranking;
    private String sex;
    private String title;
    private int verstatus;
    /**
     * wallet and yuanbao are the only fractional values in this class; both are stored as float
     * and returned unchanged.
     */
    private float wallet;
    private float yuanbao;
    private String wechatname;

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getIsJobIntension() {
        return isJobIntension;
    }

    public void setIsJobIntension(String isJobIntension) {
        this.isJobIntension = isJobIntension;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getWechatname() {
        return wechatname;
    }

    /**
     * The field name already starts with is, and java.beans introspection reads this getter as a
     * boolean property named intension.
     */
    public boolean isIntension() {
        return isIntension;
    }

    public int getPercent() {
        return percent;
    }

    public String getAddress() {
        return address;
    }

    public String getPolitical() {
        return political;
    }

    public int getMarstatus() {
        return marstatus;
    }

    public int getLevel() {
        return level;
    }

    public int getVerstatus() {
        return verstatus;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getHometown() {
        return hometown;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getDvalue() {
        return dvalue;
    }
    public String getAvatar() {
        return avatar;
    }

    public float getWallet() {
        return wallet;
    }

    public float getYuanbao() {
        return yuanbao;
    }

    public int getAlbumsCount() {
        return albumsCount;
    }

    public int getJobIssueCount() {
        return jobIssueCount;
    }

    public int getDynamicCount() {
        return dynamicCount;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    /**
     * is_mentor is a String, not a boolean like isIntension, so it can hold null, empty or any
     * text.
     */
    public String getIs_mentor() {
        return is_mentor;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCompany_type() {
        return company_type;
    }
}
