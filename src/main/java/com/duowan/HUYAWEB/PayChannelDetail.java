/*
 * PayChannelDetail holds four strings and a list of PayMonthConf entries, encoded as JCE tags 0 to
 * 4 with the list nested as PayMonthConf structs. writeTo and readFrom must agree on those tags,
 * and writeToParcel and CREATOR carry the same JCE bytes as one byte array in a Parcel. readFrom
 * depends on the static cache_vPayMonthConf prototype, which is created on the first read and
 * shared afterward. equals and hashCode cover the same five fields.
 */
package com.duowan.HUYAWEB;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 充值渠道信息
 */
public class PayChannelDetail extends JceStruct implements Cloneable, Parcelable {

    /**
     * 充值渠道ID
     */
    @Nullable
    public String payChannel = "";

    /**
     * 充值说明
     */
    @Nullable
    public String payDesc = "";

    /**
     * 渠道图片链接地址
     */
    @Nullable
    public String channelPic = "";

    /**
     * 渠道提示文案
     */
    @Nullable
    public String channelTips = "";

    /**
     * 包月列表
     */
    @Nullable
    public ArrayList<PayMonthConf> vPayMonthConf = null;

    /**
     * The fields keep their declared defaults: empty strings and a null list.
     */
    public PayChannelDetail() {
    }

    /**
     * Stores the list reference as given, so the caller and this object share one ArrayList.
     */
    public PayChannelDetail(String payChannel, String payDesc, String channelPic, String channelTips, ArrayList<PayMonthConf> vPayMonthConf) {
        this.payChannel = payChannel;
        this.payDesc = payDesc;
        this.channelPic = channelPic;
        this.channelTips = channelTips;
        this.vPayMonthConf = vPayMonthConf;
    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Serializes through writeTo, then stores the bytes in the Parcel as one array; flags is
        // ignored.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<PayChannelDetail> CREATOR = new Parcelable.Creator<PayChannelDetail>() {
        @Override
        public PayChannelDetail[] newArray(int size) {
            return new PayChannelDetail[size];
        }

        @Override
        public PayChannelDetail createFromParcel(Parcel in) {
            // Reads back the byte array written by writeToParcel and rebuilds a new instance
            // through readFrom, which also decodes each nested PayMonthConf.
            JceInputStream _is = new JceInputStream();
            byte[] buf = in.createByteArray();
            _is.warp(buf);
            PayChannelDetail _obj = new PayChannelDetail();
            _obj.readFrom(_is);
            return _obj;
        }
    };

    public String className() {
        return "HUYAWEB.PayChannelDetail";
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.PayChannelDetail";
    }

    @Override
    public int hashCode() {

        // Folds the five field hashes with Arrays.hashCode in tag order.
        return java.util.Arrays.hashCode(new int[]{com.duowan.taf.jce.JceUtil.hashCode(this.payChannel), com.duowan.taf.jce.JceUtil.hashCode(this.payDesc), com.duowan.taf.jce.JceUtil.hashCode(this.channelPic), com.duowan.taf.jce.JceUtil.hashCode(this.channelTips), com.duowan.taf.jce.JceUtil.hashCode(this.vPayMonthConf)});
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // Requires an exact class match, so subclasses never compare equal.
        if (PayChannelDetail.class != obj.getClass()) {
            return false;
        }
        PayChannelDetail other = (PayChannelDetail) obj;
        // Compares the fields in tag order and stops at the first difference.
        return (com.duowan.taf.jce.JceUtil.equals(this.payChannel, other.payChannel))
                && (com.duowan.taf.jce.JceUtil.equals(this.payDesc, other.payDesc))
                && (com.duowan.taf.jce.JceUtil.equals(this.channelPic, other.channelPic))
                && (com.duowan.taf.jce.JceUtil.equals(this.channelTips, other.channelTips))
                && (com.duowan.taf.jce.JceUtil.equals(this.vPayMonthConf, other.vPayMonthConf));
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 to 3 are read as optional strings, matching the tags in writeTo.
        this.payChannel = _is.readString(0, false);
        this.payDesc = _is.readString(1, false);
        this.channelPic = _is.readString(2, false);
        this.channelTips = _is.readString(3, false);
        // A list holding one default PayMonthConf is created only once and handed to read, so the
        // stream decodes tag 4 as PayMonthConf structs; the static list is shared by all instances
        // and is not returned data.
        if (null == cache_vPayMonthConf) {
            cache_vPayMonthConf = new ArrayList<>();
            PayMonthConf temp = new PayMonthConf();
            cache_vPayMonthConf.add(temp);
        }
        this.vPayMonthConf = _is.read(cache_vPayMonthConf, 4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes each field under its name at the given level, including the nested list.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.payChannel, "payChannel");
        _ds.display(this.payDesc, "payDesc");
        _ds.display(this.channelPic, "channelPic");
        _ds.display(this.channelTips, "channelTips");
        _ds.display(this.vPayMonthConf, "vPayMonthConf");
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Every field here is a reference, so each is written only when non-null; an instance
        // whose fields are all null encodes to no tags at all.
        if (null != this.payChannel) {
            _os.write(this.payChannel, 0);
        }
        if (null != this.payDesc) {
            _os.write(this.payDesc, 1);
        }
        if (null != this.channelPic) {
            _os.write(this.channelPic, 2);
        }
        if (null != this.channelTips) {
            _os.write(this.channelTips, 3);
        }
        if (null != this.vPayMonthConf) {
            _os.write(this.vPayMonthConf, 4);
        }
    }

    @Override
    public Object clone() {
        // Returns null if super.clone throws CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Filled only by readFrom, where it serves as the element-type prototype for tag 4.
     */
    public static ArrayList<PayMonthConf> cache_vPayMonthConf;

    @Override
    public int describeContents() {
        return 0;
    }
}
