/*
 * Holds a resume-detail result (an int code, a message string and a data payload) as a tree of
 * Parcelable beans, so it can be written to and restored from an android.os.Parcel.
 * ResumeDetailEntity wraps DataBeanX. DataBeanX holds basic-info, job-intention and skill beans
 * plus lists of education, project and work experience beans, and SkillBean in turn holds a list
 * of LanguagesBean. Each writeToParcel writes its own scalar fields and hands nested beans to
 * writeParcelable or writeTypedList; each Parcel constructor, reached through the class's static
 * CREATOR, reads the same values back in the same sequence. String getters turn null into "" and
 * list getters turn null into a fresh empty ArrayList, while getters for nested beans return the
 * stored reference, which may be null.
 */
package app.velnezo.com.newentity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level holder for code, msg and the DataBeanX payload. The only constructor declared takes a
 * Parcel and is protected, so code outside this package and outside subclasses obtains instances
 * through CREATOR.createFromParcel.
 */
public class ResumeDetailEntity implements Parcelable {

    /**
     * Plain int that stays 0 until setCode or the Parcel constructor assigns it; getCode returns
     * it unchanged.
     */
    private int code;
    /**
     * May hold null. getMsg hides that by returning "", but writeToParcel writes the raw value, so
     * a null message round-trips through a Parcel as null rather than as an empty string.
     */
    private String msg;
    /**
     * Nested payload. getData returns it as stored, so callers must handle null, for instance
     * after reading a Parcel into which a null payload was written.
     */
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Reads code, msg, then data, in the order writeToParcel writes them. Change both methods together.
     * If the order differs, the int is read from the string's bytes and every value after it
     * shifts.
     */
    protected ResumeDetailEntity(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        // Passing DataBeanX's class loader lets readParcelable resolve the class name that
        // writeParcelable recorded; when data was null on the writing side, this yields null.
        data = in.readParcelable(DataBeanX.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no special objects such as file descriptors; every
        // describeContents in this file returns 0, since all fields are strings, ints, nested
        // beans or lists of beans.
        return 0;
    }

    /**
     * Writes code as an int, msg as a string, then data as a parcelable. createFromParcel depends on this exact
     * sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
        // writeParcelable records the concrete class name and then calls data.writeToParcel with
        // the same flags, so DataBeanX's whole field sequence is nested inside this one, right
        // after msg.
        dest.writeParcelable(data, flags);
    }

    /**
     * Android looks up this public static field named CREATOR when unparcelling; createFromParcel
     * forwards the Parcel to the protected constructor, which is why that constructor need not be
     * public.
     */
    public static final Creator<ResumeDetailEntity> CREATOR = new Creator<ResumeDetailEntity>() {
        @Override
        public ResumeDetailEntity createFromParcel(Parcel in) {
            return new ResumeDetailEntity(in);
        }

        @Override
        public ResumeDetailEntity[] newArray(int size) {
            // Returns an array of the requested length with every slot null; the Parcel machinery
            // fills the slots when it reads typed arrays.
            return new ResumeDetailEntity[size];
        }
    };

    /**
     * Resume content made of three plain strings, three nested beans and three lists of experience
     * beans. Only the string and list getters substitute defaults; basicInfo, jobIntension and
     * skill come back as stored, possibly null.
     */
    public static class DataBeanX implements Parcelable {

        private BasicInfoBean basicInfo;
        private JobIntensionBean jobIntension;
        private String keyWord;
        private String sessionId;
        private SkillBean skill;
        private String source;
        /**
         * These three lists can be null, both when never set and after reading a Parcel into which
         * a null list was written; the getters below hide that for reads only.
         */
        private List<EducationExperiencesBean> educationExperiences;
        private List<ProjectExperiencesBean> projectExperiences;
        private List<WorkExperiencesBean> workExperiences;

        public BasicInfoBean getBasicInfo() {
            return basicInfo;
        }

        public void setBasicInfo(BasicInfoBean basicInfo) {
            this.basicInfo = basicInfo;
        }

        public JobIntensionBean getJobIntension() {
            return jobIntension;
        }

        public void setJobIntension(JobIntensionBean jobIntension) {
            this.jobIntension = jobIntension;
        }

        public String getKeyWord() {
            // A null keyWord is reported as "", so through this getter an unset keyword cannot be
            // told apart from an empty one.
            return keyWord == null ? "" : keyWord;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }

        public String getSessionId() {
            return sessionId == null ? "" : sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public SkillBean getSkill() {
            return skill;
        }

        public void setSkill(SkillBean skill) {
            this.skill = skill;
        }

        public String getSource() {
            return source == null ? "" : source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public List<EducationExperiencesBean> getEducationExperiences() {
            // When the field is null, each call returns a new empty ArrayList that is not stored,
            // so items added to it are lost; pass a list to setEducationExperiences to keep them.
            // When the field is set, the stored list itself is returned and changes to it show
            // through.
            return educationExperiences == null ? new ArrayList<EducationExperiencesBean>() : educationExperiences;
        }

        public void setEducationExperiences(List<EducationExperiencesBean> educationExperiences) {
            this.educationExperiences = educationExperiences;
        }

        public List<ProjectExperiencesBean> getProjectExperiences() {
            // Same rule as getEducationExperiences: a null field yields a fresh, unstored empty
            // list on each call.
            return projectExperiences == null ? new ArrayList<ProjectExperiencesBean>() : projectExperiences;
        }

        public void setProjectExperiences(List<ProjectExperiencesBean> projectExperiences) {
            this.projectExperiences = projectExperiences;
        }

        public List<WorkExperiencesBean> getWorkExperiences() {
            // Same rule again: for example, two calls on an unset field return two distinct empty
            // lists, and neither is kept by this bean.
            return workExperiences == null ? new ArrayList<WorkExperiencesBean>() : workExperiences;
        }

        public void setWorkExperiences(List<WorkExperiencesBean> workExperiences) {
            this.workExperiences = workExperiences;
        }

        /**
         * Reads keyWord, sessionId, source, then basicInfo, jobIntension, skill and the three
         * lists, in the same order writeToParcel writes them. Any new
         * field has to go at the same position in both methods.
         */
        protected DataBeanX(Parcel in) {
            keyWord = in.readString();
            sessionId = in.readString();
            source = in.readString();
            // Each nested bean is read with its own class's loader. A null written by
            // writeParcelable comes back as null here, so basicInfo, jobIntension and skill can
            // all be null after unparcelling.
            basicInfo = in.readParcelable(BasicInfoBean.class.getClassLoader());
            jobIntension = in.readParcelable(JobIntensionBean.class.getClassLoader());
            skill = in.readParcelable(SkillBean.class.getClassLoader());
            // createTypedArrayList reads the element count that writeTypedList wrote and builds
            // each element through EducationExperiencesBean.CREATOR. A count of -1, which
            // writeTypedList emits for a null list, gives null. For example, a two-item list is
            // read as the count 2 followed by two bean bodies.
            educationExperiences = in.createTypedArrayList(EducationExperiencesBean.CREATOR);
            projectExperiences = in.createTypedArrayList(ProjectExperiencesBean.CREATOR);
            workExperiences = in.createTypedArrayList(WorkExperiencesBean.CREATOR);
        }

        /**
         * Used both when DataBeanX is unparcelled directly and when ResumeDetailEntity's
         * readParcelable resolves this class by name.
         */
        public static final Creator<DataBeanX> CREATOR = new Creator<DataBeanX>() {
            @Override
            public DataBeanX createFromParcel(Parcel in) {
                return new DataBeanX(in);
            }

            @Override
            public DataBeanX[] newArray(int size) {
                return new DataBeanX[size];
            }
        };


        /**
         * Protected empty constructor: classes in this package and subclasses can create a blank
         * DataBeanX and fill it through setters, whereas the nested bean classes expose public
         * no-arg constructors.
         */
        protected DataBeanX() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The sequence here must match the read sequence in DataBeanX(Parcel): three strings,
            // three beans, then three lists.
            dest.writeString(keyWord);
            dest.writeString(sessionId);
            dest.writeString(source);
            // writeParcelable prefixes each bean with its class name so the matching reads in
            // DataBeanX(Parcel) can find the right CREATOR; a null bean is written as a null
            // marker and read back as null.
            dest.writeParcelable(basicInfo, flags);
            dest.writeParcelable(jobIntension, flags);
            dest.writeParcelable(skill, flags);
            // writeTypedList writes the list size followed by each element's writeToParcel output,
            // or -1 when the list is null. It takes the raw field rather than
            // getEducationExperiences, so a null list stays null after a round trip instead of
            // becoming empty.
            dest.writeTypedList(educationExperiences);
            dest.writeTypedList(projectExperiences);
            dest.writeTypedList(workExperiences);
        }

        /**
         * Personal profile with 27 fields: 26 strings and one int, grade. Every string getter
         * returns "" in place of null, and the Parcel layout puts grade at position 10, between
         * gender and height.
         */
        public static class BasicInfoBean implements Parcelable {

            private String address;
            private String age;
            private String area;
            private String areaCode;
            private String avatar;
            private String birthday;
            private String cvid;
            private String email;
            private String gender;
            /**
             * The only int in this bean; it defaults to 0 and uses writeInt and readInt, so it
             * must keep the same slot in both parcel methods or the strings after it land in the
             * wrong fields.
             */
            private int grade;
            private String height;
            private String hidKey;
            private String household;
            private String lastUpdate;
            private String maritalStatus;
            private String mobile;
            private String name;
            private String post;
            private String topDegree;
            private String topMajor;
            private String topSchool;
            private String workFunc;
            private String workLife;
            private String workStatus;
            /**
             * Unlike the int primaryId fields of the other beans in this file, this one is a
             * String, so it is parcelled with writeString and its getter returns "" for null.
             */
            private String primaryId;
            private String province;
            private String city;

            public String getAddress() {
                return address == null ? "" : address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getAge() {
                return age == null ? "" : age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getArea() {
                return area == null ? "" : area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getAreaCode() {
                return areaCode == null ? "" : areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public String getAvatar() {
                return avatar == null ? "" : avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getBirthday() {
                return birthday == null ? "" : birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getCvid() {
                return cvid == null ? "" : cvid;
            }

            public void setCvid(String cvid) {
                this.cvid = cvid;
            }

            public String getEmail() {
                return email == null ? "" : email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getGender() {
                return gender == null ? "" : gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public int getGrade() {
                // Returns 0 when grade was never set, since an int field has no null state.
                return grade;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }

            public String getHeight() {
                return height == null ? "" : height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getHidKey() {
                return hidKey == null ? "" : hidKey;
            }

            public void setHidKey(String hidKey) {
                this.hidKey = hidKey;
            }

            public String getHousehold() {
                return household == null ? "" : household;
            }

            public void setHousehold(String household) {
                this.household = household;
            }

            public String getLastUpdate() {
                return lastUpdate == null ? "" : lastUpdate;
            }

            public void setLastUpdate(String lastUpdate) {
                this.lastUpdate = lastUpdate;
            }

            public String getMaritalStatus() {
                return maritalStatus == null ? "" : maritalStatus;
            }

            public void setMaritalStatus(String maritalStatus) {
                this.maritalStatus = maritalStatus;
            }

            public String getMobile() {
                return mobile == null ? "" : mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPost() {
                return post == null ? "" : post;
            }

            public void setPost(String post) {
                this.post = post;
            }

            public String getTopDegree() {
                return topDegree == null ? "" : topDegree;
            }

            public void setTopDegree(String topDegree) {
                this.topDegree = topDegree;
            }

            public String getTopMajor() {
                return topMajor == null ? "" : topMajor;
            }

            public void setTopMajor(String topMajor) {
                this.topMajor = topMajor;
            }

            public String getTopSchool() {
                return topSchool == null ? "" : topSchool;
            }

            public void setTopSchool(String topSchool) {
                this.topSchool = topSchool;
            }

            public String getWorkFunc() {
                return workFunc == null ? "" : workFunc;
            }

            public void setWorkFunc(String workFunc) {
                this.workFunc = workFunc;
            }

            public String getWorkLife() {
                return workLife == null ? "" : workLife;
            }

            public void setWorkLife(String workLife) {
                this.workLife = workLife;
            }

            public String getWorkStatus() {
                return workStatus == null ? "" : workStatus;
            }

            public void setWorkStatus(String workStatus) {
                this.workStatus = workStatus;
            }

            public String getPrimaryId() {
                return primaryId == null ? "" : primaryId;
            }

            public void setPrimaryId(String primaryId) {
                this.primaryId = primaryId;
            }

            public String getProvince() {
                return province == null ? "" : province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city == null ? "" : city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            /**
             * Public no-arg constructor leaves every field null or 0, so each string getter
             * returns "" and getGrade returns 0 until setters run.
             */
            public BasicInfoBean() {
            }

            /**
             * Reads the 27 fields in declaration order, mirroring writeToParcel: nine strings, the
             * int grade, then seventeen strings. Adding a field means inserting one read here and
             * one write in writeToParcel at the same index.
             */
            protected BasicInfoBean(Parcel in) {
                address = in.readString();
                age = in.readString();
                area = in.readString();
                areaCode = in.readString();
                avatar = in.readString();
                birthday = in.readString();
                cvid = in.readString();
                email = in.readString();
                gender = in.readString();
                // Tenth value in the stream and the only readInt in this constructor; the reads on
                // either side are strings.
                grade = in.readInt();
                height = in.readString();
                hidKey = in.readString();
                household = in.readString();
                lastUpdate = in.readString();
                maritalStatus = in.readString();
                mobile = in.readString();
                name = in.readString();
                post = in.readString();
                topDegree = in.readString();
                topMajor = in.readString();
                topSchool = in.readString();
                workFunc = in.readString();
                workLife = in.readString();
                workStatus = in.readString();
                primaryId = in.readString();
                province = in.readString();
                city = in.readString();
            }

            /**
             * readParcelable in DataBeanX(Parcel) reaches this CREATOR after resolving the class
             * name written by writeParcelable.
             */
            public static final Creator<BasicInfoBean> CREATOR = new Creator<BasicInfoBean>() {
                @Override
                public BasicInfoBean createFromParcel(Parcel in) {
                    return new BasicInfoBean(in);
                }

                @Override
                public BasicInfoBean[] newArray(int size) {
                    return new BasicInfoBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Write order is declaration order and matches BasicInfoBean(Parcel) one to one,
                // with writeInt for grade as the tenth value.
                dest.writeString(address);
                dest.writeString(age);
                dest.writeString(area);
                dest.writeString(areaCode);
                dest.writeString(avatar);
                dest.writeString(birthday);
                dest.writeString(cvid);
                dest.writeString(email);
                dest.writeString(gender);
                dest.writeInt(grade);
                dest.writeString(height);
                dest.writeString(hidKey);
                dest.writeString(household);
                dest.writeString(lastUpdate);
                dest.writeString(maritalStatus);
                dest.writeString(mobile);
                dest.writeString(name);
                dest.writeString(post);
                dest.writeString(topDegree);
                dest.writeString(topMajor);
                dest.writeString(topSchool);
                dest.writeString(workFunc);
                dest.writeString(workLife);
                dest.writeString(workStatus);
                dest.writeString(primaryId);
                dest.writeString(province);
                dest.writeString(city);
            }
        }

        /**
         * Job-intention profile: eleven strings followed by an int primaryId, written and read in
         * that order. Its workStatus is a separate field from BasicInfoBean's workStatus.
         */
        public static class JobIntensionBean implements Parcelable {

            private String companyScale;
            private String expectedSalary;
            private String industry;
            private String jobCategory;
            private String onBoardDate;
            private String personalLabel;
            private String position;
            private String selfEvaluation;
            private String workNature;
            private String workPlace;
            private String workStatus;
            /**
             * Int id that defaults to 0; it is parcelled last, with writeInt, after the eleven
             * strings.
             */
            private int primaryId;

            public String getCompanyScale() {
                return companyScale == null ? "" : companyScale;
            }

            public void setCompanyScale(String companyScale) {
                this.companyScale = companyScale;
            }

            public String getExpectedSalary() {
                return expectedSalary == null ? "" : expectedSalary;
            }

            public void setExpectedSalary(String expectedSalary) {
                this.expectedSalary = expectedSalary;
            }

            public String getIndustry() {
                return industry == null ? "" : industry;
            }

            public void setIndustry(String industry) {
                this.industry = industry;
            }

            public String getJobCategory() {
                return jobCategory == null ? "" : jobCategory;
            }

            public void setJobCategory(String jobCategory) {
                this.jobCategory = jobCategory;
            }

            public String getOnBoardDate() {
                return onBoardDate == null ? "" : onBoardDate;
            }

            public void setOnBoardDate(String onBoardDate) {
                this.onBoardDate = onBoardDate;
            }

            public String getPersonalLabel() {
                return personalLabel == null ? "" : personalLabel;
            }

            public void setPersonalLabel(String personalLabel) {
                this.personalLabel = personalLabel;
            }

            public String getPosition() {
                return position == null ? "" : position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getSelfEvaluation() {
                return selfEvaluation == null ? "" : selfEvaluation;
            }

            public void setSelfEvaluation(String selfEvaluation) {
                this.selfEvaluation = selfEvaluation;
            }

            public String getWorkNature() {
                return workNature == null ? "" : workNature;
            }

            public void setWorkNature(String workNature) {
                this.workNature = workNature;
            }

            public String getWorkPlace() {
                return workPlace == null ? "" : workPlace;
            }

            public void setWorkPlace(String workPlace) {
                this.workPlace = workPlace;
            }

            public String getWorkStatus() {
                return workStatus == null ? "" : workStatus;
            }

            public void setWorkStatus(String workStatus) {
                this.workStatus = workStatus;
            }

            public int getPrimaryId() {
                return primaryId;
            }

            public void setPrimaryId(int primaryId) {
                this.primaryId = primaryId;
            }

            /**
             * Blank instance to be filled with setters; until then every string getter returns ""
             * and getPrimaryId returns 0.
             */
            public JobIntensionBean() {
            }

            /**
             * Reads eleven strings and then one int, the exact order writeToParcel uses.
             */
            protected JobIntensionBean(Parcel in) {
                companyScale = in.readString();
                expectedSalary = in.readString();
                industry = in.readString();
                jobCategory = in.readString();
                onBoardDate = in.readString();
                personalLabel = in.readString();
                position = in.readString();
                selfEvaluation = in.readString();
                workNature = in.readString();
                workPlace = in.readString();
                workStatus = in.readString();
                primaryId = in.readInt();
            }

            public static final Creator<JobIntensionBean> CREATOR = new Creator<JobIntensionBean>() {
                @Override
                public JobIntensionBean createFromParcel(Parcel in) {
                    return new JobIntensionBean(in);
                }

                @Override
                public JobIntensionBean[] newArray(int size) {
                    return new JobIntensionBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Declaration order; primaryId must stay last so that it lines up with the
                // constructor's final readInt.
                dest.writeString(companyScale);
                dest.writeString(expectedSalary);
                dest.writeString(industry);
                dest.writeString(jobCategory);
                dest.writeString(onBoardDate);
                dest.writeString(personalLabel);
                dest.writeString(position);
                dest.writeString(selfEvaluation);
                dest.writeString(workNature);
                dest.writeString(workPlace);
                dest.writeString(workStatus);
                dest.writeInt(primaryId);
            }
        }

        /**
         * Wraps a single list of LanguagesBean. Its parcel form is only that typed list, so a null
         * list round-trips as null.
         */
        public static class SkillBean implements Parcelable {
            private List<LanguagesBean> languages;

            public List<LanguagesBean> getLanguages() {
                // A null languages field yields a new empty list on each call, and that list is
                // not stored; pass a list to setLanguages to keep additions.
                return languages == null ? new ArrayList<LanguagesBean>() : languages;
            }

            public void setLanguages(List<LanguagesBean> languages) {
                this.languages = languages;
            }

            /**
             * Blank instance whose languages field is null until setLanguages is called;
             * getLanguages still returns an empty list meanwhile.
             */
            public SkillBean() {
            }

            protected SkillBean(Parcel in) {
                // Reads the count and elements written by writeTypedList in writeToParcel; a count
                // of -1 gives null.
                languages = in.createTypedArrayList(LanguagesBean.CREATOR);
            }

            public static final Creator<SkillBean> CREATOR = new Creator<SkillBean>() {
                @Override
                public SkillBean createFromParcel(Parcel in) {
                    return new SkillBean(in);
                }

                @Override
                public SkillBean[] newArray(int size) {
                    return new SkillBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes the raw field, so a null list is sent as -1 rather than as an empty list
                // of size 0.
                dest.writeTypedList(languages);
            }

            /**
             * One language entry: name and qualification strings plus an int primaryId, parcelled
             * in that order.
             */
            public static class LanguagesBean implements Parcelable {

                private String languageName;
                private String qualification;
                private int primaryId;

                public String getLanguageName() {
                    return languageName == null ? "" : languageName;
                }

                public void setLanguageName(String languageName) {
                    this.languageName = languageName;
                }

                public String getQualification() {
                    return qualification == null ? "" : qualification;
                }

                public void setQualification(String qualification) {
                    this.qualification = qualification;
                }

                public int getPrimaryId() {
                    return primaryId;
                }

                public void setPrimaryId(int primaryId) {
                    this.primaryId = primaryId;
                }

                /**
                 * Blank entry: both strings read as "" through the getters and primaryId is 0.
                 */
                public LanguagesBean() {
                }

                /**
                 * Two strings and then an int, matching writeToParcel.
                 */
                protected LanguagesBean(Parcel in) {
                    languageName = in.readString();
                    qualification = in.readString();
                    primaryId = in.readInt();
                }

                public static final Creator<LanguagesBean> CREATOR = new Creator<LanguagesBean>() {
                    @Override
                    public LanguagesBean createFromParcel(Parcel in) {
                        return new LanguagesBean(in);
                    }

                    @Override
                    public LanguagesBean[] newArray(int size) {
                        return new LanguagesBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Same sequence as LanguagesBean(Parcel); writeTypedList in SkillBean emits
                    // every element of the list this way, one after another.
                    dest.writeString(languageName);
                    dest.writeString(qualification);
                    dest.writeInt(primaryId);
                }
            }
        }

        /**
         * One education entry: eight strings and an int primaryId. The parcel order follows
         * declaration order, with primaryId last.
         */
        public static class EducationExperiencesBean implements Parcelable {

            private String arrangement;
            private String educationEnd;
            private String educationStart;
            private String learningForm;
            private String major;
            private String majorDesc;
            private String overseaEducation;
            private String school;
            private int primaryId;

            public String getArrangement() {
                return arrangement == null ? "" : arrangement;
            }

            public void setArrangement(String arrangement) {
                this.arrangement = arrangement;
            }

            public String getEducationEnd() {
                return educationEnd == null ? "" : educationEnd;
            }

            public void setEducationEnd(String educationEnd) {
                this.educationEnd = educationEnd;
            }

            public String getEducationStart() {
                return educationStart == null ? "" : educationStart;
            }

            public void setEducationStart(String educationStart) {
                this.educationStart = educationStart;
            }

            public String getLearningForm() {
                return learningForm == null ? "" : learningForm;
            }

            public void setLearningForm(String learningForm) {
                this.learningForm = learningForm;
            }

            public String getMajor() {
                return major == null ? "" : major;
            }

            public void setMajor(String major) {
                this.major = major;
            }

            public String getMajorDesc() {
                return majorDesc == null ? "" : majorDesc;
            }

            public void setMajorDesc(String majorDesc) {
                this.majorDesc = majorDesc;
            }

            public String getOverseaEducation() {
                return overseaEducation == null ? "" : overseaEducation;
            }

            public void setOverseaEducation(String overseaEducation) {
                this.overseaEducation = overseaEducation;
            }

            public String getSchool() {
                return school == null ? "" : school;
            }

            public void setSchool(String school) {
                this.school = school;
            }

            public int getPrimaryId() {
                return primaryId;
            }

            public void setPrimaryId(int primaryId) {
                this.primaryId = primaryId;
            }

            /**
             * Blank entry for filling through setters; its getters return "" and 0 until then.
             */
            public EducationExperiencesBean() {
            }

            /**
             * Reads in declaration order, with educationEnd before educationStart, exactly as
             * writeToParcel writes them.
             */
            protected EducationExperiencesBean(Parcel in) {
                arrangement = in.readString();
                educationEnd = in.readString();
                educationStart = in.readString();
                learningForm = in.readString();
                major = in.readString();
                majorDesc = in.readString();
                overseaEducation = in.readString();
                school = in.readString();
                primaryId = in.readInt();
            }

            public static final Creator<EducationExperiencesBean> CREATOR = new Creator<EducationExperiencesBean>() {
                @Override
                public EducationExperiencesBean createFromParcel(Parcel in) {
                    return new EducationExperiencesBean(in);
                }

                @Override
                public EducationExperiencesBean[] newArray(int size) {
                    return new EducationExperiencesBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Same order as the constructor; writeTypedList in DataBeanX emits each element of
                // educationExperiences through this method.
                dest.writeString(arrangement);
                dest.writeString(educationEnd);
                dest.writeString(educationStart);
                dest.writeString(learningForm);
                dest.writeString(major);
                dest.writeString(majorDesc);
                dest.writeString(overseaEducation);
                dest.writeString(school);
                dest.writeInt(primaryId);
            }
        }

        /**
         * One project entry: seven strings and an int primaryId. Its parcel order differs from the
         * field declaration order in the first two entries.
         */
        public static class ProjectExperiencesBean implements Parcelable {

            /**
             * Declared before company but parcelled second; both the constructor and writeToParcel
             * put company first.
             */
            private String position;
            private String company;
            private String projectDesc;
            private String projectEnd;
            private String projectName;
            private String projectStart;
            private String responsibility;
            private int primaryId;

            public String getPosition() {
                return position == null ? "" : position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getCompany() {
                return company == null ? "" : company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getProjectDesc() {
                return projectDesc == null ? "" : projectDesc;
            }

            public void setProjectDesc(String projectDesc) {
                this.projectDesc = projectDesc;
            }

            public String getProjectEnd() {
                return projectEnd == null ? "" : projectEnd;
            }

            public void setProjectEnd(String projectEnd) {
                this.projectEnd = projectEnd;
            }

            public String getProjectName() {
                return projectName == null ? "" : projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getProjectStart() {
                return projectStart == null ? "" : projectStart;
            }

            public void setProjectStart(String projectStart) {
                this.projectStart = projectStart;
            }

            public String getResponsibility() {
                return responsibility == null ? "" : responsibility;
            }

            public void setResponsibility(String responsibility) {
                this.responsibility = responsibility;
            }

            public int getPrimaryId() {
                return primaryId;
            }

            public void setPrimaryId(int primaryId) {
                this.primaryId = primaryId;
            }

            /**
             * Blank entry; every string getter returns "" and getPrimaryId returns 0 until setters
             * run.
             */
            public ProjectExperiencesBean() {
            }

            /**
             * Reads company before position, the same order writeToParcel writes. The declaration
             * order of the fields plays no part; only these two methods must agree.
             */
            protected ProjectExperiencesBean(Parcel in) {
                company = in.readString();
                position = in.readString();
                projectDesc = in.readString();
                projectEnd = in.readString();
                projectName = in.readString();
                projectStart = in.readString();
                responsibility = in.readString();
                primaryId = in.readInt();
            }

            public static final Creator<ProjectExperiencesBean> CREATOR = new Creator<ProjectExperiencesBean>() {
                @Override
                public ProjectExperiencesBean createFromParcel(Parcel in) {
                    return new ProjectExperiencesBean(in);
                }

                @Override
                public ProjectExperiencesBean[] newArray(int size) {
                    return new ProjectExperiencesBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // company, then position, then the five remaining strings and the int. Since both
                // of the first two are strings, swapping them here alone would raise no error and
                // would quietly put each value into the other field.
                dest.writeString(company);
                dest.writeString(position);
                dest.writeString(projectDesc);
                dest.writeString(projectEnd);
                dest.writeString(projectName);
                dest.writeString(projectStart);
                dest.writeString(responsibility);
                dest.writeInt(primaryId);
            }
        }

        /**
         * One work entry: ten strings and an int primaryId, parcelled in declaration order.
         */
        public static class WorkExperiencesBean implements Parcelable {

            private String company;
            private String industry;
            private String overview;
            private String position;
            private String salary;
            private String workDesc;
            private String workEnd;
            private String workNature;
            private String workPlace;
            private String workStart;
            private int primaryId;


            public String getCompany() {
                return company == null ? "" : company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getIndustry() {
                return industry == null ? "" : industry;
            }

            public void setIndustry(String industry) {
                this.industry = industry;
            }

            public String getOverview() {
                return overview == null ? "" : overview;
            }

            public void setOverview(String overview) {
                this.overview = overview;
            }

            public String getPosition() {
                return position == null ? "" : position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getSalary() {
                return salary == null ? "" : salary;
            }

            public void setSalary(String salary) {
                this.salary = salary;
            }

            public String getWorkDesc() {
                return workDesc == null ? "" : workDesc;
            }

            public void setWorkDesc(String workDesc) {
                this.workDesc = workDesc;
            }

            public String getWorkEnd() {
                return workEnd == null ? "" : workEnd;
            }

            public void setWorkEnd(String workEnd) {
                this.workEnd = workEnd;
            }

            public String getWorkNature() {
                return workNature == null ? "" : workNature;
            }

            public void setWorkNature(String workNature) {
                this.workNature = workNature;
            }

            public String getWorkPlace() {
                return workPlace == null ? "" : workPlace;
            }

            public void setWorkPlace(String workPlace) {
                this.workPlace = workPlace;
            }

            public String getWorkStart() {
                return workStart == null ? "" : workStart;
            }

            public void setWorkStart(String workStart) {
                this.workStart = workStart;
            }

            public int getPrimaryId() {
                return primaryId;
            }

            public void setPrimaryId(int primaryId) {
                this.primaryId = primaryId;
            }

            /**
             * Blank entry for filling through setters; all ten string getters return "" until
             * then.
             */
            public WorkExperiencesBean() {
            }

            /**
             * Ten strings and then one int, in the order writeToParcel writes them.
             */
            protected WorkExperiencesBean(Parcel in) {
                company = in.readString();
                industry = in.readString();
                overview = in.readString();
                position = in.readString();
                salary = in.readString();
                workDesc = in.readString();
                workEnd = in.readString();
                workNature = in.readString();
                workPlace = in.readString();
                workStart = in.readString();
                primaryId = in.readInt();
            }

            public static final Creator<WorkExperiencesBean> CREATOR = new Creator<WorkExperiencesBean>() {
                @Override
                public WorkExperiencesBean createFromParcel(Parcel in) {
                    return new WorkExperiencesBean(in);
                }

                @Override
                public WorkExperiencesBean[] newArray(int size) {
                    return new WorkExperiencesBean[size];
                }
            };

            /**
             * Sits before describeContents in this class, but member order has no effect; what
             * matters is that these writes match WorkExperiencesBean(Parcel) value for value.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(company);
                dest.writeString(industry);
                dest.writeString(overview);
                dest.writeString(position);
                dest.writeString(salary);
                dest.writeString(workDesc);
                dest.writeString(workEnd);
                dest.writeString(workNature);
                dest.writeString(workPlace);
                dest.writeString(workStart);
                dest.writeInt(primaryId);
            }

            /**
             * Returns 0 like the other beans, because no file descriptors are written for this
             * entry.
             */
            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
