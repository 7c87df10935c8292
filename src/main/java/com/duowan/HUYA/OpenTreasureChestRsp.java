/*
 * Holds the result of opening a treasure chest as a JCE struct: a response code, an id and an
 * optional list of award entries. writeTo sends the fields under tags 0, 1 and 2, and readFrom
 * reads them back under the same tags, so the two methods must change together. Android parceling
 * reuses this encoding: writeToParcel wraps the JCE bytes in one byte array, and CREATOR builds a
 * new instance and fills it through readFrom.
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

import java.util.ArrayList;
import java.util.Arrays;

public class OpenTreasureChestRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Uses tag 0 and is always written, so a value of 0 is still sent.
     */
    public int iRspCode = 0;
    public long lPid = 0;
    @Nullable
    public ArrayList<ChestAwardInfo> vChestAwardList = null;

    public OpenTreasureChestRsp() {
    }

    public OpenTreasureChestRsp(int iRspCode, long lPid, ArrayList<ChestAwardInfo> vChestAwardList) {
        this.iRspCode = iRspCode;
        this.lPid = lPid;
        this.vChestAwardList = vChestAwardList;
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

    public String className() {
        return "HUYA.OpenTreasureChestRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb,level);
        _os.display(this.iRspCode, "iRspCode");
        _os.display(this.lPid, "lPid");
        _os.display(this.vChestAwardList, "vChestAwardList");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a subclass instance never equals a base instance, and
        // equals stays symmetric.
        if (null == o || OpenTreasureChestRsp.class != o.getClass()) return false;

        OpenTreasureChestRsp that = (OpenTreasureChestRsp) o;

        return JceUtil.equals(this.iRspCode, that.iRspCode) &&
            JceUtil.equals(this.lPid, that.lPid) &&
            JceUtil.equals(this.vChestAwardList, that.vChestAwardList);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OpenTreasureChestRsp";
    }

    @Override
    public int hashCode() {
        // Hashes the fields in the same order that equals compares them, so equal objects get
        // equal hash codes.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.iRspCode),JceUtil.hashCode(this.lPid),JceUtil.hashCode(this.vChestAwardList)});
    }

    public void readFrom(JceInputStream _is) {
        this.iRspCode = _is.read(this.iRspCode, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        // The static template list is created on the first read and then shared by every instance.
        // Its single ChestAwardInfo element is passed to read as the element template.
        if (cache_vChestAwardList == null) {
            cache_vChestAwardList = new ArrayList<ChestAwardInfo>();
            cache_vChestAwardList.add(new ChestAwardInfo());
        }
        this.vChestAwardList = _is.read(cache_vChestAwardList, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRspCode, 0);
        _os.write(this.lPid, 1);
        if (null != this.vChestAwardList) {
            _os.write(this.vChestAwardList, 2);
        }
    }

    public static final Creator<OpenTreasureChestRsp> CREATOR = new Creator<OpenTreasureChestRsp>() {
        public OpenTreasureChestRsp createFromParcel(Parcel source) {
            // Takes the byte array that writeToParcel wrote, so the two methods must keep the same
            // format.
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            OpenTreasureChestRsp temp = new OpenTreasureChestRsp();
            temp.readFrom(_is);
            return temp;
        }

        public OpenTreasureChestRsp[] newArray(int size) {
            return new OpenTreasureChestRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    /**
     * A static field that readFrom fills once. Clearing it to null makes the next readFrom build
     * it again.
     */
    public static ArrayList<ChestAwardInfo> cache_vChestAwardList;
}
