/*
 * Describes one issued item that Android can pass as a Parcelable. writeToParcel flattens id,
 * title, access, scan_nums, issue_type, created and the four count or flag Strings, and the
 * protected constructor, reached through CREATOR, reads them back in the same order. Plain getters
 * and setters expose each field.
 */
package app.velnezo.com.person.personentity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 查询已发布的项目列表
 */
public class JobIssueListEntity implements Parcelable {
    private int id;
    private String title;
    private String access;
    private int scan_nums;
    private String issue_type;
    private String created;

    /**
     * Each read must match the write at the same position: readInt for id and scan_nums,
     * readString for the rest; a mismatch misreads every later field. As the only constructor, it
     * means instances are made only from a Parcel.
     */
    protected JobIssueListEntity(Parcel in) {
        id = in.readInt();
        title = in.readString();
        access = in.readString();
        scan_nums = in.readInt();
        issue_type = in.readString();
        created = in.readString();
        praiseNum = in.readString();
        commentNum = in.readString();
        share_count = in.readString();
        thumbs_type = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances and to size
     * arrays through newArray.
     */
    public static final Creator<JobIssueListEntity> CREATOR = new Creator<JobIssueListEntity>() {
        @Override
        public JobIssueListEntity createFromParcel(Parcel in) {
            return new JobIssueListEntity(in);
        }

        @Override
        public JobIssueListEntity[] newArray(int size) {
            return new JobIssueListEntity[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public int getScan_nums() {
        return scan_nums;
    }

    public void setScan_nums(int scan_nums) {
        this.scan_nums = scan_nums;
    }

    public String getIssue_type() {
        return issue_type;
    }

    public void setIssue_type(String issue_type) {
        this.issue_type = issue_type;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getShare_count() {
        return share_count;
    }

    public void setShare_count(String share_count) {
        this.share_count = share_count;
    }

    public String getThumbs_type() {
        return thumbs_type;
    }

    public void setThumbs_type(String thumbs_type) {
        this.thumbs_type = thumbs_type;
    }

    /**
     * praiseNum, commentNum and share_count are Strings, so Integer.parseInt is needed for
     * arithmetic and throws NumberFormatException on null or ""; a null value survives the parcel
     * round trip as null.
     */
    private String praiseNum;   //点赞人数
    private String commentNum;  //评论人数
    private String share_count; //分享数量
    /**
     * thumbs_type is text, so test it with "1".equals(thumbs_type), which also handles null
     * without throwing.
     */
    private String thumbs_type; //是否赞过该项目   0 没有点过赞 1 点过了

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this write order and the constructor's read order identical when adding or removing
     * fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(access);
        dest.writeInt(scan_nums);
        dest.writeString(issue_type);
        dest.writeString(created);
        dest.writeString(praiseNum);
        dest.writeString(commentNum);
        dest.writeString(share_count);
        dest.writeString(thumbs_type);
    }
}
