/*
 * Wraps two nested JCE structs, a BeginLiveNotice at tag 0 and a StreamSettingNotice at tag 1,
 * either of which may be null. writeTo hands each non-null struct to the stream under its tag and
 * leaves a null one out. readFrom reads both tags as optional, passing static empty instances as
 * samples so the stream knows which struct class to build for each tag. Parceling carries the same
 * encoding as a single byte array.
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

public class LiveRoomTransferNotice extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public BeginLiveNotice tNotice = null;
    @Nullable
    public StreamSettingNotice tStreamSettingNotice = null;

    public LiveRoomTransferNotice() {
    }

    /**
     * Makes a shallow copy through Object.clone, so the copy and the original share the same
     * nested notice objects.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public LiveRoomTransferNotice(BeginLiveNotice tNotice, StreamSettingNotice tStreamSettingNotice) {
        this.tNotice = tNotice;
        this.tStreamSettingNotice = tStreamSettingNotice;
    }

    public String className() {
        return "HUYA.LiveRoomTransferNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveRoomTransferNotice";
    }

    /**
     * With both fields null nothing is written, giving an empty encoding in which readFrom then
     * finds neither tag.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        BeginLiveNotice beginLiveNotice = this.tNotice;
        if (beginLiveNotice != null) {
            _os.write(beginLiveNotice, 0);
        }
        StreamSettingNotice streamSettingNotice = this.tStreamSettingNotice;
        if (streamSettingNotice != null) {
            _os.write(streamSettingNotice, 1);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tNotice, "tNotice");
        _ds.display(this.tStreamSettingNotice, "tStreamSettingNotice");
    }

    /**
     * Requires the exact same runtime class, then compares the two nested notices through
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || LiveRoomTransferNotice.class != _o.getClass()) {
            return false;
        }
        LiveRoomTransferNotice liveRoomTransferNotice = (LiveRoomTransferNotice) _o;
        if (JceUtil.equals((Object) this.tNotice, (Object) liveRoomTransferNotice.tNotice) && JceUtil.equals((Object) this.tStreamSettingNotice, (Object) liveRoomTransferNotice.tStreamSettingNotice)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same two nested structs that equals compares, so equal objects produce equal
     * hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode((Object) this.tNotice), JceUtil.hashCode((Object) this.tStreamSettingNotice)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The static sample instances are built on the first call and shared by all instances.
        // They only fix the struct type decoded from each tag.
        if (cache_tNotice == null) {
            cache_tNotice = new BeginLiveNotice();
        }
        this.tNotice = (BeginLiveNotice) _is.read((JceStruct) cache_tNotice, 0, false);
        if (cache_tStreamSettingNotice == null) {
            cache_tStreamSettingNotice = new StreamSettingNotice();
        }
        this.tStreamSettingNotice = (StreamSettingNotice) _is.read((JceStruct) cache_tStreamSettingNotice, 1, false);
    }

    /**
     * Stores the writeTo encoding, including the nested structs, as one byte array for
     * createFromParcel to read back.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LiveRoomTransferNotice> CREATOR = new Parcelable.Creator<LiveRoomTransferNotice>() {

        // Rebuilds the object from the one byte array by wrapping it in a JCE input stream and
        // calling readFrom on a new instance.
        @Override // android.os.Parcelable.Creator
        public LiveRoomTransferNotice createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(bytes);
            LiveRoomTransferNotice result = new LiveRoomTransferNotice();
            result.readFrom(_jis);
            return result;
        }

        @Override // android.os.Parcelable.Creator
        public LiveRoomTransferNotice[] newArray(int size) {
            return new LiveRoomTransferNotice[size];
        }
    };
    /**
     * Shared type samples for tags 0 and 1, filled lazily by readFrom.
     */
    public static BeginLiveNotice cache_tNotice;
    public static StreamSettingNotice cache_tStreamSettingNotice;
}
