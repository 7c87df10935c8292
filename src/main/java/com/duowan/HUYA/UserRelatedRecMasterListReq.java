/*
 * Holds one optional UserId and converts it to and from the JCE tagged binary form, so it can be
 * sent over the wire or passed through an Android Parcel. writeTo emits tId under tag 0 only when
 * it is non-null, and readFrom reads tag 0 back with the optional flag set. writeToParcel and
 * CREATOR wrap those two methods around a single byte array. equals and hashCode both look only at
 * tId, which keeps the two consistent.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserRelatedRecMasterListReq extends JceStruct
        implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;

    public UserRelatedRecMasterListReq() {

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

    public UserRelatedRecMasterListReq(UserId tId) {
        this.tId = tId;
    }

    public String className() {
        return "HUYA.UserRelatedRecMasterListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserRelatedRecMasterListReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || UserRelatedRecMasterListReq.class != o.getClass()) {
            return false;
        }

        UserRelatedRecMasterListReq t = (UserRelatedRecMasterListReq) o;
        return (
                JceUtil.equals(tId, t.tId)
        );
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over one element gives 31 + JceUtil.hashCode(tId), so two requests that
        // equals accepts get the same hash.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(tId)
        });
    }

    /**
     * Shared by every instance and created lazily on the first readFrom. It is handed to the
     * stream as the object that tag 0 is read against, so it must be non-null before that read
     * call.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        tId = _is.read(cache_tId, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The whole struct goes in as one byte array, which createFromParcel must read back with
        // createByteArray in the same order.
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<UserRelatedRecMasterListReq> CREATOR = new Parcelable.Creator<UserRelatedRecMasterListReq>() {
        @Override
        public UserRelatedRecMasterListReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            UserRelatedRecMasterListReq jceOut = new UserRelatedRecMasterListReq();
            jceOut.readFrom(jis);
            return jceOut;
        }

        @Override
        public UserRelatedRecMasterListReq[] newArray(int size) {
            return new UserRelatedRecMasterListReq[size];
        }
    };
}
