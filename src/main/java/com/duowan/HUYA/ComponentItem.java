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
 * ComponentItem: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class ComponentItem extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sUrl = "";
    public int iComID = 0;
    @Nullable
    public String sQicTerminalIconUrl = "";
    /** title */
    @Nullable
    public String sTitle = "";
    public boolean bRedIcon = false;
    public int iLoginStatus = 0;
    @Nullable
    public String sIconUrl = "";
    public int heavy = 0;

    public ComponentItem() {
    }

    public ComponentItem(String sUrl, int iComID, String sQicTerminalIconUrl, String sTitle, boolean bRedIcon, int iLoginStatus, String sIconUrl, int heavy) {
        this.sUrl = sUrl;
        this.iComID = iComID;
        this.sQicTerminalIconUrl = sQicTerminalIconUrl;
        this.sTitle = sTitle;
        this.bRedIcon = bRedIcon;
        this.iLoginStatus = iLoginStatus;
        this.sIconUrl = sIconUrl;
        this.heavy = heavy;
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
        _ds.display(this.sUrl, "sUrl");
        _ds.display(this.iComID, "iComID");
        _ds.display(this.sQicTerminalIconUrl, "sQicTerminalIconUrl");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.bRedIcon, "bRedIcon");
        _ds.display(this.iLoginStatus, "iLoginStatus");
        _ds.display(this.sIconUrl, "sIconUrl");
        _ds.display(this.heavy, "heavy");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ComponentItem.class != o.getClass()) {
            return false;
        }
        ComponentItem t = (ComponentItem) o;
        return JceUtil.equals(this.sUrl, t.sUrl)
                && JceUtil.equals(this.iComID, t.iComID)
                && JceUtil.equals(this.sQicTerminalIconUrl, t.sQicTerminalIconUrl)
                && JceUtil.equals(this.sTitle, t.sTitle)
                && JceUtil.equals(this.bRedIcon, t.bRedIcon)
                && JceUtil.equals(this.iLoginStatus, t.iLoginStatus)
                && JceUtil.equals(this.sIconUrl, t.sIconUrl)
                && JceUtil.equals(this.heavy, t.heavy);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sUrl), JceUtil.hashCode(this.iComID), JceUtil.hashCode(this.sQicTerminalIconUrl), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.bRedIcon), JceUtil.hashCode(this.iLoginStatus), JceUtil.hashCode(this.sIconUrl), JceUtil.hashCode(this.heavy)});
    }

    public void readFrom(JceInputStream _is) {
        this.sUrl = _is.readString(0, false);
        this.iComID = _is.read(this.iComID, 1, false);
        this.sQicTerminalIconUrl = _is.readString(2, false);
        this.sTitle = _is.readString(3, false);
        this.bRedIcon = _is.read(this.bRedIcon, 4, false);
        this.iLoginStatus = _is.read(this.iLoginStatus, 5, false);
        this.sIconUrl = _is.readString(6, false);
        this.heavy = _is.read(this.heavy, 7, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sUrl != null) {
            _os.write(this.sUrl, 0);
        }
        _os.write(this.iComID, 1);
        if (this.sQicTerminalIconUrl != null) {
            _os.write(this.sQicTerminalIconUrl, 2);
        }
        if (this.sTitle != null) {
            _os.write(this.sTitle, 3);
        }
        _os.write(this.bRedIcon, 4);
        _os.write(this.iLoginStatus, 5);
        if (this.sIconUrl != null) {
            _os.write(this.sIconUrl, 6);
        }
        _os.write(this.heavy, 7);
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

    public static final Parcelable.Creator<ComponentItem> CREATOR = new Parcelable.Creator<ComponentItem>() {
        public ComponentItem createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            ComponentItem result = new ComponentItem();
            result.readFrom(_is);
            return result;
        }

        public ComponentItem[] newArray(int size) {
            return new ComponentItem[size];
        }
    };

    public String className() {
        return "HUYA.ComponentItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ComponentItem";
    }
}
