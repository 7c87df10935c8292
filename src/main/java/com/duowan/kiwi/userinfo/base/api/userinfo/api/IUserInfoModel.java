/*
 * Declares shared defaults and the data classes that hold a user's profile, assets, level and
 * presenter status, plus string keys and numeric item codes. The nested classes are plain holders:
 * constructors copy each argument into a public field, getters return it, and setters, where
 * present, overwrite it without checks. Nothing here applies defaults or validates values, so
 * whoever builds the objects must supply values such as -1 or empty strings.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo.api;

import android.graphics.Bitmap;

import com.duowan.HUYA.ItemCardInfo;

import java.math.BigDecimal;
import java.util.List;

public interface IUserInfoModel {
    /**
     * Interface fields are implicitly public static final. The int and long defaults are -1 while
     * the double default is 0.0, so code must use the matching constant instead of assuming a
     * single sentinel.
     */
    double DEFAULT_DOUBLE = 0.0d;
    int DEFAULT_INT = -1;
    long DEFAULT_LONG = -1;
    /**
     * Non-empty, so an emptiness check will not detect it; compare it with equals.
     */
    String DEFAULT_SIGNATRUE = "[NOMODIFY]";
    String DEFAULT_STRING = "";

    /**
     * UserBaseInfo does not use this enum and keeps gender as an int; this interface defines no
     * mapping between the two.
     */
    public enum Gender {
        Female,
        Male
    }

    /**
     * Every field is public and also has a getter and a setter, so writing a field directly has
     * the same effect as calling its setter.
     */
    public static class UserBaseInfo {

        public String area;
        public int birthday;
        /**
         * These zero initialisers are always overwritten, because the only constructor assigns
         * both counts.
         */
        public int subscribeCount = 0;
        public int fansCount = 0;

        public int gender;
        public String huyaId;
        public String location;
        public String nickName;
        public String portraitUrl;

        public String signature;
        public long uid;
        /**
         * The Bitmap reference and portraitUrl are set separately, and nothing keeps them in step.
         */
        public Bitmap portrait;
        public long yy;

        /**
         * Arguments come in the order yy, uid, huyaId, nickName, portraitUrl, portrait, gender,
         * birthday, area, location, signature, subscribeCount, fansCount, which is not the field
         * order. Several neighbouring parameters share a type, so swapped arguments still compile.
         */
        public UserBaseInfo(long yy, long uid,String huyaId, String nickName, String portraitUrl, Bitmap portrait, int gender, int birthday, String area, String location, String signature, int subscribeCount, int fansCount) {
            this.yy = yy;
            this.huyaId  = huyaId;
            this.uid = uid;
            this.nickName = nickName;
            this.portraitUrl = portraitUrl;
            this.portrait = portrait;
            this.gender = gender;
            this.birthday = birthday;
            this.area = area;
            this.location = location;
            this.signature = signature;
            this.subscribeCount = subscribeCount;
            this.fansCount = fansCount;
        }


        public String getArea() {
            return this.area;
        }

        public int getBirthday() {
            return this.birthday;
        }

        public int getFansCount() {
            return this.fansCount;
        }

        public int getGender() {
            return this.gender;
        }

        public String getHuyaId(){
            return huyaId;
        }

        public String getLocation() {
            return this.location;
        }

        public String getNickName() {
            return this.nickName;
        }

        public Bitmap getPortrait() {
            return this.portrait;
        }

        public String getPortraitUrl() {
            return this.portraitUrl;
        }

        public String getSignature() {
            return this.signature;
        }

        public int getSubscribeCount() {
            return this.subscribeCount;
        }

        public long getUid() {
            return this.uid;
        }

        public long getYy() {
            return this.yy;
        }

        /**
         * Setters overwrite the field with no validation, so null or out-of-range values are
         * accepted as given.
         */
        public void setArea(String area) {
            this.area = area;
        }


        public void setBirthday(int birthday) {
            this.birthday = birthday;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setHuyaId(String huyaId){
            this.huyaId = huyaId;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPortrait(Bitmap portrait) {
            this.portrait = portrait;
        }

        public void setPortraitUrl(String portraitUrl) {
            this.portraitUrl = portraitUrl;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setSubscribeCount(int subscribeCount) {
            this.subscribeCount = subscribeCount;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public void setYy(long yy) {
            this.yy = yy;
        }
    }

    public static class UserProperty {
        /**
         * huyaCoin is a BigDecimal while the other balances are long, so it can hold fractional
         * amounts that the long fields cannot.
         */
        public final BigDecimal huyaCoin;
        public final long vCoin;
        public final long goldBean;
        public final long silverBean;
        public final long goldBeanTicket;
        /**
         * The list is stored and returned by reference, so this holder is only as unchanging as
         * the caller's list.
         */
        public final List<ItemCardInfo> goldBeanTicketList;
        public UserProperty(long vCoin, long goldBean, long silverBean, long goldBeanTicket,
                            BigDecimal huyaCoin,List<ItemCardInfo> goldBeanTicketList) {
            this.vCoin = vCoin;
            this.goldBean = goldBean;
            this.silverBean = silverBean;
            this.goldBeanTicket = goldBeanTicket;
            this.huyaCoin = huyaCoin;
            this.goldBeanTicketList = goldBeanTicketList;
        }

        public long getGoldBean() {
            return this.goldBean;
        }

        public long getGoldBeanTicket() {
            return this.goldBeanTicket;
        }

        public List<ItemCardInfo> getGoldBeanTicketList() {
            return goldBeanTicketList;
        }

        public BigDecimal getHuyaCoin(){
            return this.huyaCoin;
        }

        public long getSilverBean() {
            return this.silverBean;
        }

        /**
         * Widens the long vCoin to double, so values above 2^53 can lose precision:
         * 9007199254740993 becomes 9007199254740992.0.
         */
        public double getVCoin() {
            return (double) this.vCoin;
        }

        /**
         * String concatenation prints a null list or a null huyaCoin as the text null instead of
         * failing.
         */
        public String toString() {
            return "UserProperty{vCoin=" + this.vCoin + ", goldBean=" + this.goldBean + ", silverBean=" + this.silverBean + ", goldBeanTicket=" + this.goldBeanTicket + ", goldBeanTicketList=" + goldBeanTicketList + ", huyaCoin=" + huyaCoin + '}';
        }
    }

    public static class UserLevel {
        /**
         * Fields are public and mutable even though no setters exist. Nothing enforces that
         * currentExp stays below nextLevelExp or that any value is non-negative.
         */
        public long currentExp;
        public long dailyIncExp;
        public int level;
        public long nextLevelExp;

        public UserLevel(int level, long currentExp, long nextLevelExp, long dailyIncExp) {
            this.level = level;
            this.currentExp = currentExp;
            this.nextLevelExp = nextLevelExp;
            this.dailyIncExp = dailyIncExp;
        }

        public long getCurrentExp() {
            return this.currentExp;
        }

        public long getDailyIncExp() {
            return this.dailyIncExp;
        }

        public int getLevel() {
            return this.level;
        }

        public long getNextLevelExp() {
            return this.nextLevelExp;
        }
    }

    public static class PresenterInfo {

        /**
         * certified, freeze and isPresenter are ints, not booleans, and no accepted codes are
         * checked here.
         */
        public int certified;

        public int freeze;

        public int isPresenter;
        public long presenterExp;
        public int presenterLevel;
        /**
         * The empty-string initialisers are overwritten by the constructor, so passing null for
         * nickName or privateHost leaves the field null.
         */
        public String presenterNickName = "";
        public String privateHost = "";

        public int recType;
        public long signedChannel;

        /**
         * Parameters come as isPre, nickName, signedChannel, privateHost, recType, freeze,
         * presenterLevel, presenterExp, certified, which is not the field order. recType, freeze
         * and presenterLevel are three ints in a row that are easy to swap.
         */
        public PresenterInfo(int isPre, String nickName, long signedChannel, String privateHost, int recType, int freeze, int presenterLevel, long presenterExp, int certified) {
            this.isPresenter = isPre;
            this.presenterNickName = nickName;
            this.signedChannel = signedChannel;
            this.privateHost = privateHost;
            this.recType = recType;
            this.freeze = freeze;
            this.presenterLevel = presenterLevel;
            this.presenterExp = presenterExp;
            this.certified = certified;
        }


        public int getCertified() {
            return this.certified;
        }

        public int getFreeze() {
            return this.freeze;
        }

        public int getIsPresenter() {
            return this.isPresenter;
        }

        public long getPresenterExp() {
            return this.presenterExp;
        }

        public int getPresenterLevel() {
            return this.presenterLevel;
        }

        public String getPresenterNickName() {
            return this.presenterNickName;
        }

        public String getPrivateHost() {
            return this.privateHost;
        }

        public int getRecType() {
            return this.recType;
        }

        public long getSignedChannel() {
            return this.signedChannel;
        }

        public void setCertified(int certified) {
            this.certified = certified;
        }

        public void setFreeze(int freeze) {
            this.freeze = freeze;
        }

        public void setIsPresenter(int isPresenter) {
            this.isPresenter = isPresenter;
        }

        public void setPresenterExp(long presenterExp) {
            this.presenterExp = presenterExp;
        }

        public void setPresenterLevel(int presenterLevel) {
            this.presenterLevel = presenterLevel;
        }

        public void setPresenterNickName(String nickName) {
            this.presenterNickName = nickName;
        }

        public void setPrivateHost(String privateHost) {

            this.privateHost = privateHost;
        }

        public void setRecType(int recType) {
            this.recType = recType;
        }

        public void setSignedChannel(long signedChannel) {
            this.signedChannel = signedChannel;
        }
    }

    public static class Portrait {
        /**
         * These are string keys with no paired values in this class; PORTRAIT_OUTPUT_SIZE is the
         * only numeric setting beside them.
         */
        public static final String PORTRAIT_KEY_ASPECT_X = "aspectX";
        public static final String PORTRAIT_KEY_ASPECT_Y = "aspectY";
        public static final String PORTRAIT_KEY_CROP = "crop";
        public static final String PORTRAIT_KEY_OUTPUT_FORMAT = "outputFormat";
        public static final String PORTRAIT_KEY_OUTPUT_X = "outputX";
        public static final String PORTRAIT_KEY_OUTPUT_Y = "outputY";
        public static final String PORTRAIT_KEY_RETURN_DATA = "return-data";
        public static final int PORTRAIT_OUTPUT_SIZE = 640;
    }

    /**
     * A final class of int codes rather than an enum, so any int is accepted where an item type is
     * expected and unknown codes are not rejected. ItemType_Invalid is -1.
     */
    public final static class ItemType {
        public static final int ItemType_20206 = 20206;
        public static final int ItemType_38Ticket = 10002;
        public static final int ItemType_ActivePropsIDBounds = 20000;
        public static final int ItemType_BaQi = 2;
        public static final int ItemType_BannedSpeaker = 16;
        /**
         * ItemType_BigDreamTicket and ItemType_SmallApple_Packet both equal 10008. They cannot
         * both be case labels in one switch, and the value 10008 cannot be mapped back to a single
         * name.
         */
        public static final int ItemType_BigDreamTicket = 10008;
        public static final int ItemType_BindingGreenBean = 17;
        public static final int ItemType_BlueBottle = 20;
        public static final int ItemType_BlueHeart = 13;
        public static final int ItemType_CrystalDumplings = 10007;
        public static final int ItemType_DiaoBao = 11;
        public static final int ItemType_Digger = 20020;
        public static final int ItemType_DreamTicket = 20034;
        public static final int ItemType_EnergyStick = 10;
        public static final int ItemType_FreeBaQi = 5;
        public static final int ItemType_FreeKengdie = 6;
        public static final int ItemType_FreeMeng = 7;
        public static final int ItemType_FreeMoBai = 19;
        public static final int ItemType_GoddessTicket = 10003;
        public static final int ItemType_GoldMine = 10004;
        public static final int ItemType_GreenBean = 9;
        public static final int ItemType_Invalid = -1;
        public static final int ItemType_Kengdie = 3;
        public static final int ItemType_Meng = 4;
        public static final int ItemType_MoBai = 18;
        public static final int ItemType_NormalDumplings = 10006;
        public static final int ItemType_RedEnvelope = 10001;
        public static final int ItemType_RefuelTicket = 20007;
        public static final int ItemType_SixSixSix = 20013;
        public static final int ItemType_SmallApple = 20012;
        public static final int ItemType_SmallApple_Packet = 10008;
        public static final int ItemType_SmallApple_Test = 20024;
        public static final int ItemType_SmallDreamTicket = 10009;
        public static final int ItemType_Speaker = 1;
        public static final int ItemType_TeaEgg = 21;
        public static final int ItemType_Treasure = 12;
        public static final int ItemType_V12Speaker = 14;
        public static final int ItemType_V520Speaker = 15;
        public static final int ItemType_Vindicate = 10005;
        public static final int ItemType_WhiteBean = 8;
    }

}
