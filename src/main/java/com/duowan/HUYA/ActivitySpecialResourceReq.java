/*
 * Holds a request made of an optional UserId and a string, encoded as JCE tags 0 and 1. readFrom
 * decodes the nested UserId through a static prototype built on first use, and writeTo skips
 * either field while it is null. The Parcelable methods carry the encoded bytes through a Parcel
 * and decode them into a fresh instance.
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

public class ActivitySpecialResourceReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static prototype created on the first readFrom and reused by every later decode of tag 0.
     */
    public static UserId cache_tId;
    @Nullable
    public String sMd5;
    @Nullable
    public UserId tId;

    /**
     * tId starts null, so a default request writes only tag 1, the empty sMd5.
     */
    public ActivitySpecialResourceReq() {
        this.tId = null;
        this.sMd5 = "";
    }

    public String className() {
        return "HUYA.ActivitySpecialResourceReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ActivitySpecialResourceReq";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _out = new JceDisplayer(sb, level);
        _out.display(this.tId, "tId");
        _out.display(this.sMd5, "sMd5");
    }

    /**
     * Equal only to an object of exactly this class with matching tId and sMd5; hashCode combines
     * the same two fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ActivitySpecialResourceReq.class != o.getClass()) {
            return false;
        }
        ActivitySpecialResourceReq other = (ActivitySpecialResourceReq) o;
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.sMd5, other.sMd5);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sMd5)});
    }

    public void readFrom(JceInputStream _is) {
        // Prototype instance tells the stream which struct type to decode.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.sMd5 = _is.readString(1, false);
    }

    /**
     * Both fields are optional, and a null one leaves its tag out of the encoded bytes entirely.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.sMd5 != null) {
            _os.write(this.sMd5, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores tId by reference, so later changes to that UserId show up in this request.
     */
    public ActivitySpecialResourceReq(UserId tId, String sMd5) {
        this.tId = null;
        this.sMd5 = "";
        this.tId = tId;
        this.sMd5 = sMd5;
    }

    /**
     * Encodes through writeTo and writes the bytes as one array; flags are not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<ActivitySpecialResourceReq> CREATOR = new ReqCreator();

    static class ReqCreator implements Creator<ActivitySpecialResourceReq> {
        ReqCreator() {
        }

        /**
         * Decodes the parcelled bytes into a default instance through readFrom, the reverse of
         * writeToParcel.
         */
        public ActivitySpecialResourceReq createFromParcel(Parcel parcel) {
            byte[] cl = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(cl);
            ActivitySpecialResourceReq result = new ActivitySpecialResourceReq();
            result.readFrom(_is);
            return result;
        }

        public ActivitySpecialResourceReq[] newArray(int size) {
            return new ActivitySpecialResourceReq[size];
        }
    }
}
