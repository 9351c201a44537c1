/*
 * Holds a single String, advantage, which stays null until setAdvantage is called.
 */
package app.velnezo.com.person.personentity;

/**
 * 查询个人优势数据
 */
public class UserAdvantageEntity {

    private String advantage;

    public String getAdvantage() {
        return advantage;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }
}
