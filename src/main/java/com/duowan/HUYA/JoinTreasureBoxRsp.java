/*
 * Carries a response made of a result code, a message, an award name, a box id, two long ids and
 * an int flag. These are encoded as a JCE struct under tags 0 to 6, in that order. writeToParcel
 * and CREATOR move the same JCE bytes through an Android Parcel as one byte array, so writeTo and
 * readFrom define both forms. equals, hashCode and display cover all seven fields.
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

public class JoinTreasureBoxRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds the object from the one byte array that writeToParcel wrote, decoding it with
     * readFrom.
     */
    public static final Parcelable.Creator<JoinTreasureBoxRsp> CREATOR = new Parcelable.Creator<JoinTreasureBoxRsp>() {

        @Override
        public JoinTreasureBoxRsp createFromParcel(Parcel source) {
            byte[] dataArray = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(dataArray);
            JoinTreasureBoxRsp ret = new JoinTreasureBoxRsp();
            ret.readFrom(jis);
            return ret;
        }

        @Override
        public JoinTreasureBoxRsp[] newArray(int size) {
            return new JoinTreasureBoxRsp[size];
        }
    };
    /**
     * Declared in a different order from the tags; tag order is iCode, sMsg, sAwardName, sBoxId,
     * lPid, lUid, iBig.
     */
    public int iBig = 0;
    public int iCode = 0;
    public String sAwardName = "";
    public String sBoxId = "";
    public String sMsg = "";
    public long lPid = 0;
    public long lUid = 0;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public JoinTreasureBoxRsp() {
    }

    /**
     * Parameters follow tag order. Swapping lPid and lUid, or two of the strings, still compiles
     * but stores values in the wrong fields.
     */
    public JoinTreasureBoxRsp(int iCode, String sMsg, String sAwardName, String sBoxId, long lPid, long lUid, int iBig) {
        this.iCode = iCode;
        this.sMsg = sMsg;
        this.sAwardName = sAwardName;
        this.sBoxId = sBoxId;
        this.lPid = lPid;
        this.lUid = lUid;
        this.iBig = iBig;
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy; null only if super.clone throws.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Numbers are always written, while each of the three strings is written only when
        // non-null. For example, with sAwardName null the stream holds tags 0, 1, 3, 4, 5 and 6.
        _os.write(this.iCode, 0);
        String sMsg = this.sMsg;
        if (sMsg != null) {
            _os.write(sMsg, 1);
        }
        String sAwardName = this.sAwardName;
        if (sAwardName != null) {
            _os.write(sAwardName, 2);
        }
        String sBoxId = this.sBoxId;
        if (sBoxId != null) {
            _os.write(sBoxId, 3);
        }
        _os.write(this.lPid, 4);
        _os.write(this.lUid, 5);
        _os.write(this.iBig, 6);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is optional. Numeric reads fall back to the current field value when their tag
        // is absent, so on a fresh instance iCode stays 0.
        this.iCode = _is.read(this.iCode, 0, false);
        // Strings are read without a fallback value, so the result depends only on what the stream
        // holds for that tag.
        this.sMsg = _is.readString(1, false);
        this.sAwardName = _is.readString(2, false);
        this.sBoxId = _is.readString(3, false);
        this.lPid = _is.read(this.lPid, 4, false);
        this.lUid = _is.read(this.lUid, 5, false);
        this.iBig = _is.read(this.iBig, 6, false);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || JoinTreasureBoxRsp.class != obj.getClass()) {
            return false;
        }
        JoinTreasureBoxRsp other = (JoinTreasureBoxRsp) obj;
        // Compares all seven fields; hashCode hashes the same seven in the same order, keeping the
        // two consistent.
        if (JceUtil.equals(this.iCode, other.iCode) && JceUtil.equals(this.sMsg, other.sMsg) && JceUtil.equals(this.sAwardName, other.sAwardName) && JceUtil.equals(this.sBoxId, other.sBoxId) && JceUtil.equals(this.lPid, other.lPid) && JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.iBig, other.iBig)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.sAwardName), JceUtil.hashCode(this.sBoxId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iBig)});
    }

    public String className() {
        return "HUYA.JoinTreasureBoxRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.JoinTreasureBoxRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Output order follows tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sMsg, "sMsg");
        _ds.display(this.sAwardName, "sAwardName");
        _ds.display(this.sBoxId, "sBoxId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iBig, "iBig");
    }
}
