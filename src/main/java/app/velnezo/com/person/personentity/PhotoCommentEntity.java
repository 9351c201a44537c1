/*
 * Carries one comment's six values, two ints and four Strings, and lets Android pass it between
 * components as a Parcelable. writeToParcel writes time, id, uid, talkContent, atourl and name in
 * that order. The Parcel constructor reads them back in the same order, and CREATOR uses it to
 * rebuild instances.
 */
package app.velnezo.com.person.personentity;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoCommentEntity implements Parcelable {

    private String time;
    private int id;
    private int uid;
    private String talkContent;
    private String atourl;
    private String name;

    /**
     * Reads must match writeToParcel field for field in type and order; swapping id and uid, or
     * adding a field on one side only, shifts every later value into the wrong field. This is the
     * only declared constructor, so code outside the package gets instances through
     * CREATOR.createFromParcel or a subclass.
     */
    protected PhotoCommentEntity(Parcel in) {
        time = in.readString();
        id = in.readInt();
        uid = in.readInt();
        talkContent = in.readString();
        atourl = in.readString();
        name = in.readString();
    }

    public static final Creator<PhotoCommentEntity> CREATOR = new Creator<PhotoCommentEntity>() {
        @Override
        public PhotoCommentEntity createFromParcel(Parcel in) {
            return new PhotoCommentEntity(in);
        }

        @Override
        public PhotoCommentEntity[] newArray(int size) {
            return new PhotoCommentEntity[size];
        }
    };

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTalkContent() {
        return talkContent;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setTalkContent(String talkContent) {
        this.talkContent = talkContent;
    }

    public String getAtourl() {
        return atourl;
    }

    public void setAtourl(String atourl) {
        this.atourl = atourl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        dest.writeInt(id);
        dest.writeInt(uid);
        dest.writeString(talkContent);
        dest.writeString(atourl);
        dest.writeString(name);
    }
}
