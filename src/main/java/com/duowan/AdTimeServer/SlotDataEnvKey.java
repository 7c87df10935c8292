/*
 * Wraps a single string field, adTanChuangConfigId, as a JCE struct stored under tag 1, with no
 * tag 0 in use. Its default value is the same text as the field name, so a freshly built instance
 * already holds that text. The Parcelable methods carry it as JCE bytes inside one byte array.
 */
package com.duowan.AdTimeServer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SlotDataEnvKey extends JceStruct implements Cloneable, Parcelable {

    public static final Creator<SlotDataEnvKey> CREATOR = new Creator<SlotDataEnvKey>() {

        @Override
        public SlotDataEnvKey createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            SlotDataEnvKey result = new SlotDataEnvKey();
            result.readFrom(jis);
            return result;
        }

        @Override
        public SlotDataEnvKey[] newArray(int size) {
            return new SlotDataEnvKey[size];
        }
    };

    public String adTanChuangConfigId = "adTanChuangConfigId";

    /**
     * Passes the default text through the setter, so a no-argument instance keeps it.
     */
    public SlotDataEnvKey() {
        setAdTanChuangConfigId(adTanChuangConfigId);
    }

    /**
     * Accepts null; writeTo then omits tag 1 entirely.
     */
    public SlotDataEnvKey(String adTanChuangConfigId) {
        setAdTanChuangConfigId(adTanChuangConfigId);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // cannot happen, the class implements Cloneable
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.adTanChuangConfigId, "adTanChuangConfigId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || SlotDataEnvKey.class != o.getClass()) {
            return false;
        }

        SlotDataEnvKey t = (SlotDataEnvKey) o;
        // Equality and hashCode both depend on this one string.
        return (JceUtil.equals(this.adTanChuangConfigId, t.adTanChuangConfigId));
    }

    public String fullClassName() {
        return "com.duowan.AdTimeServer.SlotDataEnvKey";
    }

    public String className() {
        return "AdTimeServer.SlotDataEnvKey";
    }

    public String getAdTanChuangConfigId() {
        return this.adTanChuangConfigId;
    }

    public int hashCode() {
        int[] iResult = new int[1];

        iResult[0] = JceUtil.hashCode(this.adTanChuangConfigId);

        return Arrays.hashCode(iResult);
    }

    public void readFrom(JceInputStream _is) {
        // Only tag 1 is read, and the field takes whatever readString returns, so a missing tag
        // does not bring back the default text set at construction.
        setAdTanChuangConfigId(_is.readString(1, false));

    }

    public void setAdTanChuangConfigId(String adTanChuangConfigId) {
        this.adTanChuangConfigId = adTanChuangConfigId;
    }

    public void writeTo(JceOutputStream _os) {
        // Skips the write when null, so an encoded null and an encoded absence look the same to a
        // reader.
        if (null != this.adTanChuangConfigId) {
            _os.write(this.adTanChuangConfigId, 1);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // Encodes with writeTo and stores the result as the one byte array CREATOR reads.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] data = jos.toByteArray();
        out.writeByteArray(data);
    }

}
