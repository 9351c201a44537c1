package app.velnezo.com.person.personentity;

import java.util.List;

/**
 * Parsed from the data of the reply of nhh/MyFiles/footprintList.
 */
public class FootPrintEntity {
    private List<FootprintListsBean> footprintLists;
    private String year;
    private String systemNum;
    private String customNum;

    public List<FootprintListsBean> getFootprintLists() {
        return footprintLists;
    }

    public String getYear() {
        return year;
    }

    public String getSystemNum() {
        return systemNum;
    }

    public String getCustomNum() {
        return customNum;
    }

    public static class FootprintListsBean {
        private String image;
        private String id;
        private String status;
        private String created_at;
        private String title;

        public String getImage() {
            return image;
        }

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getTitle() {
            return title;
        }
    }
}
