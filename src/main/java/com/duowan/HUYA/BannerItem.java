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
 * BannerItem: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class BannerItem extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ActiveEventInfo tEventInfo = null;
    /** type */
    public int iType = 0;
    @Nullable
    public String sImage = "";
    /** text content */
    @Nullable
    public String sContent = "";

    // Prototypes that tell the stream which types to decode.
    public static ActiveEventInfo cache_tEventInfo = null;

    public BannerItem() {
    }

    public BannerItem(ActiveEventInfo tEventInfo, int iType, String sImage, String sContent) {
        this.tEventInfo = tEventInfo;
        this.iType = iType;
        this.sImage = sImage;
        this.sContent = sContent;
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
        _ds.display(this.tEventInfo, "tEventInfo");
        _ds.display(this.iType, "iType");
        _ds.display(this.sImage, "sImage");
        _ds.display(this.sContent, "sContent");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || BannerItem.class != o.getClass()) {
            return false;
        }
        BannerItem t = (BannerItem) o;
        return JceUtil.equals(this.tEventInfo, t.tEventInfo)
                && JceUtil.equals(this.iType, t.iType)
                && JceUtil.equals(this.sImage, t.sImage)
                && JceUtil.equals(this.sContent, t.sContent);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tEventInfo), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sImage), JceUtil.hashCode(this.sContent)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tEventInfo == null) {
            cache_tEventInfo = new ActiveEventInfo();
        }
        this.tEventInfo = _is.read(cache_tEventInfo, 0, false);
        this.iType = _is.read(this.iType, 1, false);
        this.sImage = _is.readString(2, false);
        this.sContent = _is.readString(3, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tEventInfo != null) {
            _os.write(this.tEventInfo, 0);
        }
        _os.write(this.iType, 1);
        if (this.sImage != null) {
            _os.write(this.sImage, 2);
        }
        if (this.sContent != null) {
            _os.write(this.sContent, 3);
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

    public static final Parcelable.Creator<BannerItem> CREATOR = new Parcelable.Creator<BannerItem>() {
        public BannerItem createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            BannerItem result = new BannerItem();
            result.readFrom(_is);
            return result;
        }

        public BannerItem[] newArray(int size) {
            return new BannerItem[size];
        }
    };

    public String className() {
        return "HUYA.BannerItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BannerItem";
    }
}
