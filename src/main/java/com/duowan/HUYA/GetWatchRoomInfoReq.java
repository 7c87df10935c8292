/*
 * Holds a request identified by a UserId, a long lPid and a String sRoomId, and encodes it in the
 * Jce tagged format at tags 0, 1 and 2. writeTo skips tId and sRoomId when they are null but
 * always writes lPid, and readFrom reads the same three tags in the same order. writeToParcel and
 * CREATOR carry the same Jce bytes through an Android Parcel, so any change to a tag must be made
 * in writeTo and readFrom together.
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

public class GetWatchRoomInfoReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetWatchRoomInfoReq> CREATOR = new Parcelable.Creator<GetWatchRoomInfoReq>() {
        public GetWatchRoomInfoReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            GetWatchRoomInfoReq getWatchRoomInfoReq = new GetWatchRoomInfoReq();
            getWatchRoomInfoReq.readFrom(inputStream);
            return getWatchRoomInfoReq;
        }

        public GetWatchRoomInfoReq[] newArray(int size) {
            return new GetWatchRoomInfoReq[size];
        }
    };
    /**
     * Created once on the first readFrom and shared by every instance; it is passed to the stream
     * as the template for decoding the UserId at tag 0.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public long lPid = 0;
    @Nullable
    public String sRoomId = "";

    public GetWatchRoomInfoReq() {
    }

    public GetWatchRoomInfoReq(UserId tId, long lPid, String sRoomId) {
        this.tId = tId;
        this.lPid = lPid;
        this.sRoomId = sRoomId;
    }

    public String className() {
        return "HUYA.GetWatchRoomInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetWatchRoomInfoReq";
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
        // Null fields are left out of the output; a request with tId null, lPid 5 and sRoomId "r1"
        // writes only tag 1 and tag 2.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        String roomId = this.sRoomId;
        if (roomId != null) {
            jceOutputStream.write(roomId, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current lPid is passed in as the default value for an absent tag 1.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.sRoomId = jceInputStream.readString(2, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.sRoomId, "sRoomId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetWatchRoomInfoReq.class != obj.getClass()) {
            return false;
        }
        GetWatchRoomInfoReq getWatchRoomInfoReq = (GetWatchRoomInfoReq) obj;
        // Compares all three fields through JceUtil.equals, the same fields hashCode combines, so
        // equal requests hash alike.
        if (!JceUtil.equals(this.tId, getWatchRoomInfoReq.tId) || !JceUtil.equals(this.lPid, getWatchRoomInfoReq.lPid) || !JceUtil.equals(this.sRoomId, getWatchRoomInfoReq.sRoomId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sRoomId)});
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
