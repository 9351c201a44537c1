package app.velnezo.com.person.personentity;

import java.util.List;

/**
 * Parsed from the data of the reply of nhh/Curriculum/getChapter.
 */
public class CollegeChapterEntity {
    private String name;
    private String hour;
    private List<ChapterListBean> chapterList;

    public String getName() {
        return name;
    }

    public String getHour() {
        return hour;
    }

    public List<ChapterListBean> getChapterList() {
        return chapterList;
    }

    public static class ChapterListBean {
        private String name;
        private String start_time;
        private String status;
        private String id;
        private String curriculum_id;

        public String getName() {
            return name;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getStatus() {
            return status;
        }

        public String getId() {
            return id;
        }

        public String getCurriculum_id() {
            return curriculum_id;
        }
    }
}
