/*
 * Holds one response record in the JCE tagged binary format and lets it travel in an Android
 * Parcel. writeTo puts each field under a fixed numeric tag from 0 to 10, and readFrom asks for
 * the same tags in the same order, so the two must stay in step. writeToParcel stores the JCE
 * bytes as one byte array, and CREATOR decodes that array with readFrom. Five static cache fields,
 * shared by all instances, are created on first read and handed to the stream for each nested
 * struct.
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

public class H5ActivityInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * The nested struct fields start null, and writeTo skips a null struct, so its tag is left out
     * of the encoded bytes.
     */
    @Nullable
    public H5ActivityVerticalInfo tVInfo = null;

    @Nullable
    public H5ActivityHorizontalInfo tHInfo = null;

    @Nullable
    public H5ActivityFaceInfo tFaceInfo = null;

    @Nullable
    public H5ActivityLiveHelperInfo tHelperInfo = null;

    /**
     * Primitive fields are always written, even when 0, so their tags appear in every encoding.
     */
    public int iClearFlag = 0;

    public long lPid = 0;

    public long lTid = 0;

    public long lSid = 0;

    @Nullable
    public H5ActivityAddCommonInfo tAddInfo = null;

    /**
     * Starts as an empty string rather than null, so a default instance still writes tag 9.
     */
    @Nullable
    public String sName = "";

    public long lActId = 0;

    public H5ActivityInfoRsp() {
    }

    /**
     * Assigns each argument directly, so the nested structs are shared with the caller, not
     * copied.
     */
    public H5ActivityInfoRsp(H5ActivityVerticalInfo tVInfo, H5ActivityHorizontalInfo tHInfo, H5ActivityFaceInfo tFaceInfo, H5ActivityLiveHelperInfo tHelperInfo, int iClearFlag, long lPid, long lTid, long lSid, H5ActivityAddCommonInfo tAddInfo, String sName, long lActId) {
        this.tVInfo = tVInfo;
        this.tHInfo = tHInfo;
        this.tFaceInfo = tFaceInfo;
        this.tHelperInfo = tHelperInfo;
        this.iClearFlag = iClearFlag;
        this.lPid = lPid;
        this.lTid = lTid;
        this.lSid = lSid;
        this.tAddInfo = tAddInfo;
        this.sName = sName;
        this.lActId = lActId;
    }

    @Override
    public Object clone() {
        try {
            return (H5ActivityInfoRsp) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public String className() {
        return "HUYA.H5ActivityInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.H5ActivityInfoRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tVInfo, "tVInfo");
        _os.display(this.tHInfo, "tHInfo");
        _os.display(this.tFaceInfo, "tFaceInfo");
        _os.display(this.tHelperInfo, "tHelperInfo");
        _os.display(this.iClearFlag, "iClearFlag");
        _os.display(this.lPid, "lPid");
        _os.display(this.lTid, "lTid");
        _os.display(this.lSid, "lSid");
        _os.display(this.tAddInfo, "tAddInfo");
        _os.display(this.sName, "sName");
        _os.display(this.lActId, "lActId");
    }

    /**
     * Matches only an object of exactly this class, never a subclass, and requires all eleven
     * fields to agree through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && H5ActivityInfoRsp.class == o.getClass()) {
            H5ActivityInfoRsp t = (H5ActivityInfoRsp) o;
            return JceUtil.equals(this.tVInfo, t.tVInfo) && JceUtil.equals(this.tHInfo, t.tHInfo) && JceUtil.equals(this.tFaceInfo, t.tFaceInfo) && JceUtil.equals(this.tHelperInfo, t.tHelperInfo) && JceUtil.equals(this.iClearFlag, t.iClearFlag) && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.lTid, t.lTid) && JceUtil.equals(this.lSid, t.lSid) && JceUtil.equals(this.tAddInfo, t.tAddInfo) && JceUtil.equals(this.sName, t.sName) && JceUtil.equals(this.lActId, t.lActId);
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode folds the per-field hashes as 31 * running + next, starting from 1. The
        // fields go in the same order equals checks them, so objects equal by JceUtil.equals get
        // equal hashes when JceUtil.hashCode agrees with it.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tVInfo), JceUtil.hashCode(this.tHInfo), JceUtil.hashCode(this.tFaceInfo), JceUtil.hashCode(this.tHelperInfo), JceUtil.hashCode(this.iClearFlag), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.tAddInfo), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.lActId)});
    }

    /**
     * Type prototypes for readFrom, built lazily once and reused by every later read rather than
     * allocated per call.
     */
    public static H5ActivityVerticalInfo cache_tVInfo;
    public static H5ActivityHorizontalInfo cache_tHInfo;
    public static H5ActivityFaceInfo cache_tFaceInfo;
    public static H5ActivityLiveHelperInfo cache_tHelperInfo;
    public static H5ActivityAddCommonInfo cache_tAddInfo;
    public static final Creator<H5ActivityInfoRsp> CREATOR = new Creator<H5ActivityInfoRsp>() {
        public H5ActivityInfoRsp createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel: the whole struct arrives as one byte array, which is wrapped
            // in a new stream and decoded into a fresh default instance.
            byte[] data = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            H5ActivityInfoRsp r = new H5ActivityInfoRsp();
            r.readFrom(inputStream);
            return r;
        }

        public H5ActivityInfoRsp[] newArray(int size) {
            return new H5ActivityInfoRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The struct is encoded with writeTo and stored as a single byte array,
     * which CREATOR reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        byte[] data = outputStream.toByteArray();
        parcel.writeByteArray(data);
    }

    /**
     * Each primitive passes its current value as the default, so a missing optional tag leaves
     * that field unchanged. For example, a stream without tag 4 keeps iClearFlag at its prior
     * value.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tVInfo == null) {
            cache_tVInfo = new H5ActivityVerticalInfo();
        }
        this.tVInfo = _is.read(cache_tVInfo, 0, false);
        if (cache_tHInfo == null) {
            cache_tHInfo = new H5ActivityHorizontalInfo();
        }
        this.tHInfo = _is.read(cache_tHInfo, 1, false);
        if (cache_tFaceInfo == null) {
            cache_tFaceInfo = new H5ActivityFaceInfo();
        }
        this.tFaceInfo = _is.read(cache_tFaceInfo, 2, false);
        if (cache_tHelperInfo == null) {
            cache_tHelperInfo = new H5ActivityLiveHelperInfo();
        }
        this.tHelperInfo = _is.read(cache_tHelperInfo, 3, false);
        this.iClearFlag = _is.read(this.iClearFlag, 4, false);
        this.lPid = _is.read(this.lPid, 5, false);
        this.lTid = _is.read(this.lTid, 6, false);
        this.lSid = _is.read(this.lSid, 7, false);
        if (cache_tAddInfo == null) {
            cache_tAddInfo = new H5ActivityAddCommonInfo();
        }
        this.tAddInfo = _is.read(cache_tAddInfo, 8, false);
        this.sName = _is.readString(9, false);
        this.lActId = _is.read(this.lActId, 10, false);
    }

    /**
     * With a default instance the five structs are null and sName is "", so the output holds tags
     * 4, 5, 6, 7, 9 and 10 only.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tVInfo != null) {
            _os.write((JceStruct) this.tVInfo, 0);
        }
        if (this.tHInfo != null) {
            _os.write((JceStruct) this.tHInfo, 1);
        }
        if (this.tFaceInfo != null) {
            _os.write((JceStruct) this.tFaceInfo, 2);
        }
        if (this.tHelperInfo != null) {
            _os.write((JceStruct) this.tHelperInfo, 3);
        }
        _os.write(this.iClearFlag, 4);
        _os.write(this.lPid, 5);
        _os.write(this.lTid, 6);
        _os.write(this.lSid, 7);
        if (this.tAddInfo != null) {
            _os.write((JceStruct) this.tAddInfo, 8);
        }
        if (this.sName != null) {
            _os.write(this.sName, 9);
        }
        _os.write(this.lActId, 10);
    }
}
