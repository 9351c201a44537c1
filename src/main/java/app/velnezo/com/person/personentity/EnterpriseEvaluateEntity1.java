package app.velnezo.com.person.personentity;

import java.util.List;

/**
 * Parsed from the data of the reply of cv/Evaluate/getEvaluateForPersonList.
 */
public class EnterpriseEvaluateEntity1 {
    private String ave_ability;
    private String ave_character;
    private String ave_quality;
    private String com_score;
    private List<EvaluateEntity> evaluate_data;

    public String getAve_ability() {
        return ave_ability;
    }

    public String getAve_character() {
        return ave_character;
    }

    public String getAve_quality() {
        return ave_quality;
    }

    public String getCom_score() {
        return com_score;
    }

    public List<EvaluateEntity> getEvaluate_data() {
        return evaluate_data;
    }

    public static class EvaluateEntity {
        private String autorl;
        private String name;
        private String relationship;
        private String uid;
        private String character;
        private String ability;
        private String quality;
        private String comment;
        private String time;
        private String advantage;

        public String getAutorl() {
            return autorl;
        }

        public String getName() {
            return name;
        }

        public String getRelationship() {
            return relationship;
        }

        public String getUid() {
            return uid;
        }

        public String getCharacter() {
            return character;
        }

        public String getAbility() {
            return ability;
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
