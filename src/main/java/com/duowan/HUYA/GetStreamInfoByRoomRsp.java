/*
 * Holds a reply describing a room's streams: a MediaStreamInfoPack, room and room-group ids, a
 * modify time, an McABTestInfo, a live id and an anchor uid, under JCE tags 0 through 6. writeTo
 * emits each tag in order, skipping null references and always writing the three longs. readFrom
 * reads the same tags back using two lazily built static templates. The Parcelable methods send
 * the encoded bytes through a parcel and rebuild the struct with readFrom, so parceling and the
 * wire format always agree.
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

public class GetStreamInfoByRoomRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public MediaStreamInfoPack tStreamInfoPack = null;
    @Nullable
    public String sRoomId = "";
    @Nullable
    public String sRoomGroupId = "";
    public long lModifyTime = 0;
    @Nullable
    public McABTestInfo tABInfo = null;
    public long lLiveId = 0;
    public long lAnchorUid = 0;


    /**
     * Makes a shallow copy, so tStreamInfoPack and tABInfo are shared with the original. Returns
     * null if the superclass throws CloneNotSupportedException.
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

    /**
     * Prints the seven fields with their names, in tag order, through one JceDisplayer at level l.
     */
    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(this.tStreamInfoPack, "tStreamInfoPack");
        _ds.display(this.sRoomId, "sRoomId");
        _ds.display(this.sRoomGroupId, "sRoomGroupId");
        _ds.display(this.lModifyTime, "lModifyTime");
        _ds.display(this.tABInfo, "tABInfo");
        _ds.display(this.lLiveId, "lLiveId");
        _ds.display(this.lAnchorUid, "lAnchorUid");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (null == other) {
            return false;
        } else if (GetStreamInfoByRoomRsp.class != other.getClass()) {
            return false;
        }
        GetStreamInfoByRoomRsp o = (GetStreamInfoByRoomRsp) other;
        return JceUtil.equals(this.tStreamInfoPack, o.tStreamInfoPack)
                && JceUtil.equals(this.sRoomId, o.sRoomId)
                && JceUtil.equals(this.sRoomGroupId, o.sRoomGroupId)
                && JceUtil.equals(this.lModifyTime, o.lModifyTime)
                && JceUtil.equals(this.tABInfo, o.tABInfo)
                && JceUtil.equals(this.lLiveId, o.lLiveId)
                && JceUtil.equals(this.lAnchorUid, o.lAnchorUid);
    }

    public String className() {
        return "HUYA.GetStreamInfoByRoomRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetStreamInfoByRoomRsp";
    }

    public int hashCode() {
        // Combines the per-field JceUtil hashes with Arrays.hashCode, in the order the fields are
        // declared.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tStreamInfoPack), JceUtil.hashCode(this.sRoomId),
                JceUtil.hashCode(this.sRoomGroupId), JceUtil.hashCode(this.lModifyTime), JceUtil.hashCode(this.tABInfo),
                JceUtil.hashCode(this.lLiveId), JceUtil.hashCode(this.lAnchorUid)});
    }

    /**
     * Template for the tag-0 struct read. It is created on the first decode and shared by every
     * instance.
     */
    public static MediaStreamInfoPack cache_tStreamInfoPack;
    /**
     * Template for the tag-4 struct read. Like cache_tStreamInfoPack, it is built on first use and
     * never stored in an instance.
     */
    public static McABTestInfo cache_tABInfo;

    public void readFrom(JceInputStream _is) {
        if (cache_tStreamInfoPack == null) {
            cache_tStreamInfoPack = new MediaStreamInfoPack();
        }
        // The shared template only tells read what type to decode. The decoded result is stored in
        // the field.
        this.tStreamInfoPack = _is.read(cache_tStreamInfoPack, 0, false);
        this.sRoomId = _is.readString(1, false);
        this.sRoomGroupId = _is.readString(2, false);
        // The current lModifyTime is passed as the fallback, so a missing tag 3 leaves it
        // unchanged (0 on a fresh instance). lLiveId and lAnchorUid work the same way at tags 5
        // and 6.
        this.lModifyTime = _is.read(this.lModifyTime, 3, false);
        // The second template is created only after tags 0 through 3 are read, just before tag 4
        // needs it.
        if (cache_tABInfo == null) {
            cache_tABInfo = new McABTestInfo();
        }
        this.tABInfo = _is.read(cache_tABInfo, 4, false);
        this.lLiveId = _is.read(this.lLiveId, 5, false);
        this.lAnchorUid = _is.read(this.lAnchorUid, 6, false);
    }

    public GetStreamInfoByRoomRsp() {
    }

    public GetStreamInfoByRoomRsp(MediaStreamInfoPack mediaStreamInfoPack, String sRoomId, String sRoomGroupId, long lModifyTime, McABTestInfo mcABTestInfo, long lLiveId, long lAnchorUid) {
        this.tStreamInfoPack = mediaStreamInfoPack;
        this.sRoomId = sRoomId;
        this.sRoomGroupId = sRoomGroupId;
        this.lModifyTime = lModifyTime;
        this.tABInfo = mcABTestInfo;
        this.lLiveId = lLiveId;
        this.lAnchorUid = lAnchorUid;
    }

    public void writeTo(JceOutputStream _os) {
        // Null references are left out of the output, while the long fields below are always
        // written, even when they are 0.
        if (this.tStreamInfoPack != null) {
            _os.write((JceStruct) this.tStreamInfoPack, 0);
        }
        if (this.sRoomId != null) {
            _os.write(this.sRoomId, 1);
        }
        if (this.sRoomGroupId != null) {
            _os.write(this.sRoomGroupId, 2);
        }
        _os.write(this.lModifyTime, 3);
        if (this.tABInfo != null) {
            _os.write((JceStruct) this.tABInfo, 4);
        }
        _os.write(this.lLiveId, 5);
        _os.write(this.lAnchorUid, 6);
    }

    /**
     * Rebuilds an instance from the byte array written by writeToParcel. It creates a default
     * instance and then lets readFrom overwrite whatever tags are present.
     */
    public static final Parcelable.Creator<GetStreamInfoByRoomRsp> CREATOR = new Parcelable.Creator<GetStreamInfoByRoomRsp>() {

        @Override
        public GetStreamInfoByRoomRsp createFromParcel(Parcel parcel) {
            byte[] arrayByte = parcel.createByteArray();
            JceInputStream jceInput = new JceInputStream();
            jceInput.warp(arrayByte);
            GetStreamInfoByRoomRsp getStreamInfoByRoomRsp = new GetStreamInfoByRoomRsp();
            getStreamInfoByRoomRsp.readFrom(jceInput);
            return getStreamInfoByRoomRsp;
        }

        @Override
        public GetStreamInfoByRoomRsp[] newArray(int size) {

            return new GetStreamInfoByRoomRsp[size];
        }
    };

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }
}
