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
 * GameFixInfo: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class GameFixInfo extends JceStruct implements Cloneable, Parcelable {
    /** game (category) id */
    public int iGameId = 0;
    @Nullable
    public String sImageUrl = "";
    @Nullable
    public String sGameFullName = "";
    @Nullable
    public String sSkipUrl = "";
    @Nullable
    public String sGameShortName = "";
    @Nullable
    public String sIconUrl = "";
    @Nullable
    public String sRedDotText = "";
    public long lRedDotTime = 0L;
    public int iIconWidth = 0;
    public int iIconHeight = 0;

    public GameFixInfo() {
    }

    public GameFixInfo(int iGameId, String sImageUrl, String sGameFullName, String sSkipUrl, String sGameShortName, String sIconUrl, String sRedDotText, long lRedDotTime, int iIconWidth, int iIconHeight) {
        this.iGameId = iGameId;
        this.sImageUrl = sImageUrl;
        this.sGameFullName = sGameFullName;
        this.sSkipUrl = sSkipUrl;
        this.sGameShortName = sGameShortName;
        this.sIconUrl = sIconUrl;
        this.sRedDotText = sRedDotText;
        this.lRedDotTime = lRedDotTime;
        this.iIconWidth = iIconWidth;
        this.iIconHeight = iIconHeight;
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
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.sImageUrl, "sImageUrl");
        _ds.display(this.sGameFullName, "sGameFullName");
        _ds.display(this.sSkipUrl, "sSkipUrl");
        _ds.display(this.sGameShortName, "sGameShortName");
        _ds.display(this.sIconUrl, "sIconUrl");
        _ds.display(this.sRedDotText, "sRedDotText");
        _ds.display(this.lRedDotTime, "lRedDotTime");
        _ds.display(this.iIconWidth, "iIconWidth");
        _ds.display(this.iIconHeight, "iIconHeight");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GameFixInfo.class != o.getClass()) {
            return false;
        }
        GameFixInfo t = (GameFixInfo) o;
        return JceUtil.equals(this.iGameId, t.iGameId)
                && JceUtil.equals(this.sImageUrl, t.sImageUrl)
                && JceUtil.equals(this.sGameFullName, t.sGameFullName)
                && JceUtil.equals(this.sSkipUrl, t.sSkipUrl)
                && JceUtil.equals(this.sGameShortName, t.sGameShortName)
                && JceUtil.equals(this.sIconUrl, t.sIconUrl)
                && JceUtil.equals(this.sRedDotText, t.sRedDotText)
                && JceUtil.equals(this.lRedDotTime, t.lRedDotTime)
                && JceUtil.equals(this.iIconWidth, t.iIconWidth)
                && JceUtil.equals(this.iIconHeight, t.iIconHeight);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.sImageUrl), JceUtil.hashCode(this.sGameFullName), JceUtil.hashCode(this.sSkipUrl), JceUtil.hashCode(this.sGameShortName), JceUtil.hashCode(this.sIconUrl), JceUtil.hashCode(this.sRedDotText), JceUtil.hashCode(this.lRedDotTime), JceUtil.hashCode(this.iIconWidth), JceUtil.hashCode(this.iIconHeight)});
    }

    public void readFrom(JceInputStream _is) {
        this.iGameId = _is.read(this.iGameId, 0, false);
        this.sImageUrl = _is.readString(1, false);
        this.sGameFullName = _is.readString(2, false);
        this.sSkipUrl = _is.readString(3, false);
        this.sGameShortName = _is.readString(4, false);
        this.sIconUrl = _is.readString(5, false);
        this.sRedDotText = _is.readString(6, false);
        this.lRedDotTime = _is.read(this.lRedDotTime, 7, false);
        this.iIconWidth = _is.read(this.iIconWidth, 8, false);
        this.iIconHeight = _is.read(this.iIconHeight, 9, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iGameId, 0);
        if (this.sImageUrl != null) {
            _os.write(this.sImageUrl, 1);
        }
        if (this.sGameFullName != null) {
            _os.write(this.sGameFullName, 2);
        }
        if (this.sSkipUrl != null) {
            _os.write(this.sSkipUrl, 3);
        }
        if (this.sGameShortName != null) {
            _os.write(this.sGameShortName, 4);
        }
        if (this.sIconUrl != null) {
            _os.write(this.sIconUrl, 5);
        }
        if (this.sRedDotText != null) {
            _os.write(this.sRedDotText, 6);
        }
        _os.write(this.lRedDotTime, 7);
        _os.write(this.iIconWidth, 8);
        _os.write(this.iIconHeight, 9);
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

    public static final Parcelable.Creator<GameFixInfo> CREATOR = new Parcelable.Creator<GameFixInfo>() {
        public GameFixInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GameFixInfo result = new GameFixInfo();
            result.readFrom(_is);
            return result;
        }

        public GameFixInfo[] newArray(int size) {
            return new GameFixInfo[size];
        }
    };

    public String className() {
        return "HUYA.GameFixInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GameFixInfo";
    }
}
