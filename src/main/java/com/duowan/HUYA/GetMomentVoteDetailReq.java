/*
 * Carries a request for the details of one vote, made of a user id under tag 0 and a vote id
 * string under tag 1, and converts it to and from the JCE tagged format. writeTo leaves out either
 * field while it is null, and readFrom decodes both as optional tags. A shared static template
 * supplies the UserId type. writeToParcel and CREATOR pass the object across Android parcels as
 * the encoded byte array.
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

public class GetMomentVoteDetailReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Created on the first readFrom and then shared by all instances, so that tag 0 decodes as a
     * UserId.
     */
    public static UserId cache_tId;

    /**
     * Reverses writeToParcel: it takes the stored byte array, wraps it in a JceInputStream and
     * decodes it with readFrom.
     */
    public static final Creator<GetMomentVoteDetailReq> CREATOR = new Creator<GetMomentVoteDetailReq>() {

        @Override
        public GetMomentVoteDetailReq createFromParcel(Parcel parcel) {
            byte[] arr = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(arr);
            GetMomentVoteDetailReq jceRsp = new GetMomentVoteDetailReq();
            jceRsp.readFrom(jis);
            return jceRsp;
        }

        @Override
        public GetMomentVoteDetailReq[] newArray(int size) {
            return new GetMomentVoteDetailReq[size];
        }
    };

    public GetMomentVoteDetailReq() {
    }

    @Nullable
    public UserId tId = null;

    @Nullable
    public String sVoteId = "";


    /**
     * A shallow copy, so tId is shared with the original. String fields are immutable, so sVoteId
     * needs no copy.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(tId, "tId");
        _os.display(sVoteId, "sVoteId");
    }


    /**
     * Both fields are compared through JceUtil after an exact class check, so a subclass instance
     * is never equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || GetMomentVoteDetailReq.class != o.getClass()) {
            return false;
        }
        GetMomentVoteDetailReq t = (GetMomentVoteDetailReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(sVoteId, t.sVoteId))
                ;
    }


    public int hashCode() {
        int[] i = new int[]{
                JceUtil.hashCode(tId),
                JceUtil.hashCode(sVoteId)
        };
        return Arrays.hashCode(i);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * The template is created before the first read, because the stream needs it to decode tag 0.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.sVoteId = _is.readString(1, false);
    }


    /**
     * A null field is omitted, so encoding an instance with both fields null produces an empty
     * stream.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.sVoteId) {
            _os.write(this.sVoteId, 1);
        }
    }


    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] arr = jos.toByteArray();
        parcel.writeByteArray(arr);
    }

    /**
     * Stores both arguments as given, and the tId reference stays shared with the caller.
     */
    public GetMomentVoteDetailReq(
            UserId tId,
            String sVoteId) {
        this.tId = tId;
        this.sVoteId = sVoteId;
    }


    public String className() {
        return "HUYA.GetMomentVoteDetailReq";
    }


    public String fullClassName() {
        return "com.duowan.HUYA.GetMomentVoteDetailReq";
    }
}
