/*
 * Request for mini platform game page parameters, made of a user identity at tag 0 and a game id
 * list held as one string at tag 1. Every read and every constructor assignment goes through the
 * public setters. className reports a name under a different namespace than this class's own
 * package. Encoding follows the JCE pattern: writeTo skips null fields, readFrom decodes optional
 * tags, and the Parcel form is that encoding stored as one byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 查询小程序游戏页面参数
 */
public class GetMiniPlatformPageParamReq extends JceStruct implements Cloneable, Parcelable {

    //请求用户号
    public UserId userId = null;
    /**
     * A single string rather than a list, and no code here parses its contents; setting it to null
     * suppresses tag 1 on write.
     */
    public String gameIdList = "";


    /**
     * Passes the field defaults through the setters, so a new instance holds a null userId and an
     * empty gameIdList.
     */
    public GetMiniPlatformPageParamReq() {
        this.setUserId(null);
        this.setGameIdList(this.gameIdList);
    }

    @Override
    public Object clone() {

        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.userId, "userId");
        jd.display(this.gameIdList, "gameIdList");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;

        if (GetMiniPlatformPageParamReq.class != o.getClass())
            return false;

        GetMiniPlatformPageParamReq t = (GetMiniPlatformPageParamReq) o;
        return JceUtil.equals(this.userId, t.userId) && JceUtil.equals(this.gameIdList, t.gameIdList);
    }

    @Override
    public int hashCode() {
        // Order matters: swapping the two hashes changes the result, because Arrays.hashCode
        // weights the first value by an extra factor of 31.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.gameIdList)});
    }

    public String getGameIdList() {
        return this.gameIdList;
    }

    public UserId getUserId() {
        return this.userId;
    }

    /**
     * Shared decode template for tag 0, created lazily on the first readFrom and reused afterwards
     * by every instance.
     */
    public static UserId cache_userId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        // Because assignment goes through the setter, a subclass that overrides setUserId also
        // sees decoded values.
        this.setUserId(_is.read(cache_userId, 0, false));

        this.setGameIdList(_is.readString(1, false));
    }

    public void setGameIdList(String gameIdList) {
        this.gameIdList = gameIdList;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // userId is optional on the wire, so a null value simply leaves tag 0 out.
        if (null != this.userId) {
            _os.write(this.userId, 0);
        }

        // gameIdList is checked for null too, since callers can pass null through the setter or
        // the two-argument constructor.
        if (null != this.gameIdList) {
            _os.write(this.gameIdList, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        byte[] bytes = bos.toByteArray();
        parcel.writeByteArray(bytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GetMiniPlatformPageParamReq(UserId userId, String gameIdList) {
        this.setUserId(userId);
        this.setGameIdList(gameIdList);
    }

    /**
     * Returns a qualified name whose namespace differs from this class's Java package.
     */
    public String className() {
        return "OpenLiveLink.GetMiniPlatformPageParamReq";
    }

    public String fullClassName() {
        return "com.duowan.OpenLiveLink.GetMiniPlatformPageParamReq";
    }

    public static final Creator<GetMiniPlatformPageParamReq> CREATOR =
            new Creator<GetMiniPlatformPageParamReq>() {
                @Override
                public GetMiniPlatformPageParamReq createFromParcel(Parcel parcel) {
                    byte[] bytes = parcel.createByteArray();
                    JceInputStream bis = new JceInputStream();
                    bis.warp(bytes);
                    GetMiniPlatformPageParamReq in = new GetMiniPlatformPageParamReq();
                    in.readFrom(bis);
                    return in;
                }

                @Override
                public GetMiniPlatformPageParamReq[] newArray(int size) {
                    return new GetMiniPlatformPageParamReq[size];
                }
            };
}
