package app.velnezo.com.person.personentity;

import java.util.List;

public class ShowEvaluateListEntity {
    private List<Dat1aEnt> dat1a;

    public List<Dat1aEnt> getDat1a() {
        return dat1a;
    }

    public static class Dat1aEnt {
        private String name;
        private String title;
        private String created_at_text;
        private String atourl;
        private String uid;
        private int verstatus;
        private String content;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getCreated_at_text() {
            return created_at_text;
        }

        public String getAtourl() {
            return atourl;
        }

        public String getUid() {
            return uid;
        }

        public int getVerstatus() {
            return verstatus;
        }

        public String getContent() {
            return content;
        }
    }
}
