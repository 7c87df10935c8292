/*
 * Request structure that carries one optional user identity under JCE tag 0 and moves between
 * Android components as a Parcel holding its encoded bytes. writeTo writes tId only when it is
 * set, and readFrom decodes tag 0 using the static cache_tId prototype created on first read. The
 * Parcel methods chain the two through a single byte array. Fields are assigned directly rather
 * than through setters.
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

public class GetAppNobleResourceListReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared by all instances and created lazily in readFrom. It serves only as the type sample
     * handed to the stream.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;

    /**
     * tId stays null, so writeTo writes no tags for a default instance.
     */
    public GetAppNobleResourceListReq() {
    }

    public GetAppNobleResourceListReq(UserId tId) {
        this.tId = tId;
    }

    public String className() {
        return "HUYA.GetAppNobleResourceListReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAppNobleResourceListReq";
    }

    @Override
    public Object clone() {
        Object obj = null;

        try {
            // The clone shares the same UserId object with this instance.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return obj;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (GetAppNobleResourceListReq.class != obj.getClass()) {
            return false;
        } else {
            GetAppNobleResourceListReq other = (GetAppNobleResourceListReq) obj;
            // Only tId decides equality, which matches the single value hashed below.
            return JceUtil.equals(this.tId, other.tId);
        }
    }

    public int hashCode() {
        int[] _hash = new int[]{JceUtil.hashCode(this.tId)};
        // The result is 31 + the JceUtil hash of tId.
        return Arrays.hashCode(_hash);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        // Tag 0 is optional here, matching writeTo, which omits it when tId is null.
        this.tId = _is.read(cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<GetAppNobleResourceListReq> CREATOR = new Creator<GetAppNobleResourceListReq>() {
        @Override
        public GetAppNobleResourceListReq createFromParcel(Parcel source) {
            JceInputStream jis = new JceInputStream();
            // Wraps the bytes written by writeToParcel, so readFrom sees the same tags.
            jis.warp(source.createByteArray());
            GetAppNobleResourceListReq tmpGetAppNobleResourceListReq = new GetAppNobleResourceListReq();
            tmpGetAppNobleResourceListReq.readFrom(jis);
            return tmpGetAppNobleResourceListReq;
        }

        @Override
        public GetAppNobleResourceListReq[] newArray(int size) {
            return new GetAppNobleResourceListReq[size];
        }
    };
}
