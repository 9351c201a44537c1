/*
 * Holds user fields (credits, phone number, user id, reputation, nickname and avatar url) and is
 * the publisher type used by GetRewardBidEntity entries, while other responses declare nested
 * classes with the same fields. Every field is a primitive or a String, so instances serialize
 * without needing other types.
 */
package app.velnezo.com.entity;

import java.io.Serializable;

public class PublisherDetailEntity implements Serializable
{
    private int credits;
    /**
     * A long, so a phone number held as a String elsewhere must be parsed before it can be set
     * here.
     */
    private long phoneNumber;
    private long userId;
    private double reputationValue;
    private String nickname;
    private String avatorUrl;

    public int getCredits()
    {
        return credits;
    }

    public void setCredits(int credits)
    {
        this.credits = credits;
    }

    public long getPhoneNumber()
    {
        return phoneNumber;
    }

    public void setPhoneNumber(long phoneNumber)
    {
        this.phoneNumber = phoneNumber;
    }

    public long getUserId()
    {
        return userId;
    }

    public void setUserId(long userId)
    {
        this.userId = userId;
    }

    public double getReputationValue()
    {
        return reputationValue;
    }

    public void setReputationValue(double reputationValue)
    {
        this.reputationValue = reputationValue;
    }

    public String getNickname()
    {
        return nickname;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }

    public String getAvatorUrl()
    {
        return avatorUrl;
    }

    public void setAvatorUrl(String avatorUrl)
    {
        this.avatorUrl = avatorUrl;
    }
}
