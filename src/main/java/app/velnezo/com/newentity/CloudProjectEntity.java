/*
 * Holds a paged server response (a message, an integer code and one page of project records) and
 * flattens it into an Android Parcel so it can be handed between components. The three nested
 * levels chain their parcel code: the outer object writes msg, code, then the page via
 * writeParcelable; the page writes four int counters and then its record list as a typed list;
 * each record writes its six BigDecimal amounts as plain strings before its other fields. Each
 * Parcel constructor reads back in exactly the order its writeToParcel wrote, so a field added to
 * one must be added at the same position in the other. String and list getters return "" or a
 * fresh empty list instead of null, but the BigDecimal getters and the outer getData can still
 * return null.
 */
package app.velnezo.com.newentity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Outer envelope. getMsg hides a null message, but getData returns whatever was set or read, so a
 * missing page shows up as null to callers.
 */
public class CloudProjectEntity implements Parcelable {

    /**
     * Stored exactly as set or read; a null here also travels through the parcel as null, and only
     * getMsg turns it into "".
     */
    private String msg;
    /**
     * Primitive, so it defaults to 0 when never set; nothing here gives any value a meaning.
     */
    private int code;
    private DataBeanX data;

    public String getMsg() {
        // Keeps callers free of null checks; the field itself is left unchanged, so writeToParcel
        // still writes the original null.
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

    public DataBeanX getData() {
        // Not defaulted: null if never set, or if a null page was written to the parcel this
        // object was rebuilt from.
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * One page of results: paging counters plus the records on that page, parcelled as four ints
     * followed by a typed list.
     */
    public static class DataBeanX implements Parcelable {

        /**
         * The four counters are stored as given; nothing here relates them to each other or to the
         * size of the record list.
         */
        private int curPage;
        private int pageSize;
        private int pages;
        private int totals;
        /**
         * May be null when never set or when a null list came through the parcel; getData masks
         * that.
         */
        private List<DataBean> data;

        public int getCurPage() {
            return curPage;
        }

        public void setCurPage(int curPage) {
            this.curPage = curPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getTotals() {
            return totals;
        }

        public void setTotals(int totals) {
            this.totals = totals;
        }

        public List<DataBean> getData() {
            // Returns a new empty list on every call while the field is null, and that list is
            // never stored, so getData().add(x) on an unset page is silently dropped; use setData
            // to attach records.
            return data == null ? new ArrayList<>() : data;
        }

        public void setData(List<DataBean> data) {
            // Keeps the caller's list reference, so later changes the caller makes to that list
            // show through this page.
            this.data = data;
        }

        /**
         * One project record. Its parcel form puts the six BigDecimal amounts first, as text, then
         * the strings, ints and doubles in declaration-like order.
         */
        public static class DataBean implements Parcelable {

            /**
             * BigDecimal keeps amounts exact. After a parcel round trip a null amount comes back
             * as zero, because the writer substitutes "0".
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
            /**
             * Plain doubles, so they default to 0.0 and are parcelled with writeDouble and
             * readDouble rather than as text.
             */
            private double tokenCirculativeTotal;
            private String tokenCirculativeTotalText;
            private String tokenLogo;
            private double tokenMarketvalue;
            private int tokenMarketvalueRank;
            private String tokenMarketvalueText;
            private String tokenName;
            private String tokenSymbol;
            private String updateTime;
            private String websiteUrl;
            private String weixin;
            /**
             * Element type is unknown here. This list is not written to or read from the parcel,
             * so a record rebuilt from a parcel reports an empty list through its getter.
             */
            private List<?> userIdList;
            private BigDecimal toMainCoinRate;
            private BigDecimal investTokenAmount;
            private BigDecimal tokenRmbRate;

            public BigDecimal getAlreadyMainCoinTotal() {
                // Unlike the String getters, the BigDecimal getters return null when the amount
                // was never set, so callers doing arithmetic must check for it.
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

            public String getAuditTime() {
                // Each String getter in this class uses the same rule: null becomes "", while the
                // field keeps its null for writeToParcel.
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

            public List<?> getUserIdList() {
                // Same rule as the page's getData: a fresh, unstored empty list each time the
                // field is null.
                return userIdList == null ? new ArrayList<>() : userIdList;
            }

            public void setUserIdList(List<?> userIdList) {
                this.userIdList = userIdList;
            }

            /**
             * Rebuilds a record from a parcel written by writeToParcel below. The first six reads
             * parse text into BigDecimal; new BigDecimal throws NumberFormatException on null or
             * non-numeric text, which does not occur with this class's own writer because it never
             * writes null for these six.
             */
            protected DataBean(Parcel in) {
                // Example: an amount written as "12.50" comes back as 12.50 with scale 2; one that
                // was null when written comes back as 0.
                alreadyMainCoinTotal = new BigDecimal(in.readString());
                alreadyTokenCoinTotal = new BigDecimal(in.readString());
                targetTokenCoinTotal = new BigDecimal(in.readString());
                toMainCoinRate = new BigDecimal(in.readString());
                investTokenAmount = new BigDecimal(in.readString());
                tokenRmbRate = new BigDecimal(in.readString());
                // Plain strings may be null here, since writeToParcel writes null fields as null
                // and readString returns them unchanged.
                auditTime = in.readString();
                certIdentifyJson = in.readString();
                company = in.readString();
                contractImgUrl = in.readString();
                createTime = in.readString();
                endTime = in.readString();
                endTimeDistance = in.readString();
                fundNo = in.readString();
                // Ints are interleaved with strings, so each readInt must sit where writeToParcel
                // has its writeInt; a swapped pair would shift every later field.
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
                // readDouble must line up with the writeDouble for the same field in
                // writeToParcel.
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
                // Last field read; userIdList is not read, matching the writer, which never writes
                // it.
                weixin = in.readString();
            }

            /**
             * Required by Parcelable; the page uses this CREATOR in createTypedArrayList to
             * rebuild each record of its list.
             */
            public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
                @Override
                public DataBean createFromParcel(Parcel in) {
                    return new DataBean(in);
                }

                @Override
                public DataBean[] newArray(int size) {
                    return new DataBean[size];
                }
            };

            @Override
            public int describeContents() {
                // 0 means the parcel carries no file descriptors, which holds because every field
                // is a number, string or text-encoded amount.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // toPlainString avoids exponent notation. Example: a value of 1E+3 is written as
                // "1000" and read back with scale 0, so compareTo still reports equality but
                // equals does not; 1.50 is written as "1.50" and keeps its scale.
                dest.writeString(alreadyMainCoinTotal == null ? "0" : alreadyMainCoinTotal.toPlainString());
                dest.writeString(alreadyTokenCoinTotal == null ? "0" : alreadyTokenCoinTotal.toPlainString());
                dest.writeString(targetTokenCoinTotal == null ? "0" : targetTokenCoinTotal.toPlainString());
                dest.writeString(toMainCoinRate == null ? "0" : toMainCoinRate.toPlainString());
                dest.writeString(investTokenAmount == null ? "0" : investTokenAmount.toPlainString());
                dest.writeString(tokenRmbRate == null ? "0" : tokenRmbRate.toPlainString());
                // writeString accepts null, which is how null text fields survive the round trip.
                dest.writeString(auditTime);
                dest.writeString(certIdentifyJson);
                dest.writeString(company);
                dest.writeString(contractImgUrl);
                dest.writeString(createTime);
                dest.writeString(endTime);
                dest.writeString(endTimeDistance);
                dest.writeString(fundNo);
                // Field order from here on must stay in step with the Parcel constructor above.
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
                // userIdList is deliberately left out of the stream order; the constructor ends on
                // the same field.
                dest.writeString(weixin);
            }
        }


        /**
         * Reads the four counters in the order writeToParcel wrote them, then the record list.
         */
        protected DataBeanX(Parcel in) {
            curPage = in.readInt();
            pageSize = in.readInt();
            pages = in.readInt();
            totals = in.readInt();
            // Uses DataBean.CREATOR because writeTypedList stores no class names; if a null list
            // was written, createTypedArrayList returns null.
            data = in.createTypedArrayList(DataBean.CREATOR);
        }

        /**
         * Looked up by readParcelable in the outer class through the class name written by
         * writeParcelable.
         */
        public static final Creator<DataBeanX> CREATOR = new Creator<DataBeanX>() {
            @Override
            public DataBeanX createFromParcel(Parcel in) {
                return new DataBeanX(in);
            }

            @Override
            public DataBeanX[] newArray(int size) {
                return new DataBeanX[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 because neither the counters nor the records carry file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Counters first, list last; the constructor reads in the same sequence.
            dest.writeInt(curPage);
            dest.writeInt(pageSize);
            dest.writeInt(pages);
            dest.writeInt(totals);
            // Writes a count followed by each record through its own writeToParcel; a null list is
            // written as a marker that reads back as null.
            dest.writeTypedList(data);
        }
    }


    /**
     * Reads msg, then code, then data, mirroring writeToParcel. msg may come back null; getMsg
     * hides that from callers.
     */
    protected CloudProjectEntity(Parcel in) {
        msg = in.readString();
        code = in.readInt();
        // writeParcelable stored the page's class name, so a class loader that can see DataBeanX
        // is needed to find its CREATOR; a null page reads back as null.
        data = in.readParcelable(DataBeanX.class.getClassLoader());
    }

    /**
     * Required by Parcelable; the platform finds this static field by name when rebuilding the
     * envelope from a parcel.
     */
    public static final Creator<CloudProjectEntity> CREATOR = new Creator<CloudProjectEntity>() {
        @Override
        public CloudProjectEntity createFromParcel(Parcel in) {
            return new CloudProjectEntity(in);
        }

        @Override
        public CloudProjectEntity[] newArray(int size) {
            return new CloudProjectEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the envelope and everything under it hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here defines the stream layout read by the Parcel constructor: msg, code, then the
        // page.
        dest.writeString(msg);
        dest.writeInt(code);
        // Writes the page's class name before its contents, and passes flags through so the page
        // and its records see the same write flags.
        dest.writeParcelable(data, flags);
    }
}
