/*
 * Wraps one optional string, hygEngineType, and converts it to and from JCE tagged binary form
 * under tag 0. display, equals and hashCode all use only this field. Android parceling stores the
 * writeTo bytes as one byte array, which CREATOR turns back into an instance through readFrom.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class EndpointGameInfo extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String hygEngineType = "";

    @Override
    public void readFrom(JceInputStream _is) {
        // Unlike primitive reads, no current value is passed, so the field takes whatever
        // readString yields for tag 0.
        this.hygEngineType = _is.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null value writes nothing, so the encoded struct is then empty.
        if (null != this.hygEngineType) {
            _os.write(this.hygEngineType, 0);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.hygEngineType, "hygEngineType");
    }

    @Override
    public Object clone() {
        // Null is returned if super.clone throws CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public String className() {
        return "MidExtQuery.EndpointGameInfo";
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.EndpointGameInfo";
    }

    public EndpointGameInfo(String hygEngineType) {
        this.hygEngineType = hygEngineType;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        // Only an object of exactly this class can be equal.
        if (EndpointGameInfo.class != o.getClass()) {
            return false;
        }

        EndpointGameInfo t = (EndpointGameInfo) o;
        return JceUtil.equals(this.hygEngineType, t.hygEngineType);
    }

    public int hashCode() {
        // Hashes the single field through a one-element array, matching what equals compares.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.hygEngineType),
        });
    }

    public EndpointGameInfo() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // The flag is not used; the parcel holds just the JCE bytes.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<EndpointGameInfo> CREATOR = new Creator<EndpointGameInfo>() {

        @Override
        public EndpointGameInfo createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            // Decodes bytes produced by writeToParcel into a new default instance.
            inputStream.warp(data);
            EndpointGameInfo o = new EndpointGameInfo();
            o.readFrom(inputStream);
            return o;
        }

        @Override
        public EndpointGameInfo[] newArray(int size) {
            return new EndpointGameInfo[size];
        }
    };
}
