/*
 * Carries a multi-PK invite request: an optional user id struct, the invitee's long id, an
 * operation code, an optional context struct and a mode number. writeTo encodes them as JCE fields
 * under tags 0 to 4, and readFrom decodes the same tags in the same order. The Parcelable methods
 * move that encoding through a single byte array, and equals and hashCode both use all five
 * fields.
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

public class InviteMultiPKReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Both struct fields may be null; writeTo then leaves out their tags instead of writing an
     * empty struct.
     */
    @Nullable
    public UserId tId = null;
    public long lInviteePid = 0L;
    public int iOpType = 0;
    @Nullable
    public MultiPKUserContext tContext = null;
    public int iPKModeType = 0;

    public InviteMultiPKReq() {
    }

    /**
     * Shallow copy: the clone shares the tId and tContext objects with this one.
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
        jd.display(this.lInviteePid, "lInviteePid");
        jd.display(this.iOpType, "iOpType");
        jd.display(this.tContext, "tContext");
        jd.display(this.iPKModeType, "iPKModeType");
    }

    public String className() {
        return "HUYA.InviteMultiPKReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.InviteMultiPKReq";
    }

    /**
     * Primitives are always written, nested structs only when set: with tId null and tContext set,
     * the stream holds tags 1, 2, 3 and 4 but no tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }

        _os.write(this.lInviteePid, 1);
        _os.write(this.iOpType, 2);
        if (this.tContext != null) {
            _os.write(this.tContext, 3);
        }

        _os.write(this.iPKModeType, 4);
    }

    /**
     * Static samples shared by every instance, created on first readFrom and handed to read so it
     * knows which struct type to decode at tags 0 and 3.
     */
    public static UserId cache_tId = null;
    public static MultiPKUserContext cache_tContext = null;

    /**
     * All tags are optional, so an absent primitive tag leaves the field at its current value, for
     * example 0 on a fresh instance.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = _is.read(cache_tId, 0, false);
        this.lInviteePid = _is.read(this.lInviteePid, 1, false);
        this.iOpType = _is.read(this.iOpType, 2, false);
        if (cache_tContext == null) {
            cache_tContext = new MultiPKUserContext();
        }

        this.tContext = _is.read(cache_tContext, 3, false);
        this.iPKModeType = _is.read(this.iPKModeType, 4, false);
    }

    public InviteMultiPKReq(UserId tId, long lInviteePid, int iOpType, MultiPKUserContext tContext, int iPKModeType) {
        this.tId = tId;
        this.lInviteePid = lInviteePid;
        this.iOpType = iOpType;
        this.tContext = tContext;
        this.iPKModeType = iPKModeType;
    }

    public static final Creator<InviteMultiPKReq> CREATOR = new Creator<InviteMultiPKReq>() {
        @Override
        public InviteMultiPKReq createFromParcel(Parcel source) {
            // The parcel holds one byte array produced by writeToParcel; it is wrapped and decoded
            // into a new instance, so both sides must use the same tags.
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            InviteMultiPKReq jceStruct = new InviteMultiPKReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public InviteMultiPKReq[] newArray(int size) {
            return new InviteMultiPKReq[size];
        }
    };

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else {
            if(o == null) {
                return false;
            } else {
                Class clz = o.getClass();
                // Requires the exact same class, then compares the five fields in order through
                // JceUtil.equals, stopping at the first mismatch.
                if(InviteMultiPKReq.class == clz) {
                    InviteMultiPKReq other = (InviteMultiPKReq)o;
                    return !JceUtil.equals(this.tId, other.tId)?false:(!JceUtil.equals(this.lInviteePid, other.lInviteePid)?false:(!JceUtil.equals(this.iOpType, other.iOpType)?false:(!JceUtil.equals(this.tContext, other.tContext)?false:JceUtil.equals(this.iPKModeType, other.iPKModeType))));
                } else {
                    return false;
                }
            }
        }
    }

    public int hashCode() {
        int hash = Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lInviteePid), JceUtil.hashCode(this.iOpType), JceUtil.hashCode(this.tContext), JceUtil.hashCode(this.iPKModeType)});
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
