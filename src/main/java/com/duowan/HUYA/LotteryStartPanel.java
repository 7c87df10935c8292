/*
 * Defines a nine-field Jce struct under tags 0 to 8, which writeTo encodes and readFrom decodes in
 * the same ascending tag order. writeTo always writes the numeric fields, but writes the two lists
 * and the string only when they are non-null. readFrom decodes each list through a static
 * one-element template that is built on the first decode and shared by all instances. The
 * Parcelable support sends the Jce bytes as a single byte array and rebuilds the object through
 * readFrom. equals and hashCode both cover every field.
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

public class LotteryStartPanel extends JceStruct implements Cloneable, Parcelable {
    public long lPid;
    @Nullable
    public ArrayList<LotteryAwardClassInfo> tInfo;
    public int iRet;
    @Nullable
    public String sErrMsg;
    public long lMaxExTicket;
    public int iMaxStartNum;
    public int iCanStartNum;
    @Nullable
    public ArrayList<LotteryDiyAwardInfo> tDiyAwardInfo;
    public int iForceSettleTime;

    /**
     * This static list template is given one element before its first use, so the stream knows the
     * item type for tag 1.
     */
    public static ArrayList<LotteryAwardClassInfo> cache_tInfo;

    /**
     * This template plays the same role for the list at tag 7, with its own element type.
     */
    public static ArrayList<LotteryDiyAwardInfo> cache_tDiyAwardInfo;


    /**
     * sErrMsg starts as an empty string rather than null, so a default instance still writes tag
     * 3. The two lists start null and are skipped.
     */
    public LotteryStartPanel() {
        this.lPid = 0;
        this.tInfo = null;
        this.iRet = 0;
        this.sErrMsg = "";
        this.lMaxExTicket = 0;
        this.iMaxStartNum = 0;
        this.iCanStartNum = 0;
        this.tDiyAwardInfo = null;
        this.iForceSettleTime = 0;
    }

    /**
     * The arguments are stored as given; passing null for a list or the string drops that tag from
     * writeTo's output.
     */
    public LotteryStartPanel(long lPid, ArrayList<LotteryAwardClassInfo> tInfo, int iRet, String sErrMsg, long lMaxExTicket, int iMaxStartNum, int iCanStartNum, ArrayList<LotteryDiyAwardInfo> tDiyAwardInfo, int iForceSettleTime) {
        this.lPid = lPid;
        this.tInfo = tInfo;
        this.iRet = iRet;
        this.sErrMsg = sErrMsg;
        this.lMaxExTicket = lMaxExTicket;
        this.iMaxStartNum = iMaxStartNum;
        this.iCanStartNum = iCanStartNum;
        this.tDiyAwardInfo = tDiyAwardInfo;
        this.iForceSettleTime = iForceSettleTime;
    }

    public String className() {
        return "HUYA.LotteryStartPanel";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LotteryStartPanel";
    }


    /**
     * Returns null if super.clone throws CloneNotSupportedException, rather than propagating it.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }


    public void writeTo(JceOutputStream _os) {
        // Primitive tags 0, 2 and 4 to 6 and 8 are always present in the output, whatever their
        // values.
        _os.write(lPid, 0);
        if (null != tInfo) {
            _os.write(tInfo, 1);
        }
        _os.write(iRet, 2);
        // A null sErrMsg skips tag 3 entirely. The reader then finds no tag 3, which is accepted
        // because the read is not required.
        if (null != sErrMsg) {
            _os.write(sErrMsg, 3);
        }
        _os.write(lMaxExTicket, 4);
        _os.write(iMaxStartNum, 5);
        _os.write(iCanStartNum, 6);
        if (null != tDiyAwardInfo) {
            _os.write(tDiyAwardInfo, 7);
        }
        _os.write(iForceSettleTime, 8);
    }

    public void readFrom(JceInputStream _is) {
        // The current lPid is the fallback when tag 0 is missing, as with each numeric field
        // below.
        this.lPid = _is.read(this.lPid, 0, false);

        // the list templates need one element so the stream knows the item type
        if (cache_tInfo == null) {
            cache_tInfo = new ArrayList<>();
            cache_tInfo.add(new LotteryAwardClassInfo());
        }
        // The decoded list replaces the field, and the cached template itself is not stored on the
        // instance.
        this.tInfo = (ArrayList<LotteryAwardClassInfo>) _is.read(cache_tInfo, 1, false);

        this.iRet = _is.read(this.iRet, 2, false);

        // Unlike the numeric fields, no fallback value is passed, so the result for a missing tag
        // 3 comes from readString itself rather than from the constructor's empty string.
        this.sErrMsg = _is.readString(3, false);

        this.lMaxExTicket = _is.read(this.lMaxExTicket, 4, false);

        this.iMaxStartNum = _is.read(this.iMaxStartNum, 5, false);

        this.iCanStartNum = _is.read(this.iCanStartNum, 6, false);

        // This follows the same lazy template pattern as tInfo. Both templates must be non-empty
        // before the read.
        if (cache_tDiyAwardInfo == null) {
            cache_tDiyAwardInfo = new ArrayList<>();
            cache_tDiyAwardInfo.add(new LotteryDiyAwardInfo());
        }
        this.tDiyAwardInfo = (ArrayList<LotteryDiyAwardInfo>) _is.read(cache_tDiyAwardInfo, 7, false);

        // Tag 8 is read last to match the write order.
        this.iForceSettleTime = _is.read(this.iForceSettleTime, 8, false);
    }

    public int describeContents() {
        return 0;
    }


    /**
     * flags is ignored; the whole struct travels as one Jce byte array.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }


    /**
     * Lists every field with its name at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPid, "lPid");
        _ds.display(this.tInfo, "tInfo");
        _ds.display(this.iRet, "iRet");
        _ds.display(this.sErrMsg, "sErrMsg");
        _ds.display(this.lMaxExTicket, "lMaxExTicket");
        _ds.display(this.iMaxStartNum, "iMaxStartNum");
        _ds.display(this.iCanStartNum, "iCanStartNum");
        _ds.display(this.tDiyAwardInfo, "tDiyAwardInfo");
        _ds.display(this.iForceSettleTime, "iForceSettleTime");
    }


    /**
     * Only the exact same class can be equal; all nine fields must then match under
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || LotteryStartPanel.class != o.getClass())
            return false;

        LotteryStartPanel t = (LotteryStartPanel) o;
        return (JceUtil.equals(this.lPid, t.lPid)) &&
                (JceUtil.equals(this.tInfo, t.tInfo)) &&
                (JceUtil.equals(this.iRet, t.iRet)) &&
                (JceUtil.equals(this.sErrMsg, t.sErrMsg)) &&
                (JceUtil.equals(this.lMaxExTicket, t.lMaxExTicket)) &&
                (JceUtil.equals(this.iMaxStartNum, t.iMaxStartNum)) &&
                (JceUtil.equals(this.iCanStartNum, t.iCanStartNum)) &&
                (JceUtil.equals(this.tDiyAwardInfo, t.tDiyAwardInfo)) &&
                (JceUtil.equals(this.iForceSettleTime, t.iForceSettleTime));
    }

    /**
     * Hashes the same nine fields as equals, in the same order, so equal objects hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(lPid),
                JceUtil.hashCode(tInfo),
                JceUtil.hashCode(iRet),
                JceUtil.hashCode(sErrMsg),
                JceUtil.hashCode(lMaxExTicket),
                JceUtil.hashCode(iMaxStartNum),
                JceUtil.hashCode(iCanStartNum),
                JceUtil.hashCode(tDiyAwardInfo),
                JceUtil.hashCode(iForceSettleTime)
        });
    }


    public static final Creator<LotteryStartPanel> CREATOR = new Creator<LotteryStartPanel>() {
        // Rebuilds the object from the parcel bytes into a default instance, so missing tags keep
        // the constructor values, except sErrMsg, which readFrom always overwrites.
        public LotteryStartPanel createFromParcel(Parcel source) {
            final JceInputStream _is = new JceInputStream();
            byte[] bb = source.createByteArray();
            _is.warp(bb);
            LotteryStartPanel result = new LotteryStartPanel();
            result.readFrom(_is);
            return result;
        }

        public LotteryStartPanel[] newArray(int size) {
            return new LotteryStartPanel[size];
        }
    };

}
