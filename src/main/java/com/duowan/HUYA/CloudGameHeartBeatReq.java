/*
 * Builds a request holding a UserId and a room id string and serializes it at JCE tags 0 and 1,
 * for tagged streams and, as one byte array, for Android Parcels. Field updates in readFrom and in
 * both constructors go through setTId and setSRoomId, so any logic placed in those setters also
 * runs on decode. The static cache_tId is shared by every instance and created on the first
 * readFrom.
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
 * The request of heart-beat
 * 心跳请求
 */
public class CloudGameHeartBeatReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * tId starts null, so writeTo omits tag 0 until it is set.
     */
    public UserId tId = null;
    public String sRoomId = "";

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || CloudGameHeartBeatReq.class != obj.getClass()) {
            return false;
        }

        CloudGameHeartBeatReq t = (CloudGameHeartBeatReq) obj;
        return (JceUtil.equals(this.tId, t.tId))
                && (JceUtil.equals(this.sRoomId, t.sRoomId));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.sRoomId)
        });
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sRoomId, "sRoomId");
    }

    /**
     * Creates the shared UserId cache once, then passes it to the stream read for tag 0. The
     * returned value goes to setTId.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(_is.read(cache_tId, 0, false));
        setSRoomId(_is.readString(1, false));
    }

    /**
     * Both fields are optional on write: a null tId or a null sRoomId is simply not written.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.sRoomId != null) {
            _os.write(this.sRoomId, 1);
        }
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public CloudGameHeartBeatReq(UserId tId, String sRoomId) {
        setTId(tId);
        setSRoomId(sRoomId);
    }

    /**
     * Leaves tId null. setSRoomId receives the field's own current value, so sRoomId stays the
     * empty string.
     */
    public CloudGameHeartBeatReq() {
        setTId(null);
        setSRoomId(sRoomId);
    }

    public String className() {
        return "HUYA.CloudGameHeartBeatReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CloudGameHeartBeatReq";
    }

    public static final Creator<CloudGameHeartBeatReq> CREATOR = new Creator<CloudGameHeartBeatReq>() {

        @Override
        public CloudGameHeartBeatReq createFromParcel(Parcel in) {
            byte[] _bb = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bb);
            // Uses the no-arg constructor, so decoding starts from a null tId and an empty sRoomId
            // before readFrom assigns both through the setters.
            CloudGameHeartBeatReq _gen = new CloudGameHeartBeatReq();
            _gen.readFrom(_is);
            return _gen;
        }

        @Override
        public CloudGameHeartBeatReq[] newArray(int size) {
            return new CloudGameHeartBeatReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    /**
     * Declared static, so every instance and every decode share this one UserId template.
     */
    public static UserId cache_tId;

    public String getSRoomId() {
        return sRoomId;
    }

    public void setSRoomId(String sRoomId) {
        this.sRoomId = sRoomId;
    }

    public UserId getTId() {
        return tId;
    }

}
