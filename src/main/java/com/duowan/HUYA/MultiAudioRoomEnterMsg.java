/*
 * Bundles two ids and an app type with three nested JCE values (a DecorationInfoRsp, a list of
 * CommEnterBanner and a CommEnterInfo), encoded as tags 0 to 5. writeTo always emits the
 * primitives and emits the nested values only when they are non-null. readFrom decodes the nested
 * values using static prototypes that it creates lazily. Parceling wraps the JCE bytes in one byte
 * array, and equals, hashCode and display walk all six fields in tag order.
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

import java.util.ArrayList;
import java.util.Arrays;

public class MultiAudioRoomEnterMsg extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static prototypes shared by all instances and created on the first readFrom. They only tell
     * the stream which type to decode at each tag; they are not the values assigned to the fields.
     */
    public static DecorationInfoRsp cache_tDecorationInfo;
    public static CommEnterInfo cache_tInfo;
    public static ArrayList<CommEnterBanner> cache_vCommEnterBanner;
    public long lUid = 0L;
    public long lPid = 0L;
    @Nullable
    public DecorationInfoRsp tDecorationInfo = null;
    public int iAppType = 0;
    @Nullable
    public ArrayList<CommEnterBanner> vCommEnterBanner = null;
    @Nullable
    public CommEnterInfo tInfo = null;
    public static final Creator<MultiAudioRoomEnterMsg> CREATOR = new Creator<MultiAudioRoomEnterMsg>() {
        public MultiAudioRoomEnterMsg createFromParcel(Parcel parcel) {
            byte[] dest = parcel.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(dest);
            MultiAudioRoomEnterMsg msg = new MultiAudioRoomEnterMsg();
            msg.readFrom(bis);
            return msg;
        }

        public MultiAudioRoomEnterMsg[] newArray(int size) {
            return new MultiAudioRoomEnterMsg[size];
        }
    };

    public MultiAudioRoomEnterMsg() {
    }

    public MultiAudioRoomEnterMsg(long lUid, long lPid, DecorationInfoRsp tDecorationInfo, int iAppType, ArrayList<CommEnterBanner> vCommEnterBanner, CommEnterInfo tInfo) {
        this.lUid = lUid;
        this.lPid = lPid;
        this.tDecorationInfo = tDecorationInfo;
        this.iAppType = iAppType;
        // The list is stored by reference, so later changes to the caller's list show up in this
        // message.
        this.vCommEnterBanner = vCommEnterBanner;
        this.tInfo = tInfo;
    }

    public int hashCode() {
        // Combines six per-field hashes with Arrays.hashCode; the nested structs and the list
        // contribute through JceUtil.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.tDecorationInfo), JceUtil.hashCode(this.iAppType), JceUtil.hashCode(this.vCommEnterBanner), JceUtil.hashCode(this.tInfo)});
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }
        if (MultiAudioRoomEnterMsg.class != o.getClass()) {
            return false;
        }

        MultiAudioRoomEnterMsg other = (MultiAudioRoomEnterMsg) o;

        // Compares the fields in tag order and stops at the first one that differs.
        return JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.lPid, other.lPid) && JceUtil.equals(this.tDecorationInfo, other.tDecorationInfo) && JceUtil.equals(this.iAppType, other.iAppType) && JceUtil.equals(this.vCommEnterBanner, other.vCommEnterBanner) && JceUtil.equals(this.tInfo, other.tInfo);
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        dest.writeByteArray(bos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    /**
     * The primitives at tags 0, 1 and 3 are written on every call, while the nested values at tags
     * 2, 4 and 5 are written only when non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.lPid, 1);
        if (this.tDecorationInfo != null) {
            _os.write(this.tDecorationInfo, 2);
        }

        _os.write(this.iAppType, 3);
        if (this.vCommEnterBanner != null) {
            _os.write(this.vCommEnterBanner, 4);
        }

        if (this.tInfo != null) {
            _os.write(this.tInfo, 5);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.lUid, "lUid");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.tDecorationInfo, "tDecorationInfo");
        _ds.display(this.iAppType, "iAppType");
        _ds.display(this.vCommEnterBanner, "vCommEnterBanner");
        _ds.display(this.tInfo, "tInfo");
    }

    public String className() {
        return "HUYA.MultiAudioRoomEnterMsg";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MultiAudioRoomEnterMsg";
    }

    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);

        this.lPid = _is.read(this.lPid, 1, false);

        // Created once and then reused as the decode prototype for tag 2.
        if (cache_tDecorationInfo == null) {
            cache_tDecorationInfo = new DecorationInfoRsp();
        }

        this.tDecorationInfo = _is.read(cache_tDecorationInfo, 2, false);

        this.iAppType = _is.read(this.iAppType, 3, false);

        // The prototype list holds one CommEnterBanner element so the stream knows which type each
        // list entry decodes to.
        if (cache_vCommEnterBanner == null) {
            cache_vCommEnterBanner = new ArrayList();
            CommEnterBanner banner = new CommEnterBanner();
            cache_vCommEnterBanner.add(banner);
        }

        this.vCommEnterBanner = (ArrayList) _is.read(cache_vCommEnterBanner, 4, false);

        if (cache_tInfo == null) {
            cache_tInfo = new CommEnterInfo();
        }

        // Tag 5 is read last, matching the order in which writeTo emits it.
        this.tInfo = _is.read(cache_tInfo, 5, false);
    }
}
