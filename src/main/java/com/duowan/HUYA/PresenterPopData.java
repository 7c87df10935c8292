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
import java.util.Collections;

/**
 * PresenterPopData: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class PresenterPopData extends JceStruct implements Cloneable, Parcelable {
    public long lId = 0L;
    /** title */
    @Nullable
    public String sTitle = "";
    /** text content */
    @Nullable
    public String sContent = "";
    @Nullable
    public ArrayList<PopupButtonInfo> vButtonInfo = null;
    public long lNowTime = 0L;
    public int iPopInterval = 0;

    // Prototypes that tell the stream which types to decode.
    public static ArrayList<PopupButtonInfo> cache_vButtonInfo = null;

    public PresenterPopData() {
    }

    public PresenterPopData(long lId, String sTitle, String sContent, ArrayList<PopupButtonInfo> vButtonInfo, long lNowTime, int iPopInterval) {
        this.lId = lId;
        this.sTitle = sTitle;
        this.sContent = sContent;
        this.vButtonInfo = vButtonInfo;
        this.lNowTime = lNowTime;
        this.iPopInterval = iPopInterval;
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
        _ds.display(this.lId, "lId");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sContent, "sContent");
        _ds.display(this.vButtonInfo, "vButtonInfo");
        _ds.display(this.lNowTime, "lNowTime");
        _ds.display(this.iPopInterval, "iPopInterval");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PresenterPopData.class != o.getClass()) {
            return false;
        }
        PresenterPopData t = (PresenterPopData) o;
        return JceUtil.equals(this.lId, t.lId)
                && JceUtil.equals(this.sTitle, t.sTitle)
                && JceUtil.equals(this.sContent, t.sContent)
                && JceUtil.equals(this.vButtonInfo, t.vButtonInfo)
                && JceUtil.equals(this.lNowTime, t.lNowTime)
                && JceUtil.equals(this.iPopInterval, t.iPopInterval);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lId), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.vButtonInfo), JceUtil.hashCode(this.lNowTime), JceUtil.hashCode(this.iPopInterval)});
    }

    public void readFrom(JceInputStream _is) {
        this.lId = _is.read(this.lId, 0, false);
        this.sTitle = _is.readString(1, false);
        this.sContent = _is.readString(2, false);
        if (cache_vButtonInfo == null) {
            cache_vButtonInfo = new ArrayList<>(Collections.singletonList(new PopupButtonInfo()));
        }
        this.vButtonInfo = _is.read(cache_vButtonInfo, 3, false);
        this.lNowTime = _is.read(this.lNowTime, 4, false);
        this.iPopInterval = _is.read(this.iPopInterval, 5, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lId, 0);
        if (this.sTitle != null) {
            _os.write(this.sTitle, 1);
        }
        if (this.sContent != null) {
            _os.write(this.sContent, 2);
        }
        if (this.vButtonInfo != null) {
            _os.write(this.vButtonInfo, 3);
        }
        _os.write(this.lNowTime, 4);
        _os.write(this.iPopInterval, 5);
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

    public static final Parcelable.Creator<PresenterPopData> CREATOR = new Parcelable.Creator<PresenterPopData>() {
        public PresenterPopData createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            PresenterPopData result = new PresenterPopData();
            result.readFrom(_is);
            return result;
        }

        public PresenterPopData[] newArray(int size) {
            return new PresenterPopData[size];
        }
    };

    public String className() {
        return "HUYA.PresenterPopData";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterPopData";
    }
}
