/*
 * A response wrapping a single WatchTogetherVipUserInfo struct at JCE tag 0, with conversion to
 * and from Android parcels through one JCE byte array. writeTo and readFrom use the same tag, and
 * CREATOR relies on readFrom to restore what writeToParcel encoded. A shared static prototype,
 * created on the first decode, tells the reader which struct type to build.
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

public class GetWatchTogetherVipUserInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array written by writeToParcel through readFrom on a new instance.
     */
    public static final Creator<GetWatchTogetherVipUserInfoRsp> CREATOR = new Creator<GetWatchTogetherVipUserInfoRsp>() {
        @Override
        public GetWatchTogetherVipUserInfoRsp createFromParcel(Parcel parcel) {
            byte[] bArrCreateByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArrCreateByteArray);
            GetWatchTogetherVipUserInfoRsp getWatchTogetherVipUserInfoRsp = new GetWatchTogetherVipUserInfoRsp();
            getWatchTogetherVipUserInfoRsp.readFrom(jceInputStream);
            return getWatchTogetherVipUserInfoRsp;
        }

        @Override
        public GetWatchTogetherVipUserInfoRsp[] newArray(int size) {
            return new GetWatchTogetherVipUserInfoRsp[size];
        }
    };
    public static WatchTogetherVipUserInfo cache_tUserInfo;
    public WatchTogetherVipUserInfo tUserInfo = null;

    /**
     * Passes the null default through the setter, so a new object has no user info.
     */
    public GetWatchTogetherVipUserInfoRsp() {
        setTUserInfo(this.tUserInfo);
    }

    public GetWatchTogetherVipUserInfoRsp(WatchTogetherVipUserInfo watchTogetherVipUserInfo) {
        setTUserInfo(watchTogetherVipUserInfo);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        WatchTogetherVipUserInfo watchTogetherVipUserInfo = this.tUserInfo;
        // When tUserInfo is null nothing is written, giving an empty encoding.
        if (watchTogetherVipUserInfo != null) {
            jceOutputStream.write((JceStruct) watchTogetherVipUserInfo, 0);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Prints the single struct field at the given indent level.
        new JceDisplayer(sb, level).display((JceStruct) this.tUserInfo, "tUserInfo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && GetWatchTogetherVipUserInfoRsp.class == obj.getClass()) {
            // Two responses are equal when their tUserInfo values match through JceUtil.
            return JceUtil.equals(this.tUserInfo, ((GetWatchTogetherVipUserInfoRsp) obj).tUserInfo);
        }
        return false;
    }

    public WatchTogetherVipUserInfo getTUserInfo() {
        return this.tUserInfo;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.tUserInfo)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The prototype is created once and then shared; it only tells the reader which type tag 0
        // decodes to.
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new WatchTogetherVipUserInfo();
        }
        // Tag 0 is read as optional, so an empty encoding, such as one from a null tUserInfo, does
        // not fail the decode.
        setTUserInfo((WatchTogetherVipUserInfo) jceInputStream.read((JceStruct) cache_tUserInfo, 0, false));
    }

    public void setTUserInfo(WatchTogetherVipUserInfo watchTogetherVipUserInfo) {
        this.tUserInfo = watchTogetherVipUserInfo;
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone shares the same tUserInfo object.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GetWatchTogetherVipUserInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetWatchTogetherVipUserInfoRsp";
    }
}
