/*
 * Carries four int figures (rank, comInfo, comDaoValue, dlNum) and an image String, each with a
 * plain getter and setter.
 */
package app.velnezo.com.person.personentity;

public class CompanyDateEntity {
    /**
     * The int fields start at 0, so an unset rank cannot be told apart from a real 0.
     */
    private int rank;

    public int getComInfo() {
        return comInfo;
    }

    public void setComInfo(int comInfo) {
        this.comInfo = comInfo;
    }

    private 	int comInfo;

    public int getComDaoValue() {
        return comDaoValue;
    }

    public void setComDaoValue(int comDaoValue) {
        this.comDaoValue = comDaoValue;
    }

    private 	int comDaoValue;

    public int getDlNum() {
        return dlNum;
    }

    public void setDlNum(int dlNum) {
        this.dlNum = dlNum;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    private   int dlNum;
    private   String image;
}
