/*
 * Pairs a UserId with a VoteInfo and encodes them as JCE tags 0 and 1, both optional references.
 * readFrom and writeTo define that tag layout. writeToParcel and CREATOR carry it through an
 * Android parcel as one byte array. equals, hashCode and display follow the same two fields in the
 * same order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class StartVoteReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Both references start null, so a default-built object writes no tags and its JCE encoding
     * carries no fields.
     */
    public UserId tUserId = null;
    public VoteInfo tVoteInfo = null;

    public StartVoteReq() {
    }

    /**
     * Shallow copy through Object.clone; the UserId and VoteInfo references are shared with the
     * original.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.tVoteInfo, "tVoteInfo");
    }

    /**
     * Requires the exact class and compares tUserId before tVoteInfo, returning false at the first
     * mismatch.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(StartVoteReq.class != o.getClass()) {
            return false;
        } else {
            StartVoteReq that = (StartVoteReq)o;
            return !JceUtil.equals(this.tUserId, that.tUserId)?false:JceUtil.equals(this.tVoteInfo, that.tVoteInfo);
        }
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public VoteInfo getTVoteInfo() {
        return this.tVoteInfo;
    }

    public int hashCode() {
        int[] rtn = new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.tVoteInfo)};
        return Arrays.hashCode(rtn);
    }

    /**
     * Each nested struct is decoded from a static template that is created on the first call and
     * reused after that. Both tags are read as not required, so a stream that holds only tag 0
     * still decodes.
     */
    public void readFrom(JceInputStream _is) {
        if(cache_tUserId == null) {
            cache_tUserId = new UserId();
        }

        this.setTUserId(_is.read(cache_tUserId, 0, false));
        if(cache_tVoteInfo == null) {
            cache_tVoteInfo = new VoteInfo();
        }

        this.setTVoteInfo(_is.read(cache_tVoteInfo, 1, false));
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void setTVoteInfo(VoteInfo tVoteInfo) {
        this.tVoteInfo = tVoteInfo;
    }

    /**
     * Both fields are references, so each write is guarded by a null check. readFrom must keep the
     * same tags, 0 and 1.
     */
    public void writeTo(JceOutputStream _os) {
        if(this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }

        if(this.tVoteInfo != null) {
            _os.write(this.tVoteInfo, 1);
        }

    }

    public StartVoteReq(UserId tUserId, VoteInfo tVoteInfo) {
        this.tUserId = tUserId;
        this.tVoteInfo = tVoteInfo;
    }

    public String className() {
        return "HUYA.StartVoteReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartVoteReq";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    /**
     * Static, so these templates are shared by all instances; readFrom fills them lazily.
     */
    public static UserId cache_tUserId = null;
    public static VoteInfo cache_tVoteInfo = null;

    public static final Creator<StartVoteReq> CREATOR = new Creator<StartVoteReq>() {
        // Rebuilds an instance from the single byte array written by writeToParcel, using readFrom
        // for the field layout.
        public StartVoteReq createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buffer);
            StartVoteReq _jce_instance = new StartVoteReq();
            _jce_instance.readFrom(_is);
            return _jce_instance;
        }

        public StartVoteReq[] newArray(int size) {
            return new StartVoteReq[size];
        }
    };
}
