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
 * PresenterGrowInfo: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class PresenterGrowInfo extends JceStruct implements Cloneable, Parcelable {
    public int iAwardBuffReaminDay = 0;
    public long lWeekGrowExp = 0L;
    public long lWeeklyIncExp = 0L;
    public int iRank = 0;
    public long lWeekGrowTaskExp = 0L;
    public long lWeeklyExp = 0L;

    public PresenterGrowInfo() {
    }

    public PresenterGrowInfo(int iAwardBuffReaminDay, long lWeekGrowExp, long lWeeklyIncExp, int iRank, long lWeekGrowTaskExp, long lWeeklyExp) {
        this.iAwardBuffReaminDay = iAwardBuffReaminDay;
        this.lWeekGrowExp = lWeekGrowExp;
        this.lWeeklyIncExp = lWeeklyIncExp;
        this.iRank = iRank;
        this.lWeekGrowTaskExp = lWeekGrowTaskExp;
        this.lWeeklyExp = lWeeklyExp;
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
        _ds.display(this.iAwardBuffReaminDay, "iAwardBuffReaminDay");
        _ds.display(this.lWeekGrowExp, "lWeekGrowExp");
        _ds.display(this.lWeeklyIncExp, "lWeeklyIncExp");
        _ds.display(this.iRank, "iRank");
        _ds.display(this.lWeekGrowTaskExp, "lWeekGrowTaskExp");
        _ds.display(this.lWeeklyExp, "lWeeklyExp");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PresenterGrowInfo.class != o.getClass()) {
            return false;
        }
        PresenterGrowInfo t = (PresenterGrowInfo) o;
        return JceUtil.equals(this.iAwardBuffReaminDay, t.iAwardBuffReaminDay)
                && JceUtil.equals(this.lWeekGrowExp, t.lWeekGrowExp)
                && JceUtil.equals(this.lWeeklyIncExp, t.lWeeklyIncExp)
                && JceUtil.equals(this.iRank, t.iRank)
                && JceUtil.equals(this.lWeekGrowTaskExp, t.lWeekGrowTaskExp)
                && JceUtil.equals(this.lWeeklyExp, t.lWeeklyExp);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iAwardBuffReaminDay), JceUtil.hashCode(this.lWeekGrowExp), JceUtil.hashCode(this.lWeeklyIncExp), JceUtil.hashCode(this.iRank), JceUtil.hashCode(this.lWeekGrowTaskExp), JceUtil.hashCode(this.lWeeklyExp)});
    }

    public void readFrom(JceInputStream _is) {
        this.iAwardBuffReaminDay = _is.read(this.iAwardBuffReaminDay, 0, false);
        this.lWeekGrowExp = _is.read(this.lWeekGrowExp, 1, false);
        this.lWeeklyIncExp = _is.read(this.lWeeklyIncExp, 2, false);
        this.iRank = _is.read(this.iRank, 3, false);
        this.lWeekGrowTaskExp = _is.read(this.lWeekGrowTaskExp, 4, false);
        this.lWeeklyExp = _is.read(this.lWeeklyExp, 5, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iAwardBuffReaminDay, 0);
        _os.write(this.lWeekGrowExp, 1);
        _os.write(this.lWeeklyIncExp, 2);
        _os.write(this.iRank, 3);
        _os.write(this.lWeekGrowTaskExp, 4);
        _os.write(this.lWeeklyExp, 5);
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

    public static final Parcelable.Creator<PresenterGrowInfo> CREATOR = new Parcelable.Creator<PresenterGrowInfo>() {
        public PresenterGrowInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            PresenterGrowInfo result = new PresenterGrowInfo();
            result.readFrom(_is);
            return result;
        }

        public PresenterGrowInfo[] newArray(int size) {
            return new PresenterGrowInfo[size];
        }
    };

    public String className() {
        return "HUYA.PresenterGrowInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterGrowInfo";
    }
}
