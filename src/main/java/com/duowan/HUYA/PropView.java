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
 * PropView: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class PropView extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sPropsBannerText = "";

    public PropView() {
    }

    public PropView(String sPropsBannerText) {
        this.sPropsBannerText = sPropsBannerText;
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
        _ds.display(this.sPropsBannerText, "sPropsBannerText");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PropView.class != o.getClass()) {
            return false;
        }
        PropView t = (PropView) o;
        return JceUtil.equals(this.sPropsBannerText, t.sPropsBannerText);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sPropsBannerText)});
    }

    public void readFrom(JceInputStream _is) {
        this.sPropsBannerText = _is.readString(0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sPropsBannerText != null) {
            _os.write(this.sPropsBannerText, 0);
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

    public static final Parcelable.Creator<PropView> CREATOR = new Parcelable.Creator<PropView>() {
        public PropView createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            PropView result = new PropView();
            result.readFrom(_is);
            return result;
        }

        public PropView[] newArray(int size) {
            return new PropView[size];
        }
    };

    public String className() {
        return "HUYA.PropView";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PropView";
    }
}
