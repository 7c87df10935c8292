/*
 * Holds a list of ChannelOnlineCount entries plus two int times, and moves them through the JCE
 * tagged binary form, with a Parcel wrapper that carries the encoded bytes. Both constructors and
 * readFrom set every field through its setter, so a subclass that overrides a setter sees each
 * decoded value. Tag 0 is the list, tag 1 the reload time and tag 2 the repair time, in the same
 * order in readFrom and writeTo. A shared static list with one default element serves as the
 * template for decoding the list.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ChanOnlineCacheValue extends JceStruct implements Cloneable, Parcelable {
    public static ArrayList<ChannelOnlineCount> cache_onlineData;
    public static final Parcelable.Creator<ChanOnlineCacheValue> CREATOR = new Parcelable.Creator<ChanOnlineCacheValue>() {
        @Override // android.os.Parcelable.Creator
        public ChanOnlineCacheValue createFromParcel(Parcel parcel) {
            // Decodes the byte array written by writeToParcel; bytes laid out any other way will
            // not match the tag layout readFrom expects.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            ChanOnlineCacheValue chanOnlineCacheValue = new ChanOnlineCacheValue();
            chanOnlineCacheValue.readFrom(jceInputStream);
            return chanOnlineCacheValue;
        }

        @Override // android.os.Parcelable.Creator
        public ChanOnlineCacheValue[] newArray(int size) {
            return new ChanOnlineCacheValue[size];
        }
    };
    public int iReloadTime = 0;
    public int iRepairTime = 0;
    public ArrayList<ChannelOnlineCount> onlineData = null;

    public ChanOnlineCacheValue() {
        // Passes each field's initial value (null, 0, 0) back through its setter, so the fields
        // end with those same values.
        setOnlineData(this.onlineData);
        setIReloadTime(this.iReloadTime);
        setIRepairTime(this.iRepairTime);
    }

    public ChanOnlineCacheValue(ArrayList<ChannelOnlineCount> onlineData, int iReloadTime, int iRepairTime) {
        setOnlineData(onlineData);
        setIReloadTime(iReloadTime);
        setIRepairTime(iRepairTime);
    }

    public String className() {
        return "HUYA.ChanOnlineCacheValue";
    }

    @Override
    public Object clone() {
        try {
            // This is a shallow copy, so the clone and the original share one onlineData list.
            return (ChanOnlineCacheValue) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.onlineData, "onlineData");
        jceDisplayer.display(this.iReloadTime, "iReloadTime");
        jceDisplayer.display(this.iRepairTime, "iRepairTime");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ChanOnlineCacheValue.class == obj.getClass()) {
            ChanOnlineCacheValue chanOnlineCacheValue = (ChanOnlineCacheValue) obj;
            // The getClass check above excludes null and instances of subclasses before the three
            // fields are compared.
            return JceUtil.equals(this.onlineData, chanOnlineCacheValue.onlineData) && JceUtil.equals(this.iReloadTime, chanOnlineCacheValue.iReloadTime) && JceUtil.equals(this.iRepairTime, chanOnlineCacheValue.iRepairTime);
        }
        return false;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ChanOnlineCacheValue";
    }

    public int getIReloadTime() {
        return this.iReloadTime;
    }

    public int getIRepairTime() {
        return this.iRepairTime;
    }

    public ArrayList<ChannelOnlineCount> getOnlineData() {
        return this.onlineData;
    }

    @Override
    public int hashCode() {
        // Built from the same three fields that equals compares, which keeps the two methods
        // consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.onlineData), JceUtil.hashCode(this.iReloadTime), JceUtil.hashCode(this.iRepairTime)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Created on the first read and shared across all instances; its single ChannelOnlineCount
        // gives the stream a sample element to decode tag 0 against.
        if (cache_onlineData == null) {
            cache_onlineData = new ArrayList<>();
            cache_onlineData.add(new ChannelOnlineCount());
        }
        setOnlineData((ArrayList) jceInputStream.read(cache_onlineData, 0, false));
        // The current value is passed as the default, so a missing tag 1 or tag 2 leaves that time
        // unchanged.
        setIReloadTime(jceInputStream.read(this.iReloadTime, 1, false));
        setIRepairTime(jceInputStream.read(this.iRepairTime, 2, false));
    }

    public void setIReloadTime(int iReloadTime) {
        this.iReloadTime = iReloadTime;
    }

    public void setIRepairTime(int iRepairTime) {
        this.iRepairTime = iRepairTime;
    }

    public void setOnlineData(ArrayList<ChannelOnlineCount> onlineData) {
        this.onlineData = onlineData;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<ChannelOnlineCount> onlineData = this.onlineData;
        // A null list is omitted entirely, while the two ints are always written even when they
        // are 0.
        if (onlineData != null) {
            jceOutputStream.write(onlineData, 0);
        }
        jceOutputStream.write(this.iReloadTime, 1);
        jceOutputStream.write(this.iRepairTime, 2);
    }
}
