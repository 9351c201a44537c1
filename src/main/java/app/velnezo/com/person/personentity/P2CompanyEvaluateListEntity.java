package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of cv/Evaluate/getPersonToEvaluateList.
 */
public class P2CompanyEvaluateListEntity {
    private Object evaluate_data;

    public Object getEvaluate_data() {
        return evaluate_data;
    }

    public static class EvaluateDataBean {
        private String id;
        private String autorl;
        private String company_id;
        private String name;
        private String ability;
        private String character;
        private String quality;
        private String comment;
        private String time;
        private String advantage;

        public String getId() {
            return id;
        }

        public String getAutorl() {
            return autorl;
        }

        public String getCompany_id() {
            return company_id;
        }

        public String getName() {
            return name;
        }

        public String getAbility() {
            return ability;
        }

        public String getCharacter() {
            return character;
        }

        public String getQuality() {
            return quality;
        }

        public String getComment() {
            return comment;
        }

        public String getTime() {
            return time;
        }

        public String getAdvantage() {
            return advantage;
        }
    }
}
