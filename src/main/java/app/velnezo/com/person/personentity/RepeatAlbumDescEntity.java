/*
 * Models an album as a title, an intro and a list of dated groups, where each group holds a list
 * of photo records, and lets the whole tree be passed between Android components as a Parcel.
 * Writing recurses: the outer writeToParcel writes its two strings and then the group list, each
 * group writes its time and then its photo list, and each photo writes seven flat fields. Reading
 * follows the same path through the nested CREATOR objects, so each reader must take fields in
 * exactly the order its writer wrote them.
 */
package app.velnezo.com.person.personentity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RepeatAlbumDescEntity implements Parcelable{

    private String album_title;
    private String album_intro;
    private List<AlbumListBean> albumList;

    /**
     * Reads in the same order writeToParcel writes: title, intro, then the group list. Swapping
     * any two reads would give wrong values to that field and every field after it.
     */
    protected RepeatAlbumDescEntity(Parcel in) {
        album_title = in.readString();
        album_intro = in.readString();
        // A null list written by writeTypedList comes back here as null, not as an empty list, so
        // callers of getAlbumList must handle both cases.
        albumList = in.createTypedArrayList(AlbumListBean.CREATOR);
    }


    /**
     * Parcel and Intent extras use this to rebuild instances. The Parcel constructor is protected,
     * so code outside this package and its subclasses gets instances through this object.
     */
    public static final Creator<RepeatAlbumDescEntity> CREATOR = new Creator<RepeatAlbumDescEntity>() {
        @Override
        public RepeatAlbumDescEntity createFromParcel(Parcel in) {
            return new RepeatAlbumDescEntity(in);
        }

        @Override
        public RepeatAlbumDescEntity[] newArray(int size) {
            return new RepeatAlbumDescEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(album_title);
        parcel.writeString(album_intro);
        // Each element is written by AlbumListBean.writeToParcel, which also writes its own photo
        // list, so this one call serializes the whole nested tree.
        parcel.writeTypedList(albumList);
    }

    public String getAlbum_title() {
        return album_title;
    }

    public void setAlbum_title(String album_title) {
        this.album_title = album_title;
    }

    public String getAlbum_intro() {
        return album_intro;
    }

    public void setAlbum_intro(String album_intro) {
        this.album_intro = album_intro;
    }

    public List<AlbumListBean> getAlbumList() {
        return albumList;
    }

    public void setAlbumList(List<AlbumListBean> albumList) {
        this.albumList = albumList;
    }

    /**
     * One dated group of photos inside the album. Its parcel layout is the creation-time string
     * followed by the typed photo list.
     */
    public static class AlbumListBean implements Parcelable{

        private String create_time;
        private List<ImgListBean> imgList;

        protected AlbumListBean(Parcel in) {
            create_time = in.readString();
            imgList = in.createTypedArrayList(ImgListBean.CREATOR);
        }

        public static final Creator<AlbumListBean> CREATOR = new Creator<AlbumListBean>() {
            @Override
            public AlbumListBean createFromParcel(Parcel in) {
                return new AlbumListBean(in);
            }

            @Override
            public AlbumListBean[] newArray(int size) {
                return new AlbumListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(create_time);
            parcel.writeTypedList(imgList);
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public List<ImgListBean> getImgList() {
            return imgList;
        }

        public void setImgList(List<ImgListBean> imgList) {
            this.imgList = imgList;
        }

        /**
         * A single photo record. It is the only type in this file with a public no-argument
         * constructor, so it can be built directly and filled in through its setters.
         */
        public static class ImgListBean implements Parcelable{

            private int isdelete;
            private int album_id;
            private int id;
            private String photoIntroduce;
            private int zanCount;
            private int talkCount;
            private String photo;

            public int getZanCount() {
                return zanCount;
            }

            public void setZanCount(int zanCount) {
                this.zanCount = zanCount;
            }

            public int getTalkCount() {
                return talkCount;
            }

            public void setTalkCount(int talkCount) {
                this.talkCount = talkCount;
            }

            public ImgListBean() {
            }

            /**
             * Reads seven values in a fixed order: isdelete, album_id, id, photoIntroduce,
             * zanCount, talkCount, photo. A new field must be added at the same position here and
             * in writeToParcel.
             */
            public ImgListBean(Parcel in) {
                isdelete = in.readInt();
                album_id = in.readInt();
                id = in.readInt();
                photoIntroduce = in.readString();
                zanCount = in.readInt();
                talkCount = in.readInt();
                photo = in.readString();
            }


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The flags argument i is ignored and every field is always written. A null string
             * stays null through writeString and readString.
             */
            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeInt(isdelete);
                parcel.writeInt(album_id);
                parcel.writeInt(id);
                parcel.writeString(photoIntroduce);
                parcel.writeInt(zanCount);
                parcel.writeInt(talkCount);
                parcel.writeString(photo);
            }

            public static final Creator<ImgListBean> CREATOR = new Creator<ImgListBean>() {
                @Override
                public ImgListBean createFromParcel(Parcel in) {
                    return new ImgListBean(in);
                }

                @Override
                public ImgListBean[] newArray(int size) {
                    return new ImgListBean[size];
                }
            };

            public int getIsdelete() {
                return isdelete;
            }

            public void setIsdelete(int isdelete) {
                this.isdelete = isdelete;
            }

            public int getAlbum_id() {
                return album_id;
            }

            public void setAlbum_id(int album_id) {
                this.album_id = album_id;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPhotoIntroduce() {
                return photoIntroduce;
            }

            public void setPhotoIntroduce(String photoIntroduce) {
                this.photoIntroduce = photoIntroduce;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }
        }
    }
}
