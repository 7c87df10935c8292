/*
 * Holds four numeric fields as a Jce struct and moves them between Jce binary form and Android
 * parcels. writeTo puts lTid, lSid, lSTid and eSource under tags 0 to 3, and readFrom reads those
 * same tags back through the setters, so the two methods must keep matching tag numbers. The
 * parcel path reuses this encoding: writeToParcel writes the Jce bytes as one byte array, and
 * CREATOR wraps that array in an input stream and fills a new instance. equals, hashCode and
 * display all cover the same four fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

import app.core.PlatformType;

public class PresenterChannelInfoValue extends JceStruct implements Cloneable, Parcelable {
    public static int cache_eSource;
    public long lTid = 0L;
    public long lSid = 0L;
    public long lSTid = 0L;
    /**
     * Starts at the value of PlatformType.pcHuya, and readFrom hands the current value to
     * stream.read for tag 3.
     */
    public int eSource = PlatformType.pcHuya.getValue();

    /**
     * Routes each field's initial value through its setter, so a new instance holds zero ids and
     * the pcHuya source.
     */
    public PresenterChannelInfoValue() {
        setLTid(this.lTid);
        setLSid(this.lSid);
        setLSTid(this.lSTid);
        setESource(this.eSource);
    }

    public PresenterChannelInfoValue(long lTid, long lSid, long lSTid, int eSource) {
        setLTid(lTid);
        setLSid(lSid);
        setLSTid(lSTid);
        setESource(eSource);
    }

    public String className() {
        return "HUYA.PresenterChannelInfoValue";
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies field by field, and every field here is a primitive, so changing
            // the copy never changes the original.
            Object obj = super.clone();
            return obj;
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lTid, "lTid");
        displayer.display(this.lSid, "lSid");
        displayer.display(this.lSTid, "lSTid");
        displayer.display(this.eSource, "eSource");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Requires the exact class, so a subclass instance never equals this one even with
        // identical fields.
        if (PresenterChannelInfoValue.class != other.getClass()) {
            return false;
        }
        PresenterChannelInfoValue value = (PresenterChannelInfoValue) other;
        return (JceUtil.equals(this.lTid, value.lTid)) && (JceUtil.equals(this.lSid, value.lSid)) && (JceUtil.equals(this.lSTid, value.lSTid)) && (JceUtil.equals(this.eSource, value.eSource));
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterChannelInfoValue";
    }

    public int getESource() {
        return this.eSource;
    }

    public long getLSTid() {
        return this.lSTid;
    }

    public long getLSid() {
        return this.lSid;
    }

    public long getLTid() {
        return this.lTid;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields in the same order that equals compares them, so equal values
        // give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.lSTid), JceUtil.hashCode(this.eSource)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Each read is optional (false) and gets the field's current value as its fallback. For
        // example, decoding bytes that lack tag 3 into a fresh instance leaves eSource at pcHuya.
        setLTid(stream.read(this.lTid, 0, false));
        setLSid(stream.read(this.lSid, 1, false));
        setLSTid(stream.read(this.lSTid, 2, false));
        setESource(stream.read(this.eSource, 3, false));
    }

    public void setESource(int eSource) {
        this.eSource = eSource;
    }

    public void setLSTid(long lSTid) {
        this.lSTid = lSTid;
    }

    public void setLSid(long lSid) {
        this.lSid = lSid;
    }

    public void setLTid(long lTid) {
        this.lTid = lTid;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lTid, 0);
        stream.write(this.lSid, 1);
        stream.write(this.lSTid, 2);
        stream.write(this.eSource, 3);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<PresenterChannelInfoValue> CREATOR = new Parcelable.Creator<PresenterChannelInfoValue>() {
        @Override
        public PresenterChannelInfoValue[] newArray(int size) {
            return new PresenterChannelInfoValue[size];
        }

        @Override
        public PresenterChannelInfoValue createFromParcel(Parcel parcel) {
            // Expects exactly the one byte array that writeToParcel wrote. The instance starts
            // from constructor defaults before readFrom applies the tags present.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            PresenterChannelInfoValue value = new PresenterChannelInfoValue();
            value.readFrom(stream);
            return value;
        }
    };
}
