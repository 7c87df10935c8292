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
 * NobleInfo: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class NobleInfo extends JceStruct implements Cloneable, Parcelable {
    /** noble level */
    public int iNobleLevel = 0;
    @Nullable
    public NobleLevelAttr tLevelAttr = null;
    public int iNobleStatus = 0;
    public long lValidDate = 0L;
    /** user id */
    public long lUid = 0L;
    @Nullable
    public String sNobleName = "";
    /** presenter uid */
    public long lPid = 0L;
    public int iRemainDays = 0;
    public int iNoblePet = 0;

    // Prototypes that tell the stream which types to decode.
    public static NobleLevelAttr cache_tLevelAttr = null;

    public NobleInfo() {
    }

    public NobleInfo(int iNobleLevel, NobleLevelAttr tLevelAttr, int iNobleStatus, long lValidDate, long lUid, String sNobleName, long lPid, int iRemainDays, int iNoblePet) {
        this.iNobleLevel = iNobleLevel;
        this.tLevelAttr = tLevelAttr;
        this.iNobleStatus = iNobleStatus;
        this.lValidDate = lValidDate;
        this.lUid = lUid;
        this.sNobleName = sNobleName;
        this.lPid = lPid;
        this.iRemainDays = iRemainDays;
        this.iNoblePet = iNoblePet;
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
        _ds.display(this.tLevelAttr, "tLevelAttr");
        _ds.display(this.iNobleStatus, "iNobleStatus");
        _ds.display(this.lValidDate, "lValidDate");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sNobleName, "sNobleName");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iRemainDays, "iRemainDays");
        _ds.display(this.iNoblePet, "iNoblePet");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || NobleInfo.class != o.getClass()) {
            return false;
        }
        NobleInfo t = (NobleInfo) o;
        return JceUtil.equals(this.iNobleLevel, t.iNobleLevel)
                && JceUtil.equals(this.tLevelAttr, t.tLevelAttr)
                && JceUtil.equals(this.iNobleStatus, t.iNobleStatus)
                && JceUtil.equals(this.lValidDate, t.lValidDate)
                && JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals(this.sNobleName, t.sNobleName)
                && JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.iRemainDays, t.iRemainDays)
                && JceUtil.equals(this.iNoblePet, t.iNoblePet);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iNobleLevel), JceUtil.hashCode(this.tLevelAttr), JceUtil.hashCode(this.iNobleStatus), JceUtil.hashCode(this.lValidDate), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNobleName), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iRemainDays), JceUtil.hashCode(this.iNoblePet)});
    }

    public void readFrom(JceInputStream _is) {
        this.iNobleLevel = _is.read(this.iNobleLevel, 0, false);
        if (cache_tLevelAttr == null) {
            cache_tLevelAttr = new NobleLevelAttr();
        }
        this.tLevelAttr = _is.read(cache_tLevelAttr, 1, false);
        this.iNobleStatus = _is.read(this.iNobleStatus, 2, false);
        this.lValidDate = _is.read(this.lValidDate, 3, false);
        this.lUid = _is.read(this.lUid, 4, false);
        this.sNobleName = _is.readString(5, false);
        this.lPid = _is.read(this.lPid, 6, false);
        this.iRemainDays = _is.read(this.iRemainDays, 7, false);
        this.iNoblePet = _is.read(this.iNoblePet, 8, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iNobleLevel, 0);
        if (this.tLevelAttr != null) {
            _os.write(this.tLevelAttr, 1);
        }
        _os.write(this.iNobleStatus, 2);
        _os.write(this.lValidDate, 3);
        _os.write(this.lUid, 4);
        if (this.sNobleName != null) {
            _os.write(this.sNobleName, 5);
        }
        _os.write(this.lPid, 6);
        _os.write(this.iRemainDays, 7);
        _os.write(this.iNoblePet, 8);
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

    public static final Parcelable.Creator<NobleInfo> CREATOR = new Parcelable.Creator<NobleInfo>() {
        public NobleInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            NobleInfo result = new NobleInfo();
            result.readFrom(_is);
            return result;
        }

        public NobleInfo[] newArray(int size) {
            return new NobleInfo[size];
        }
    };

    public String className() {
        return "HUYA.NobleInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NobleInfo";
    }
}
