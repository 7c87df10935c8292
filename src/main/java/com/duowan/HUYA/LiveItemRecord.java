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
 * LiveItemRecord: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class LiveItemRecord extends JceStruct implements Cloneable, Parcelable {
    /** noble level */
    public int iNobleLevel = 0;
    /** gift (item) id */
    public int iItemType = 0;
    /** user id */
    public long lUid = 0L;
    public long lTimestamp = 0L;
    /** number of items */
    public int iItemCount = 0;
    public int iItemGroup = 0;
    public int iGuardLevel = 0;
    /** nickname */
    @Nullable
    public String sNick = "";
    public int iTotalPay = 0;
    @Nullable
    public NobleLevelInfo tNobleLevel = null;

    // Prototypes that tell the stream which types to decode.
    public static NobleLevelInfo cache_tNobleLevel = null;

    public LiveItemRecord() {
    }

    public LiveItemRecord(int iNobleLevel, int iItemType, long lUid, long lTimestamp, int iItemCount, int iItemGroup, int iGuardLevel, String sNick, int iTotalPay, NobleLevelInfo tNobleLevel) {
        this.iNobleLevel = iNobleLevel;
        this.iItemType = iItemType;
        this.lUid = lUid;
        this.lTimestamp = lTimestamp;
        this.iItemCount = iItemCount;
        this.iItemGroup = iItemGroup;
        this.iGuardLevel = iGuardLevel;
        this.sNick = sNick;
        this.iTotalPay = iTotalPay;
        this.tNobleLevel = tNobleLevel;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iNobleLevel, "iNobleLevel");
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lTimestamp, "lTimestamp");
        _ds.display(this.iItemCount, "iItemCount");
        _ds.display(this.iItemGroup, "iItemGroup");
        _ds.display(this.iGuardLevel, "iGuardLevel");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.iTotalPay, "iTotalPay");
        _ds.display(this.tNobleLevel, "tNobleLevel");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LiveItemRecord.class != o.getClass()) {
            return false;
        }
        LiveItemRecord t = (LiveItemRecord) o;
        return JceUtil.equals(this.iNobleLevel, t.iNobleLevel)
                && JceUtil.equals(this.iItemType, t.iItemType)
                && JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals(this.lTimestamp, t.lTimestamp)
                && JceUtil.equals(this.iItemCount, t.iItemCount)
                && JceUtil.equals(this.iItemGroup, t.iItemGroup)
                && JceUtil.equals(this.iGuardLevel, t.iGuardLevel)
                && JceUtil.equals(this.sNick, t.sNick)
                && JceUtil.equals(this.iTotalPay, t.iTotalPay)
                && JceUtil.equals(this.tNobleLevel, t.tNobleLevel);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iNobleLevel), JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lTimestamp), JceUtil.hashCode(this.iItemCount), JceUtil.hashCode(this.iItemGroup), JceUtil.hashCode(this.iGuardLevel), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.iTotalPay), JceUtil.hashCode(this.tNobleLevel)});
    }

    public void readFrom(JceInputStream _is) {
        this.iNobleLevel = _is.read(this.iNobleLevel, 0, false);
        this.iItemType = _is.read(this.iItemType, 1, false);
        this.lUid = _is.read(this.lUid, 2, false);
        this.lTimestamp = _is.read(this.lTimestamp, 3, false);
        this.iItemCount = _is.read(this.iItemCount, 4, false);
        this.iItemGroup = _is.read(this.iItemGroup, 5, false);
        this.iGuardLevel = _is.read(this.iGuardLevel, 6, false);
        this.sNick = _is.readString(7, false);
        this.iTotalPay = _is.read(this.iTotalPay, 8, false);
        if (cache_tNobleLevel == null) {
            cache_tNobleLevel = new NobleLevelInfo();
        }
        this.tNobleLevel = _is.read(cache_tNobleLevel, 9, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iNobleLevel, 0);
        _os.write(this.iItemType, 1);
        _os.write(this.lUid, 2);
        _os.write(this.lTimestamp, 3);
        _os.write(this.iItemCount, 4);
        _os.write(this.iItemGroup, 5);
        _os.write(this.iGuardLevel, 6);
        if (this.sNick != null) {
            _os.write(this.sNick, 7);
        }
        _os.write(this.iTotalPay, 8);
        if (this.tNobleLevel != null) {
            _os.write(this.tNobleLevel, 9);
        }
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<LiveItemRecord> CREATOR = new Parcelable.Creator<LiveItemRecord>() {
        public LiveItemRecord createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            LiveItemRecord result = new LiveItemRecord();
            result.readFrom(_is);
            return result;
        }

        public LiveItemRecord[] newArray(int size) {
            return new LiveItemRecord[size];
        }
    };

    public String className() {
        return "HUYA.LiveItemRecord";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveItemRecord";
    }
}
