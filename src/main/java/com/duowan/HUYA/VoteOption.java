/*
 * Describes one selectable vote option with an id, a name, a vote count and a win flag. It is
 * encoded with JCE tags 0 to 3 and carried through Android parcels as a JCE byte array. VoteInfo
 * uses a blank instance as the element template when it reads its option list. writeTo and
 * readFrom must keep matching tag numbers, and equals, hashCode and display follow the same field
 * order.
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
 * 投票选项
 **/
public class VoteOption extends JceStruct implements Cloneable, Parcelable {

    
    // 选项id
    public int iOptionId = 0;
    // 选项名
    @Nullable
    public String sOptionName = "";
    // 选项下票数
    public int iVoteNum = 0;
    // 获胜标志
    public int iWinFlag = 0;

    /**
     * VoteInfo's template list and createFromParcel both depend on this no-argument constructor,
     * and readFrom fills in the fields afterwards.
     */
    public VoteOption() {
    }

    public VoteOption(int iOptionId, String sOptionName, int iVoteNum, int iWinFlag) {
        this.iOptionId = iOptionId;
        this.sOptionName = sOptionName;
        this.iVoteNum = iVoteNum;
        this.iWinFlag = iWinFlag;
    }

    @Override
    public Object clone() {
        // Object.clone copies all four fields directly, so the two copies share the same name
        // String reference.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || VoteOption.class != o.getClass()) {
            return false;
        }

        VoteOption t = (VoteOption) o;
        return (JceUtil.equals(this.iOptionId, t.iOptionId))
                && (JceUtil.equals(this.sOptionName, t.sOptionName))
                && (JceUtil.equals(this.iVoteNum, t.iVoteNum))
                && (JceUtil.equals(this.iWinFlag, t.iWinFlag));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(iOptionId),
                JceUtil.hashCode(sOptionName),
                JceUtil.hashCode(iVoteNum),
                JceUtil.hashCode(iWinFlag)});
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iOptionId, 0);
        // A null name is not written, so tag 1 is missing from the encoding and a later readFrom
        // gets whatever the stream returns for an absent string.
        if (null != sOptionName) {
            _os.write(sOptionName, 1);
        }
        _os.write(this.iVoteNum, 2);
        _os.write(this.iWinFlag, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The reads follow writeTo's tag order from 0 to 3, and each numeric read uses the current
        // field value as its default when the tag is missing.
        this.iOptionId = _is.read(iOptionId, 0, false);
        this.sOptionName = _is.readString(1, false);
        this.iVoteNum = _is.read(iVoteNum, 2, false);
        this.iWinFlag = _is.read(iWinFlag, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iOptionId, "iOptionId");
        _ds.display(this.sOptionName, "sOptionName");
        _ds.display(this.iVoteNum, "iVoteNum");
        _ds.display(this.iWinFlag, "iWinFlag");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The struct is encoded to JCE before the bytes are stored, so the size of the parcel grows
     * with the length of the option name.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public String className() {
        return "HUYA.VoteOption";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VoteOption";
    }

    public static final Creator<VoteOption> CREATOR = new Creator<VoteOption>() {
        // This must read exactly the one byte array that writeToParcel wrote, and it then decodes
        // that array into a new VoteOption.
        public VoteOption createFromParcel(Parcel source) {
            byte[] b = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(b);
            VoteOption result = new VoteOption();
            result.readFrom(is);
            return result;
        }

        public VoteOption[] newArray(int size) {
            return new VoteOption[size];
        }
    };

}
