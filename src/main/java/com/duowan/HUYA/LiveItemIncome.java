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
 * LiveItemIncome: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class LiveItemIncome extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sItemType = "";
    public long lTotalIncome = 0L;

    public LiveItemIncome() {
    }

    public LiveItemIncome(String sItemType, long lTotalIncome) {
        this.sItemType = sItemType;
        this.lTotalIncome = lTotalIncome;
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
        _ds.display(this.sItemType, "sItemType");
        _ds.display(this.lTotalIncome, "lTotalIncome");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LiveItemIncome.class != o.getClass()) {
            return false;
        }
        LiveItemIncome t = (LiveItemIncome) o;
        return JceUtil.equals(this.sItemType, t.sItemType)
                && JceUtil.equals(this.lTotalIncome, t.lTotalIncome);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sItemType), JceUtil.hashCode(this.lTotalIncome)});
    }

    public void readFrom(JceInputStream _is) {
        this.sItemType = _is.readString(0, false);
        this.lTotalIncome = _is.read(this.lTotalIncome, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sItemType != null) {
            _os.write(this.sItemType, 0);
        }
        _os.write(this.lTotalIncome, 1);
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

    public static final Parcelable.Creator<LiveItemIncome> CREATOR = new Parcelable.Creator<LiveItemIncome>() {
        public LiveItemIncome createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            LiveItemIncome result = new LiveItemIncome();
            result.readFrom(_is);
            return result;
        }

        public LiveItemIncome[] newArray(int size) {
            return new LiveItemIncome[size];
        }
    };

    public String className() {
        return "HUYA.LiveItemIncome";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveItemIncome";
    }
}
