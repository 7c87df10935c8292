/*
 * Carries an int action code and an optional string-to-string map under JCE tags 0 and 1. writeTo
 * always writes the int and adds the map only when it is not null. readFrom decodes the map
 * against a static one-entry String-to-String sample map that is created on first use and gives
 * the read its element types. Parcels carry the same JCE bytes as a single byte array, which
 * CREATOR rebuilds through readFrom.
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
import java.util.HashMap;
import java.util.Map;

public class GameActionNotice extends JceStruct implements Cloneable, Parcelable {

    /**
     * mapExtInfo starts null, so a default instance encodes only tag 0.
     */
    public GameActionNotice() {
        this.iAction = 0;
        this.mapExtInfo = null;
    }

    public int iAction;

    @Nullable
    public Map<String, String> mapExtInfo;

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    /**
     * Keeps the caller's map reference as is, so later changes to that map show up in this object.
     */
    public GameActionNotice(int iAction, Map<String, String> mapExtInfo) {
        this.iAction = iAction;
        this.mapExtInfo = mapExtInfo;
    }

    public String className() {
        return "HUYA.GameActionNotice";
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iAction, 0);
        if (this.mapExtInfo != null) {
            stream.write(this.mapExtInfo, 1);
        }

    }

    /**
     * Static and shared by every instance; readFrom fills it once and uses it only as the type
     * sample for tag 1.
     */
    public static Map<String, String> cache_mapExtInfo;

    @Override
    public void readFrom(JceInputStream stream) {
        this.iAction = stream.read(this.iAction, 0, false);
        // Because of the null check, only the first readFrom call allocates and fills the sample.
        if (cache_mapExtInfo == null) {
            cache_mapExtInfo = new HashMap<>();
            cache_mapExtInfo.put("", "");
        }

        // The result is cast to the field's map type, and a missing tag 1 is allowed because the
        // read is marked optional.
        this.mapExtInfo = (Map) stream.read(cache_mapExtInfo, 1, false);
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer;
        (displayer = new JceDisplayer(builder, level)).display(this.iAction, "iAction");
        displayer.display(this.mapExtInfo, "mapExtInfo");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (GameActionNotice.class != other.getClass()) {
            return false;
        } else {
            GameActionNotice that = (GameActionNotice) other;
            return JceUtil.equals(this.iAction, that.iAction) && JceUtil.equals(this.mapExtInfo, that.mapExtInfo);
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal notices hash alike.
        int[] hashes = new int[]{JceUtil.hashCode(this.iAction), JceUtil.hashCode(this.mapExtInfo)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<GameActionNotice> CREATOR = new Parcelable.Creator<GameActionNotice>() {
        @Override
        public GameActionNotice createFromParcel(Parcel parcel) {
            // Decodes the byte array written by writeToParcel into a fresh notice.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream;
            (stream = new JceInputStream()).warp(bytes);
            GameActionNotice result;
            (result = new GameActionNotice()).readFrom(stream);
            return result;
        }

        @Override
        public GameActionNotice[] newArray(int size) {
            return new GameActionNotice[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.GameActionNotice";
    }
}
