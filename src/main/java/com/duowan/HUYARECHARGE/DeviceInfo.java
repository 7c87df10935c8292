/*
 * Describes the client environment sent with a request: source, app version, mac, imei, channel
 * source, user agent and a remark, all strings. Each field has a fixed JCE tag from 0 to 6 in
 * declaration order, read with the required flag and always written; writeToParcel and CREATOR
 * carry the object across a Parcel as that encoded byte array, and display renders the fields with
 * their names.
 */
package com.duowan.HUYARECHARGE;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 设备环境信息
 */
public class DeviceInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * 请求来源
     */
    @Nullable
    public String source;

    /**
     * app的版本号
     */
    @Nullable
    public String appVersion;

    /**
     * 设备mac
     */
    @Nullable
    public String mac;

    /**
     * Device imei string at tag 3; empty in the no-argument constructor.
     */
    @Nullable
    public String imei;

    /**
     * 渠道来源
     */
    @Nullable
    public String channelSource;

    /**
     * UA
     */
    @Nullable
    public String userAgent;

    /**
     * 备注
     */
    @Nullable
    public String remark;

    /**
     * All seven strings start empty, not null.
     */
    public DeviceInfo() {
        source = "";
        appVersion = "";
        mac = "";
        imei = "";
        channelSource = "";
        userAgent = "";
        remark = "";
    }

    /**
     * Arguments are stored as given, in the same order as their tags, 0 for source through 6 for
     * remark.
     */
    public DeviceInfo(String source, String appVersion, String mac, String imei, String channelSource, String userAgent, String remark) {
        this.source = source;
        this.appVersion = appVersion;
        this.mac = mac;
        this.imei = imei;
        this.channelSource = channelSource;
        this.userAgent = userAgent;
        this.remark = remark;
    }

    public String className() {
        return "HUYARECHARGE.DeviceInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYARECHARGE.DeviceInfo";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.source, "source");
        _ds.display(this.appVersion, "appVersion");
        _ds.display(this.mac, "mac");
        _ds.display(this.imei, "imei");
        _ds.display(this.channelSource, "channelSource");
        _ds.display(this.userAgent, "userAgent");
        _ds.display(this.remark, "remark");
    }

    /**
     * Equality needs the exact DeviceInfo class and then all seven strings to match by
     * JceUtil.equals, checked in tag order and stopping at the first difference.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o || null == _o.getClass()) {
            return false;
        }
        if (DeviceInfo.class != _o.getClass()) {
            return false;
        }
        DeviceInfo _t = (DeviceInfo) _o;
        if (!JceUtil.equals(this.source, _t.source)) {
            return false;
        }
        if (!JceUtil.equals(this.appVersion, _t.appVersion)) {
            return false;
        }
        if (!JceUtil.equals(this.mac, _t.mac)) {
            return false;
        }
        if (!JceUtil.equals(this.imei, _t.imei)) {
            return false;
        }
        if (!JceUtil.equals(this.channelSource, _t.channelSource)) {
            return false;
        }
        if (!JceUtil.equals(this.userAgent, _t.userAgent)) {
            return false;
        }
        if (!JceUtil.equals(this.remark, _t.remark)) {
            return false;
        }
        return true;
    }

    /**
     * Built from the same seven fields as equals, so the equals and hashCode contract holds.
     */
    @Override
    public int hashCode() {
        int[] _key = {JceUtil.hashCode(this.source), JceUtil.hashCode(this.appVersion), JceUtil.hashCode(this.mac), JceUtil.hashCode(this.imei), JceUtil.hashCode(this.channelSource), JceUtil.hashCode(this.userAgent), JceUtil.hashCode(this.remark)};
        return Arrays.hashCode(_key);
    }

    /**
     * Each of tags 0 to 6 is read with the required flag set; renumbering or reordering here
     * without doing the same in writeTo breaks the round trip between the two.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.source = _is.readString(0, true);

        this.appVersion = _is.readString(1, true);

        this.mac = _is.readString(2, true);

        this.imei = _is.readString(3, true);

        this.channelSource = _is.readString(4, true);

        this.userAgent = _is.readString(5, true);

        this.remark = _is.readString(6, true);
    }

    /**
     * Emits the seven strings under tags 0 to 6; any peer decoding this must use the same
     * numbering.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.source, 0);
        _os.write(this.appVersion, 1);
        _os.write(this.mac, 2);
        _os.write(this.imei, 3);
        _os.write(this.channelSource, 4);
        _os.write(this.userAgent, 5);
        _os.write(this.remark, 6);
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads back the byte array written by writeToParcel and decodes it with readFrom into a new
     * instance, whose empty defaults are then overwritten.
     */
    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            DeviceInfo result = new DeviceInfo();
            result.readFrom(inputStream);
            return result;
        }

        // Parcelable needs this for typed array creation; the elements start as null.
        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

    /**
     * Uses the JCE encoding as the Parcel payload, so both sides share one format.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    /**
     * null is returned when super.clone() throws CloneNotSupportedException, because the catch
     * block is empty.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
}
