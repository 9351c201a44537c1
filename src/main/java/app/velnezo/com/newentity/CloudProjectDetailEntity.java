/*
 * Models a response made of a message, a numeric code and a nested DataBean record, and lets both
 * travel between Android components as Parcelables. The outer writeToParcel writes msg, then code,
 * then hands the DataBean to writeParcelable. The protected Parcel constructor reads the same
 * three values back in that order. DataBean holds six BigDecimal amounts, a set of texts, ints and
 * doubles, and a list that the parcel layout does not carry. String getters on both classes turn
 * null into an empty string, while BigDecimal, List-free object and nested getters hand back
 * whatever is stored.
 */
package app.velnezo.com.newentity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Its only constructor takes a Parcel, so Java generates no no-argument constructor for this
 * class; instances come from CREATOR or from code that can reach the protected constructor.
 */
public class CloudProjectDetailEntity implements Parcelable {

    /**
     * May hold null, either never set or read back as null from a Parcel; getMsg hides that from
     * callers.
     */
    private String msg;
    private int code;
    /**
     * May be null; writeParcelable and readParcelable carry a null through a parcel round-trip, so
     * readers of getData must still check it.
     */
    private DataBean data;

    /**
     * Returns an empty string instead of null, so callers can use the result directly without a
     * null check.
     */
    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Unlike the String getters, this returns the stored reference unchanged, including null.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nested payload record with its own parcel layout; like the outer class it declares only a
     * Parcel constructor, so no no-argument constructor is generated.
     */
    public static class DataBean implements Parcelable {

        /**
         * The six BigDecimal fields are parceled first, as plain-text strings, and in a fixed
         * order that differs from their declaration order here (investTokenAmount and tokenRmbRate
         * sit lower in the list).
         */
        private BigDecimal alreadyMainCoinTotal;
        private BigDecimal alreadyTokenCoinTotal;
        private String auditTime;
        private String certIdentifyJson;
        private String company;
        private String contractImgUrl;
        private String createTime;
        private String endTime;
        private String endTimeDistance;
        private String fundNo;
        private int fundType;
        private String fundTypeText;
        private int id;
        private String imgUrl;
        private String initiatorAvatarPhoto;
        private String initiatorName;
        private String initiatorPhone;
        private int initiatorSocPropId;
        private String initiatorSocPropName;
        private int initiatorUserId;
        private String initiatorWalletAddress;
        private String intro;
        private BigDecimal investTokenAmount;
        private int investorCount;
        private String name;
        private String outerRespTranslation;
        private String position;
        private String qq;
        private String recompense;
        private String sign;
        private int status;
        private String statusText;
        private BigDecimal targetTokenCoinTotal;
        private String targetTokenCoinTotalText;
        private BigDecimal toMainCoinRate;
        /**
         * Kept as double rather than BigDecimal and parceled with writeDouble/readDouble, which
         * carry the exact bits, so no string conversion or null case applies.
         */
        private double tokenCirculativeTotal;
        private String tokenCirculativeTotalText;
        private String tokenLogo;
        private double tokenMarketvalue;
        private int tokenMarketvalueRank;
        private String tokenMarketvalueText;
        private String tokenName;
        private BigDecimal tokenRmbRate;
        private String tokenSymbol;
        private String updateTime;
        private String websiteUrl;
        private String weixin;
        /**
         * Absent from both writeToParcel and the Parcel constructor, so a copy rebuilt from a
         * Parcel always has null here and getUserIdList reports an empty list.
         */
        private List<?> userIdList;


        /**
         * BigDecimal getters return the raw field, which can be null on an object filled by
         * setters; after a parcel round-trip a null has become a zero value instead, because
         * writeToParcel writes "0" for it.
         */
        public BigDecimal getAlreadyMainCoinTotal() {
            return alreadyMainCoinTotal;
        }

        public void setAlreadyMainCoinTotal(BigDecimal alreadyMainCoinTotal) {
            this.alreadyMainCoinTotal = alreadyMainCoinTotal;
        }

        public BigDecimal getAlreadyTokenCoinTotal() {
            return alreadyTokenCoinTotal;
        }

        public void setAlreadyTokenCoinTotal(BigDecimal alreadyTokenCoinTotal) {
            this.alreadyTokenCoinTotal = alreadyTokenCoinTotal;
        }

        public BigDecimal getTargetTokenCoinTotal() {
            return targetTokenCoinTotal;
        }

        public void setTargetTokenCoinTotal(BigDecimal targetTokenCoinTotal) {
            this.targetTokenCoinTotal = targetTokenCoinTotal;
        }

        public BigDecimal getToMainCoinRate() {
            return toMainCoinRate;
        }

        public void setToMainCoinRate(BigDecimal toMainCoinRate) {
            this.toMainCoinRate = toMainCoinRate;
        }

        public BigDecimal getInvestTokenAmount() {
            return investTokenAmount;
        }

        public void setInvestTokenAmount(BigDecimal investTokenAmount) {
            this.investTokenAmount = investTokenAmount;
        }

        public BigDecimal getTokenRmbRate() {
            return tokenRmbRate;
        }

        public void setTokenRmbRate(BigDecimal tokenRmbRate) {
            this.tokenRmbRate = tokenRmbRate;
        }

        /**
         * Same pattern as every String getter in this class: a null field, whether unset or read
         * back as null from a Parcel, is returned as an empty string.
         */
        public String getAuditTime() {
            return auditTime == null ? "" : auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getCertIdentifyJson() {
            return certIdentifyJson == null ? "" : certIdentifyJson;
        }

        public void setCertIdentifyJson(String certIdentifyJson) {
            this.certIdentifyJson = certIdentifyJson;
        }

        public String getCompany() {
            return company == null ? "" : company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getContractImgUrl() {
            return contractImgUrl == null ? "" : contractImgUrl;
        }

        public void setContractImgUrl(String contractImgUrl) {
            this.contractImgUrl = contractImgUrl;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEndTime() {
            return endTime == null ? "" : endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getEndTimeDistance() {
            return endTimeDistance == null ? "" : endTimeDistance;
        }

        public void setEndTimeDistance(String endTimeDistance) {
            this.endTimeDistance = endTimeDistance;
        }

        public String getFundNo() {
            return fundNo == null ? "" : fundNo;
        }

        public void setFundNo(String fundNo) {
            this.fundNo = fundNo;
        }

        /**
         * Int getters return 0 for a field that was never set, since that is the Java default for
         * an int field.
         */
        public int getFundType() {
            return fundType;
        }

        public void setFundType(int fundType) {
            this.fundType = fundType;
        }

        public String getFundTypeText() {
            return fundTypeText == null ? "" : fundTypeText;
        }

        public void setFundTypeText(String fundTypeText) {
            this.fundTypeText = fundTypeText;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImgUrl() {
            return imgUrl == null ? "" : imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getInitiatorAvatarPhoto() {
            return initiatorAvatarPhoto == null ? "" : initiatorAvatarPhoto;
        }

        public void setInitiatorAvatarPhoto(String initiatorAvatarPhoto) {
            this.initiatorAvatarPhoto = initiatorAvatarPhoto;
        }

        public String getInitiatorName() {
            return initiatorName == null ? "" : initiatorName;
        }

        public void setInitiatorName(String initiatorName) {
            this.initiatorName = initiatorName;
        }

        public String getInitiatorPhone() {
            return initiatorPhone == null ? "" : initiatorPhone;
        }

        public void setInitiatorPhone(String initiatorPhone) {
            this.initiatorPhone = initiatorPhone;
        }

        public int getInitiatorSocPropId() {
            return initiatorSocPropId;
        }

        public void setInitiatorSocPropId(int initiatorSocPropId) {
            this.initiatorSocPropId = initiatorSocPropId;
        }

        public String getInitiatorSocPropName() {
            return initiatorSocPropName == null ? "" : initiatorSocPropName;
        }

        public void setInitiatorSocPropName(String initiatorSocPropName) {
            this.initiatorSocPropName = initiatorSocPropName;
        }

        public int getInitiatorUserId() {
            return initiatorUserId;
        }

        public void setInitiatorUserId(int initiatorUserId) {
            this.initiatorUserId = initiatorUserId;
        }

        public String getInitiatorWalletAddress() {
            return initiatorWalletAddress == null ? "" : initiatorWalletAddress;
        }

        public void setInitiatorWalletAddress(String initiatorWalletAddress) {
            this.initiatorWalletAddress = initiatorWalletAddress;
        }

        public String getIntro() {
            return intro == null ? "" : intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }


        public int getInvestorCount() {
            return investorCount;
        }

        public void setInvestorCount(int investorCount) {
            this.investorCount = investorCount;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOuterRespTranslation() {
            return outerRespTranslation == null ? "" : outerRespTranslation;
        }

        public void setOuterRespTranslation(String outerRespTranslation) {
            this.outerRespTranslation = outerRespTranslation;
        }

        public String getPosition() {
            return position == null ? "" : position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getQq() {
            return qq == null ? "" : qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getRecompense() {
            return recompense == null ? "" : recompense;
        }

        public void setRecompense(String recompense) {
            this.recompense = recompense;
        }

        public String getSign() {
            return sign == null ? "" : sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusText() {
            return statusText == null ? "" : statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public String getTargetTokenCoinTotalText() {
            return targetTokenCoinTotalText == null ? "" : targetTokenCoinTotalText;
        }

        public void setTargetTokenCoinTotalText(String targetTokenCoinTotalText) {
            this.targetTokenCoinTotalText = targetTokenCoinTotalText;
        }

        public double getTokenCirculativeTotal() {
            return tokenCirculativeTotal;
        }

        public void setTokenCirculativeTotal(double tokenCirculativeTotal) {
            this.tokenCirculativeTotal = tokenCirculativeTotal;
        }

        public String getTokenCirculativeTotalText() {
            return tokenCirculativeTotalText == null ? "" : tokenCirculativeTotalText;
        }

        public void setTokenCirculativeTotalText(String tokenCirculativeTotalText) {
            this.tokenCirculativeTotalText = tokenCirculativeTotalText;
        }

        public String getTokenLogo() {
            return tokenLogo == null ? "" : tokenLogo;
        }

        public void setTokenLogo(String tokenLogo) {
            this.tokenLogo = tokenLogo;
        }

        public double getTokenMarketvalue() {
            return tokenMarketvalue;
        }

        public void setTokenMarketvalue(double tokenMarketvalue) {
            this.tokenMarketvalue = tokenMarketvalue;
        }

        public int getTokenMarketvalueRank() {
            return tokenMarketvalueRank;
        }

        public void setTokenMarketvalueRank(int tokenMarketvalueRank) {
            this.tokenMarketvalueRank = tokenMarketvalueRank;
        }

        public String getTokenMarketvalueText() {
            return tokenMarketvalueText == null ? "" : tokenMarketvalueText;
        }

        public void setTokenMarketvalueText(String tokenMarketvalueText) {
            this.tokenMarketvalueText = tokenMarketvalueText;
        }

        public String getTokenName() {
            return tokenName == null ? "" : tokenName;
        }

        public void setTokenName(String tokenName) {
            this.tokenName = tokenName;
        }

        public String getTokenSymbol() {
            return tokenSymbol == null ? "" : tokenSymbol;
        }

        public void setTokenSymbol(String tokenSymbol) {
            this.tokenSymbol = tokenSymbol;
        }

        public String getUpdateTime() {
            return updateTime == null ? "" : updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getWebsiteUrl() {
            return websiteUrl == null ? "" : websiteUrl;
        }

        public void setWebsiteUrl(String websiteUrl) {
            this.websiteUrl = websiteUrl;
        }

        public String getWeixin() {
            return weixin == null ? "" : weixin;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }

        /**
         * When the field is null a new empty ArrayList is created on each call and not stored, so
         * adding elements to that returned list does not change this object.
         */
        public List<?> getUserIdList() {
            return userIdList == null ? new ArrayList<>() : userIdList;
        }

        public void setUserIdList(List<?> userIdList) {
            this.userIdList = userIdList;
        }


        /**
         * Reads fields in exactly the order writeToParcel writes them; any field added, removed or
         * moved on one side must be changed on the other, or every later read lands on the wrong
         * value.
         */
        protected DataBean(Parcel in) {
            // new BigDecimal(String) throws on a null or non-numeric string; writeToParcel always
            // writes a numeric string for these six, writing "0" when the field is null.
            alreadyMainCoinTotal = new BigDecimal(in.readString());
            alreadyTokenCoinTotal = new BigDecimal(in.readString());
            targetTokenCoinTotal = new BigDecimal(in.readString());
            toMainCoinRate = new BigDecimal(in.readString());
            investTokenAmount = new BigDecimal(in.readString());
            tokenRmbRate = new BigDecimal(in.readString());
            // From here on Strings may come back null, because writeToParcel passes null Strings
            // straight through; the getters then turn them into empty strings.
            auditTime = in.readString();
            certIdentifyJson = in.readString();
            company = in.readString();
            contractImgUrl = in.readString();
            createTime = in.readString();
            endTime = in.readString();
            endTimeDistance = in.readString();
            fundNo = in.readString();
            // Ints are interleaved with Strings at fixed positions; reading one with the wrong
            // type would misalign the whole remaining stream.
            fundType = in.readInt();
            fundTypeText = in.readString();
            id = in.readInt();
            imgUrl = in.readString();
            initiatorAvatarPhoto = in.readString();
            initiatorName = in.readString();
            initiatorPhone = in.readString();
            initiatorSocPropId = in.readInt();
            initiatorSocPropName = in.readString();
            initiatorUserId = in.readInt();
            initiatorWalletAddress = in.readString();
            intro = in.readString();
            investorCount = in.readInt();
            name = in.readString();
            outerRespTranslation = in.readString();
            position = in.readString();
            qq = in.readString();
            recompense = in.readString();
            sign = in.readString();
            status = in.readInt();
            statusText = in.readString();
            targetTokenCoinTotalText = in.readString();
            // Doubles take their own slot type; readDouble must stay at this exact position to
            // match writeDouble in writeToParcel.
            tokenCirculativeTotal = in.readDouble();
            tokenCirculativeTotalText = in.readString();
            tokenLogo = in.readString();
            tokenMarketvalue = in.readDouble();
            tokenMarketvalueRank = in.readInt();
            tokenMarketvalueText = in.readString();
            tokenName = in.readString();
            tokenSymbol = in.readString();
            updateTime = in.readString();
            websiteUrl = in.readString();
            // Last value in the layout; userIdList is not read, so it keeps its default null.
            weixin = in.readString();
        }

        /**
         * Android finds this static CREATOR by name to rebuild a DataBean, for example when the
         * outer readParcelable sees the DataBean class name in the stream.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Only allocates an array of nulls of the requested size; elements are filled
                // later by the caller.
                return new DataBean[size];
            }
        };

        /**
         * Returns 0 because no field is a file descriptor or other special object that needs
         * flagging.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the layout that the Parcel constructor reads: six BigDecimals as strings, then
         * Strings, ints and doubles in the listed order; userIdList is not written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // toPlainString avoids exponent form, e.g. a value built from "1E+3" is written as
            // "1000"; it reads back as the same number, though with scale 0 instead of -3, so
            // equals may differ while compareTo gives 0. A null field is written as "0" so the
            // reader never parses null.
            dest.writeString(alreadyMainCoinTotal == null ? "0" : alreadyMainCoinTotal.toPlainString());
            dest.writeString(alreadyTokenCoinTotal == null ? "0" : alreadyTokenCoinTotal.toPlainString());
            dest.writeString(targetTokenCoinTotal == null ? "0" : targetTokenCoinTotal.toPlainString());
            dest.writeString(toMainCoinRate == null ? "0" : toMainCoinRate.toPlainString());
            dest.writeString(investTokenAmount == null ? "0" : investTokenAmount.toPlainString());
            dest.writeString(tokenRmbRate == null ? "0" : tokenRmbRate.toPlainString());
            // Strings are written as-is, null included; Parcel.writeString records a null that
            // readString returns as null.
            dest.writeString(auditTime);
            dest.writeString(certIdentifyJson);
            dest.writeString(company);
            dest.writeString(contractImgUrl);
            dest.writeString(createTime);
            dest.writeString(endTime);
            dest.writeString(endTimeDistance);
            dest.writeString(fundNo);
            // Ints have no null case; an unset one is written as 0.
            dest.writeInt(fundType);
            dest.writeString(fundTypeText);
            dest.writeInt(id);
            dest.writeString(imgUrl);
            dest.writeString(initiatorAvatarPhoto);
            dest.writeString(initiatorName);
            dest.writeString(initiatorPhone);
            dest.writeInt(initiatorSocPropId);
            dest.writeString(initiatorSocPropName);
            dest.writeInt(initiatorUserId);
            dest.writeString(initiatorWalletAddress);
            dest.writeString(intro);
            dest.writeInt(investorCount);
            dest.writeString(name);
            dest.writeString(outerRespTranslation);
            dest.writeString(position);
            dest.writeString(qq);
            dest.writeString(recompense);
            dest.writeString(sign);
            dest.writeInt(status);
            dest.writeString(statusText);
            dest.writeString(targetTokenCoinTotalText);
            // Doubles are written unconverted, so the reader gets the identical value back.
            dest.writeDouble(tokenCirculativeTotal);
            dest.writeString(tokenCirculativeTotalText);
            dest.writeString(tokenLogo);
            dest.writeDouble(tokenMarketvalue);
            dest.writeInt(tokenMarketvalueRank);
            dest.writeString(tokenMarketvalueText);
            dest.writeString(tokenName);
            dest.writeString(tokenSymbol);
            dest.writeString(updateTime);
            dest.writeString(websiteUrl);
            // Final slot of the layout, matching the last read in the Parcel constructor.
            dest.writeString(weixin);
        }
    }

    /**
     * Returns 0 because neither this object nor its payload contains file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order msg, code, data must match the read order in the Parcel constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msg);
        dest.writeInt(code);
        // writeParcelable writes the DataBean class name and then calls DataBean.writeToParcel
        // with the same flags; a null data is written as a null marker.
        dest.writeParcelable(data, flags);
    }

    /**
     * Reads back the three values in write order; a mismatch here would shift code and data onto
     * the wrong bytes.
     */
    protected CloudProjectDetailEntity(Parcel in) {
        msg = in.readString();
        code = in.readInt();
        // The DataBean class loader is passed so that readParcelable can resolve the stored class
        // name and find DataBean.CREATOR; it returns null when null was written.
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Required by Parcelable: Android looks up this static field to rebuild the outer object and
     * arrays of it.
     */
    public static final Creator<CloudProjectDetailEntity> CREATOR = new Creator<CloudProjectDetailEntity>() {
        @Override
        public CloudProjectDetailEntity createFromParcel(Parcel in) {
            return new CloudProjectDetailEntity(in);
        }

        @Override
        public CloudProjectDetailEntity[] newArray(int size) {
            return new CloudProjectDetailEntity[size];
        }
    };
}
