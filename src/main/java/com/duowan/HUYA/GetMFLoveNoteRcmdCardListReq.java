/*
 * Carries one optional UserId at tag 0 and moves it between JCE bytes and Android Parcels. writeTo
 * emits the tag only when tId is set. readFrom decodes the tag through a static UserId template
 * that is created on the first read. Parceling always goes through a single encoded byte array, in
 * both directions.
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

public class GetMFLoveNoteRcmdCardListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Fills a new instance by wrapping the parcel's byte array in a JceInputStream and calling
     * readFrom. It must stay in step with writeToParcel, which writes exactly one byte array.
     */
    public static final Creator<GetMFLoveNoteRcmdCardListReq> CREATOR = new Creator<GetMFLoveNoteRcmdCardListReq>() {
        @Override
        public GetMFLoveNoteRcmdCardListReq createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetMFLoveNoteRcmdCardListReq ret = new GetMFLoveNoteRcmdCardListReq();
            ret.readFrom(jis);
            return ret;
        }

        @Override
        public GetMFLoveNoteRcmdCardListReq[] newArray(int size) {
            return new GetMFLoveNoteRcmdCardListReq[size];
        }
    };

    /**
     * Static template handed to read for tag 0. It is created lazily and shared by every instance
     * of this class.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;

    public GetMFLoveNoteRcmdCardListReq() {
    }

    /**
     * Stores the given UserId reference directly, so the request and the caller share that object.
     */
    public GetMFLoveNoteRcmdCardListReq(UserId tId) {
        this.tId = tId;
    }

    /**
     * Shallow copy: the clone points at the same UserId object as the original.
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
        return "HUYA.GetMFLoveNoteRcmdCardListReq";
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

        // Exact class comparison, so subclasses never compare equal to this type.
        if (GetMFLoveNoteRcmdCardListReq.class != obj.getClass()) {
            return false;
        }
        GetMFLoveNoteRcmdCardListReq other = (GetMFLoveNoteRcmdCardListReq) obj;
        if (!JceUtil.equals(this.tId, other.tId)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int result = 1;

        // A single field gives 31 plus the hash of tId. For example, a tId hash of 5 gives 36.
        result = 31 * result + JceUtil.hashCode(this.tId);

        return result;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMFLoveNoteRcmdCardListReq";
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 here must match the tag that writeTo uses for tId.
        this.tId = _is.read(cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Skipping a null tId leaves the encoded output empty.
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
