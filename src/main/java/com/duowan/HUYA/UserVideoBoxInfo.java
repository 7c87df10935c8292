/*
 * Describes a video box by an int id, type, video count and watch time, a nested UserVideoBoxPrize
 * and a tracing string, and converts it to and from JCE binary form and Android Parcels. writeTo
 * and readFrom use tags 0 to 5 in the same order, with the prize written as a nested struct under
 * tag 4. readFrom decodes that struct using the shared static cache_tPrize as its template. The
 * Parcel methods carry only the JCE byte array, so they follow the same tag layout.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserVideoBoxInfo extends JceStruct implements Cloneable, Parcelable {
    public int iId = 0;
    public int iType = 0;
    public int iVideoCount = 0;
    public int iWatchTime = 0;
    @Nullable
    public UserVideoBoxPrize tPrize = null;
    @Nullable
    public String sTracing = "";

    public UserVideoBoxInfo() {
    }

    public String className() {
        return "HUYA.UserVideoBoxInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserVideoBoxInfo";
    }

    /**
     * Returns super.clone's result, or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iId, "iId");
        _ds.display(this.iType, "iType");
        _ds.display(this.iVideoCount, "iVideoCount");
        _ds.display(this.iWatchTime, "iWatchTime");
        _ds.display(this.tPrize, "tPrize");
        _ds.display(this.sTracing, "sTracing");
    }

    /**
     * Requires the exact same class; the prize is compared through JceUtil along with the other
     * five fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (UserVideoBoxInfo.class != o.getClass()) {
            return false;
        } else {
            UserVideoBoxInfo t = (UserVideoBoxInfo) o;
            return JceUtil.equals(this.iId, t.iId) && JceUtil.equals(this.iType, t.iType) && JceUtil.equals(this.iVideoCount, t.iVideoCount) && JceUtil.equals(this.iWatchTime, t.iWatchTime) && JceUtil.equals(this.tPrize, t.tPrize) && JceUtil.equals(this.sTracing, t.sTracing);
        }
    }

    /**
     * Covers the same six fields as equals, prize included, so the two stay consistent.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.iId), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.iVideoCount), JceUtil.hashCode(this.iWatchTime), JceUtil.hashCode(this.tPrize), JceUtil.hashCode(this.sTracing)});
    }

    /**
     * The four int fields come first under tags 0 to 3, matching writeTo.
     */
    public void readFrom(JceInputStream _is) {
        this.iId = _is.read(this.iId, 0, false);
        this.iType = _is.read(this.iType, 1, false);
        this.iVideoCount = _is.read(this.iVideoCount, 2, false);
        this.iWatchTime = _is.read(this.iWatchTime, 3, false);
        // cache_tPrize is an empty prize object created on the first read and then shared by every
        // instance; it only tells the stream which struct type to decode for tag 4.
        if (cache_tPrize == null) {
            cache_tPrize = new UserVideoBoxPrize();
        }

        this.tPrize     = (UserVideoBoxPrize) _is.read(cache_tPrize, 4, false);
        this.sTracing   = _is.readString(5, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iId, 0);
        _os.write(this.iType, 1);
        _os.write(this.iVideoCount, 2);
        _os.write(this.iWatchTime, 3);
        // A null prize or tracing string is skipped, so those tags are missing from the bytes; a
        // box with no prize writes only tags 0 to 3 and 5.
        if (null != this.tPrize) {
            _os.write(this.tPrize, 4);
        }

        if (null != this.sTracing) {
            _os.write(this.sTracing, 5);
        }
    }

    /**
     * Stores the prize reference as given, so the caller and this object share the same prize
     * instance.
     */
    public UserVideoBoxInfo(int iId, int iType, int iVideoCount, int iWatchTime, UserVideoBoxPrize tPrize, String sTracing) {
        this.iId     = iId;
        this.iType       = iType;
        this.iVideoCount    = iVideoCount;
        this.iWatchTime  = iWatchTime;
        this.tPrize         = tPrize;
        this.sTracing = sTracing;
    }

    public static final Creator<UserVideoBoxInfo> CREATOR = new Creator<UserVideoBoxInfo>() {
        // Decodes the byte array that writeToParcel stored into a new instance through readFrom.
        public UserVideoBoxInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            UserVideoBoxInfo userVideoBoxInfo = new UserVideoBoxInfo();
            userVideoBoxInfo.readFrom(jceInputStream);
            return userVideoBoxInfo;
        }
        public UserVideoBoxInfo[] newArray(int size) {
            return new UserVideoBoxInfo[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Shared decoding template for tag 4, created lazily in readFrom.
     */
    public static UserVideoBoxPrize cache_tPrize;
}
