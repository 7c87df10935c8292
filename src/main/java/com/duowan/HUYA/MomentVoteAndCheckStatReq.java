/*
 * Request message naming a user through a nested UserId struct, plus a vote id and an option id,
 * encoded as JCE tags 0 to 2. writeTo omits any null field and readFrom reads every tag as
 * optional, so both must keep the same tag numbers. Parcel transport wraps the same tagged bytes
 * in one byte array. Decoding tag 0 depends on a static UserId prototype that is created lazily on
 * the first read and shared by all instances.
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

/**
 * 动态-单个查询投票的投票结果和用户是否投票    请求包
 */
public class MomentVoteAndCheckStatReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null; // 用户ID
    @Nullable
    public String sVoteId = ""; // 问题ID
    @Nullable
    public String sOptionId = ""; // 选项ID
    public MomentVoteAndCheckStatReq() {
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

    public MomentVoteAndCheckStatReq(UserId tId, String sVoteId, String sOptionId) {
        // Stores the given references as they are. Nulls are allowed and simply drop the matching
        // tag on writeTo.
        this.tId = tId;
        this.sVoteId = sVoteId;
        this.sOptionId = sOptionId;
    }

    public String className() {
        return "HUYA.MomentVoteAndCheckStatReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MomentVoteAndCheckStatReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sVoteId, "sVoteId");
        _ds.display(this.sOptionId, "sOptionId");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        if (MomentVoteAndCheckStatReq.class != _o.getClass()) {
            return false;
        }
        MomentVoteAndCheckStatReq st = (MomentVoteAndCheckStatReq) _o;
        return (
            JceUtil.equals(this.tId, st.tId)
            && JceUtil.equals(this.sVoteId, st.sVoteId)
            && JceUtil.equals(this.sOptionId, st.sOptionId)
            );
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
            new int[] {
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.sVoteId),
                JceUtil.hashCode(this.sOptionId)
            });
    }

    /**
     * Prototype that readFrom passes to the reader for tag 0. It is static, so every instance
     * shares the one object once it exists.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        // The prototype has to exist before the read, because the reader takes it as the template
        // for the struct stored under tag 0.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.sVoteId = _is.readString(1, false);
        this.sOptionId = _is.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each field is checked for null, so a request with all three fields null encodes to an
        // empty byte sequence.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.sVoteId != null) {
            _os.write(this.sVoteId, 1);
        }
        if (this.sOptionId != null) {
            _os.write(this.sOptionId, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo and stores the result as one byte array. The flags argument does
        // not affect the output.
        JceOutputStream oos = new JceOutputStream();
        this.writeTo(oos);
        parcel.writeByteArray(oos.toByteArray());
    }

    public static final Creator<MomentVoteAndCheckStatReq> CREATOR = new Creator<MomentVoteAndCheckStatReq>() {

        @Override
        public MomentVoteAndCheckStatReq createFromParcel(Parcel source) {
            // Reads back the byte array written by writeToParcel and decodes it with readFrom into
            // a new default instance.
            byte[] ab = source.createByteArray();
            JceInputStream ois = new JceInputStream();
            ois.warp(ab);
            MomentVoteAndCheckStatReq stu = new MomentVoteAndCheckStatReq();
            stu.readFrom(ois);
            return stu;
        }

        @Override
        public MomentVoteAndCheckStatReq[] newArray(int size) {
            return new MomentVoteAndCheckStatReq[size];

        }

    };

}
