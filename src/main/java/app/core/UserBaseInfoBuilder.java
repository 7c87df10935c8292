/*
 * Fluent builder for IUserInfoModel.UserBaseInfo. Each setter stores one field and returns this so
 * calls chain, and build passes all thirteen fields to the UserBaseInfo constructor. Fields start
 * at defaults: strings empty, ids, age and gender 0, sex and vipLevel -1, and no bitmap. Because
 * build does not reset them, a reused builder carries earlier values into the next result.
 */
package app.core;

import android.graphics.Bitmap;

import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;

public class UserBaseInfoBuilder {
    public long userId = 0;
    public long roomId = 0;
    public String nickName = "";
    public String avatarUrl = "";
    public String signature = "";
    public Bitmap avatarBitmap = null;
    public int sex = -1;
    public int vipLevel = -1;
    public String city = "";
    public String remark = "";
    public String region = "";
    public int age = 0;
    public int gender = 0;


    public UserBaseInfoBuilder setUserId(long userId) {
        this.userId = userId;
        return this;
    }

    public UserBaseInfoBuilder setRoomId(long roomId) {
        this.roomId = roomId;
        return this;
    }

    public UserBaseInfoBuilder setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public UserBaseInfoBuilder setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public UserBaseInfoBuilder setAvatarBitmap(Bitmap avatarBitmap) {
        this.avatarBitmap = avatarBitmap;
        return this;
    }

    public UserBaseInfoBuilder setSignature(String signature) {
        this.signature = signature;
        return this;
    }

    public UserBaseInfoBuilder setSex(int sex) {
        this.sex = sex;
        return this;
    }

    public UserBaseInfoBuilder setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
        return this;
    }

    public UserBaseInfoBuilder setCity(String city) {
        this.city = city;
        return this;
    }

    public UserBaseInfoBuilder setRegion(String region) {
        this.region = region;
        return this;
    }

    public UserBaseInfoBuilder setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * Takes an Integer that is unboxed into the int field, so passing null throws
     * NullPointerException; setGender behaves the same way.
     */
    public UserBaseInfoBuilder setAge(Integer age) {
        this.age = age;
        return this;
    }

    public UserBaseInfoBuilder setGender(Integer gender) {
        this.gender = gender;
        return this;
    }

    public IUserInfoModel.UserBaseInfo build() {
        // Arguments are positional and must follow the constructor's order; remark comes before
        // region here, although the setters set region first.
        return new IUserInfoModel.UserBaseInfo(userId, roomId, nickName, avatarUrl,
                signature, avatarBitmap, sex, vipLevel, city, remark, region, age, gender);
    }
}
