/*
 * Holds a request made of an optional UserId and an int page number, encoded in the JCE tagged
 * format as tag 0 and tag 1. writeTo and readFrom define that encoding, and the Parcelable methods
 * reuse them by moving the encoded bytes through a Parcel as one array. Fields are assigned
 * directly, with no setters. The static cache_tId is shared by every instance and serves as the
 * decoding template for tag 0.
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

public class GetPublishedKeywordReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetPublishedKeywordReq> CREATOR = new Creator<GetPublishedKeywordReq>() {
        @Override
        public GetPublishedKeywordReq createFromParcel(Parcel in) {
            byte[] tempArray = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(tempArray);
            GetPublishedKeywordReq tmpInstance = new GetPublishedKeywordReq();
            tmpInstance.readFrom(is);
            return tmpInstance;
        }

        @Override
        public GetPublishedKeywordReq[] newArray(int size) {
            return new GetPublishedKeywordReq[size];
        }
    };
    /**
     * Created on the first readFrom and reused afterwards; it tells the stream which struct type
     * sits at tag 0.
     */
    public static UserId cache_tId;
    /**
     * Null is allowed here: writeTo then leaves tag 0 out of the encoding.
     */
    @Nullable
    public UserId tId = null;
    public int iPageNum = 0;

    /**
     * Leaves tId null and iPageNum 0.
     */
    public GetPublishedKeywordReq() {
    }

    public GetPublishedKeywordReq(UserId tId, int iPageNum) {
        this.tId = tId;
        this.iPageNum = iPageNum;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = _is.read(cache_tId, 0, false);

        // The current iPageNum is passed as the fallback, so a missing tag 1 keeps its value; the
        // tag numbers must match those in writeTo.
        this.iPageNum = _is.read(this.iPageNum, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }

        // iPageNum is always written, so a page number of 0 is encoded explicitly.
        _os.write(this.iPageNum, 1);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iPageNum, "iPageNum");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o != null && _o.getClass() == GetPublishedKeywordReq.class) {
            GetPublishedKeywordReq _t = (GetPublishedKeywordReq) _o;
            // The exact getClass comparison means an instance of a subclass never equals this
            // class, even with the same field values.
            return JceUtil.equals(this.tId, _t.tId) && JceUtil.equals(this.iPageNum, _t.iPageNum);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // For field hashes h0 and h1, Arrays.hashCode gives 961 + 31*h0 + h1.
        int[] result = new int[2];
        int result_index = 0;
        result[result_index++] = JceUtil.hashCode(this.tId);
        result[result_index++] = JceUtil.hashCode(this.iPageNum);
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            // If CloneNotSupportedException is thrown, it is swallowed and null is returned.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public String className() {
        return "HUYA.GetPublishedKeywordReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPublishedKeywordReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
