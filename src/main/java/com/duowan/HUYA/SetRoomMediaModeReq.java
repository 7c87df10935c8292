/*
 * Carries a request made of a UserId, an int mode and a stream name string, encoded in the JCE
 * tagged format with tId at tag 0, iMode at tag 1 and sStreamName at tag 2. writeTo and readFrom
 * must keep those tag numbers in step, and the Parcelable methods reuse that encoding as one byte
 * array. The static cache_tId is created on the first decode and shared by every instance after
 * that.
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

public class SetRoomMediaModeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared across instances. It is created lazily in readFrom and passed to the stream for every
     * tag 0 read.
     */
    public static UserId cache_tId;
    public static final Parcelable.Creator<SetRoomMediaModeReq> CREATOR = new Parcelable.Creator<SetRoomMediaModeReq>() {
        public SetRoomMediaModeReq[] newArray(int size) {
            return new SetRoomMediaModeReq[size];
        }

        // Reverses writeToParcel by wrapping the stored byte array in a JceInputStream and
        // decoding it with readFrom on a new instance.
        public SetRoomMediaModeReq createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            SetRoomMediaModeReq setRoomMediaModeReq = new SetRoomMediaModeReq();
            setRoomMediaModeReq.readFrom(jceInputStream);
            return setRoomMediaModeReq;
        }
    };
    public int iMode = 0;
    @Nullable
    public String sStreamName = "";
    @Nullable
    public UserId tId = null;

    public SetRoomMediaModeReq() {
    }

    /**
     * Returns null instead of throwing if cloning is refused, so a caller must check the result.
     */
    public Object clone() {
        try {
            return (SetRoomMediaModeReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Prints the fields in tId, iMode, sStreamName order through one JceDisplayer at the given
     * indent level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.iMode, "iMode");
        jceDisplayer.display(this.sStreamName, "sStreamName");
    }

    /**
     * Requires exactly this runtime class, then compares all three fields through JceUtil,
     * stopping at the first one that differs.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SetRoomMediaModeReq.class != obj.getClass()) {
            return false;
        }
        SetRoomMediaModeReq setRoomMediaModeReq = (SetRoomMediaModeReq) obj;
        return JceUtil.equals((Object) this.tId, (Object) setRoomMediaModeReq.tId) && JceUtil.equals(this.iMode, setRoomMediaModeReq.iMode) && JceUtil.equals((Object) this.sStreamName, (Object) setRoomMediaModeReq.sStreamName);
    }

    /**
     * Folds three field hashes with Arrays.hashCode. For hashes a, b and c the result is
     * 31*(31*(31+a)+b)+c, which stays consistent with equals because the same fields are used.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.tId), JceUtil.hashCode(this.iMode), JceUtil.hashCode((Object) this.sStreamName)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is optional on read, which matches writeTo omitting it when tId is null.
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        this.iMode = jceInputStream.read(this.iMode, 1, false);
        // Tag 2 must match the tag that writeTo uses for sStreamName, or the string would not be
        // found on decode.
        this.sStreamName = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId is left out of the stream rather than written.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.iMode, 1);
        String streamName = this.sStreamName;
        // With both object fields null, only tag 1 is written, since iMode is a primitive and is
        // always encoded.
        if (streamName != null) {
            jceOutputStream.write(streamName, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as one array for createFromParcel. The flags
     * argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public SetRoomMediaModeReq(UserId tId, int iMode, String sStreamName) {
        this.tId = tId;
        this.iMode = iMode;
        this.sStreamName = sStreamName;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetRoomMediaModeReq";
    }

    public String className() {
        return "HUYA.SetRoomMediaModeReq";
    }
}
