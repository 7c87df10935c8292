/*
 * Carries a task request of twelve fields (ints, longs, strings and two maps), encoded as JCE tags
 * 0 through 11 in declaration order. readFrom restores each tag in turn, using two static map
 * prototypes, created once and shared by all instances, to tell the reader the key and value types
 * of tags 4 and 8. writeTo always writes the primitive tags and skips any string or map that is
 * null. The Parcelable methods carry the resulting bytes, so the tag numbers in both methods have
 * to stay aligned.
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
import java.util.HashMap;
import java.util.Map;

public class StartMCTafCtrTaskReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<StartMCTafCtrTaskReq> CREATOR = new Parcelable.Creator<StartMCTafCtrTaskReq>() {
        @Override
        public StartMCTafCtrTaskReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            StartMCTafCtrTaskReq result = new StartMCTafCtrTaskReq();
            result.readFrom(is);
            return result;
        }

        @Override
        public StartMCTafCtrTaskReq[] newArray(int size) {
            return new StartMCTafCtrTaskReq[size];
        }
    };
    public int describeContents() {
        return 0;
    }
    /**
     * Type template for tag 4, mapping String keys to String values; it is filled on the first
     * readFrom.
     */
    public static Map<String, String> cache_mStgJson;
    /**
     * Type template for tag 8, mapping Integer keys to Long values; it is filled on the first
     * readFrom.
     */
    public static Map<Integer, Long> cache_extraParams;
    public int iAppId = 0;
    @Nullable
    public String sStreamName = "";
    public long uVersion = 0;
    public long uStmpc = 0;
    @Nullable
    public Map<String, String> mStgJson = null;
    public long lUid = 0;
    public long expireTime = 0;
    public long uSrcIp = 0;
    @Nullable
    public Map<Integer, Long> extraParams = null;
    @Nullable
    public String sOutStreamName = "";
    public int iType = 0;
    @Nullable
    public String extraUrl = "";
    public StartMCTafCtrTaskReq() {
    }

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
        jd.display(this.iAppId, "iAppId");
        jd.display(this.sStreamName, "sStreamName");
        jd.display(this.uVersion, "uVersion");
        jd.display(this.uStmpc, "uStmpc");
        // The map is cast to the raw Map type to select the displayer's map overload; writeTo uses
        // the same cast for the output stream.
        jd.display((Map) this.mStgJson, "mStgJson");
        jd.display(this.lUid, "lUid");
        jd.display(this.expireTime, "expireTime");
        jd.display(this.uSrcIp, "uSrcIp");
        jd.display((Map) this.extraParams, "extraParams");
        jd.display(this.sOutStreamName, "sOutStreamName");
        jd.display(this.iType, "iType");
        jd.display(this.extraUrl, "extraUrl");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || StartMCTafCtrTaskReq.class != o.getClass()) {
            return false;
        }
        StartMCTafCtrTaskReq that = (StartMCTafCtrTaskReq) o;
        // Compares all twelve fields; hashCode below hashes the same twelve fields in the same
        // order, so equal requests hash alike.
        return JceUtil.equals(this.iAppId, that.iAppId) &&
        JceUtil.equals(this.sStreamName, that.sStreamName) && 
        JceUtil.equals(this.uVersion, that.uVersion) && 
        JceUtil.equals(this.uStmpc, that.uStmpc) && 
        JceUtil.equals(this.mStgJson, that.mStgJson) && 
        JceUtil.equals(this.lUid, that.lUid) && 
        JceUtil.equals(this.expireTime, that.expireTime) && 
        JceUtil.equals(this.uSrcIp, that.uSrcIp) && 
        JceUtil.equals(this.extraParams, that.extraParams) && 
        JceUtil.equals(this.sOutStreamName, that.sOutStreamName) && 
        JceUtil.equals(this.iType, that.iType) && 
        JceUtil.equals(this.extraUrl, that.extraUrl);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.iAppId), 
            JceUtil.hashCode(this.sStreamName), 
            JceUtil.hashCode(this.uVersion), 
            JceUtil.hashCode(this.uStmpc), 
            JceUtil.hashCode(this.mStgJson), 
            JceUtil.hashCode(this.lUid),
            JceUtil.hashCode(this.expireTime),
            JceUtil.hashCode(this.uSrcIp),
            JceUtil.hashCode(this.extraParams), 
            JceUtil.hashCode(this.sOutStreamName),
            JceUtil.hashCode(this.iType),
            JceUtil.hashCode(this.extraUrl)
        });
    }

    @Override
    public void readFrom(JceInputStream jis) {
        this.iAppId = jis.read(this.iAppId, 0, false);
        // Strings at tags 1, 9 and 11 are overwritten on every read, so the empty defaults set at
        // construction do not survive readFrom.
        this.sStreamName = jis.readString(1, false);
        this.uVersion = jis.read(this.uVersion, 2, false);
        this.uStmpc = jis.read(this.uStmpc, 3, false);
        // Built once on the first decode; its single entry exists only to carry the String key and
        // value types, not as data.
        if (cache_mStgJson == null) {
            cache_mStgJson = new HashMap<>();
            cache_mStgJson.put("", "");
        }
        this.mStgJson = jis.read(cache_mStgJson, 4, false);
        this.lUid = jis.read(this.lUid, 5, false);
        this.expireTime = jis.read(this.expireTime, 6, false);
        this.uSrcIp = jis.read(this.uSrcIp, 7, false);
        // The boxed zero key and value give the reader the Integer and Long types for the entries
        // of tag 8.
        if (cache_extraParams == null) {
            cache_extraParams = new HashMap<>();
            Integer k0 = 0;
            Long v0 = 0L;
            cache_extraParams.put(k0, v0);
        }
        this.extraParams = jis.read(cache_extraParams, 8, false);
        this.sOutStreamName = jis.readString(9, false);
        this.iType = jis.read(this.iType, 10, false);
        this.extraUrl = jis.readString(11, false);
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // Primitives such as iAppId, uVersion and lUid are written unconditionally, even when they
        // are zero.
        jos.write(this.iAppId, 0);
        if (null != this.sStreamName) {
            jos.write(this.sStreamName, 1);
        }
        jos.write(this.uVersion, 2);
        jos.write(this.uStmpc, 3);
        // For example, a request whose two maps are both null writes tags 0 to 3, 5 to 7 and 10,
        // plus tags 1, 9 and 11 when those strings are non-null, and leaves out 4 and 8.
        if (null != this.mStgJson) {
            jos.write((Map) this.mStgJson, 4);
        }
        jos.write(this.lUid, 5);
        jos.write(this.expireTime, 6);
        jos.write(this.uSrcIp, 7);
        if (null != this.extraParams) {
            jos.write((Map) this.extraParams, 8);
        }
        if (null != this.sOutStreamName) {
            jos.write(this.sOutStreamName, 9);
        }
        jos.write(this.iType, 10);
        if (null != this.extraUrl) {
            jos.write(this.extraUrl, 11);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Both maps are stored by reference, so later edits to the caller's maps change what this
     * request encodes.
     */
    public StartMCTafCtrTaskReq(int iAppId, String sStreamName, long uVersion, long uStmpc, Map<String, String> mStgJson, long lUid, long expireTime, long uSrcIp, Map<Integer, Long> extraParams, String sOutStreamName, int iType, String extraUrl) {
        this.iAppId = iAppId;
        this.sStreamName = sStreamName;
        this.uVersion = uVersion;
        this.uStmpc = uStmpc;
        this.mStgJson = mStgJson;
        this.lUid = lUid;
        this.expireTime = expireTime;
        this.uSrcIp = uSrcIp;
        this.extraParams = extraParams;
        this.sOutStreamName = sOutStreamName;
        this.iType = iType;
        this.extraUrl = extraUrl;
    }

    public String className() {
        return "HUYA.StartMCTafCtrTaskReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartMCTafCtrTaskReq";
    }
}
