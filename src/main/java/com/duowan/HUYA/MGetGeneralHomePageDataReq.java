/*
 * Holds a request made of a user id, a position, a flag, two opaque byte arrays, device info and a
 * long value as a JCE struct, with each field on a fixed tag from 0 to 6. writeTo and readFrom
 * must use the same tag for each field. writeToParcel and CREATOR both go through them, so a
 * Parcel carries a single byte array of the JCE encoding. readFrom first creates static
 * prototypes, shared by every instance, and passes them to the stream to give the type expected at
 * each tag. equals, hashCode and display all cover the same seven fields.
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

public class MGetGeneralHomePageDataReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static prototypes, created lazily in readFrom and shared by every instance. Each one is
     * passed to the stream to mark the type to decode at its tag.
     */
    public static UserId cache_tId = null;
    public static LocationPos cache_tUserPos = null;
    public static byte[] cache_vContext = null;
    public static AdvertMonitorInfo cache_tDeviceInfo = null;
    public static byte[] cache_vThemeContext = null;
    /**
     * Primitive fields have no null state, so writeTo always emits them, unlike the nullable
     * object fields below.
     */
    public long lLikeLastExposeUid = 0;
    public int iFreeFlowFlag = 0;
    @Nullable
    public UserId tId = null;
    @Nullable
    public LocationPos tUserPos = null;
    @Nullable
    public byte[] vContext = null;
    @Nullable
    public AdvertMonitorInfo tDeviceInfo = null;
    @Nullable
    public byte[] vThemeContext = null;
    public static final Creator<MGetGeneralHomePageDataReq> CREATOR = new Creator<MGetGeneralHomePageDataReq>() {
        @Override
        public MGetGeneralHomePageDataReq createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: a fresh stream wraps the single byte array of JCE data from
            // the Parcel, and readFrom decodes it into a new instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            MGetGeneralHomePageDataReq mGetGeneralHomePageDataReq = new MGetGeneralHomePageDataReq();
            mGetGeneralHomePageDataReq.readFrom(jceInputStream);
            return mGetGeneralHomePageDataReq;
        }

        @Override
        public MGetGeneralHomePageDataReq[] newArray(int size) {
            return new MGetGeneralHomePageDataReq[size];
        }
    };

    @Override
    public Object clone() {
        Object copy = null;
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and this
        // method returns null.
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.tUserPos, "tUserPos");
        jceDisplayer.display(this.iFreeFlowFlag, "iFreeFlowFlag");
        jceDisplayer.display(this.vContext, "vContext");
        jceDisplayer.display(this.tDeviceInfo, "tDeviceInfo");
        jceDisplayer.display(this.vThemeContext, "vThemeContext");
        jceDisplayer.display(this.lLikeLastExposeUid, "lLikeLastExposeUid");
    }

    public String className() {
        return "HUYA.MGetGeneralHomePageDataReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MGetGeneralHomePageDataReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match rather than instanceof, so a subclass instance never
        // equals an instance of this class, even with identical fields.
        if (obj != null && MGetGeneralHomePageDataReq.class == obj.getClass()) {
            MGetGeneralHomePageDataReq mGetGeneralHomePageDataReq = (MGetGeneralHomePageDataReq) obj;
            return JceUtil.equals(this.tId, mGetGeneralHomePageDataReq.tId) && JceUtil.equals(this.tUserPos, mGetGeneralHomePageDataReq.tUserPos) && JceUtil.equals(this.iFreeFlowFlag, mGetGeneralHomePageDataReq.iFreeFlowFlag) && JceUtil.equals(this.vContext, mGetGeneralHomePageDataReq.vContext) && JceUtil.equals(this.tDeviceInfo, mGetGeneralHomePageDataReq.tDeviceInfo) && JceUtil.equals(this.vThemeContext, mGetGeneralHomePageDataReq.vThemeContext) && JceUtil.equals(this.lLikeLastExposeUid, mGetGeneralHomePageDataReq.lLikeLastExposeUid);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the JceUtil hash of each field in tag order through Arrays.hashCode, covering
        // the same seven fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tUserPos), JceUtil.hashCode(this.iFreeFlowFlag), JceUtil.hashCode(this.vContext), JceUtil.hashCode(this.tDeviceInfo), JceUtil.hashCode(this.vThemeContext), JceUtil.hashCode(this.lLikeLastExposeUid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The prototype is built only on the first read by any instance; every later read reuses
        // it.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Every read passes false as the required flag, so a missing tag does not fail the read.
        // tId sits on tag 0 and must keep the tag that writeTo uses.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_tUserPos == null) {
            cache_tUserPos = new LocationPos();
        }
        this.tUserPos = jceInputStream.read(cache_tUserPos, 1, false);
        // The current field value is passed as the default. If tag 2 is absent, iFreeFlowFlag
        // keeps whatever value it held before readFrom.
        this.iFreeFlowFlag = jceInputStream.read(this.iFreeFlowFlag, 2, false);
        if (cache_vContext == null) {
            // A one-element byte array only tells the stream to decode a byte array at tag 3; its
            // zero element carries no data.
            byte[] contextCache = new byte[1];
            cache_vContext = contextCache;
            contextCache[0] = 0;
        }
        this.vContext = jceInputStream.read(cache_vContext, 3, false);
        if (cache_tDeviceInfo == null) {
            cache_tDeviceInfo = new AdvertMonitorInfo();
        }
        this.tDeviceInfo = jceInputStream.read(cache_tDeviceInfo, 4, false);
        if (cache_vThemeContext == null) {
            byte[] themeContextCache = new byte[1];
            cache_vThemeContext = themeContextCache;
            themeContextCache[0] = 0;
        }
        this.vThemeContext = jceInputStream.read(cache_vThemeContext, 5, false);
        this.lLikeLastExposeUid = jceInputStream.read(this.lLikeLastExposeUid, 6, false);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo into a fresh stream and stores the result as one byte array, the
        // form that CREATOR expects.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each nullable field is copied to a local and written only when non-null. A null field
        // therefore leaves its tag out of the output, and readFrom sees that tag as absent.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        LocationPos locationPos = this.tUserPos;
        if (locationPos != null) {
            jceOutputStream.write(locationPos, 1);
        }
        // Written at tag 2 on every call, even when 0.
        jceOutputStream.write(this.iFreeFlowFlag, 2);
        byte[] context = this.vContext;
        if (context != null) {
            jceOutputStream.write(context, 3);
        }
        AdvertMonitorInfo advertMonitorInfo = this.tDeviceInfo;
        if (advertMonitorInfo != null) {
            jceOutputStream.write(advertMonitorInfo, 4);
        }
        byte[] themeContext = this.vThemeContext;
        if (themeContext != null) {
            jceOutputStream.write(themeContext, 5);
        }
        jceOutputStream.write(this.lLikeLastExposeUid, 6);
    }

    public MGetGeneralHomePageDataReq() {
    }

    /**
     * Stores the arguments as given; the arrays and objects stay shared with the caller.
     */
    public MGetGeneralHomePageDataReq(UserId tId, LocationPos tUserPos, int iFreeFlowFlag, byte[] vContext, AdvertMonitorInfo tDeviceInfo, byte[] vThemeContext, long lLikeLastExposeUid) {
        this.tId = tId;
        this.tUserPos = tUserPos;
        this.iFreeFlowFlag = iFreeFlowFlag;
        this.vContext = vContext;
        this.tDeviceInfo = tDeviceInfo;
        this.vThemeContext = vThemeContext;
        this.lLikeLastExposeUid = lLikeLastExposeUid;
    }
}
