/*
 * Holds an integer response code and a VoteInfo, encoded as JCE tags 0 and 1. Here the code comes
 * first, the reverse of the order in the StartVoteAndShowRsp struct. readFrom and writeTo fix this
 * layout, and the parcel methods wrap it in one byte array. equals and hashCode compare and hash
 * the code before the VoteInfo.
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

public class StartVoteRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0 and always written, so even a fresh object encodes one field with value 0.
     */
    public int iRspCode = 0;
    public VoteInfo tVoteInfo = null;

    public StartVoteRsp() {
    }

    /**
     * Shallow copy through Object.clone; the VoteInfo reference is shared.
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
        _ds.display(this.iRspCode, "iRspCode");
        _ds.display(this.tVoteInfo, "tVoteInfo");
    }

    /**
     * Requires the exact class. The code is compared first, then the VoteInfo.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(StartVoteRsp.class != o.getClass()) {
            return false;
        } else {
            StartVoteRsp that = (StartVoteRsp)o;
            return !JceUtil.equals(this.iRspCode, that.iRspCode)?false:JceUtil.equals(this.tVoteInfo, that.tVoteInfo);
        }
    }

    public int getIRspCode() {
        return this.iRspCode;
    }

    public VoteInfo getTVoteInfo() {
        return this.tVoteInfo;
    }

    public int hashCode() {
        int[] rtn = new int[]{JceUtil.hashCode(this.iRspCode), JceUtil.hashCode(this.tVoteInfo)};
        return Arrays.hashCode(rtn);
    }

    /**
     * If tag 0 is missing, the code falls back to its current value. The VoteInfo is decoded from
     * the shared static template, which is created on first use.
     */
    public void readFrom(JceInputStream _is) {
        this.setIRspCode(_is.read(this.iRspCode, 0, false));
        if(cache_tVoteInfo == null) {
            cache_tVoteInfo = new VoteInfo();
        }

        this.setTVoteInfo(_is.read(cache_tVoteInfo, 1, false));
    }

    public void setIRspCode(int iRspCode) {
        this.iRspCode = iRspCode;
    }

    public void setTVoteInfo(VoteInfo tVoteInfo) {
        this.tVoteInfo = tVoteInfo;
    }

    /**
     * The tag numbers and their order must stay matched with readFrom; a null tVoteInfo is left
     * out of the encoding.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRspCode, 0);
        if(this.tVoteInfo != null) {
            _os.write(this.tVoteInfo, 1);
        }

    }

    public StartVoteRsp(int iRspCode, VoteInfo tVoteInfo) {
        this.iRspCode = iRspCode;
        this.tVoteInfo = tVoteInfo;
    }

    public String className() {
        return "HUYA.StartVoteRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartVoteRsp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the full JCE encoding as one byte array; createFromParcel expects exactly that array.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    /**
     * Static, created lazily by readFrom and shared by every instance.
     */
    public static VoteInfo cache_tVoteInfo = null;
    public static final Creator<StartVoteRsp> CREATOR = new Creator<StartVoteRsp>() {

        public StartVoteRsp createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buffer);
            StartVoteRsp _jce_instance = new StartVoteRsp();
            _jce_instance.readFrom(_is);
            return _jce_instance;
        }

        public StartVoteRsp[] newArray(int size) {
            return new StartVoteRsp[size];
        }
    };
}
