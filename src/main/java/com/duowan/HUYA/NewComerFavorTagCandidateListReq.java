/*
 * Carries one optional UserId at JCE tag 0 and moves it between object, JCE bytes and Parcel.
 * readFrom decodes into a shared static UserId prototype, writeTo leaves the tag out when tId is
 * null, and the Parcelable pair routes through those two methods via a single byte array.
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

public class NewComerFavorTagCandidateListReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId;

    /**
     * For a default instance tId is null, so writeTo emits nothing and the parcel receives an
     * empty encoding.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        final JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewComerFavorTagCandidateListReq> CREATOR = new Creator<NewComerFavorTagCandidateListReq>() {
        @Override
        public NewComerFavorTagCandidateListReq createFromParcel(Parcel in) {
            final byte bytes[] = in.createByteArray();
            final JceInputStream is = new JceInputStream();
            is.warp(bytes);
            final NewComerFavorTagCandidateListReq t = new NewComerFavorTagCandidateListReq();
            t.readFrom(is);
            return t;
        }

        @Override
        public NewComerFavorTagCandidateListReq[] newArray(int size) {
            return new NewComerFavorTagCandidateListReq[size];
        }
    };

    public NewComerFavorTagCandidateListReq() {
        this.tId = null;
    }

    public NewComerFavorTagCandidateListReq(UserId tId) {
        this.tId = tId;
    }

    public String className() {
        return "HUYA.NewComerFavorTagCandidateListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NewComerFavorTagCandidateListReq";
    }

    /**
     * Returns null instead of throwing when super.clone() raises CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tId, "tId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Exact class match keeps subclasses from ever comparing equal.
        if (NewComerFavorTagCandidateListReq.class != o.getClass()) {
            return false;
        }
        NewComerFavorTagCandidateListReq t = (NewComerFavorTagCandidateListReq) o;
        return (JceUtil.equals(this.tId, t.tId));
    }

    public int hashCode() {
        int[] values = {
            JceUtil.hashCode(this.tId)};
        return Arrays.hashCode(values);
    }

    /**
     * Built on the first readFrom call and then shared by every instance; it tells the stream
     * which struct type to decode at tag 0.
     */
    public static UserId cache_tId;

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // The false flag makes tag 0 optional, matching writeTo, which omits it when tId is null.
        this.tId = _is.read(cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
    }
}
