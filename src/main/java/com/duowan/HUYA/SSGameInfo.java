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
 * SSGameInfo: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class SSGameInfo extends JceStruct implements Cloneable, Parcelable {
    /** game (category) name */
    @Nullable
    public String sGameName = "";
    /** game (category) id */
    public int iGameId = 0;

    public SSGameInfo() {
    }

    public SSGameInfo(String sGameName, int iGameId) {
        this.sGameName = sGameName;
        this.iGameId = iGameId;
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
        _ds.display(this.sGameName, "sGameName");
        _ds.display(this.iGameId, "iGameId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SSGameInfo.class != o.getClass()) {
            return false;
        }
        SSGameInfo t = (SSGameInfo) o;
        return JceUtil.equals(this.sGameName, t.sGameName)
                && JceUtil.equals(this.iGameId, t.iGameId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sGameName), JceUtil.hashCode(this.iGameId)});
    }

    public void readFrom(JceInputStream _is) {
        this.sGameName = _is.readString(0, false);
        this.iGameId = _is.read(this.iGameId, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sGameName != null) {
            _os.write(this.sGameName, 0);
        }
        _os.write(this.iGameId, 1);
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

    public static final Parcelable.Creator<SSGameInfo> CREATOR = new Parcelable.Creator<SSGameInfo>() {
        public SSGameInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            SSGameInfo result = new SSGameInfo();
            result.readFrom(_is);
            return result;
        }

        public SSGameInfo[] newArray(int size) {
            return new SSGameInfo[size];
        }
    };

    public String className() {
        return "HUYA.SSGameInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SSGameInfo";
    }
}
