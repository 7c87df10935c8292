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
 * MSProfileTag: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class MSProfileTag extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sBackGround = "";
    @Nullable
    public String sIconUrl = "";
    @Nullable
    public String sName = "";

    public MSProfileTag() {
    }

    public MSProfileTag(String sBackGround, String sIconUrl, String sName) {
        this.sBackGround = sBackGround;
        this.sIconUrl = sIconUrl;
        this.sName = sName;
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
        _ds.display(this.sBackGround, "sBackGround");
        _ds.display(this.sIconUrl, "sIconUrl");
        _ds.display(this.sName, "sName");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MSProfileTag.class != o.getClass()) {
            return false;
        }
        MSProfileTag t = (MSProfileTag) o;
        return JceUtil.equals(this.sBackGround, t.sBackGround)
                && JceUtil.equals(this.sIconUrl, t.sIconUrl)
                && JceUtil.equals(this.sName, t.sName);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sBackGround), JceUtil.hashCode(this.sIconUrl), JceUtil.hashCode(this.sName)});
    }

    public void readFrom(JceInputStream _is) {
        this.sBackGround = _is.readString(0, false);
        this.sIconUrl = _is.readString(1, false);
        this.sName = _is.readString(2, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sBackGround != null) {
            _os.write(this.sBackGround, 0);
        }
        if (this.sIconUrl != null) {
            _os.write(this.sIconUrl, 1);
        }
        if (this.sName != null) {
            _os.write(this.sName, 2);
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

    public static final Parcelable.Creator<MSProfileTag> CREATOR = new Parcelable.Creator<MSProfileTag>() {
        public MSProfileTag createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            MSProfileTag result = new MSProfileTag();
            result.readFrom(_is);
            return result;
        }

        public MSProfileTag[] newArray(int size) {
            return new MSProfileTag[size];
        }
    };

    public String className() {
        return "HUYA.MSProfileTag";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MSProfileTag";
    }
}
