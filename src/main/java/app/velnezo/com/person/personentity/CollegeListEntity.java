/*
 * Holds one list item with an id, title, banner_image, a student count, an isMentor marker and a
 * money figure, all as Strings with plain accessors and Java serialization support.
 */
package app.velnezo.com.person.personentity;

import java.io.Serializable;

/**
 * 获取学院列表
 */
public class CollegeListEntity implements Serializable {

    private String id;
    private String title;
    private String banner_image;

    public String getStudents_num() {
        return students_num;
    }

    public void setStudents_num(String students_num) {
        this.students_num = students_num;
    }

    /**
     * students_num and money are text; Integer.parseInt("30") gives 30 but throws
     * NumberFormatException on null or "", so check before doing arithmetic.
     */
    private String students_num;
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIsMentor() {
        return isMentor;
    }

    public void setIsMentor(String isMentor) {
        this.isMentor = isMentor;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getBanner_image() {
        return banner_image;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * isMentor is a String rather than a boolean, so test it by value with equals.
     */
    private String isMentor;
    private String money;


}
