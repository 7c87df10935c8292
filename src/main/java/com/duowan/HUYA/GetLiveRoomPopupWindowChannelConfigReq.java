/*
 * Request holding a user id struct at tag 0 and a long at tag 1, exchanged as tagged binary and
 * through Android Parcels. writeToParcel serializes with writeTo and CREATOR deserializes with
 * readFrom, so the tag numbers in those two methods must stay in step. The struct is optional on
 * the wire, while the long is written every time.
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

public class GetLiveRoomPopupWindowChannelConfigReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetLiveRoomPopupWindowChannelConfigReq> CREATOR = new Creator<GetLiveRoomPopupWindowChannelConfigReq>() {
        public GetLiveRoomPopupWindowChannelConfigReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetLiveRoomPopupWindowChannelConfigReq getLiveRoomPopupWindowChannelConfigReq = new GetLiveRoomPopupWindowChannelConfigReq();
            getLiveRoomPopupWindowChannelConfigReq.readFrom(jceInputStream);
            return getLiveRoomPopupWindowChannelConfigReq;
        }

        public GetLiveRoomPopupWindowChannelConfigReq[] newArray(int size) {
            return new GetLiveRoomPopupWindowChannelConfigReq[size];
        }
    };
    /**
     * Static and lazily created in readFrom, it is shared across instances and acts only as the
     * decoding template for tag 0.
     */
    public static UserId cache_tId = null;
    /**
     * Defaults to 0, which is also the value writeTo sends when nothing was set.
     */
    public long lPid = 0;
    @Nullable
    public UserId tId = null;

    public int describeContents() {
        return 0;
    }

    public GetLiveRoomPopupWindowChannelConfigReq() {
    }

    public GetLiveRoomPopupWindowChannelConfigReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.GetLiveRoomPopupWindowChannelConfigReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveRoomPopupWindowChannelConfigReq";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetLiveRoomPopupWindowChannelConfigReq.class != obj.getClass()) {
            return false;
        }
        GetLiveRoomPopupWindowChannelConfigReq getLiveRoomPopupWindowChannelConfigReq = (GetLiveRoomPopupWindowChannelConfigReq) obj;
        // Both fields must match, and the classes were already checked to be identical, so
        // subclasses are excluded.
        if (JceUtil.equals(this.tId, getLiveRoomPopupWindowChannelConfigReq.tId) && JceUtil.equals(this.lPid, getLiveRoomPopupWindowChannelConfigReq.lPid)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Field hashes a and b combine as 961 + 31a + b, e.g. hashes 1 and 2 give 994.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        // The current lPid is passed in as the fallback, so a stream without tag 1 keeps the prior
        // value.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId emits nothing for tag 0, which matches the optional read.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        // Because lPid is a primitive, tag 1 is always written, even when it is zero.
        jceOutputStream.write(this.lPid, 1);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
