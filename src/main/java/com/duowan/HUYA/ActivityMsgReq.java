/*
 * Carries a request made of a UserId structure, an activity number, three longs, a channel type
 * and a sub-URI, encoded as a Jce structure under tags 0 to 6. Both constructors and readFrom
 * assign every field through its setter, so the setters are where each value lands. writeTo and
 * readFrom must keep the same tag for each field, and the Parcelable methods reuse that encoding
 * by storing it as one byte array in the Parcel. equals, hashCode and display cover all seven
 * fields.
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

public class ActivityMsgReq extends JceStruct implements Cloneable,
        Parcelable {

    /**
     * Nested structure under tag 0; while it is null writeTo omits it, whereas the six number
     * fields are written every time.
     */
    public UserId tUserId = null;

    public int iActivityId = 0;

    public long lPid = 0;
    public long lTid = 0;
    public long lSid = 0;
    public int iChannelType = 0;

    public int iSubUri = 0; //消息类型

    /**
     * Passes each field's own initial value through its setter, so a new instance starts with a
     * null user and zeros everywhere else.
     */
    public ActivityMsgReq() {
        setTUserId(tUserId);
        setIActivityId(iActivityId);
        setLPid(lPid);
        setLTid(lTid);
        setLSid(lSid);
        setIChannelType(iChannelType);
        setISubUri(iSubUri);
    }

    public ActivityMsgReq(UserId tUserId, int iActivityId, long lPid, long lTid, long lSid, int iChannelType, int iSubUri) {
        setTUserId(tUserId);
        setIActivityId(iActivityId);
        setLPid(lPid);
        setLTid(lTid);
        setLSid(lSid);
        setIChannelType(iChannelType);
        setISubUri(iSubUri);
    }

    public String className() {
        return "HUYA.ActivityMsgReq";
    }

    @Override
    public Object clone() {
        Object o;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            o = null;
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tUserId, "tUserId");
        _ds.display(iActivityId, "iActivityId");
        _ds.display(lPid, "lPid");
        _ds.display(lTid, "lTid");
        _ds.display(lSid, "lSid");
        _ds.display(iChannelType, "iChannelType");
        _ds.display(iSubUri, "iSubUri");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (ActivityMsgReq.class != o.getClass())
            return false;
        ActivityMsgReq t = (ActivityMsgReq) o;
        // Compares all seven fields pairwise, so two requests differing only in iSubUri are
        // unequal.
        return (JceUtil.equals(tUserId, t.tUserId) && JceUtil.equals(iActivityId, t.iActivityId)
                && JceUtil.equals(lPid, t.lPid) && JceUtil.equals(lTid, t.lTid) && JceUtil
                .equals(lSid, t.lSid) && JceUtil.equals(iChannelType, t.iChannelType) && JceUtil
                .equals(iSubUri, t.iSubUri));
    }

    public int getIActivityId() {
        return this.iActivityId;
    }

    public int getIChannelType() {
        return this.iChannelType;
    }

    public int getISubUri() {
        return this.iSubUri;
    }

    public long getLPid() {
        return this.lPid;
    }

    public long getLSid() {
        return this.lSid;
    }

    public long getLTid() {
        return this.lTid;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    @Override
    public int hashCode() {
        int[] a = new int[]{JceUtil.hashCode(tUserId), JceUtil.hashCode(iActivityId), JceUtil
                .hashCode(lPid), JceUtil.hashCode(lTid), JceUtil.hashCode(lSid), JceUtil
                .hashCode(iChannelType), JceUtil.hashCode(iSubUri)};

        // Arrays.hashCode folds the seven field hashes in declaration order, so reordering this
        // array changes every hash value even though equality is unaffected.
        return Arrays.hashCode(a);
    }

    @Override
    public void readFrom(JceInputStream ois) {
        // The static cache_tUserId is created on the first read and handed to the stream as the
        // sample that tells it which type to decode for tag 0; being static, it is shared by every
        // ActivityMsgReq in the process.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId(ois.read(cache_tUserId, 0, false));
        // These reads pass the current value as the fallback for an absent tag, so a default-built
        // instance keeps zero for any of tags 1 to 6 the stream lacks.
        setIActivityId(ois.read(iActivityId, 1, false));
        setLPid(ois.read(lPid, 2, false));
        setLTid(ois.read(lTid, 3, false));
        setLSid(ois.read(lSid, 4, false));
        setIChannelType(ois.read(iChannelType, 5, false));
        setISubUri(ois.read(iSubUri, 6, false));
    }

    public void setIActivityId(int iActivityId) {
        this.iActivityId = iActivityId;
    }

    public void setIChannelType(int iChannelType) {
        this.iChannelType = iChannelType;
    }

    public void setISubUri(int iSubUri) {
        this.iSubUri = iSubUri;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setLSid(long lSid) {
        this.lSid = lSid;
    }

    public void setLTid(long lTid) {
        this.lTid = lTid;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    @Override
    public void writeTo(JceOutputStream jce_os) {
        // A null user is skipped rather than written, so a reader sees tag 0 as absent.
        if (tUserId != null) {
            jce_os.write(tUserId, 0);
        }
        jce_os.write(iActivityId, 1);
        jce_os.write(lPid, 2);
        jce_os.write(lTid, 3);
        jce_os.write(lSid, 4);
        jce_os.write(iChannelType, 5);
        jce_os.write(iSubUri, 6);
    }

    public static UserId cache_tUserId = null;

    public String fullClassName() {
        return "com.duowan.HUYA.ActivityMsgReq";
    }

    public static final Creator<ActivityMsgReq> CREATOR = new Creator<ActivityMsgReq>() {
        // Builds the object with the no-argument constructor and then decodes the parcel's byte
        // array into it, the reverse of writeToParcel.
        public ActivityMsgReq createFromParcel(Parcel source) {
            byte[] stream = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(stream);
            ActivityMsgReq res = new ActivityMsgReq();
            res.readFrom(inputStream);
            return res;
        }

        public ActivityMsgReq[] newArray(int size) {
            return new ActivityMsgReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the whole structure through writeTo and stores the bytes as one array; the flags
        // argument is not consulted.
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        dest.writeByteArray(stream.toByteArray());
    }
}
