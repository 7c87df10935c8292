/*
 * Holds one red-bag entrance record as nine numeric fields and converts it to and from the JCE
 * tagged binary form. writeTo and readFrom pair each field with a fixed tag from 0 to 8.
 * writeToParcel and CREATOR reuse that pair, so an Android Parcel carries the JCE bytes as a
 * single byte array. equals, hashCode and display cover the same nine fields in the same order.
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

/**
 * 红包入口
 */
public class RedBagEntranceInfo extends JceStruct implements Cloneable,
        Parcelable {
    /**
     * 红包id
     */
    public long lRedBagId = 0L;

    /**
     * 入口开始时间, 红包生效开始时间
     */
    public long lStartTime = 0L;

    /**
     * 入口结束时间, 红包生效结束时间
     */
    public long lEndTime = 0L;

    /**
     * 结果出来时间, 红包结果出来的时间
     */
    public long lAwardShowTime = 0L;

    /**
     * 红包当前状态
     */
    public int iState = 0;

    /**
     * 参与用户所需虎牙币数
     */
    public int iHuyaBNum = 0;

    /**
     * 中奖用户数
     */
    public int iAwardUsrNum = 0;

    /**
     * 是否是本人中奖
     */
    public int iWin = 0;

    /**
     * uid
     */
    public long lUid = 0L;

    /**
     * Leaves every field at its zero default; readFrom or direct field writes fill it in
     * afterwards, as CREATOR does.
     */
    public RedBagEntranceInfo() {

    }

    /**
     * Delegates to super.clone and returns null instead of throwing if cloning is refused, so
     * callers must cast the result and handle null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Appends each field with its name to sb at the given nesting level, in tag order, for
     * readable debug output.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(this.lRedBagId, "lRedBagId");
        _os_.display(this.lStartTime, "lStartTime");
        _os_.display(this.lEndTime, "lEndTime");
        _os_.display(this.lAwardShowTime, "lAwardShowTime");
        _os_.display(this.iState, "iState");
        _os_.display(this.iHuyaBNum, "iHuyaBNum");
        _os_.display(this.iAwardUsrNum, "iAwardUsrNum");
        _os_.display(this.iWin, "iWin");
        _os_.display(this.lUid, "lUid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        // Requires the exact class, so an instance of a subclass never equals a RedBagEntranceInfo
        // even when every field matches.
        if (null == o || o.getClass() != RedBagEntranceInfo.class)
            return false;
        RedBagEntranceInfo t = (RedBagEntranceInfo) o;
        // All nine fields must match; for example, two records that differ only in lUid are
        // unequal.
        return (JceUtil.equals(this.lRedBagId, t.lRedBagId))
                && (JceUtil.equals(this.lStartTime, t.lStartTime))
                && (JceUtil.equals(this.lEndTime, t.lEndTime))
                && (JceUtil.equals(this.lAwardShowTime, t.lAwardShowTime))
                && (JceUtil.equals(this.iState, t.iState))
                && (JceUtil.equals(this.iHuyaBNum, t.iHuyaBNum))
                && (JceUtil.equals(this.iAwardUsrNum, t.iAwardUsrNum))
                && (JceUtil.equals(this.iWin, t.iWin))
                && (JceUtil.equals(this.lUid, t.lUid));
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal records always get equal hash
        // codes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lRedBagId),
                JceUtil.hashCode(this.lStartTime),
                JceUtil.hashCode(this.lEndTime),
                JceUtil.hashCode(this.lAwardShowTime),
                JceUtil.hashCode(this.iState),
                JceUtil.hashCode(this.iHuyaBNum),
                JceUtil.hashCode(this.iAwardUsrNum),
                JceUtil.hashCode(this.iWin),
                JceUtil.hashCode(this.lUid)});
    }

    /**
     * Reads tags 0 to 8 in order. Each call passes the field's current value together with false,
     * which marks the tag as optional, and stores the result back into the field.
     */
    public void readFrom(JceInputStream _is) {
        this.lRedBagId = _is.read(lRedBagId, 0, false);
        this.lStartTime = _is.read(lStartTime, 1, false);
        this.lEndTime = _is.read(lEndTime, 2, false);
        this.lAwardShowTime = _is.read(lAwardShowTime, 3, false);
        this.iState = _is.read(iState, 4, false);
        this.iHuyaBNum = _is.read(iHuyaBNum, 5, false);
        this.iAwardUsrNum = _is.read(iAwardUsrNum, 6, false);
        this.iWin = _is.read(iWin, 7, false);
        this.lUid = _is.read(lUid, 8, false);
    }

    /**
     * Writes every field unconditionally under the tags readFrom expects. Changing a tag number
     * here without matching it in readFrom breaks decoding.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(lRedBagId, 0);
        _os.write(lStartTime, 1);
        _os.write(lEndTime, 2);
        _os.write(lAwardShowTime, 3);
        _os.write(iState, 4);
        _os.write(iHuyaBNum, 5);
        _os.write(iAwardUsrNum, 6);
        _os.write(iWin, 7);
        _os.write(lUid, 8);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the record with writeTo and stores the bytes as one array, which createFromParcel
     * reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final android.os.Parcelable.Creator<RedBagEntranceInfo> CREATOR = new android.os.Parcelable.Creator<RedBagEntranceInfo>() {
        // Mirrors writeToParcel: it wraps the byte array in a JceInputStream and decodes it into a
        // fresh instance.
        public RedBagEntranceInfo createFromParcel(Parcel p) {
            byte[] buf = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            RedBagEntranceInfo result = new RedBagEntranceInfo();
            result.readFrom(_is);
            return result;
        }

        public RedBagEntranceInfo[] newArray(int size) {
            return new RedBagEntranceInfo[size];
        }
    };

    public RedBagEntranceInfo(long lRedBagId, long lStartTime, long lEndTime,
                              long lAwardShowTime, int iState, int iHuyaBNum,
                              int iAwardUsrNum, int iWin, long lUid) {
        this.lRedBagId = lRedBagId;
        this.lStartTime = lStartTime;
        this.lEndTime = lEndTime;
        this.lAwardShowTime = lAwardShowTime;
        this.iState = iState;
        this.iHuyaBNum = iHuyaBNum;
        this.iAwardUsrNum = iAwardUsrNum;
        this.iWin = iWin;
        this.lUid = lUid;
    }

    /**
     * Returns the JCE-side name, which differs from fullClassName only by the missing com.duowan
     * package prefix.
     */
    public String className() {
        return "HUYA.RedBagEntranceInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RedBagEntranceInfo";
    }
}
