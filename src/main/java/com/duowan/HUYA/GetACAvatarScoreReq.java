/*
 * Wraps a single optional UserId struct as a request and converts it to and from the tagged JCE
 * binary format under tag 0. readFrom decodes that struct against the static cache_tId prototype,
 * which is created on the first read and shared by every instance after that. writeToParcel places
 * the encoded bytes into a Parcel as one byte array, and CREATOR decodes them back through
 * readFrom into a new request.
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

public class GetACAvatarScoreReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId;

    /**
     * A default request has no tId, so writeTo then produces an encoding with no fields at all.
     */
    public GetACAvatarScoreReq() {

        this.tId = null;

    }
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }
    public String className() {
        return "HUYA.GetACAvatarScoreReq";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.GetACAvatarScoreReq";
    }
    public void display(StringBuilder sb, int level) {
            JceDisplayer displayer = new JceDisplayer(sb, level);
            displayer.display(this.tId, "tId");
        }
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || GetACAvatarScoreReq.class != obj.getClass()) {
            return false;
        }
        GetACAvatarScoreReq t = (GetACAvatarScoreReq) obj;
        // With only one field, equality and the hash code both depend on tId alone.
        return JceUtil.equals(this.tId, t.tId);
    }
    public int hashCode() {
        return Arrays.hashCode(new int[] {        JceUtil.hashCode(this.tId),    });
    }
    public void readFrom(JceInputStream _is) {
        // The prototype is lazily created on the first decode and then reused for every later read
        // on any instance.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
    }

    public static UserId cache_tId;

    public void writeTo(JceOutputStream _os) {
        // When tId is null nothing is written, and the Parcel then holds an empty encoding.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _data = _os.toByteArray();
        p.writeByteArray(_data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetACAvatarScoreReq> CREATOR = new Creator<GetACAvatarScoreReq>() {
        @Override
        public GetACAvatarScoreReq createFromParcel(Parcel p) {
            byte[] _data = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            GetACAvatarScoreReq _root = new GetACAvatarScoreReq();
            _root.readFrom(_is);
            return _root;
        }

        // newArray only allocates the array, and its slots stay null.
        @Override
        public GetACAvatarScoreReq[] newArray(int size) {
            return new GetACAvatarScoreReq[size];
        }
    };

    public GetACAvatarScoreReq(UserId tId) {
        this.tId = tId;
    }
}
