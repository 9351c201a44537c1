package app.velnezo.com.util.wallet;

import java.math.BigDecimal;

/**
 * The part of a token creation that the creator signs. toString() is the signed text:
 * "name=<name>&symbol=<symbol>&suply=<suply as plain decimal>".
 */
public class AddTokenWithSign {
    private String name;
    private String symbol;
    private BigDecimal suply;

    public void setName(String name) {
        this.name = name;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSuply(BigDecimal suply) {
        this.suply = suply;
    }

    @Override
    public String toString() {
        return "name=" + name + "&symbol=" + symbol + "&suply=" + (suply == null ? "" : suply.toPlainString());
    }
}
