/*
 * Batch request pairing a UserId at tag 0 with a list of Long uids at tag 1. Unlike the
 * plain-field structs beside it, readFrom stores decoded values through setTId and setVUid, so
 * anything overriding those setters sees every decoded value. writeTo emits only the non-null
 * fields, and the Parcelable methods move that encoding as a byte array. Two static templates,
 * built on the first decode, tell the stream the struct type and the list element type.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 用户账号在线状态数据请求
 */
public class ACGetUserOnlineStateBatchReq extends JceStruct implements Cloneable,Parcelable {
    public UserId tId = null;
    public ArrayList<Long> vUid = null;

    public ACGetUserOnlineStateBatchReq() {
    }

    /**
     * Shallow copy: the clone shares the same UserId and the same vUid list, so adding a uid
     * through one changes the other.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.vUid, "vUid");
    }

    /**
     * Exact-class check first, then tId and vUid are compared in tag order through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else {
            Class c = o.getClass();
            if (ACGetUserOnlineStateBatchReq.class != c) {
                return false;
            } else {
                ACGetUserOnlineStateBatchReq other = (ACGetUserOnlineStateBatchReq)o;
                return !JceUtil.equals(this.tId, other.tId) ? false : JceUtil.equals(this.vUid, other.vUid);
            }
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetUserOnlineStateBatchReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * request.
     */
    public ArrayList<Long> getVUid() {
        return this.vUid;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vUid)});
    }

    public void readFrom(JceInputStream jis) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }

        // Decoded through the setter rather than a direct field write.
        this.setTId(jis.read(cache_tId, 0, false));
        // The single 0L entry is a type sample telling the stream that the list holds Long values;
        // it is not a uid to query.
        if (null == cache_vUid) {
            cache_vUid = new ArrayList();
            long uid = 0L;
            cache_vUid.add(Long.valueOf(uid));
        }

        this.setVUid((ArrayList)jis.read(cache_vUid, 1, false));
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setVUid(ArrayList<Long> vUid) {
        this.vUid = vUid;
    }

    public void writeTo(JceOutputStream jos) {
        // Null fields are skipped, so an unset tId or vUid has no tag in the output.
        if (null != this.tId) {
            jos.write(this.tId, 0);
        }

        if (null != this.vUid) {
            jos.write(this.vUid, 1);
        }

    }
    public static final Creator<ACGetUserOnlineStateBatchReq> CREATOR = new Creator<ACGetUserOnlineStateBatchReq>() {
        public ACGetUserOnlineStateBatchReq createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            ACGetUserOnlineStateBatchReq _jce = new ACGetUserOnlineStateBatchReq();
            _jce.readFrom(_is);
            return _jce;
        }

        public ACGetUserOnlineStateBatchReq[] newArray(int size) {
            return new ACGetUserOnlineStateBatchReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.ACGetUserOnlineStateBatchReq";
    }
    public static UserId cache_tId = null;
    /**
     * Static, shared by every instance and left in place after the first decode.
     */
    public static ArrayList<Long> cache_vUid = null;

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] bytes = os.toByteArray();
        parcel.writeByteArray(bytes);
    }


    /**
     * Stores both arguments as given; the list is not copied.
     */
    public ACGetUserOnlineStateBatchReq(UserId tId, ArrayList<Long> vUid) {
        this.tId = tId;
        this.vUid = vUid;
    }
}
