/*
 * Holds a paged request made of a UserId and an int iPage, encoded in the Jce tagged format with
 * tId at tag 0 and iPage at tag 1. writeTo omits tId when null, readFrom reads both tags as
 * optional, and the Parcel methods carry the resulting bytes. equals and hashCode use the same two
 * fields, so two requests with equal fields compare equal and hash alike.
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

public class GetWatchRoomListReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetWatchRoomListReq> CREATOR = new Parcelable.Creator<GetWatchRoomListReq>() {
        public GetWatchRoomListReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            GetWatchRoomListReq getWatchRoomListReq = new GetWatchRoomListReq();
            getWatchRoomListReq.readFrom(inputStream);
            return getWatchRoomListReq;
        }

        public GetWatchRoomListReq[] newArray(int size) {
            return new GetWatchRoomListReq[size];
        }
    };
    /**
     * Shared, lazily built template telling the stream how to decode the UserId at tag 0.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public int iPage = 0;

    public GetWatchRoomListReq() {
    }

    public GetWatchRoomListReq(UserId tId, int iPage) {
        this.tId = tId;
        this.iPage = iPage;
    }

    public String className() {
        return "HUYA.GetWatchRoomListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetWatchRoomListReq";
    }

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // iPage is a primitive and is written even when 0, so a decoder always finds tag 1 from
        // this writer.
        jceOutputStream.write(this.iPage, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current iPage is the default if tag 1 is absent.
        this.iPage = jceInputStream.read(this.iPage, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iPage, "iPage");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check makes a subclass instance unequal to this class even with matching
        // fields.
        if (obj == null || GetWatchRoomListReq.class != obj.getClass()) {
            return false;
        }
        GetWatchRoomListReq getWatchRoomListReq = (GetWatchRoomListReq) obj;
        if (!JceUtil.equals(this.tId, getWatchRoomListReq.tId) || !JceUtil.equals(this.iPage, getWatchRoomListReq.iPage)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iPage)});
    }

    /**
     * Flags are not consulted; the whole struct travels as one Jce byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
