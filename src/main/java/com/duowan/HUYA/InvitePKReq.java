/*
 * Carries a PK invite request: a type number, an optional inviter struct, two long ids and an
 * optional string-to-string context map. writeTo encodes these under JCE tags 0 to 4, and readFrom
 * decodes the same tags in order. The Parcelable methods ship that encoding as one byte array, and
 * equals and hashCode cover all five fields.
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
import java.util.HashMap;
import java.util.Map;

public class InvitePKReq extends JceStruct implements Cloneable, Parcelable {
    public int iType = 0;
    /**
     * Null is allowed here and for mContext; writeTo skips the tag of a null value.
     */
    public PKPresenterReq tInviter = null;
    public long lImid = 0L;
    public long lUid = 0L;
    public Map<String, String> mContext = null;

    public InvitePKReq() {
    }

    /**
     * Shallow copy, so the clone shares tInviter and mContext with this instance; returns null
     * only if the superclass throws.
     */
    @Override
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
        jd.display(this.iType, "iType");
        jd.display(this.tInviter, "tInviter");
        jd.display(this.lImid, "lImid");
        jd.display(this.lUid, "lUid");
        jd.display(this.mContext, "mContext");
    }

    public String className() {
        return "HUYA.InvitePKReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.InvitePKReq";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // iType, lImid and lUid always go out, zero included; for example, with tInviter and
        // mContext null, the stream holds tags 0, 2 and 3.
        _os.write(this.iType, 0);
        if (this.tInviter != null) {
            _os.write(this.tInviter, 1);
        }

        _os.write(this.lImid, 2);
        _os.write(this.lUid, 3);
        if (this.mContext != null) {
            _os.write(this.mContext, 4);
        }

    }

    public static int cache_iType;
    /**
     * Static samples shared by all instances, built on first readFrom and passed to read so it
     * knows the struct type at tag 1 and the map's key and value types at tag 4.
     */
    public static PKPresenterReq cache_tInviter = null;
    public static Map<String, String> cache_mContext = null;

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read is optional; an absent primitive tag returns the value passed in, so the
        // field keeps its current value.
        this.iType = _is.read(this.iType, 0, false);
        if (cache_tInviter == null) {
            cache_tInviter = new PKPresenterReq();
        }

        this.tInviter = _is.read(cache_tInviter, 1, false);
        this.lImid = _is.read(this.lImid, 2, false);
        this.lUid = _is.read(this.lUid, 3, false);
        // The single String entry only gives read the key and value types to decode.
        if (cache_mContext == null) {
            cache_mContext = new HashMap();
            String key = "";
            String value = "";
            cache_mContext.put(key, value);
        }

        this.mContext = (Map) _is.read(cache_mContext, 4, false);
    }

    public InvitePKReq(int iType, PKPresenterReq tInviter, long lImid, long lUid, Map<String, String> mContext) {
        this.iType = iType;
        this.tInviter = tInviter;
        this.lImid = lImid;
        this.lUid = lUid;
        this.mContext = mContext;
    }

    public static final Creator<InvitePKReq> CREATOR = new Creator<InvitePKReq>() {
        @Override
        public InvitePKReq createFromParcel(Parcel source) {
            // Expects the byte array written by writeToParcel and decodes it with readFrom into a
            // new instance.
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            InvitePKReq jceStruct = new InvitePKReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public InvitePKReq[] newArray(int size) {
            return new InvitePKReq[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else {
            if(o == null) {
                return false;
            } else {
                Class clz = o.getClass();
                // Exact class check, so subclasses never compare equal; the five fields are then
                // compared in order until one differs.
                if(InvitePKReq.class == clz) {
                    InvitePKReq other = (InvitePKReq)o;
                    return !JceUtil.equals(this.iType, other.iType)?false:(!JceUtil.equals(this.tInviter, other.tInviter)?false:(!JceUtil.equals(this.lImid, other.lImid)?false:(!JceUtil.equals(this.lUid, other.lUid)?false:JceUtil.equals(this.mContext, other.mContext))));
                } else {
                    return false;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        int hash = Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.tInviter), JceUtil.hashCode(this.lImid), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.mContext)});
        return hash;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }
}
