/*
 * Groups a sender record, a receiver record, a base config record, a box id string and several int
 * and long fields, and converts them to and from the JCE tagged binary format. Tags run 0 to 5 and
 * then jump to 7 and 8; tag 6 is used by neither readFrom nor writeTo. The three nested struct
 * fields are decoded against static template objects, which readFrom creates on first use and
 * shares across all instances. writeTo skips any null reference field, and the Parcelable methods
 * wrap the same encoding as one byte array.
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

public class TreasureBox extends JceStruct implements Cloneable, Parcelable {

    public TreasureBox() {
    }

    /** 送礼物的赠送方 */
    public TreasureBoxUsr tSender = null;

    /** 送礼物的接收方 */
    public TreasureBoxUsr tReceiver = null;

    public int iItemType = 0;

    /** 创建时间 */
    public long lCreateTime = 0L;

    /** 箱子id */
    public String sBoxId = "";

    public TreasureBoxBaseCfg tBaseInfo = null;

    /** 当前宝箱状态 */
    public int iState = 0;

    /** 宝箱状态剩余多少秒 */
    public int iStateRetSec = 0;

    /**
     * Stores every argument as given, without copying; any reference may be null, and a null one
     * is simply not encoded.
     */
    public TreasureBox(TreasureBoxUsr tSender, TreasureBoxUsr tReceiver, int iItemType,
            long lCreateTime, String sBoxId, TreasureBoxBaseCfg tBaseInfo, int iState,
            int iStateRetSec) {
        this.tSender = tSender;
        this.tReceiver = tReceiver;
        this.iItemType = iItemType;
        this.lCreateTime = lCreateTime;
        this.sBoxId = sBoxId;
        this.tBaseInfo = tBaseInfo;
        this.iState = iState;
        this.iStateRetSec = iStateRetSec;
    }

    public String className() {
        return "HUYA.TreasureBox";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TreasureBox";
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tSender, "tSender");
        _ds.display(this.tReceiver, "tReceiver");
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.lCreateTime, "lCreateTime");
        _ds.display(this.sBoxId, "sBoxId");
        _ds.display(this.tBaseInfo, "tBaseInfo");
        _ds.display(this.iState, "iState");
        _ds.display(this.iStateRetSec, "iStateRetSec");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;

        // Requires the exact same class, so subclass instances never compare equal.
        if (TreasureBox.class != o.getClass()) return false;

        TreasureBox t = (TreasureBox) o;

        return JceUtil.equals(this.tSender, t.tSender) && JceUtil.equals(this.tReceiver, t.tReceiver)
                && JceUtil.equals(this.iItemType, t.iItemType)
                && JceUtil.equals(this.lCreateTime, t.lCreateTime)
                && JceUtil.equals(this.sBoxId, t.sBoxId)
                && JceUtil.equals(this.tBaseInfo, t.tBaseInfo) && JceUtil.equals(this.iState, t.iState)
                && JceUtil.equals(this.iStateRetSec, t.iStateRetSec);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, in the same order; a field added to
        // one must be added to the other.
        int[] ii = {JceUtil.hashCode(this.tSender), JceUtil.hashCode(this.tReceiver),
                JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.lCreateTime),
                JceUtil.hashCode(this.sBoxId), JceUtil.hashCode(this.tBaseInfo),
                JceUtil.hashCode(this.iState), JceUtil.hashCode(this.iStateRetSec),};

        return Arrays.hashCode(ii);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each static template is built only while it is still null, then reused by every later
        // readFrom call of any instance.
        if (null == cache_tSender) {
            cache_tSender = new TreasureBoxUsr();
        }
        this.tSender = _is.read(cache_tSender, 0, false);
        if (null == cache_tReceiver) {
            cache_tReceiver = new TreasureBoxUsr();
        }
        this.tReceiver = _is.read(cache_tReceiver, 1, false);
        this.iItemType = _is.read(this.iItemType, 2, false);
        this.lCreateTime = _is.read(this.lCreateTime, 3, false);
        // The box id is read as an optional string under tag 4.
        this.sBoxId = _is.readString(4, false);
        if (null == cache_tBaseInfo) {
            cache_tBaseInfo = new TreasureBoxBaseCfg();
        }
        this.tBaseInfo = _is.read(cache_tBaseInfo, 5, false);
        // iState uses tag 7, not 6, so the tag numbers, not the field order, are what must stay in
        // step with writeTo.
        this.iState = _is.read(this.iState, 7, false);
        this.iStateRetSec = _is.read(this.iStateRetSec, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null sender, receiver, box id or base config is omitted, while the int and long fields
        // are always written. Example: a default instance has all three struct fields null and
        // sBoxId set to "", so it writes tags 2, 3, 4, 7 and 8.
        if (null != this.tSender) {
            _os.write(this.tSender, 0);
        }
        if (null != this.tReceiver) {
            _os.write(this.tReceiver, 1);
        }
        _os.write(this.iItemType, 2);
        _os.write(this.lCreateTime, 3);
        if (null != this.sBoxId) {
            _os.write(this.sBoxId, 4);
        }
        if (null != this.tBaseInfo) {
            _os.write(this.tBaseInfo, 5);
        }
        _os.write(this.iState, 7);
        _os.write(this.iStateRetSec, 8);
    }

    /**
     * Shared templates for the nested struct reads; they are static, so one set serves all
     * instances and all reads.
     */
    public static TreasureBoxUsr cache_tSender;
    public static TreasureBoxUsr cache_tReceiver;
    public static TreasureBoxBaseCfg cache_tBaseInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is ignored; the encoded struct is stored in the parcel as a single byte array.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<TreasureBox> CREATOR = new Creator<TreasureBox>() {

        @Override
        public TreasureBox createFromParcel(Parcel parcel) {
            // Wraps the byte array from writeToParcel in a JceInputStream and fills a new default
            // TreasureBox through readFrom.
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);

            TreasureBox result = new TreasureBox();
            result.readFrom(_is);
            return result;
        }

        @Override
        public TreasureBox[] newArray(int size) {
            return new TreasureBox[size];
        }
    };
}
