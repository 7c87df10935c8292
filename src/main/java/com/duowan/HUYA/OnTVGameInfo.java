/*
 * Groups a long, lOnTVId, with two optional nested structs, an OnTVSettingInfo and an OnTVData,
 * encoded as JCE tags 0, 1 and 2. Nested structs are written only when non-null. They are decoded
 * through static prototype instances that readFrom creates lazily and shares across all
 * OnTVGameInfo objects. Parcelable support serializes the whole tree with writeTo into one byte
 * array and rebuilds it with readFrom, so OnTVData's own encoding, list included, is carried
 * inside tag 2.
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

public class OnTVGameInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static prototypes handed to the stream when reading tags 1 and 2. They are created on the
     * first readFrom and reused afterwards by every instance.
     */
    public static OnTVData cache_tData;
    public static OnTVSettingInfo cache_tSettingInfo;
    public long lOnTVId;
    @Nullable
    public OnTVData tData;
    @Nullable
    public OnTVSettingInfo tSettingInfo;

    /**
     * Both nested structs start as null, so a default instance encodes only tag 0.
     */
    public OnTVGameInfo() {
        this.lOnTVId = 0;
        this.tSettingInfo = null;
        this.tData = null;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lOnTVId, "lOnTVId");
        _os.display(this.tSettingInfo, "tSettingInfo");
        _os.display(this.tData, "tData");
    }

    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        if (myObj == null || OnTVGameInfo.class != myObj.getClass()) {
            return false;
        }
        OnTVGameInfo other = (OnTVGameInfo) myObj;
        if (!JceUtil.equals(this.lOnTVId, other.lOnTVId) || !JceUtil.equals(this.tSettingInfo, other.tSettingInfo) || !JceUtil.equals(this.tData, other.tData)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hashes mirror the three fields that equals checks, in tag order, so equal objects
        // hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lOnTVId), JceUtil.hashCode(this.tSettingInfo), JceUtil.hashCode(this.tData)});
    }

    public void readFrom(JceInputStream _is) {
        this.lOnTVId = _is.read(this.lOnTVId, 0, false);
        // The prototype must exist before the read because the stream is given an instance, not a
        // class, to tell it which struct type tag 1 holds.
        if (cache_tSettingInfo == null) {
            cache_tSettingInfo = new OnTVSettingInfo();
        }
        this.tSettingInfo = _is.read(cache_tSettingInfo, 1, false);
        if (cache_tData == null) {
            cache_tData = new OnTVData();
        }
        // Tag 2 holds a complete OnTVData encoding, with its prototype supplied the same way as
        // for tag 1.
        this.tData = _is.read(cache_tData, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lOnTVId, 0);
        OnTVSettingInfo onTVSettingInfo = this.tSettingInfo;
        // Null nested structs are skipped, which leaves their tags out of the output.
        if (onTVSettingInfo != null) {
            _os.write(onTVSettingInfo, 1);
        }
        OnTVData onTVData = this.tData;
        if (onTVData != null) {
            _os.write(onTVData, 2);
        }
    }

    public String className() {
        return "HUYA.OnTVGameInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OnTVGameInfo";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Keeps the passed struct references as they are; either may be null, in which case writeTo
     * omits its tag.
     */
    public OnTVGameInfo(long lOnTVId, OnTVSettingInfo tSettingInfo, OnTVData tData) {
        this.lOnTVId = lOnTVId;
        this.tSettingInfo = tSettingInfo;
        this.tData = tData;
    }

    public static final Parcelable.Creator<OnTVGameInfo> CREATOR = new Parcelable.Creator<OnTVGameInfo>() {

        @Override // android.os.Parcelable.Creator
        public OnTVGameInfo createFromParcel(Parcel p) {
            // Decodes the byte array written by writeToParcel into a new default instance through
            // readFrom, nested structs included.
            byte[] data = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            OnTVGameInfo result = new OnTVGameInfo();
            result.readFrom(jis);
            return result;
        }

        @Override // android.os.Parcelable.Creator
        public OnTVGameInfo[] newArray(int size) {
            return new OnTVGameInfo[size];
        }
    };
}
