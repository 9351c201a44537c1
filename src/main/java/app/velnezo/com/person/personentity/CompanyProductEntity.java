/*
 * Holds one product record of a company (info text, image URL, numeric id, name, company id as a
 * string) and lets Android pass it between components by writing it to, and rebuilding it from, a
 * Parcel.
 */
package app.velnezo.com.person.personentity;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyProductEntity implements Parcelable {
    private String infor;
    private String imgUrl;
    private int id;
    private String name;
    private String companyId;

    public CompanyProductEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; Parcel data carries no field
     * names, so reordering either side shifts values into the wrong fields.
     */
    protected CompanyProductEntity(Parcel in) {
        infor = in.readString();
        imgUrl = in.readString();
        id = in.readInt();
        name = in.readString();
        companyId = in.readString();
    }

    /**
     * Android uses this to rebuild single instances and arrays when unparcelling.
     */
    public static final Creator<CompanyProductEntity> CREATOR = new Creator<CompanyProductEntity>() {
        @Override
        public CompanyProductEntity createFromParcel(Parcel in) {
            return new CompanyProductEntity(in);
        }

        @Override
        public CompanyProductEntity[] newArray(int size) {
            return new CompanyProductEntity[size];
        }
    };

    public String getInfor() {
        return infor;
    }

    public void setInfor(String infor) {
        this.infor = infor;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed; writeString records null and readString restores it as null.
        dest.writeString(infor);
        dest.writeString(imgUrl);
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(companyId);
    }
}
