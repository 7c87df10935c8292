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
 * ItemEffectInfo: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class ItemEffectInfo extends JceStruct implements Cloneable, Parcelable {
    public int iShowType = 0;
    public int iStreamId = 0;
    public int iPriceLevel = 0;
    public int iStreamDuration = 0;

    public ItemEffectInfo() {
    }

    public ItemEffectInfo(int iShowType, int iStreamId, int iPriceLevel, int iStreamDuration) {
        this.iShowType = iShowType;
        this.iStreamId = iStreamId;
        this.iPriceLevel = iPriceLevel;
        this.iStreamDuration = iStreamDuration;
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
        _ds.display(this.iShowType, "iShowType");
        _ds.display(this.iStreamId, "iStreamId");
        _ds.display(this.iPriceLevel, "iPriceLevel");
        _ds.display(this.iStreamDuration, "iStreamDuration");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ItemEffectInfo.class != o.getClass()) {
            return false;
        }
        ItemEffectInfo t = (ItemEffectInfo) o;
        return JceUtil.equals(this.iShowType, t.iShowType)
                && JceUtil.equals(this.iStreamId, t.iStreamId)
                && JceUtil.equals(this.iPriceLevel, t.iPriceLevel)
                && JceUtil.equals(this.iStreamDuration, t.iStreamDuration);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iShowType), JceUtil.hashCode(this.iStreamId), JceUtil.hashCode(this.iPriceLevel), JceUtil.hashCode(this.iStreamDuration)});
    }

    public void readFrom(JceInputStream _is) {
        this.iShowType = _is.read(this.iShowType, 0, false);
        this.iStreamId = _is.read(this.iStreamId, 1, false);
        this.iPriceLevel = _is.read(this.iPriceLevel, 2, false);
        this.iStreamDuration = _is.read(this.iStreamDuration, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iShowType, 0);
        _os.write(this.iStreamId, 1);
        _os.write(this.iPriceLevel, 2);
        _os.write(this.iStreamDuration, 3);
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

    public static final Parcelable.Creator<ItemEffectInfo> CREATOR = new Parcelable.Creator<ItemEffectInfo>() {
        public ItemEffectInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            ItemEffectInfo result = new ItemEffectInfo();
            result.readFrom(_is);
            return result;
        }

        public ItemEffectInfo[] newArray(int size) {
            return new ItemEffectInfo[size];
        }
    };

    public String className() {
        return "HUYA.ItemEffectInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ItemEffectInfo";
    }
}
