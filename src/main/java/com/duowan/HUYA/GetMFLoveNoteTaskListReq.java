/*
 * Carries one optional UserId at tag 0 and converts it between JCE bytes and Android Parcels.
 * writeTo skips the tag when tId is null. readFrom decodes it through a static UserId template
 * that is created once and shared. CREATOR and writeToParcel meet at one encoded byte array, so
 * each must keep using the single-array form the other expects.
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

public class GetMFLoveNoteTaskListReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Turns the parcel's byte array back into an instance, by wrapping it and running readFrom on
     * a new object.
     */
    public static final Creator<GetMFLoveNoteTaskListReq> CREATOR = new Creator<GetMFLoveNoteTaskListReq>() {
        @Override
        public GetMFLoveNoteTaskListReq createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetMFLoveNoteTaskListReq ret = new GetMFLoveNoteTaskListReq();
            ret.readFrom(jis);
            return ret;
        }

        @Override
        public GetMFLoveNoteTaskListReq[] newArray(int size) {
            return new GetMFLoveNoteTaskListReq[size];
        }
    };
    /**
     * Static template for reading tag 0. It is built on the first readFrom and reused by every
     * instance afterwards.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;

    public GetMFLoveNoteTaskListReq() {
    }

    /**
     * Holds the caller's UserId reference directly, not a copy.
     */
    public GetMFLoveNoteTaskListReq(UserId tId) {
        this.tId = tId;
    }

    /**
     * Shallow copy, so the original and the clone share one UserId.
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
        return "HUYA.GetMFLoveNoteTaskListReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }

        // Compares exact classes, so an instance of a subclass is never equal to this type.
        if (GetMFLoveNoteTaskListReq.class != obj.getClass()) {
            return false;
        }
        GetMFLoveNoteTaskListReq other = (GetMFLoveNoteTaskListReq) obj;
        if (!JceUtil.equals(this.tId, other.tId)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int result = 1;

        // With one field the hash is 31 plus the hash of tId. For example, a tId hash of 10 gives
        // 41.
        result = 31 * result + JceUtil.hashCode(this.tId);

        return result;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMFLoveNoteTaskListReq";
    }

    public void readFrom(JceInputStream _is) {
        // Created only when absent, so the template is allocated once per process for this class.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId writes nothing, so decoding that output leaves tag 0 absent.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
