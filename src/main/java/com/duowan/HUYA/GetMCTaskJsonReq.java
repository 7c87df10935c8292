/*
 * Carries ten tagged fields, numbered 0 to 9 in declaration order: ints, longs, two strings and an
 * Integer-to-Long map. They are serialized in JCE form and passed through Android Parcels as a
 * single encoded byte array. readFrom and writeTo walk the tags in the same ascending order.
 * Reading the map relies on a static template map that is built once and shared across instances.
 * equals and hashCode cover all ten fields, so two requests match only when every field matches.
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

import java.util.HashMap;
import java.util.Map;

public class GetMCTaskJsonReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes the byte array written by writeToParcel into a new instance. Tags that are missing
     * from the data leave that instance's field initializers in place only if the stream's read
     * keeps them, so field defaults should be kept in step with what senders write.
     */
    public static final Creator<GetMCTaskJsonReq> CREATOR = new Creator<GetMCTaskJsonReq>() {
        @Override
        public GetMCTaskJsonReq createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetMCTaskJsonReq ret = new GetMCTaskJsonReq();
            ret.readFrom(jis);
            return ret;
        }

        @Override
        public GetMCTaskJsonReq[] newArray(int size) {
            return new GetMCTaskJsonReq[size];
        }
    };
    /**
     * Tag 0. Primitive fields start at 0 and writeTo always writes them, so a zero here is still
     * sent.
     */
    public int iAppId = 0;
    @Nullable
    public String sStreamName = "";
    public long uVersion = 0;
    public long uStmpc = 0;
    public long lUid = 0;
    public long expireTime = 0;
    public long uSrcIp = 0;
    @Nullable
    public Map<Integer, Long> extraParams = null;
    @Nullable
    public String sOutStreamName = "";
    public int iType = 0;

    public GetMCTaskJsonReq() {
    }

    /**
     * Stores the map reference as given rather than a copy. Later changes the caller makes to that
     * map therefore show up in this request and in its encoded form.
     */
    public GetMCTaskJsonReq(int iAppId, String sStreamName, long uVersion, long uStmpc, long lUid, long expireTime,
            long uSrcIp, Map<Integer, Long> extraParams, String sOutStreamName, int iType) {
        this.iAppId = iAppId;
        this.sStreamName = sStreamName;
        this.uVersion = uVersion;
        this.uStmpc = uStmpc;
        this.lUid = lUid;
        this.expireTime = expireTime;
        this.uSrcIp = uSrcIp;
        this.extraParams = extraParams;
        this.sOutStreamName = sOutStreamName;
        this.iType = iType;
    }

    /**
     * Shallow copy: the clone shares the extraParams map with the original, so putting an entry
     * into one changes the other. Primitive and string fields are independent. If super.clone
     * throws, null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetMCTaskJsonReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.iAppId, "iAppId");
        displayer.display(this.sStreamName, "sStreamName");
        displayer.display(this.uVersion, "uVersion");
        displayer.display(this.uStmpc, "uStmpc");
        displayer.display(this.lUid, "lUid");
        displayer.display(this.expireTime, "expireTime");
        displayer.display(this.uSrcIp, "uSrcIp");
        displayer.display(this.extraParams, "extraParams");
        displayer.display(this.sOutStreamName, "sOutStreamName");
        displayer.display(this.iType, "iType");
    }

    /**
     * Checks identity, then null, then the exact class, then the ten fields in tag order, and
     * returns false at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }

        // An exact class comparison rather than instanceof keeps equals symmetric, because a
        // subclass instance is never accepted.
        if (GetMCTaskJsonReq.class != obj.getClass()) {
            return false;
        }
        GetMCTaskJsonReq other = (GetMCTaskJsonReq) obj;
        if (!JceUtil.equals(this.iAppId, other.iAppId)) {
            return false;
        }

        if (!JceUtil.equals(this.sStreamName, other.sStreamName)) {
            return false;
        }

        if (!JceUtil.equals(this.uVersion, other.uVersion)) {
            return false;
        }

        if (!JceUtil.equals(this.uStmpc, other.uStmpc)) {
            return false;
        }

        if (!JceUtil.equals(this.lUid, other.lUid)) {
            return false;
        }

        if (!JceUtil.equals(this.expireTime, other.expireTime)) {
            return false;
        }

        if (!JceUtil.equals(this.uSrcIp, other.uSrcIp)) {
            return false;
        }

        if (!JceUtil.equals(this.extraParams, other.extraParams)) {
            return false;
        }

        if (!JceUtil.equals(this.sOutStreamName, other.sOutStreamName)) {
            return false;
        }

        if (!JceUtil.equals(this.iType, other.iType)) {
            return false;
        }

        return true;
    }

    /**
     * Each step multiplies the running value by 31 and adds one field's hash. After two fields the
     * value is 961+31*h0+h1, and so on for all ten. Int overflow wraps silently, which is harmless
     * for a hash.
     */
    public int hashCode() {
        int result = 1;

        result = 31 * result + JceUtil.hashCode(this.iAppId);

        result = 31 * result + JceUtil.hashCode(this.sStreamName);

        result = 31 * result + JceUtil.hashCode(this.uVersion);

        result = 31 * result + JceUtil.hashCode(this.uStmpc);

        result = 31 * result + JceUtil.hashCode(this.lUid);

        result = 31 * result + JceUtil.hashCode(this.expireTime);

        result = 31 * result + JceUtil.hashCode(this.uSrcIp);

        result = 31 * result + JceUtil.hashCode(this.extraParams);

        result = 31 * result + JceUtil.hashCode(this.sOutStreamName);

        result = 31 * result + JceUtil.hashCode(this.iType);

        return result;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMCTaskJsonReq";
    }

    /**
     * Tags are read in ascending order from 0 to 9, the same order writeTo emits them. A new field
     * must get the next free tag in both methods.
     */
    public void readFrom(JceInputStream _is) {
        // The current field value is passed so that Java overload resolution picks the int variant
        // of read; for the longs that follow, the long variant is picked.
        this.iAppId = _is.read(this.iAppId, 0, false);

        this.sStreamName = _is.readString(1, false);

        this.uVersion = _is.read(this.uVersion, 2, false);

        this.uStmpc = _is.read(this.uStmpc, 3, false);

        this.lUid = _is.read(this.lUid, 4, false);

        this.expireTime = _is.read(this.expireTime, 5, false);

        this.uSrcIp = _is.read(this.uSrcIp, 6, false);

        // Built once and kept in a static field. Because generics are erased at runtime, the
        // single seeded entry of an Integer 0 mapped to a Long 0L is the only element-type
        // information the template map itself carries.
        if (cache_extraParams == null) {
            cache_extraParams = new HashMap<Integer, Long>();
            Integer key = 0;
            Long value = 0L;
            cache_extraParams.put(key, value);
        }
        this.extraParams = _is.read(cache_extraParams, 7, false);

        this.sOutStreamName = _is.readString(8, false);

        this.iType = _is.read(this.iType, 9, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Primitive fields are written unconditionally. Only the two strings and the map are
        // null-checked, because those are the only fields that can be null.
        _os.write(this.iAppId, 0);
        if (this.sStreamName != null) {
            _os.write(this.sStreamName, 1);
        }
        _os.write(this.uVersion, 2);
        _os.write(this.uStmpc, 3);
        _os.write(this.lUid, 4);
        _os.write(this.expireTime, 5);
        _os.write(this.uSrcIp, 6);
        if (this.extraParams != null) {
            _os.write(this.extraParams, 7);
        }
        if (this.sOutStreamName != null) {
            _os.write(this.sOutStreamName, 8);
        }
        _os.write(this.iType, 9);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes via writeTo and stores the bytes as one array; flags plays no part.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
    /**
     * Static template for tag 7, shared by all instances and filled on the first readFrom.
     */
    public static Map<Integer, Long> cache_extraParams;
}
