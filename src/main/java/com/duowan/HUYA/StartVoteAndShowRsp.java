/*
 * Holds a ShowPanel and an integer response code and converts them to and from JCE bytes, Android
 * parcels and indented text. The panel uses tag 0 and the code uses tag 1 in both writeTo and
 * readFrom. The parcel methods wrap those two methods around a single byte array. equals and
 * hashCode cover both fields in the same order.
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

public class StartVoteAndShowRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Null until set or decoded; writeTo omits tag 0 while it is null.
     */
    public ShowPanel tShowPanel = null;
    public int iRspCode = 0;

    public StartVoteAndShowRsp() {
    }

    /**
     * Shallow copy through Object.clone, so the copy shares the same ShowPanel reference.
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
        _ds.display(this.tShowPanel, "tShowPanel");
        _ds.display(this.iRspCode, "iRspCode");
    }

    /**
     * Requires the exact class. The panel is compared first, and iRspCode is checked only when the
     * panels match.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(StartVoteAndShowRsp.class != o.getClass()) {
            return false;
        } else {
            StartVoteAndShowRsp that = (StartVoteAndShowRsp)o;
            return !JceUtil.equals(this.tShowPanel, that.tShowPanel)?false:JceUtil.equals(this.iRspCode, that.iRspCode);
        }
    }

    public int getIRspCode() {
        return this.iRspCode;
    }

    public ShowPanel getTShowPanel() {
        return this.tShowPanel;
    }

    /**
     * Hashes the same two fields that equals compares, so equal objects hash alike.
     */
    public int hashCode() {
        int[] rtn = new int[]{JceUtil.hashCode(this.tShowPanel), JceUtil.hashCode(this.iRspCode)};
        return Arrays.hashCode(rtn);
    }

    /**
     * The shared static ShowPanel is the template handed to the stream for tag 0. If tag 1 is
     * absent, the code falls back to its current value, which is 0 on a fresh object.
     */
    public void readFrom(JceInputStream _is) {
        if(cache_tShowPanel == null) {
            cache_tShowPanel = new ShowPanel();
        }

        this.setTShowPanel(_is.read(cache_tShowPanel, 0, false));
        this.setIRspCode(_is.read(this.iRspCode, 1, false));
    }

    public void setIRspCode(int iRspCode) {
        this.iRspCode = iRspCode;
    }

    public void setTShowPanel(ShowPanel tShowPanel) {
        this.tShowPanel = tShowPanel;
    }

    /**
     * iRspCode is always written, so even a default object yields one tag-1 entry with value 0.
     * The tags must match readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        if(this.tShowPanel != null) {
            _os.write(this.tShowPanel, 0);
        }

        _os.write(this.iRspCode, 1);
    }

    public StartVoteAndShowRsp(ShowPanel tShowPanel, int iRspCode) {
        this.tShowPanel = tShowPanel;
        this.iRspCode = iRspCode;
    }

    public String className() {
        return "HUYA.StartVoteAndShowRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartVoteAndShowRsp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes to JCE bytes and stores them as one byte array, which createFromParcel reads back
     * and passes through readFrom.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    /**
     * Created on the first readFrom and reused by every instance after that.
     */
    public static ShowPanel cache_tShowPanel = null;

    public static final Creator<StartVoteAndShowRsp> CREATOR = new Creator<StartVoteAndShowRsp>() {

        public StartVoteAndShowRsp createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buffer);
            StartVoteAndShowRsp _jce_instance = new StartVoteAndShowRsp();
            _jce_instance.readFrom(_is);
            return _jce_instance;
        }

        public StartVoteAndShowRsp[] newArray(int size) {
            return new StartVoteAndShowRsp[size];
        }
    };
}
