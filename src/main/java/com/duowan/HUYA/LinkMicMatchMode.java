/*
 * Holds a match-mode record of three fields and moves it between JCE tagged binary and Android
 * Parcels. writeToParcel encodes the fields with writeTo and stores the resulting byte array in
 * the parcel. CREATOR.createFromParcel reads that array back and decodes it with readFrom. Both
 * paths depend on writeTo and readFrom agreeing on tags: 0 for iType, 2 for sGameId, 3 for
 * iPattern.
 */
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

public class LinkMicMatchMode extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<LinkMicMatchMode> CREATOR = new Creator<LinkMicMatchMode>() {
        public LinkMicMatchMode[] newArray(int size) {
            return new LinkMicMatchMode[size];
        }

        // Expects the parcel's next item to be the byte array written by writeToParcel; the bytes
        // are wrapped in a JceInputStream and decoded into a fresh instance.
        public LinkMicMatchMode createFromParcel(Parcel _aParcel) {
            byte[] _mData = _aParcel.createByteArray();
            JceInputStream _mIs = new JceInputStream();
            _mIs.warp(_mData);
            LinkMicMatchMode _mJceStruct = new LinkMicMatchMode();
            _mJceStruct.readFrom(_mIs);
            return _mJceStruct;
        }
    };
    public int iPattern = 0;
    public int iType = 0;
    @Nullable
    public String sGameId = "";

    public LinkMicMatchMode() {
    }

    public LinkMicMatchMode(int iType, String sGameId, int iPattern) {
        this.iType = iType;
        this.sGameId = sGameId;
        this.iPattern = iPattern;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _mOs = new JceOutputStream();
        writeTo(_mOs);
        parcel.writeByteArray(_mOs.toByteArray());
    }

    public String className() {
        return "HUYA.LinkMicMatchMode";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LinkMicMatchMode";
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects produce equal
        // hashes.
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.iPattern)});
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so an instance of a subclass never equals a LinkMicMatchMode.
        if (o == null || LinkMicMatchMode.class != o.getClass()) {
            return false;
        }
        LinkMicMatchMode t = (LinkMicMatchMode) o;
        if (JceUtil.equals(this.iType, t.iType) && JceUtil.equals(this.sGameId, t.sGameId) && JceUtil.equals(this.iPattern, t.iPattern)) {
            return true;
        }
        return false;
    }

    public Object clone() {
        try {
            return (LinkMicMatchMode) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iType, "iType");
        _ds.display(this.sGameId, "sGameId");
        _ds.display(this.iPattern, "iPattern");
    }

    public void readFrom(JceInputStream _is) {
        // Each int read passes the current field value as the fallback and marks the tag optional,
        // so when tag 0 or 3 is missing the field keeps its value, which is 0 on a fresh object.
        // Tag 1 is neither read nor written by this class.
        this.iType = _is.read(this.iType, 0, false);
        this.sGameId = _is.readString(2, false);
        this.iPattern = _is.read(this.iPattern, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        String gameId = this.sGameId;
        // A null sGameId is left out of the output, so tag 2 is absent on the wire; readFrom reads
        // tag 2 as optional.
        if (gameId != null) {
            _os.write(gameId, 2);
        }
        _os.write(this.iPattern, 3);
    }
}
