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
 * PresenterLevelNotice: message pushed by the server. Every field is optional on read.
 */
public class PresenterLevelNotice extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public PresenterLevelBase tLevelBase = null;
    @Nullable
    public PresenterGrowInfo tGrowInfo = null;
    public int iLightUp = 0;
    public int iLevelMax = 0;
    public long lCurrLevelExp = 0L;
    public long lNextLevelExp = 0L;
    public long lNext2LevelExp = 0L;

    // Prototypes that tell the stream which types to decode.
    public static PresenterLevelBase cache_tLevelBase = null;
    public static PresenterGrowInfo cache_tGrowInfo = null;

    public PresenterLevelNotice() {
    }

    public PresenterLevelNotice(PresenterLevelBase tLevelBase, PresenterGrowInfo tGrowInfo, int iLightUp, int iLevelMax, long lCurrLevelExp, long lNextLevelExp, long lNext2LevelExp) {
        this.tLevelBase = tLevelBase;
        this.tGrowInfo = tGrowInfo;
        this.iLightUp = iLightUp;
        this.iLevelMax = iLevelMax;
        this.lCurrLevelExp = lCurrLevelExp;
        this.lNextLevelExp = lNextLevelExp;
        this.lNext2LevelExp = lNext2LevelExp;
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
        _ds.display(this.tLevelBase, "tLevelBase");
        _ds.display(this.tGrowInfo, "tGrowInfo");
        _ds.display(this.iLightUp, "iLightUp");
        _ds.display(this.iLevelMax, "iLevelMax");
        _ds.display(this.lCurrLevelExp, "lCurrLevelExp");
        _ds.display(this.lNextLevelExp, "lNextLevelExp");
        _ds.display(this.lNext2LevelExp, "lNext2LevelExp");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PresenterLevelNotice.class != o.getClass()) {
            return false;
        }
        PresenterLevelNotice t = (PresenterLevelNotice) o;
        return JceUtil.equals(this.tLevelBase, t.tLevelBase)
                && JceUtil.equals(this.tGrowInfo, t.tGrowInfo)
                && JceUtil.equals(this.iLightUp, t.iLightUp)
                && JceUtil.equals(this.iLevelMax, t.iLevelMax)
                && JceUtil.equals(this.lCurrLevelExp, t.lCurrLevelExp)
                && JceUtil.equals(this.lNextLevelExp, t.lNextLevelExp)
                && JceUtil.equals(this.lNext2LevelExp, t.lNext2LevelExp);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tLevelBase), JceUtil.hashCode(this.tGrowInfo), JceUtil.hashCode(this.iLightUp), JceUtil.hashCode(this.iLevelMax), JceUtil.hashCode(this.lCurrLevelExp), JceUtil.hashCode(this.lNextLevelExp), JceUtil.hashCode(this.lNext2LevelExp)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tLevelBase == null) {
            cache_tLevelBase = new PresenterLevelBase();
        }
        this.tLevelBase = _is.read(cache_tLevelBase, 0, false);
        if (cache_tGrowInfo == null) {
            cache_tGrowInfo = new PresenterGrowInfo();
        }
        this.tGrowInfo = _is.read(cache_tGrowInfo, 1, false);
        this.iLightUp = _is.read(this.iLightUp, 2, false);
        this.iLevelMax = _is.read(this.iLevelMax, 3, false);
        this.lCurrLevelExp = _is.read(this.lCurrLevelExp, 4, false);
        this.lNextLevelExp = _is.read(this.lNextLevelExp, 5, false);
        this.lNext2LevelExp = _is.read(this.lNext2LevelExp, 6, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tLevelBase != null) {
            _os.write(this.tLevelBase, 0);
        }
        if (this.tGrowInfo != null) {
            _os.write(this.tGrowInfo, 1);
        }
        _os.write(this.iLightUp, 2);
        _os.write(this.iLevelMax, 3);
        _os.write(this.lCurrLevelExp, 4);
        _os.write(this.lNextLevelExp, 5);
        _os.write(this.lNext2LevelExp, 6);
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

    public static final Parcelable.Creator<PresenterLevelNotice> CREATOR = new Parcelable.Creator<PresenterLevelNotice>() {
        public PresenterLevelNotice createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            PresenterLevelNotice result = new PresenterLevelNotice();
            result.readFrom(_is);
            return result;
        }

        public PresenterLevelNotice[] newArray(int size) {
            return new PresenterLevelNotice[size];
        }
    };

    public String className() {
        return "HUYA.PresenterLevelNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterLevelNotice";
    }
}
