/*
 * Holds a list reply: return code, error message, a list of WatchRoomInfo, a long lTotal, an int
 * iHasMore and a list of WatchRoomConfig, at Jce tags 0 to 5 in that order. writeTo always emits
 * the three primitives and skips each of the three reference fields that is null; readFrom reads
 * all six tags as optional, using shared one-element lists as type templates for the two list
 * tags. The Parcel methods wrap the same bytes, and equals and hashCode use all six fields.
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

public class GetWatchRoomListRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetWatchRoomListRsp> CREATOR = new Parcelable.Creator<GetWatchRoomListRsp>() {
        public GetWatchRoomListRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            GetWatchRoomListRsp getWatchRoomListRsp = new GetWatchRoomListRsp();
            getWatchRoomListRsp.readFrom(inputStream);
            return getWatchRoomListRsp;
        }

        public GetWatchRoomListRsp[] newArray(int size) {
            return new GetWatchRoomListRsp[size];
        }
    };
    /**
     * Both list caches hold one placeholder element each and are shared by all instances; that
     * element's type is what lets the stream decode the lists at tags 2 and 5.
     */
    public static ArrayList<WatchRoomConfig> cache_vWatchConfig;
    public static ArrayList<WatchRoomInfo> cache_vWatchRoom;
    public int iRetCode = 0;
    @Nullable
    public String sErrMsg = "";
    @Nullable
    public ArrayList<WatchRoomInfo> vWatchRoom = null;
    public long lTotal = 0;
    public int iHasMore = 0;
    @Nullable
    public ArrayList<WatchRoomConfig> vWatchConfig = null;

    public GetWatchRoomListRsp() {
    }

    /**
     * Stores the given lists by reference, so later changes the caller makes to them show through
     * this object.
     */
    public GetWatchRoomListRsp(int iRetCode, String sErrMsg, ArrayList<WatchRoomInfo> vWatchRoom, long lTotal, int iHasMore, ArrayList<WatchRoomConfig> vWatchConfig) {
        this.iRetCode = iRetCode;
        this.sErrMsg = sErrMsg;
        this.vWatchRoom = vWatchRoom;
        this.lTotal = lTotal;
        this.iHasMore = iHasMore;
        this.vWatchConfig = vWatchConfig;
    }

    public String className() {
        return "HUYA.GetWatchRoomListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetWatchRoomListRsp";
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
        jceOutputStream.write(this.iRetCode, 0);
        String errMsg = this.sErrMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        ArrayList<WatchRoomInfo> watchRooms = this.vWatchRoom;
        // A reply with sErrMsg set, vWatchRoom null and vWatchConfig non-null writes tags 0, 1, 3,
        // 4 and 5 and leaves out tag 2.
        if (watchRooms != null) {
            jceOutputStream.write(watchRooms, 2);
        }
        jceOutputStream.write(this.lTotal, 3);
        jceOutputStream.write(this.iHasMore, 4);
        ArrayList<WatchRoomConfig> watchConfigs = this.vWatchConfig;
        if (watchConfigs != null) {
            jceOutputStream.write(watchConfigs, 5);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each primitive passes its current value as the default for an absent tag.
        this.iRetCode = jceInputStream.read(this.iRetCode, 0, false);
        this.sErrMsg = jceInputStream.readString(1, false);
        // The template list must be filled before the read at tag 2, since its element supplies
        // the type.
        if (cache_vWatchRoom == null) {
            cache_vWatchRoom = new ArrayList<>();
            cache_vWatchRoom.add(new WatchRoomInfo());
        }
        // The raw ArrayList cast carries the decoded list over to the typed field unchecked.
        this.vWatchRoom = (ArrayList) jceInputStream.read(cache_vWatchRoom, 2, false);
        this.lTotal = jceInputStream.read(this.lTotal, 3, false);
        this.iHasMore = jceInputStream.read(this.iHasMore, 4, false);
        if (cache_vWatchConfig == null) {
            cache_vWatchConfig = new ArrayList<>();
            cache_vWatchConfig.add(new WatchRoomConfig());
        }
        this.vWatchConfig = (ArrayList) jceInputStream.read(cache_vWatchConfig, 5, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRetCode, "iRetCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
        jceDisplayer.display(this.vWatchRoom, "vWatchRoom");
        jceDisplayer.display(this.lTotal, "lTotal");
        jceDisplayer.display(this.iHasMore, "iHasMore");
        jceDisplayer.display(this.vWatchConfig, "vWatchConfig");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetWatchRoomListRsp.class != obj.getClass()) {
            return false;
        }
        GetWatchRoomListRsp getWatchRoomListRsp = (GetWatchRoomListRsp) obj;
        // Checks all six fields and stops at the first mismatch.
        if (!JceUtil.equals(this.iRetCode, getWatchRoomListRsp.iRetCode) || !JceUtil.equals(this.sErrMsg, getWatchRoomListRsp.sErrMsg) || !JceUtil.equals(this.vWatchRoom, getWatchRoomListRsp.vWatchRoom) || !JceUtil.equals(this.lTotal, getWatchRoomListRsp.lTotal) || !JceUtil.equals(this.iHasMore, getWatchRoomListRsp.iHasMore) || !JceUtil.equals(this.vWatchConfig, getWatchRoomListRsp.vWatchConfig)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the six field hashes in the same order equals compares them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.vWatchRoom), JceUtil.hashCode(this.lTotal), JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.vWatchConfig)});
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Only the Jce bytes go into the Parcel, so createFromParcel depends on readFrom handling
        // every tag writeTo emits.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
