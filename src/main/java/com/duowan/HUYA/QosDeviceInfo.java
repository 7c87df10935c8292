/*
 * Describes a device for Qos requests with two strings: sWireless at tag 0 and sDeviceId at tag 1.
 * writeTo encodes them and readFrom decodes them in that order. Both tags are not required on read
 * and are skipped on write when null. The Parcelable methods reuse the same encoding as a single
 * byte array, and equals and hashCode both cover exactly these two fields.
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

/**
 * 设备信息
 */
public class QosDeviceInfo extends JceStruct implements Cloneable, Parcelable {
    public String sWireless = "";
    /**
     * 设备id
     */
    public String sDeviceId = "";

    /**
     * Starts with both strings empty rather than null.
     */
    public QosDeviceInfo() {
        setSWireless(this.sWireless);
        setSDeviceId(this.sDeviceId);
    }

    /**
     * Stores both arguments as given, and a null argument is then omitted from the encoding.
     */
    public QosDeviceInfo(String sWireless, String sDeviceId) {
        setSWireless(sWireless);
        setSDeviceId(sDeviceId);
    }

    /**
     * Reads both tags as not required, in the order writeTo writes them.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setSWireless(jceInputStream.readString(0, false));
        setSDeviceId(jceInputStream.readString(1, false));
    }

    /**
     * If both fields are null, nothing is written and the encoding is empty.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.sWireless) {
            jceOutputStream.write(this.sWireless, 0);
        }
        if (null != this.sDeviceId) {
            jceOutputStream.write(this.sDeviceId, 1);
        }
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.sWireless, "sWireless");
        jceDisplayer.display(this.sDeviceId, "sDeviceId");
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QosDeviceInfo";
    }

    public String className() {
        return "HUYA.QosDeviceInfo";
    }

    /**
     * Only an exact QosDeviceInfo can match, and both strings must be equal according to
     * JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != QosDeviceInfo.class) {
            return false;
        }
        QosDeviceInfo qosDeviceInfo = (QosDeviceInfo) obj;
        return JceUtil.equals(this.sWireless, qosDeviceInfo.sWireless) && JceUtil.equals(this.sDeviceId, qosDeviceInfo.sDeviceId);
    }

    /**
     * Hashes the same two fields that equals compares, in tag order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sWireless), JceUtil.hashCode(this.sDeviceId)});
    }

    public String getSDeviceId() {
        return this.sDeviceId;
    }

    public String getSWireless() {
        return this.sWireless;
    }

    public void setSDeviceId(String sDeviceId) {
        this.sDeviceId = sDeviceId;
    }

    public void setSWireless(String sWireless) {
        this.sWireless = sWireless;
    }

    /**
     * Makes a shallow copy. A CloneNotSupportedException results in a return value of null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and writes the bytes as one array, and the flags argument is unused.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Mirrors writeToParcel: it reads the byte array, passes it to a JceInputStream through warp,
     * and decodes it into a new default instance.
     */
    public static final Parcelable.Creator<QosDeviceInfo> CREATOR = new Parcelable.Creator<QosDeviceInfo>() {

        @Override // android.os.Parcelable.Creator
        public QosDeviceInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            QosDeviceInfo qosDeviceInfo = new QosDeviceInfo();
            qosDeviceInfo.readFrom(jceInputStream);
            return qosDeviceInfo;
        }

        @Override // android.os.Parcelable.Creator
        public QosDeviceInfo[] newArray(int size) {
            return new QosDeviceInfo[size];
        }
    };
}
