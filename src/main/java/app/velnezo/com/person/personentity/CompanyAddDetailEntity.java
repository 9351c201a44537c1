package app.velnezo.com.person.personentity;

import java.util.List;

/**
 * Parsed from the data of the reply of company/company-add-detail.
 */
public class CompanyAddDetailEntity {
    private String cid;
    private String image;
    private String name;
    private String ename;
    private String nature_data;
    private String natureid;
    private String indfirid;
    private String indid;
    private TradefiridDataBean tradefirid_data;
    private String scale_data;
    private String sizeid;
    private String founding;
    private String financle_data;
    private String financle;
    private String prov;
    private String provid;
    private String city;
    private String cityid;
    private String address;
    private String advantage;
    private List<WelfareBean> welfare;
    private String content;
    private String website;
    private String email;

    public String getCid() {
        return cid;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getEname() {
        return ename;
    }

    public String getNature_data() {
        return nature_data;
    }

    public String getNatureid() {
        return natureid;
    }

    public String getIndfirid() {
        return indfirid;
    }

    public String getIndid() {
        return indid;
    }

    public TradefiridDataBean getTradefirid_data() {
        return tradefirid_data;
    }

    public String getScale_data() {
        return scale_data;
    }

    public String getSizeid() {
        return sizeid;
    }

    public String getFounding() {
        return founding;
    }

    public String getFinancle_data() {
        return financle_data;
    }

    public String getFinancle() {
        return financle;
    }

    public String getProv() {
        return prov;
    }

    public String getProvid() {
        return provid;
    }

    public String getCity() {
        return city;
    }

    public String getCityid() {
        return cityid;
    }

    public String getAddress() {
        return address;
    }

    public String getAdvantage() {
        return advantage;
    }

    public List<WelfareBean> getWelfare() {
        return welfare;
    }

    public String getContent() {
        return content;
    }

    public String getWebsite() {
        return website;
    }

    public String getEmail() {
        return email;
    }

    public static class TradefiridDataBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class WelfareBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
