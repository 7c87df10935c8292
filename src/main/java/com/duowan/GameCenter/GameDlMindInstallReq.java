/*
 * Carries a request made of a user ID, a brand string, an integer adrVersion and a game ID, and
 * converts it between JCE encoding and Android parcels. writeTo and readFrom give each field a
 * fixed tag from 0 to 3. writeToParcel and CREATOR reuse them by putting the encoded bytes into a
 * parcel byte array. A static UserId template is shared by every instance when decoding. equals,
 * hashCode and display all cover the same four fields.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Fields are public and mutable, so equality and hash change if a field is changed after the
 * object is stored in a hash-based collection.
 */
public class GameDlMindInstallReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId;
    @Nullable
    public String brand;
    public int adrVersion;
    public int gameId;
    /**
     * Created lazily by the first readFrom call and then shared by all instances as the template
     * passed when decoding tag 0.
     */
    public static UserId cache_tId;
    public static final Creator<GameDlMindInstallReq> CREATOR = new Creator<GameDlMindInstallReq>() {
        @Override
        public GameDlMindInstallReq createFromParcel(Parcel parcel) {
            // Reads back the byte array written by writeToParcel, so the two must stay in step;
            // the parcel holds JCE-encoded bytes, not separate fields.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GameDlMindInstallReq req = new GameDlMindInstallReq();
            req.readFrom(stream);
            return req;
        }

        @Override
        public GameDlMindInstallReq[] newArray(int size) {
            return new GameDlMindInstallReq[size];
        }
    };

    public GameDlMindInstallReq() {
        this.tId = null;
        this.brand = "";
        this.adrVersion = 0;
        this.gameId = 0;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // A failed clone yields null instead of an exception, so callers must check the
            // result.
            return null;
        }
    }

    public String className() {
        return "GameCenter.GameDlMindInstallReq";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameDlMindInstallReq";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.brand, "brand");
        displayer.display(this.adrVersion, "adrVersion");
        displayer.display(this.gameId, "gameId");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (null == object) {
            return false;
        } else if (GameDlMindInstallReq.class != object.getClass()) {
            return false;
        } else {
            GameDlMindInstallReq other = (GameDlMindInstallReq)object;
            return !JceUtil.equals(this.tId, other.tId) ? false : (!JceUtil.equals(this.brand, other.brand) ? false : (!JceUtil.equals(this.adrVersion, other.adrVersion) ? false : JceUtil.equals(this.gameId, other.gameId)));
        }
    }

    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal requests give equal hashes;
        // Arrays.hashCode folds them as 31*acc+h starting from 1.
        int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.brand), JceUtil.hashCode(this.adrVersion), JceUtil.hashCode(this.gameId)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tags 0 to 3 must match those used in writeTo; every field is read as optional.
        this.tId = stream.read(cache_tId, 0, false);
        this.brand = stream.readString(1, false);
        // The current field value is passed in as the default for the read.
        this.adrVersion = stream.read(this.adrVersion, 2, false);
        this.gameId = stream.read(this.gameId, 3, false);
    }

    public void writeTo(JceOutputStream stream) {
        // A null tId or brand is left out of the stream, while the two ints are always written,
        // even when 0.
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

        if (this.brand != null) {
            stream.write(this.brand, 1);
        }

        stream.write(this.adrVersion, 2);
        stream.write(this.gameId, 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // flags is ignored; the parcel receives only the encoded byte array.
        parcel.writeByteArray(stream.toByteArray());
    }

    public GameDlMindInstallReq(UserId tId, String brand, int adrVersion, int gameId) {
        // Defaults are assigned and then overwritten, and no argument is checked, so a null brand
        // is stored as null and later skipped by writeTo.
        this.tId = null;
        this.brand = "";
        this.adrVersion = 0;
        this.gameId = 0;
        this.tId = tId;
        this.brand = brand;
        this.adrVersion = adrVersion;
        this.gameId = gameId;
    }
}
