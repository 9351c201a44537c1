/*
 * Holds one album choice, an integer id and a display name, and lets it be passed between Android
 * components as a Parcel. The protected constructor reads the id and then the name, the same order
 * in which writeToParcel writes them.
 */
package app.velnezo.com.person.personentity;

import android.os.Parcel;
import android.os.Parcelable;

public class RepeatAlbumSelectListEntity implements Parcelable{
    private int album_id;// 相亲相册选择
    private String album_name;// 名称

    /**
     * Code outside this package and its subclasses gets instances from CREATOR, which calls this
     * constructor.
     */
    protected RepeatAlbumSelectListEntity(Parcel in) {
        album_id = in.readInt();
        album_name = in.readString();
    }

    public static final Creator<RepeatAlbumSelectListEntity> CREATOR = new Creator<RepeatAlbumSelectListEntity>() {
        @Override
        public RepeatAlbumSelectListEntity createFromParcel(Parcel in) {
            return new RepeatAlbumSelectListEntity(in);
        }

        @Override
        public RepeatAlbumSelectListEntity[] newArray(int size) {
            return new RepeatAlbumSelectListEntity[size];
        }
    };

    public int getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(int album_id) {
        this.album_id = album_id;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    /**
     * The flags argument is unused. A null album_name is written and read back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(album_id);
        parcel.writeString(album_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
