/*
 * Builds a request to share a moment into a message from a UserId and two longs, and converts it
 * to and from JCE tags 0, 1 and 2. Both constructors and readFrom assign through the setters, so a
 * change to a setter also changes construction and decoding. The getters expose the same public
 * fields. The parcel form wraps the JCE byte array.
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
 * 分享动态到动态消息
 */
public class ShareMomentToMsgReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static UserId created on the first readFrom and reused as the object the stream decodes tag
     * 0 into.
     */
    public static UserId cache_tId;

    public UserId tId = null;

    public long lUid = 0L;

    /**
     * 要分享的动态ID
     */
    public long lMid = 0L;

    public ShareMomentToMsgReq() {
        // Passes each field's initialized value back through its setter, so tId stays null and
        // both longs stay 0.
        setTId(tId);
        setLUid(lUid);
        setLMid(lMid);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLMid() {
        return lMid;
    }

    public void setLMid(long lMid) {
        this.lMid = lMid;
    }

    /**
     * Goes through the setters, the same path readFrom uses.
     */
    public ShareMomentToMsgReq(UserId tId, long lUid, long lMid) {
        setTId(tId);
        setLUid(lUid);
        setLMid(lMid);
    }

    public String className() {
        return "HUYA.ShareMomentToMsgReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ShareMomentToMsgReq";
    }

    public void writeTo(JceOutputStream os) {
        // tId is skipped when null, while lUid and lMid are always written; for example, a null
        // tId with lUid 7 and lMid 9 encodes tags 1 and 2 only.
        if (null != this.tId) {
            os.write(this.tId, 0);
        }
        os.write(this.lUid, 1);
        os.write(this.lMid, 2);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.lUid, "lUid");
        _os.display(this.lMid, "lMid");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // A subclass instance never matches because exact classes are compared.
        if (null == o || ShareMomentToMsgReq.class != o.getClass()) return false;
        ShareMomentToMsgReq t = (ShareMomentToMsgReq) o;
        return (
                JceUtil.equals(this.tId, t.tId)
                        && JceUtil.equals(this.lUid, t.lUid)
                        && JceUtil.equals(this.lMid, t.lMid)
        );
    }

    public int hashCode() {
        // Uses the same three fields and order as equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.lMid)});
    }

    public void readFrom(JceInputStream is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Decoded values are assigned through the setters, in tag order 0, 1, 2.
        setTId(is.read(cache_tId, 0, false));
        setLUid(is.read(this.lUid, 1, false));
        setLMid(is.read(this.lMid, 2, false));
    }

    /**
     * Write this object to Parcel
     *
     * @param parcel
     * 	The Parcel that this object will write to.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jce = new JceOutputStream();
        this.writeTo(jce);
        // Stores the JCE bytes as one byte array in the parcel; flags is not used.
        parcel.writeByteArray(jce.toByteArray());
    }

    /**
     * A bit value contant on this object is used for marshalling
     */
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ShareMomentToMsgReq> CREATOR = new Creator<ShareMomentToMsgReq>() {
        @Override
        public ShareMomentToMsgReq createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            // Created with the no-arg constructor, then overwritten by readFrom.
            ShareMomentToMsgReq jceStruct = new ShareMomentToMsgReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public ShareMomentToMsgReq[] newArray(int size) {
            return new ShareMomentToMsgReq[size];
        }
    };

}
