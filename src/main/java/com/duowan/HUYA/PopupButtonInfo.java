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
 * PopupButtonInfo: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class PopupButtonInfo extends JceStruct implements Cloneable, Parcelable {
    /** title */
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sActionUrl = "";
    public int iLoginStatus = 0;

    public PopupButtonInfo() {
    }

    public PopupButtonInfo(String sTitle, String sActionUrl, int iLoginStatus) {
        this.sTitle = sTitle;
        this.sActionUrl = sActionUrl;
        this.iLoginStatus = iLoginStatus;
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
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sActionUrl, "sActionUrl");
        _ds.display(this.iLoginStatus, "iLoginStatus");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PopupButtonInfo.class != o.getClass()) {
            return false;
        }
        PopupButtonInfo t = (PopupButtonInfo) o;
        return JceUtil.equals(this.sTitle, t.sTitle)
                && JceUtil.equals(this.sActionUrl, t.sActionUrl)
                && JceUtil.equals(this.iLoginStatus, t.iLoginStatus);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sActionUrl), JceUtil.hashCode(this.iLoginStatus)});
    }

    public void readFrom(JceInputStream _is) {
        this.sTitle = _is.readString(0, false);
        this.sActionUrl = _is.readString(1, false);
        this.iLoginStatus = _is.read(this.iLoginStatus, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sTitle != null) {
            _os.write(this.sTitle, 0);
        }
        if (this.sActionUrl != null) {
            _os.write(this.sActionUrl, 1);
        }
        _os.write(this.iLoginStatus, 2);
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

    public static final Parcelable.Creator<PopupButtonInfo> CREATOR = new Parcelable.Creator<PopupButtonInfo>() {
        public PopupButtonInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            PopupButtonInfo result = new PopupButtonInfo();
            result.readFrom(_is);
            return result;
        }

        public PopupButtonInfo[] newArray(int size) {
            return new PopupButtonInfo[size];
        }
    };

    public String className() {
        return "HUYA.PopupButtonInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PopupButtonInfo";
    }
}
