/*
 * Response struct that wraps a single nullable ACFavorStat under JCE tag 0. Encoding leaves the
 * tag out when the field is null, and decoding uses a lazily built static ACFavorStat prototype
 * that all instances share. writeToParcel and CREATOR carry the struct across a Parcel as one
 * JCE-encoded byte array.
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

public class ACFavorUserBackgroundWallRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ACFavorUserBackgroundWallRsp> CREATOR = new Creator<ACFavorUserBackgroundWallRsp>() {
        public ACFavorUserBackgroundWallRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ACFavorUserBackgroundWallRsp _instance = new ACFavorUserBackgroundWallRsp();
            _instance.readFrom(stream);
            return _instance;
        }

        public ACFavorUserBackgroundWallRsp[] newArray(int size) {
            return new ACFavorUserBackgroundWallRsp[size];
        }
    };
    /**
     * Type prototype for decoding tag 0, created during the first readFrom and never replaced
     * after that.
     */
    public static ACFavorStat cache_tFavorStat;
    /**
     * Null is allowed here, and writeTo then writes nothing at all, so the encoding is empty.
     */
    @Nullable
    public ACFavorStat tFavorStat = null;

    public ACFavorUserBackgroundWallRsp() {
    }

    public ACFavorUserBackgroundWallRsp(ACFavorStat tFavorStat) {
        this.tFavorStat = tFavorStat;
    }

    public String className() {
        return "HUYA.ACFavorUserBackgroundWallRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACFavorUserBackgroundWallRsp";
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tFavorStat)});
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACFavorUserBackgroundWallRsp.class != obj.getClass()) {
            return false;
        }
        // JceUtil.equals compares the nested stats, so two responses are equal when their
        // ACFavorStat values are equal, not only when they hold the same object.
        return JceUtil.equals(this.tFavorStat, ((ACFavorUserBackgroundWallRsp) obj).tFavorStat);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Lazy creation means the ACFavorStat prototype is not allocated until something is
        // decoded.
        if (cache_tFavorStat == null) {
            cache_tFavorStat = new ACFavorStat();
        }
        this.tFavorStat = _is.read(cache_tFavorStat, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // With only one field, a null stat leaves the encoded output empty.
        ACFavorStat favorStat = this.tFavorStat;
        if (favorStat != null) {
            _os.write(favorStat, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        // Builds the displayer inline because only one field is rendered, at the caller's indent
        // level.
        new JceDisplayer(_os, _level).display(this.tFavorStat, "tFavorStat");
    }
}
