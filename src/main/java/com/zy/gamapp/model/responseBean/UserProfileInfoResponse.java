/*
 * Bundles the signed-in user's editable data under a BaseResponse typed to its own class: a large
 * UserBaseBean with personal details, interests and a cover video, plus level info, album,
 * interviews, decorations, verification statuses and counters. Every field is stored and returned
 * as it is, with no copying, validation or defaulting, so an unset object or list reads null and
 * an unset int reads 0. Callers change the nested beans through their setters and read back those
 * same objects.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * The user's own profile for the edit pages.
 */
public class UserProfileInfoResponse extends BaseResponse<UserProfileInfoResponse> {
    /**
     * Null until set; read it before any of its fields only after checking it is present.
     */
    private UserBaseBean userBase;
    /**
     * userInfo reuses MineResponse.UserInfoBean and userAlbum reuses
     * PhotoAlbumResponse.PhotoAlbum, so changes to those classes change what this response
     * carries.
     */
    private MineResponse.UserInfoBean userInfo;
    private List<PhotoAlbumResponse.PhotoAlbum> userAlbum;
    private List<InterviewBean.Interview> userInterviews;
    /**
     * Null until set; nothing here swaps a missing list for an empty one, so check before
     * iterating.
     */
    private List<DressUp> decorateResources;
    /**
     * Both statuses are plain ints that read 0 when unset; this class attaches no meaning of its
     * own to their values.
     */
    private int headImgAuthStatus;
    private int realityAuthStatus;
    private int crystalLevel;
    /**
     * False when never set.
     */
    private boolean existBeginnerTask;
    /**
     * fansNum and giftWallLightNum are text while giftWallAllNum is an int, so showing 3 lit out
     * of 10 needs giftWallLightNum parsed to 3 before it can be set against the int 10.
     */
    private String fansNum;
    private int giftWallAllNum;
    private String giftWallLightNum;

    public UserBaseBean getUserBase() {
        return userBase;
    }

    public void setUserBase(UserBaseBean userBase) {
        this.userBase = userBase;
    }

    public MineResponse.UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(MineResponse.UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public List<PhotoAlbumResponse.PhotoAlbum> getUserAlbum() {
        return userAlbum;
    }

    public void setUserAlbum(List<PhotoAlbumResponse.PhotoAlbum> userAlbum) {
        this.userAlbum = userAlbum;
    }

    public List<InterviewBean.Interview> getUserInterviews() {
        return userInterviews;
    }

    public void setUserInterviews(List<InterviewBean.Interview> userInterviews) {
        this.userInterviews = userInterviews;
    }

    public List<DressUp> getDecorateResources() {
        return decorateResources;
    }

    public void setDecorateResources(List<DressUp> decorateResources) {
        this.decorateResources = decorateResources;
    }

    public int getHeadImgAuthStatus() {
        return headImgAuthStatus;
    }

    public void setHeadImgAuthStatus(int headImgAuthStatus) {
        this.headImgAuthStatus = headImgAuthStatus;
    }

    public int getRealityAuthStatus() {
        return realityAuthStatus;
    }

    public void setRealityAuthStatus(int realityAuthStatus) {
        this.realityAuthStatus = realityAuthStatus;
    }

    public int getCrystalLevel() {
        return crystalLevel;
    }

    public void setCrystalLevel(int crystalLevel) {
        this.crystalLevel = crystalLevel;
    }

    public boolean isExistBeginnerTask() {
        return existBeginnerTask;
    }

    public void setExistBeginnerTask(boolean existBeginnerTask) {
        this.existBeginnerTask = existBeginnerTask;
    }

    public String getFansNum() {
        return fansNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public int getGiftWallAllNum() {
        return giftWallAllNum;
    }

    public void setGiftWallAllNum(int giftWallAllNum) {
        this.giftWallAllNum = giftWallAllNum;
    }

    public String getGiftWallLightNum() {
        return giftWallLightNum;
    }

    public void setGiftWallLightNum(String giftWallLightNum) {
        this.giftWallLightNum = giftWallLightNum;
    }

    /**
     * Personal fields are mostly text, interests are lists of strings, several statuses are ints,
     * and the cover video is a nested CoverVideo. The class implements Serializable, so its field
     * values must be serializable at run time; String, int, float and the nested CoverVideo are.
     */
    public static class UserBaseBean implements Serializable {
        /**
         * Birthday is text; any age or date arithmetic needs it parsed first.
         */
        private String birthday;
        private String buyCar;
        private String buyHome;
        private String cohabitation;
        /**
         * A float here, whereas UserDetailResponse keeps dataDegree as a double; passing this
         * value there widens it without loss, while the reverse narrows it.
         */
        private float dataDegree;
        private String declaration;
        /**
         * An int status kept beside the declaration text; setDeclaration leaves it unchanged, so a
         * caller updating the text sets this separately.
         */
        private int declarationStatus;
        private String educationBackground;
        private String emotionalStatus;
        /**
         * An int that reads 0 when unset, so an absent gender can't be told from a stored 0.
         */
        private int gender;
        private String headImgUrl;
        /**
         * highly and weight are text, so units and number parsing are left to the caller.
         */
        private String highly;
        /**
         * hobby and the four like lists are each null until set and are returned as stored, so
         * adding to a list through its getter changes this bean directly.
         */
        private List<String> hobby;
        private String homeAddress;
        private String introduceContent;
        /**
         * introduceState and introduceSyncMoment are ints beside the text introduceContent and
         * introduceUrl; setIntroduceContent does not touch the state, so each must be set on its
         * own.
         */
        private int introduceState;
        private int introduceSyncMoment;
        private String introduceUrl;
        private String job;
        private String lastCity;
        private List<String> likeEat;
        private List<String> likeMovement;
        private List<String> likeMovie;
        private List<String> likeMusic;
        private String living;
        private String monthlyIncome;
        private String nickName;
        /**
         * Like declarationStatus, it sits beside its text and is not changed by setNickName.
         */
        private int nickNameStatus;
        private String purpose;
        private String receivingDate;
        /**
         * A list of tag strings held as given, duplicates and order included.
         */
        private List<String> soulTag;
        /**
         * This is the nested CoverVideo with an id and a status, not the top-level UserCoverVideo,
         * which holds only the two URLs.
         */
        private CoverVideo userCoverVideo;
        /**
         * voiceDuration and voiceSignLikeCnt are ints, while voiceSignStatus is text, unlike the
         * int statuses elsewhere in this bean, so compare it as a string.
         */
        private int voiceDuration;
        private int voiceSignLikeCnt;
        private String voiceSignStatus;
        private String voiceSignUrl;
        private String weight;

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getBuyCar() {
            return buyCar;
        }

        public void setBuyCar(String buyCar) {
            this.buyCar = buyCar;
        }

        public String getBuyHome() {
            return buyHome;
        }

        public void setBuyHome(String buyHome) {
            this.buyHome = buyHome;
        }

        public String getCohabitation() {
            return cohabitation;
        }

        public void setCohabitation(String cohabitation) {
            this.cohabitation = cohabitation;
        }

        public float getDataDegree() {
            return dataDegree;
        }

        public void setDataDegree(float dataDegree) {
            this.dataDegree = dataDegree;
        }

        public String getDeclaration() {
            return declaration;
        }

        public void setDeclaration(String declaration) {
            this.declaration = declaration;
        }

        public int getDeclarationStatus() {
            return declarationStatus;
        }

        public void setDeclarationStatus(int declarationStatus) {
            this.declarationStatus = declarationStatus;
        }

        public String getEducationBackground() {
            return educationBackground;
        }

        public void setEducationBackground(String educationBackground) {
            this.educationBackground = educationBackground;
        }

        public String getEmotionalStatus() {
            return emotionalStatus;
        }

        public void setEmotionalStatus(String emotionalStatus) {
            this.emotionalStatus = emotionalStatus;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getHighly() {
            return highly;
        }

        public void setHighly(String highly) {
            this.highly = highly;
        }

        public List<String> getHobby() {
            return hobby;
        }

        public void setHobby(List<String> hobby) {
            this.hobby = hobby;
        }

        public String getHomeAddress() {
            return homeAddress;
        }

        public void setHomeAddress(String homeAddress) {
            this.homeAddress = homeAddress;
        }

        public String getIntroduceContent() {
            return introduceContent;
        }

        public void setIntroduceContent(String introduceContent) {
            this.introduceContent = introduceContent;
        }

        public int getIntroduceState() {
            return introduceState;
        }

        public void setIntroduceState(int introduceState) {
            this.introduceState = introduceState;
        }

        public int getIntroduceSyncMoment() {
            return introduceSyncMoment;
        }

        public void setIntroduceSyncMoment(int introduceSyncMoment) {
            this.introduceSyncMoment = introduceSyncMoment;
        }

        public String getIntroduceUrl() {
            return introduceUrl;
        }

        public void setIntroduceUrl(String introduceUrl) {
            this.introduceUrl = introduceUrl;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getLastCity() {
            return lastCity;
        }

        public void setLastCity(String lastCity) {
            this.lastCity = lastCity;
        }

        public List<String> getLikeEat() {
            return likeEat;
        }

        public void setLikeEat(List<String> likeEat) {
            this.likeEat = likeEat;
        }

        public List<String> getLikeMovement() {
            return likeMovement;
        }

        public void setLikeMovement(List<String> likeMovement) {
            this.likeMovement = likeMovement;
        }

        public List<String> getLikeMovie() {
            return likeMovie;
        }

        public void setLikeMovie(List<String> likeMovie) {
            this.likeMovie = likeMovie;
        }

        public List<String> getLikeMusic() {
            return likeMusic;
        }

        public void setLikeMusic(List<String> likeMusic) {
            this.likeMusic = likeMusic;
        }

        public String getLiving() {
            return living;
        }

        public void setLiving(String living) {
            this.living = living;
        }

        public String getMonthlyIncome() {
            return monthlyIncome;
        }

        public void setMonthlyIncome(String monthlyIncome) {
            this.monthlyIncome = monthlyIncome;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getNickNameStatus() {
            return nickNameStatus;
        }

        public void setNickNameStatus(int nickNameStatus) {
            this.nickNameStatus = nickNameStatus;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public String getReceivingDate() {
            return receivingDate;
        }

        public void setReceivingDate(String receivingDate) {
            this.receivingDate = receivingDate;
        }

        public List<String> getSoulTag() {
            return soulTag;
        }

        public void setSoulTag(List<String> soulTag) {
            this.soulTag = soulTag;
        }

        /**
         * Returns null when no cover video was set, so check before reading its URLs.
         */
        public CoverVideo getUserCoverVideo() {
            return userCoverVideo;
        }

        public void setUserCoverVideo(CoverVideo userCoverVideo) {
            this.userCoverVideo = userCoverVideo;
        }

        public int getVoiceDuration() {
            return voiceDuration;
        }

        public void setVoiceDuration(int voiceDuration) {
            this.voiceDuration = voiceDuration;
        }

        public int getVoiceSignLikeCnt() {
            return voiceSignLikeCnt;
        }

        public void setVoiceSignLikeCnt(int voiceSignLikeCnt) {
            this.voiceSignLikeCnt = voiceSignLikeCnt;
        }

        public String getVoiceSignStatus() {
            return voiceSignStatus;
        }

        public void setVoiceSignStatus(String voiceSignStatus) {
            this.voiceSignStatus = voiceSignStatus;
        }

        public String getVoiceSignUrl() {
            return voiceSignUrl;
        }

        public void setVoiceSignUrl(String voiceSignUrl) {
            this.voiceSignUrl = voiceSignUrl;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        /**
         * An int id and int status beside the cover and video URLs; id 0 and status 0 are also
         * what an entry reads when those fields were never set.
         */
        public static class CoverVideo implements Serializable {
            private int id;
            private String coverUrl;
            private String videoUrl;
            private int status;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
