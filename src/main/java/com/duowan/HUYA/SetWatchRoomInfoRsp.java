/*
 * Holds an int, a string and a WatchRoomInfo as a JCE struct with tags 0 to 2, and lets Android
 * pass it as a Parcel. writeToParcel writes the bytes from writeTo as one byte array, and CREATOR
 * decodes them into a new instance through readFrom, so the two methods must agree on each tag.
 * The static cache_tWatchRoom is created on the first read and then shared by all instances.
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

public class SetWatchRoomInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<SetWatchRoomInfoRsp> CREATOR;
    /**
     * Template object passed to the stream when reading tag 2; it is shared across instances, not
     * per-object state.
     */
    public static WatchRoomInfo cache_tWatchRoom;
    public int iRetCode;
    @Nullable
    public String sErrMsg;
    @Nullable
    public WatchRoomInfo tWatchRoom;

    public SetWatchRoomInfoRsp() {
        this.iRetCode = 0;
        this.sErrMsg = "";
        this.tWatchRoom = null;
    }

    /**
     * The arguments replace the defaults set just above, so passing null for sErrMsg leaves it
     * null rather than empty.
     */
    public SetWatchRoomInfoRsp(int iRetCode, String sErrMsg, WatchRoomInfo tWatchRoom) {
        this.iRetCode = 0;
        this.sErrMsg = "";
        this.tWatchRoom = null;
        this.iRetCode = iRetCode;
        this.sErrMsg = sErrMsg;
        this.tWatchRoom = tWatchRoom;
    }

    public String className() {
        return "HUYA.SetWatchRoomInfoRsp";
    }

    public Object clone() {
        try {
            return (SetWatchRoomInfoRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRetCode, "iRetCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
        jceDisplayer.display(this.tWatchRoom, "tWatchRoom");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can be equal; a subclass instance is rejected.
        if (obj == null || SetWatchRoomInfoRsp.class != obj.getClass()) {
            return false;
        }
        SetWatchRoomInfoRsp setWatchRoomInfoRsp = (SetWatchRoomInfoRsp) obj;
        return JceUtil.equals(this.iRetCode, setWatchRoomInfoRsp.iRetCode) && JceUtil.equals(this.sErrMsg, setWatchRoomInfoRsp.sErrMsg) && JceUtil.equals(this.tWatchRoom, setWatchRoomInfoRsp.tWatchRoom);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetWatchRoomInfoRsp";
    }

    public int hashCode() {
        // Combines the hashes of the three fields that equals compares, so equal objects hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.tWatchRoom)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current iRetCode is passed in as the value to use when tag 0 is absent, and every
        // field is read as not required.
        this.iRetCode = jceInputStream.read(this.iRetCode, 0, false);
        this.sErrMsg = jceInputStream.readString(1, false);
        if (cache_tWatchRoom == null) {
            cache_tWatchRoom = new WatchRoomInfo();
        }
        this.tWatchRoom = jceInputStream.read(cache_tWatchRoom, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The int at tag 0 is always written, while null object fields are skipped; for example, a
        // fresh instance writes tags 0 and 1 only, because tWatchRoom starts null.
        jceOutputStream.write(this.iRetCode, 0);
        String errMsg = this.sErrMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        WatchRoomInfo watchRoomInfo = this.tWatchRoom;
        if (watchRoomInfo != null) {
            jceOutputStream.write(watchRoomInfo, 2);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel carries the JCE bytes rather than separate fields, so any change to writeTo
        // changes what createFromParcel can decode.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static {
        CREATOR = new Parcelable.Creator<SetWatchRoomInfoRsp>() {
            @Override
            public SetWatchRoomInfoRsp createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(bytes);
                SetWatchRoomInfoRsp rsp = new SetWatchRoomInfoRsp();
                rsp.readFrom(jceInputStream);
                return rsp;
            }

            @Override
            public SetWatchRoomInfoRsp[] newArray(int size) {
                return new SetWatchRoomInfoRsp[size];
            }
        };
    }
}
