/*
 * Holds four Strings, positionName, positionid, jobtypefir and jobtypesec, and makes them
 * Parcelable so Android can pass an instance between components. writeToParcel writes the four in
 * declaration order, and the Parcel constructor reads them back in that same order.
 */
package app.velnezo.com.person.personentity;

import android.os.Parcel;
import android.os.Parcelable;

public class PositionNameItemEntity implements Parcelable {
    /**
     * Each initializer sets a field to its own name, but both constructors overwrite all four
     * before returning, so those strings never reach callers. The fields have package access, so
     * classes in this package can change them without the setters.
     */
    String positionName="positionName";
    String positionid="positionid";
    String jobtypefir="jobtypefir";
    String jobtypesec="jobtypesec";

    /**
     * Sets every field to "" rather than null, so the getters of a fresh instance return non-null
     * values until a setter stores null.
     */
    public PositionNameItemEntity() {
        positionName="";
        positionid="";
        jobtypefir="";
        jobtypesec="";

    }

    /**
     * Reads four strings in the order writeToParcel writes them; if the two orders differ, each
     * value lands in the wrong field.
     */
    public PositionNameItemEntity(Parcel in) {
        positionName = in.readString();
        positionid = in.readString();
        jobtypefir = in.readString();
        jobtypesec = in.readString();
    }

    public static final Creator<PositionNameItemEntity> CREATOR = new Creator<PositionNameItemEntity>() {
        @Override
        public PositionNameItemEntity createFromParcel(Parcel in) {
            return new PositionNameItemEntity(in);
        }

        @Override
        public PositionNameItemEntity[] newArray(int size) {
            return new PositionNameItemEntity[size];
        }
    };

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPositionid() {
        return positionid;
    }

    public void setPositionid(String positionid) {
        this.positionid = positionid;
    }

    public String getJobtypefir() {
        return jobtypefir;
    }

    public void setJobtypefir(String jobtypefir) {
        this.jobtypefir = jobtypefir;
    }

    public String getJobtypesec() {
        return jobtypesec;
    }

    public void setJobtypesec(String jobtypesec) {
        this.jobtypesec = jobtypesec;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(positionName);
        dest.writeString(positionid);
        dest.writeString(jobtypefir);
        dest.writeString(jobtypesec);
    }
}
