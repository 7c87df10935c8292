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
 * RMessageBase: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class RMessageBase extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sSenderNick = "";
    /** text content */
    @Nullable
    public String sContent = "";
    public long lSenderUid = 0L;

    public RMessageBase() {
    }

    public RMessageBase(String sSenderNick, String sContent, long lSenderUid) {
        this.sSenderNick = sSenderNick;
        this.sContent = sContent;
        this.lSenderUid = lSenderUid;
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
        _ds.display(this.sSenderNick, "sSenderNick");
        _ds.display(this.sContent, "sContent");
        _ds.display(this.lSenderUid, "lSenderUid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || RMessageBase.class != o.getClass()) {
            return false;
        }
        RMessageBase t = (RMessageBase) o;
        return JceUtil.equals(this.sSenderNick, t.sSenderNick)
                && JceUtil.equals(this.sContent, t.sContent)
                && JceUtil.equals(this.lSenderUid, t.lSenderUid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sSenderNick), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.lSenderUid)});
    }

    public void readFrom(JceInputStream _is) {
        this.sSenderNick = _is.readString(0, false);
        this.sContent = _is.readString(1, false);
        this.lSenderUid = _is.read(this.lSenderUid, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sSenderNick != null) {
            _os.write(this.sSenderNick, 0);
        }
        if (this.sContent != null) {
            _os.write(this.sContent, 1);
        }
        _os.write(this.lSenderUid, 2);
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

    public static final Parcelable.Creator<RMessageBase> CREATOR = new Parcelable.Creator<RMessageBase>() {
        public RMessageBase createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            RMessageBase result = new RMessageBase();
            result.readFrom(_is);
            return result;
        }

        public RMessageBase[] newArray(int size) {
            return new RMessageBase[size];
        }
    };

    public String className() {
        return "HUYA.RMessageBase";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RMessageBase";
    }
}
