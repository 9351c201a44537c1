package app.velnezo.com.enterprise.newentity;

public class BeiDiaoItemData {
    private String oneTitle;
    private String title;
    private double money;
    private boolean checked;

    public BeiDiaoItemData() {
    }

    public BeiDiaoItemData(String oneTitle, String title, double money, boolean checked) {
        this.oneTitle = oneTitle;
        this.title = title;
        this.money = money;
        this.checked = checked;
    }

    public String getOneTitle() {
        return oneTitle;
    }

    public void setOneTitle(String oneTitle) {
        this.oneTitle = oneTitle;
    }

    public String getTitle() {
        return title;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
