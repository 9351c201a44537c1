/*
 * Declares five nested callback interfaces and no behaviour of its own. Whatever class implements
 * them decides what each call does, and every parameter they take is a plain String id, type name
 * or text.
 */
package app.velnezo.com.js;

public class JSToApp {
    public interface HeFilesInterface{
        void talkDetail(String user_id);
        void chitChat(); //聊一聊
        void addFriend();//加为友友
        void addMaster();//加为师友
        void hisEducations(String hisEducations);//有关他的教育经历
        void hisExperience( String hisWorkExperience);//有关他的工作经验
        void hisApprentices();//有关他的收徒信息
        void hisRecord( String userid);
        void hisMasters();//他的正在跟的老师
        void browseRumor();//传闻查阅
        void publishEvaluate();//点击发布评论
        void getpostname(String type, String postname);//获取需要展示的岗位
        void dropJobApply();//投递岗位申请
    }
    public interface HeMasterInterface{
        void browseFlies(String hefile_Id, String masterCompanyRole);
    }
    public interface PostDetailInterface{//点击跳转到公司
        void companyHome(String company_Id);
        void promoteDvalue(String company_Id);
        void postComment(String text);
    }

    /**
     * Declares only companyHome, with the same signature as PostDetailInterface's, so one class
     * can implement both interfaces with a single method.
     */
    public interface PostionEvaluateInterface{//点击跳转到公司
        void companyHome(String company_Id);
     }

    public interface Load51JobInterface{
        void loadSuccess();
    }
}
