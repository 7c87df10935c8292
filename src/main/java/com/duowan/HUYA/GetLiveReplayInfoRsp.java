/*
 * Holds replay playback data: a message, a room title, a list of VideoInfo entries and three
 * numeric values, converted to and from Jce tags 0 to 5. writeTo writes the fields in tag order
 * and readFrom reads them back in that order, so any change to a tag or type must be made in both.
 * Parcel transport stores the Jce bytes as one byte array and rebuilds the object through CREATOR
 * and readFrom. The static cache_vInfo list is shared by all instances and tells the reader what
 * element type tag 2 holds.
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

public class GetLiveReplayInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Nullable like the title and list below; writeTo skips whichever of them is null.
     */
    @Nullable
    public String sMessage = "";

    /**
     * 直播间标题名称
     */
    @Nullable
    public String sTitle = "";

    /**
     * 播放信息
     */
    @Nullable
    public ArrayList<VideoInfo> vInfo = null;

    /**
     * Always written under tag 3, even when zero.
     */
    public long lSyncTime = 0;

    /**
     * Always written under tag 4.
     */
    public int iShowAd = 0;

    /**
     * Always written under tag 5.
     */
    public int iLoopPlay = 0;

    public GetLiveReplayInfoRsp() {
    }

    /**
     * Assigns the given references as they are, so callers share the vInfo list with this object.
     */
    public GetLiveReplayInfoRsp(String sMessage, String sTitle, ArrayList<VideoInfo> vInfo, long lSyncTime, int iShowAd, int iLoopPlay) {
        this.sMessage = sMessage;
        this.sTitle = sTitle;
        this.vInfo = vInfo;
        this.lSyncTime = lSyncTime;
        this.iShowAd = iShowAd;
        this.iLoopPlay = iLoopPlay;
    }

    public String className() {
        return "HUYA.GetLiveReplayInfoRsp";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.vInfo, "vInfo");
        jceDisplayer.display(this.lSyncTime, "lSyncTime");
        jceDisplayer.display(this.iShowAd, "iShowAd");
        jceDisplayer.display(this.iLoopPlay, "iLoopPlay");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Requires the exact class, so subclasses never compare equal.
        if (GetLiveReplayInfoRsp.class != o.getClass()) {
            return false;
        }
        GetLiveReplayInfoRsp getLiveReplayInfoRsp = (GetLiveReplayInfoRsp) o;
        // Compares all six fields through JceUtil; hashCode combines the same six so equal objects
        // give equal hashes.
        if (!JceUtil.equals(this.sMessage, getLiveReplayInfoRsp.sMessage) || !JceUtil.equals(this.sTitle, getLiveReplayInfoRsp.sTitle) || !JceUtil.equals(this.vInfo, getLiveReplayInfoRsp.vInfo) || !JceUtil.equals(this.lSyncTime, getLiveReplayInfoRsp.lSyncTime) || !JceUtil.equals(this.iShowAd, getLiveReplayInfoRsp.iShowAd) || !JceUtil.equals(this.iLoopPlay, getLiveReplayInfoRsp.iLoopPlay)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveReplayInfoRsp";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.vInfo), JceUtil.hashCode(this.lSyncTime), JceUtil.hashCode(this.iShowAd), JceUtil.hashCode(this.iLoopPlay)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The two strings come first because they sit at tags 0 and 1; neither read is required.
        this.sMessage = jceInputStream.readString(0, false);
        this.sTitle = jceInputStream.readString(1, false);
        // Builds the list template once with one empty VideoInfo so the stream can decode the
        // element type of tag 2.
        if (cache_vInfo == null) {
            cache_vInfo = new ArrayList<>();
            cache_vInfo.add(new VideoInfo());
        }
        this.vInfo = (ArrayList) jceInputStream.read(cache_vInfo, 2, false);
        // The numeric reads fall back to the current field values when their tags are missing.
        this.lSyncTime = jceInputStream.read(this.lSyncTime, 3, false);
        this.iShowAd = jceInputStream.read(this.iShowAd, 4, false);
        this.iLoopPlay = jceInputStream.read(this.iLoopPlay, 5, false);
    }

    /**
     * One static template shared by all instances, set on the first readFrom call.
     */
    public static ArrayList<VideoInfo> cache_vInfo;

    public void writeTo(JceOutputStream stream) {
        // A null string or list produces no tag at all, so the reader falls back for it.
        if (this.sMessage != null) {
            stream.write(this.sMessage, 0);
        }
        if (this.sTitle != null) {
            stream.write(this.sTitle, 1);
        }
        if (this.vInfo != null) {
            stream.write(this.vInfo, 2);
        }
        // The three numeric fields are written every time.
        stream.write(this.lSyncTime, 3);
        stream.write(this.iShowAd, 4);
        stream.write(this.iLoopPlay, 5);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The object travels as its Jce encoding, wrapped in a single byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return obj;
        }
    }

    public static final Creator<GetLiveReplayInfoRsp> CREATOR = new Creator<GetLiveReplayInfoRsp>() {
        // Reverses writeToParcel: takes the byte array, loads it into a stream with warp, then
        // decodes with readFrom.
        public GetLiveReplayInfoRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetLiveReplayInfoRsp getLiveReplayInfoRsp = new GetLiveReplayInfoRsp();
            getLiveReplayInfoRsp.readFrom(jceInputStream);
            return getLiveReplayInfoRsp;
        }

        // Creates an empty typed array of the given size for the Parcel framework.
        public GetLiveReplayInfoRsp[] newArray(int size) {
            return new GetLiveReplayInfoRsp[size];
        }
    };
}
