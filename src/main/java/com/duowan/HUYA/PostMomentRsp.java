/*
 * Holds a three-field struct (a MomentInfo, a message string and a MomentVoteInfo) under JCE tags
 * 0 to 2. It follows the same encode, decode, Parcel, display, equality and hashing round trip as
 * the request type. Both nested structs decode against static cache_ prototypes, which readFrom
 * creates lazily and shares across all instances.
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

public class PostMomentRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Null by default, so writeTo leaves out tag 0 until a value is assigned.
     */
    @Nullable
    public MomentInfo tMoment = null;
    @Nullable
    public String sMsg = "";
    @Nullable
    public MomentVoteInfo tVote = null;

    public PostMomentRsp() {
    }

    public PostMomentRsp( MomentInfo tMoment,  String sMsg,  MomentVoteInfo tVote) {
        this.tMoment = tMoment;
        this.sMsg = sMsg;
        this.tVote = tVote;
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing if the superclass refuses to clone.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int unLevel) {
        JceDisplayer _ds = new JceDisplayer(sb, unLevel);
        _ds.display(this.tMoment, "tMoment");
        _ds.display(this.sMsg, "sMsg");
        _ds.display(this.tVote, "tVote");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Compares the exact class, so subclass instances never compare equal.
        if (PostMomentRsp.class != o.getClass()) {
            return false;
        }
        final PostMomentRsp _o = (PostMomentRsp) o;
        return (JceUtil.equals(this.tMoment, _o.tMoment))
            && (JceUtil.equals(this.sMsg, _o.sMsg))
            && (JceUtil.equals(this.tVote, _o.tVote));
    }

    @Override
    public int hashCode() {
        // One slot per field. Arrays.hashCode combines the three so equal objects hash alike.
        int[] iResult = new int[3];
        iResult[0] = JceUtil.hashCode(tMoment);
        iResult[1] = JceUtil.hashCode(sMsg);
        iResult[2] = JceUtil.hashCode(tVote);
        return Arrays.hashCode(iResult);
    }

    /**
     * Shared by every instance. readFrom builds each one on first need and passes it as the type
     * template for tag 0 or tag 2.
     */
    public static MomentInfo cache_tMoment;
    public static MomentVoteInfo cache_tVote;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tMoment == null) {
            cache_tMoment = new MomentInfo();
        }
        // Read as optional, so a stream with no tag 0 does not fail the decode.
        this.tMoment = _is.read(cache_tMoment, 0, false);
        this.sMsg = _is.readString(1, false);
        if (cache_tVote == null) {
            cache_tVote = new MomentVoteInfo();
        }
        this.tVote = _is.read(cache_tVote, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A default-constructed instance writes only tag 1, because sMsg starts as an empty string
        // while both structs start as null.
        if (null != this.tMoment) {
            _os.write(this.tMoment, 0);
        }
        if (null != this.sMsg) {
            _os.write(this.sMsg, 1);
        }
        if (null != this.tVote) {
            _os.write(this.tVote, 2);
        }
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Wraps the JCE encoding as one byte array in the parcel. The flags argument is not used.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<PostMomentRsp> CREATOR = new Creator<PostMomentRsp>() {
        @Override
        public PostMomentRsp createFromParcel(Parcel in) {
            // Takes the byte array that writeToParcel stored and decodes it into a new instance
            // through readFrom.
            byte[] ba = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(ba);
            PostMomentRsp data = new PostMomentRsp();
            data.readFrom(is);
            return data;
        }

        @Override
        public PostMomentRsp[] newArray(int size) {
            return new PostMomentRsp[size];
        }
    };

    public String className() {
        // Gives the struct's name on the JCE side. fullClassName gives the Java package path.
        return "HUYA.PostMomentRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PostMomentRsp";
    }
}
