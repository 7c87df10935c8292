/*
 * Request that pairs a UserId with a MultiPKUserContext, encoded as JCE tags 0 and 1. The same
 * bytes are also passed across Android Parcels. readFrom decodes each nested struct against a
 * static prototype instance created on first use, while writeTo leaves out whichever field is
 * null.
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

public class UpdateMultiPKContextReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototypes shared by all instances; readFrom uses them only to know which struct type to
     * decode for tags 0 and 1.
     */
    public static UserId cache_tId;
    public static MultiPKUserContext cache_tContext;
    @Nullable
    public UserId tId = null;
    @Nullable
    public MultiPKUserContext tContext = null;

    public UpdateMultiPKContextReq() {
    }

    public UpdateMultiPKContextReq(UserId tId, MultiPKUserContext tContext) {
        this.tId = tId;
        this.tContext = tContext;
    }

    public String className() {
        return "HUYA.UpdateMultiPKContextReq";
    }

    /**
     * Returns null instead of throwing when super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display((JceStruct) this.tId, "tId");
        _os.display((JceStruct) this.tContext, "tContext");
    }

    /**
     * Requires exactly the same class, then compares both nested structs through JceUtil; hashCode
     * uses the same two fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || UpdateMultiPKContextReq.class != o.getClass()) {
            return false;
        }
        UpdateMultiPKContextReq t = (UpdateMultiPKContextReq) o;
        if (JceUtil.equals((Object) this.tId, (Object) t.tId) && JceUtil.equals((Object) this.tContext, (Object) t.tContext)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.tId), JceUtil.hashCode((Object) this.tContext)});
    }

    /**
     * Reads tags 0 and 1 in the same order writeTo writes them, passing false for required on
     * both.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
        if (cache_tContext == null) {
            cache_tContext = new MultiPKUserContext();
        }
        this.tContext = (MultiPKUserContext) _is.read((JceStruct) cache_tContext, 1, false);
    }

    /**
     * A null field writes nothing for its tag.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        if (this.tContext != null) {
            _os.write((JceStruct) this.tContext, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream tos = new JceOutputStream();
        writeTo(tos);
        out.writeByteArray(tos.toByteArray());
    }

    /**
     * Rebuilds an instance by wrapping the parcel's byte array in a JceInputStream and running
     * readFrom on a fresh default object.
     */
    public static final Creator<UpdateMultiPKContextReq> CREATOR = new Creator<UpdateMultiPKContextReq>() {
        public UpdateMultiPKContextReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream tis = new JceInputStream();
            tis.warp(bytes);
            UpdateMultiPKContextReq mMUpdateMultiPKContextReq = new UpdateMultiPKContextReq();
            mMUpdateMultiPKContextReq.readFrom(tis);
            return mMUpdateMultiPKContextReq;
        }

        // Returns an array of the requested length in which every slot is null.
        public UpdateMultiPKContextReq[] newArray(int size) {
            return new UpdateMultiPKContextReq[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.UpdateMultiPKContextReq";
    }
}
