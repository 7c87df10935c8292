/*
 * Holds a request made of a user id and an integer source type, and converts it to and from the
 * JCE binary form. The same form also crosses Android process boundaries as a Parcel. writeTo and
 * readFrom fix the wire layout as tag 0 for tId and tag 1 for iFromType, so those tag numbers must
 * stay identical in both methods. writeToParcel and CREATOR carry that layout inside a single byte
 * array. The static cache_tId is shared by every instance and is created the first time any
 * instance reads.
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

public class GetUserVideoBoxInfoReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;

    public int iFromType = 0;

    public GetUserVideoBoxInfoReq() {
    }

    /**
     * Delegates to the superclass clone. If that throws CloneNotSupportedException, the exception
     * is swallowed and the caller receives null rather than a copy.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetUserVideoBoxInfoReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(this.tId, "tId");
        _os_.display(this.iFromType, "iFromType");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into one byte array, so createFromParcel must read exactly one
     * byte array back and decode it with readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _jos_ = new JceOutputStream();
        this.writeTo(_jos_);
        parcel.writeByteArray(_jos_.toByteArray());
    }

    public static final Parcelable.Creator<GetUserVideoBoxInfoReq> CREATOR = new Parcelable.Creator<GetUserVideoBoxInfoReq>() {
        public GetUserVideoBoxInfoReq createFromParcel(Parcel parcel) {
            byte[] _bytes_ = parcel.createByteArray();
            JceInputStream _bis_ = new JceInputStream();
            _bis_.warp(_bytes_);
            GetUserVideoBoxInfoReq _object_ = new GetUserVideoBoxInfoReq();
            _object_.readFrom(_bis_);
            return _object_;
        }

        public GetUserVideoBoxInfoReq[] newArray(int size) {
            return new GetUserVideoBoxInfoReq[size];
        }
    };

    public void readFrom(JceInputStream _is_) {
        // The shared UserId instance only serves as a type template that tells the stream what to
        // decode at tag 0. It is built lazily once and reused by all later reads.
        if (GetUserVideoBoxInfoReq.cache_tId == null) {
            GetUserVideoBoxInfoReq.cache_tId = new UserId();
        }
        this.tId = _is_.read(GetUserVideoBoxInfoReq.cache_tId, 0, false);
        // The current field value is passed as the default for an optional tag, so an instance
        // built with the no-argument constructor keeps 0 when tag 1 is missing.
        this.iFromType = _is_.read(this.iFromType, 1, false);
    }

    public void writeTo(JceOutputStream _os_) {
        // A null tId is simply left out of the stream rather than written as an empty struct. A
        // reader therefore sees tag 0 as absent.
        if (this.tId != null) {
            _os_.write(this.tId, 0);
        }
        _os_.write(this.iFromType, 1);
    }

    public GetUserVideoBoxInfoReq(UserId tId, int iFromType) {
        this.tId = tId;
        this.iFromType = iFromType;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Requires the exact same class, so an instance of a subclass never equals an instance of
        // this class.
        if (GetUserVideoBoxInfoReq.class != o.getClass()) {
            return false;
        }
        GetUserVideoBoxInfoReq t = (GetUserVideoBoxInfoReq) o;
        return (JceUtil.equals(this.tId, t.tId)) &&
            (JceUtil.equals(this.iFromType, t.iFromType));
    }

    public int hashCode() {
        int[] hash = {
            JceUtil.hashCode(this.tId),
            JceUtil.hashCode(this.iFromType),
        };
        // Arrays.hashCode folds the per-field hashes as 31*(31+h0)+h1. For example, field hashes 2
        // and 5 give 31*33+5 = 1028.
        return Arrays.hashCode(hash);
    }

    public static UserId cache_tId;
    public String fullClassName() {
        return "com.duowan.HUYA.GetUserVideoBoxInfoReq";
    }
}
