/*
 * Carries twelve response fields, tagged 0 to 11, to and from the JCE tagged binary encoding, and
 * through Android Parcels by way of that same encoding. readFrom and writeTo walk the fields in
 * the same tag order. The three nested struct fields are decoded using static sample instances, so
 * the reader knows which type to build. Strings and nested structs may be null and are then left
 * out of the output, while the ints and the long are always written. equals and hashCode cover all
 * twelve fields.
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
 * 老用户签到响应
 */
public class OldUserBackSignRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0. Because writeTo skips the nullable fields (the strings and structs) when they are
     * null, a peer reading this type must treat tags 0, 2, 4, 6 and 8 as optional.
     */
    @Nullable
    public String sDes = "";
    public int iDayNum = 0;
    @Nullable
    public OldUserBackAward tAward = null;
    public int iUdbCode = 0;
    @Nullable
    public String data = "";
    public int iType = 0;
    @Nullable
    public DayAwardAt tNewAward = null;
    /**
     * Tag 7 is the only long field; readFrom goes through the long overload because the current
     * value it passes in is a long.
     */
    public long lGameid = 0L;
    @Nullable
    public DayAwardAt tRepairSignAw = null;
    public int iEvenSignDay = 0;
    public int iHasADTask = 0;
    public int iADTaskId = 0;


    public OldUserBackSignRsp() {
    }

    /**
     * Assigns all twelve arguments directly, in tag order, so the caller's nested award objects
     * are shared with this instance, not copied.
     */
    public OldUserBackSignRsp(String sDes, int iDayNum, OldUserBackAward tAward, int iUdbCode, String data, int iType,
                              DayAwardAt tNewAward, long lGameid, DayAwardAt tRepairSignAw, int iEvenSignDay,
                              int iHasADTask, int iADTaskId) {
        this.sDes = sDes;
        this.iDayNum = iDayNum;
        this.tAward = tAward;
        this.iUdbCode = iUdbCode;
        this.data = data;
        this.iType = iType;
        this.tNewAward = tNewAward;
        this.lGameid = lGameid;
        this.tRepairSignAw = tRepairSignAw;
        this.iEvenSignDay = iEvenSignDay;
        this.iHasADTask = iHasADTask;
        this.iADTaskId = iADTaskId;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone shares tAward, tNewAward and tRepairSignAw with the
            // original, so changing a nested award through one is seen through the other.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.OldUserBackSignRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OldUserBackSignRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sDes, "sDes");
        _ds.display(iDayNum, "iDayNum");
        _ds.display(tAward, "tAward");
        _ds.display(iUdbCode, "iUdbCode");
        _ds.display(data, "data");
        _ds.display(iType, "iType");
        _ds.display(tNewAward, "tNewAward");
        _ds.display(lGameid, "lGameid");
        _ds.display(tRepairSignAw, "tRepairSignAw");
        _ds.display(iEvenSignDay, "iEvenSignDay");
        _ds.display(iHasADTask, "iHasADTask");
        _ds.display(iADTaskId, "iADTaskId");
    }

    @Override
    public boolean equals(Object o2) {
        if (this == o2) {
            return true;
        }
        if (null == o2) {
            return false;
        }
        // Requires the exact same class, so a subclass instance never compares equal.
        if (OldUserBackSignRsp.class != o2.getClass()) {
            return false;
        }
        OldUserBackSignRsp other = (OldUserBackSignRsp) o2;
        // Compares the fields in tag order and stops at the first one that differs.
        return (JceUtil.equals(sDes, other.sDes))
                && (JceUtil.equals(iDayNum, other.iDayNum))
                && (JceUtil.equals(tAward, other.tAward))
                && (JceUtil.equals(iUdbCode, other.iUdbCode))
                && (JceUtil.equals(data, other.data))
                && (JceUtil.equals(iType, other.iType))
                && (JceUtil.equals(tNewAward, other.tNewAward))
                && (JceUtil.equals(lGameid, other.lGameid))
                && (JceUtil.equals(tRepairSignAw, other.tRepairSignAw))
                && (JceUtil.equals(iEvenSignDay, other.iEvenSignDay))
                && (JceUtil.equals(iHasADTask, other.iHasADTask))
                && (JceUtil.equals(iADTaskId, other.iADTaskId));
    }

    @Override
    public int hashCode() {
        // The array follows tag order; reordering it would change the hash values produced, though
        // equal objects would still hash alike.
        int[] _h = new int[]{JceUtil.hashCode(sDes),
                JceUtil.hashCode(iDayNum),
                JceUtil.hashCode(tAward),
                JceUtil.hashCode(iUdbCode),
                JceUtil.hashCode(data),
                JceUtil.hashCode(iType),
                JceUtil.hashCode(tNewAward),
                JceUtil.hashCode(lGameid),
                JceUtil.hashCode(tRepairSignAw),
                JceUtil.hashCode(iEvenSignDay),
                JceUtil.hashCode(iHasADTask),
                JceUtil.hashCode(iADTaskId)};
        return Arrays.hashCode(_h);
    }

    /**
     * One shared sample per nested struct field, each created on the first readFrom; the two
     * DayAwardAt fields get separate sample objects even though their type is the same.
     */
    public static OldUserBackAward cache_tAward;
    public static DayAwardAt cache_tNewAward;
    public static DayAwardAt cache_tRepairSignAw;

    @Override
    public void readFrom(JceInputStream _is) {
        // readString takes no fallback value, unlike the primitive reads, so for a missing tag the
        // string's value comes from the stream, not from the "" initializer.
        this.sDes = _is.readString(0, false);
        // Passes the current value with false for not required, so a missing tag 1 leaves iDayNum
        // as it was.
        this.iDayNum = _is.read(this.iDayNum, 1, false);
        if (null == cache_tAward) {
            cache_tAward = new OldUserBackAward();
        }
        // Decodes tag 2 with cache_tAward as the type sample and stores the result in tAward.
        this.tAward = _is.read(cache_tAward, 2, false);
        this.iUdbCode = _is.read(this.iUdbCode, 3, false);
        this.data = _is.readString(4, false);
        this.iType = _is.read(this.iType, 5, false);
        if (null == cache_tNewAward) {
            cache_tNewAward = new DayAwardAt();
        }
        this.tNewAward = _is.read(cache_tNewAward, 6, false);
        this.lGameid = _is.read(this.lGameid, 7, false);
        if (null == cache_tRepairSignAw) {
            cache_tRepairSignAw = new DayAwardAt();
        }
        this.tRepairSignAw = _is.read(cache_tRepairSignAw, 8, false);
        this.iEvenSignDay = _is.read(this.iEvenSignDay, 9, false);
        this.iHasADTask = _is.read(this.iHasADTask, 10, false);
        this.iADTaskId = _is.read(this.iADTaskId, 11, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each null string or struct is skipped; for example, with sDes and tAward both null, the
        // output starts at tag 1 and then jumps to tag 3.
        if (null != this.sDes) {
            _os.write(this.sDes, 0);
        }
        _os.write(this.iDayNum, 1);
        if (null != this.tAward) {
            _os.write(this.tAward, 2);
        }
        _os.write(this.iUdbCode, 3);
        if (null != this.data) {
            _os.write(this.data, 4);
        }
        _os.write(this.iType, 5);
        if (null != this.tNewAward) {
            _os.write(this.tNewAward, 6);
        }
        _os.write(this.lGameid, 7);
        if (null != this.tRepairSignAw) {
            _os.write(this.tRepairSignAw, 8);
        }
        // The last three ints are always written, so tags 9 to 11 appear in every encoding this
        // class produces.
        _os.write(this.iEvenSignDay, 9);
        _os.write(this.iHasADTask, 10);
        _os.write(this.iADTaskId, 11);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole JCE encoding goes into the parcel as a single byte array, which CREATOR reads
        // back with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<OldUserBackSignRsp> CREATOR = new Parcelable.Creator<OldUserBackSignRsp>() {
        public OldUserBackSignRsp createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // The bytes are attached to the stream, then decoded into a new instance whose initial
            // values remain for any tags the bytes lack.
            jceInputStream.warp(byteArray);
            OldUserBackSignRsp OldUserBackSignRsp = new OldUserBackSignRsp();
            OldUserBackSignRsp.readFrom(jceInputStream);
            return OldUserBackSignRsp;
        }

        public OldUserBackSignRsp[] newArray(int size) {
            return new OldUserBackSignRsp[size];
        }
    };
}
