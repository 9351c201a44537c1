/*
 * Holds six values, four strings and two ints. It can be filled field by field through the setters
 * or all at once through the six-argument constructor.
 */
package app.velnezo.com.enterprise.newentity;

public class YuanBaoBean {
    private String yuanbaoUseto;
    private String useTime;
    private int yuanbaoPom;
    /**
     * The amount is kept as text, unlike the int yuanbaoPom, so no rounding or parsing happens
     * here.
     */
    private String yuanbaoAmount;
    private String yuanbaoUnit;
    private int ticketState;

    /**
     * Leaves the strings null and both ints at 0, for callers that fill the bean through setters.
     */
    public YuanBaoBean(){

    }
    public String getYuanbaoUseto() {
        return yuanbaoUseto;
    }

    public void setYuanbaoUseto(String yuanbaoUseto) {
        this.yuanbaoUseto = yuanbaoUseto;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public int getYuanbaoPom() {
        return yuanbaoPom;
    }

    public void setYuanbaoPom(int yuanbaoPom) {
        this.yuanbaoPom = yuanbaoPom;
    }

    public String getYuanbaoAmount() {
        return yuanbaoAmount;
    }

    public void setYuanbaoAmount(String yuanbaoAmount) {
        this.yuanbaoAmount = yuanbaoAmount;
    }

    public String getYuanbaoUnit() {
        return yuanbaoUnit;
    }

    public void setYuanbaoUnit(String yuanbaoUnit) {
        this.yuanbaoUnit = yuanbaoUnit;
    }

    public int getTicketState() {
        return ticketState;
    }

    public void setTicketState(int ticketState) {
        this.ticketState = ticketState;
    }

    /**
     * Assigns each argument to the field of the same name, in declaration order.
     */
    public YuanBaoBean(String yuanbaoUseto, String useTime, int yuanbaoPom, String yuanbaoAmount, String yuanbaoUnit, int ticketState) {
        this.yuanbaoUseto = yuanbaoUseto;
        this.useTime = useTime;
        this.yuanbaoPom = yuanbaoPom;
        this.yuanbaoAmount = yuanbaoAmount;
        this.yuanbaoUnit = yuanbaoUnit;
        this.ticketState = ticketState;
    }
}
