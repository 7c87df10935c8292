/*
 * Describes a broadcast entry with three strings (business, group and JSON config) and two ints
 * (enable and uri), at JCE tags 0 to 4. The constructors and readFrom all set fields through the
 * setters, so changing a setter also changes construction and decoding. writeTo skips null strings
 * but always writes both ints. The Parcel path encodes with writeTo and decodes with readFrom into
 * a new instance.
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
 * 预订播报信息
 */
public class OrderBroadcastInfo extends JceStruct implements Cloneable, Parcelable {

    public String buss = "";
    public int enable = 0;
    public String broadcastGroup = "";
    public int uri = 0;
    public String configJson = "";

    /**
     * Passes each field's declared initial value back through its setter, so a default instance
     * has empty strings and zero ints.
     */
    public OrderBroadcastInfo() {
        setBuss("");
        setEnable(enable);
        setBroadcastGroup(broadcastGroup);
        setUri(uri);
        setConfigJson(configJson);
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, null is returned instead of an
        // exception.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.OrderBroadcastInfo";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.buss, "buss");
        jceDisplayer.display(this.enable, "enable");
        jceDisplayer.display(this.broadcastGroup, "broadcastGroup");
        jceDisplayer.display(this.uri, "uri");
        jceDisplayer.display(this.configJson, "configJson");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // An exact class match is required, so subclass instances never compare equal.
        if (other == null || OrderBroadcastInfo.class != other.getClass()) {
            return false;
        }
        OrderBroadcastInfo other2 = (OrderBroadcastInfo) other;
        return JceUtil.equals(this.buss, other2.buss) && JceUtil.equals(this.enable, other2.enable) && JceUtil.equals(this.broadcastGroup, other2.broadcastGroup) && JceUtil.equals(this.uri, other2.uri) && JceUtil.equals(this.configJson, other2.configJson);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OrderBroadcastInfo";
    }

    public String getBroadcastGroup() {
        return this.broadcastGroup;
    }

    public String getBuss() {
        return this.buss;
    }

    public String getConfigJson() {
        return this.configJson;
    }

    public int getEnable() {
        return this.enable;
    }

    public int getUri() {
        return this.uri;
    }

    public int hashCode() {
        // Covers the same five fields as equals, in the same order, so the two agree on which
        // fields matter.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.buss), JceUtil.hashCode(this.enable), JceUtil.hashCode(this.broadcastGroup), JceUtil.hashCode(this.uri), JceUtil.hashCode(this.configJson)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        setBuss(jceInputStream.readString(0, false));
        // Ints are read with the current field value passed alongside the tag. Tags 1 and 3 hold
        // the two numbers; tags 0, 2 and 4 hold the strings.
        setEnable(jceInputStream.read(this.enable, 1, false));
        setBroadcastGroup(jceInputStream.readString(2, false));
        setUri(jceInputStream.read(this.uri, 3, false));
        setConfigJson(jceInputStream.readString(4, false));
    }

    public void setBroadcastGroup(String broadcastGroup) {
        this.broadcastGroup = broadcastGroup;
    }

    public void setBuss(String buss) {
        this.buss = buss;
    }

    public void setConfigJson(String configJson) {
        this.configJson = configJson;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setUri(int uri) {
        this.uri = uri;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Each string is read into a local once, and a null one leaves its tag out. For example,
        // with the other fields set, a null configJson yields an encoding with tags 0 to 3 only.
        String buss = this.buss;
        if (buss != null) {
            jceOutputStream.write(buss, 0);
        }
        jceOutputStream.write(this.enable, 1);
        String broadcastGroup = this.broadcastGroup;
        if (broadcastGroup != null) {
            jceOutputStream.write(broadcastGroup, 2);
        }
        jceOutputStream.write(this.uri, 3);
        String configJson = this.configJson;
        if (configJson != null) {
            jceOutputStream.write(configJson, 4);
        }
    }

    public static final Creator<OrderBroadcastInfo> CREATOR = new Creator<OrderBroadcastInfo>() {
        public OrderBroadcastInfo createFromParcel(Parcel parcel) {
            // Reads the byte array written by writeToParcel, then rebuilds the object through the
            // default constructor and readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            OrderBroadcastInfo jceStruct = new OrderBroadcastInfo();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public OrderBroadcastInfo[] newArray(int size) {
            return new OrderBroadcastInfo[size];
        }
    };

    /**
     * Ignores the flags argument n and writes the whole struct as one JCE byte array.
     */
    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        parcel.writeByteArray(bos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Routes every argument through its setter in tag order, with no null checks.
     */
    public OrderBroadcastInfo(String buss, int enable, String broadcastGroup, int uri, String configJson) {
        setBuss(buss);
        setEnable(enable);
        setBroadcastGroup(broadcastGroup);
        setUri(uri);
        setConfigJson(configJson);
    }
}
