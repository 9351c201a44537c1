/*
 * Groups three lists, friend, master and prentice, each holding its own nested bean type.
 * FriendBean, MasterBean and PrenticeBean declare the same eight fields with the same types and
 * accessors, four ints and four Strings. They are separate classes, so a list of one cannot be
 * passed where another is expected. A field change made to one bean must be repeated in the other
 * two to keep them alike.
 */
package app.velnezo.com.person.personentity;

import java.util.List;

public class UserContactEntity {


    /**
     * Each list is null until its setter runs, which differs from an empty list; callers iterating
     * getFriend(), getMaster() or getPrentice() must check for null first.
     */
    private List<FriendBean> friend;
    private List<MasterBean> master;
    private List<PrenticeBean> prentice;

    /**
     * Returns the stored list itself, so adding or removing through it changes this entity's
     * contents.
     */
    public List<FriendBean> getFriend() {
        return friend;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * here.
     */
    public void setFriend(List<FriendBean> friend) {
        this.friend = friend;
    }

    public List<MasterBean> getMaster() {
        return master;
    }

    public void setMaster(List<MasterBean> master) {
        this.master = master;
    }

    public List<PrenticeBean> getPrentice() {
        return prentice;
    }

    public void setPrentice(List<PrenticeBean> prentice) {
        this.prentice = prentice;
    }

    public static class FriendBean {

        /**
         * related_type and level are plain ints, so an unset value reads as 0 and cannot be told
         * apart from a real 0.
         */
        private int related_type;
        private int level;
        private String atourl;
        private String name;
        private String company_name;
        private String occupation_name;
        /**
         * uid is an int, so it holds values only up to Integer.MAX_VALUE, 2147483647.
         */
        private int uid;
        /**
         * verstatus is an int here but a String in UserContactSearchEntity, so moving a value
         * between the two needs a conversion.
         */
        private int verstatus;

        public int getVerstatus() {
            return verstatus;
        }

        public void setVerstatus(int verstatus) {
            this.verstatus = verstatus;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRelated_type() {
            return related_type;
        }

        public void setRelated_type(int related_type) {
            this.related_type = related_type;
        }

        public String getAtourl() {
            return atourl;
        }

        public void setAtourl(String atourl) {
            this.atourl = atourl;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getOccupation_name() {
            return occupation_name;
        }

        public void setOccupation_name(String occupation_name) {
            this.occupation_name = occupation_name;
        }
    }

    /**
     * Has the same eight fields and types as FriendBean, with level declared after name instead of
     * second; declaration order has no effect on the accessors.
     */
    public static class MasterBean {

        private int related_type;
        private String atourl;
        private String name;
        private int level;
        private String company_name;
        private String occupation_name;
        private int uid;
        /**
         * An int as in FriendBean, so an unset status reads as 0.
         */
        private int verstatus;

        public int getVerstatus() {
            return verstatus;
        }

        public void setVerstatus(int verstatus) {
            this.verstatus = verstatus;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRelated_type() {
            return related_type;
        }

        public void setRelated_type(int related_type) {
            this.related_type = related_type;
        }

        public String getAtourl() {
            return atourl;
        }

        public void setAtourl(String atourl) {
            this.atourl = atourl;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getOccupation_name() {
            return occupation_name;
        }

        public void setOccupation_name(String occupation_name) {
            this.occupation_name = occupation_name;
        }
    }

    /**
     * Matches MasterBean field for field, order included. A field added here alone makes the three
     * bean types diverge.
     */
    public static class PrenticeBean {

        private int related_type;
        private String atourl;
        private String name;
        private int level;
        private String company_name;
        private String occupation_name;
        private int uid;
        /**
         * Plain int like the other two beans, defaulting to 0 until setVerstatus runs.
         */
        private int verstatus;

        public int getVerstatus() {
            return verstatus;
        }

        public void setVerstatus(int verstatus) {
            this.verstatus = verstatus;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRelated_type() {
            return related_type;
        }

        public void setRelated_type(int related_type) {
            this.related_type = related_type;
        }

        public String getAtourl() {
            return atourl;
        }

        public void setAtourl(String atourl) {
            this.atourl = atourl;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getOccupation_name() {
            return occupation_name;
        }

        public void setOccupation_name(String occupation_name) {
            this.occupation_name = occupation_name;
        }
    }
}
