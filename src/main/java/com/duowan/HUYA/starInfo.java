/*
 * Describes one streamer entry as a JCE struct of sixteen tagged fields (tags 0 to 15): numeric
 * ids and counters, three strings and a list of GameLiveHlsInfo history items. readFrom and
 * writeTo walk the fields in tag order and must keep the same tag for each field. The list is
 * decoded through the static cache_vHistoryList, a one-element sample list built on the first
 * readFrom and shared by all instances. writeToParcel and CREATOR carry the JCE encoding through a
 * Parcel as one byte array. equals and hashCode cover all sixteen fields.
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

public class starInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes into a new starInfo, so numeric fields missing from the bytes keep their zero
     * defaults.
     */
    public static final Parcelable.Creator<starInfo> CREATOR = new Parcelable.Creator<starInfo>() {
        @Override
        public starInfo createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            starInfo result = new starInfo();
            result.readFrom(stream);
            return result;
        }

        @Override
        public starInfo[] newArray(int size) {
            return new starInfo[size];
        }
    };
    public long lUid = 0L;
    @Nullable
    public String sNick = "";
    @Nullable
    public String sIntroduce = "";
    @Nullable
    public String sImagUrl = "";
    public long lYYid = 0L;
    public int iIsTop = 0;
    public int iWeight = 0;
    public long lChannelId = 0L;
    public long lSubchannel = 0L;
    public int iAttendeeCount = 0;
    public int iIsReplay = 0;
    public int iSourceType = 0;
    public int iGameId = 0;
    public long lLiveId = 0L;
    public int iScreenType = 0;
    /**
     * Null by default, so writeTo leaves out tag 15 until a list is assigned or decoded.
     */
    @Nullable
    public ArrayList<GameLiveHlsInfo> vHistoryList = null;
    /**
     * Element-type sample for reading tag 15; its single GameLiveHlsInfo tells the stream what
     * each list item is, and it holds no entry data.
     */
    public static ArrayList<GameLiveHlsInfo> cache_vHistoryList;

    public starInfo() {
    }

    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it are
     * visible here.
     */
    public starInfo(long lUid, String sNick, String sIntroduce, String sImagUrl, long lYYid, int iIsTop, int iWeight, long lChannelId, long lSubchannel, int iAttendeeCount, int iIsReplay, int iSourceType, int iGameId, long lLiveId, int iScreenType, ArrayList<GameLiveHlsInfo> vHistoryList) {
        this.lUid = lUid;
        this.sNick = sNick;
        this.sIntroduce = sIntroduce;
        this.sImagUrl = sImagUrl;
        this.lYYid = lYYid;
        this.iIsTop = iIsTop;
        this.iWeight = iWeight;
        this.lChannelId = lChannelId;
        this.lSubchannel = lSubchannel;
        this.iAttendeeCount = iAttendeeCount;
        this.iIsReplay = iIsReplay;
        this.iSourceType = iSourceType;
        this.iGameId = iGameId;
        this.lLiveId = lLiveId;
        this.iScreenType = iScreenType;
        this.vHistoryList = vHistoryList;
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // Shallow copy: the clone shares vHistoryList with the original, so adding or removing
            // history entries through one is seen by the other.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sNick, "sNick");
        jceDisplayer.display(this.sIntroduce, "sIntroduce");
        jceDisplayer.display(this.sImagUrl, "sImagUrl");
        jceDisplayer.display(this.lYYid, "lYYid");
        jceDisplayer.display(this.iIsTop, "iIsTop");
        jceDisplayer.display(this.iWeight, "iWeight");
        jceDisplayer.display(this.lChannelId, "lChannelId");
        jceDisplayer.display(this.lSubchannel, "lSubchannel");
        jceDisplayer.display(this.iAttendeeCount, "iAttendeeCount");
        jceDisplayer.display(this.iIsReplay, "iIsReplay");
        jceDisplayer.display(this.iSourceType, "iSourceType");
        jceDisplayer.display(this.iGameId, "iGameId");
        jceDisplayer.display(this.lLiveId, "lLiveId");
        jceDisplayer.display(this.iScreenType, "iScreenType");
        jceDisplayer.display(this.vHistoryList, "vHistoryList");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (starInfo.class != o.getClass()) {
            return false;
        } else {
            starInfo other = (starInfo) o;
            // All sixteen fields must match; because hashCode folds the same fields, a new field
            // must go into both methods.
            return JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.sNick, other.sNick) && JceUtil.equals(this.sIntroduce, other.sIntroduce) && JceUtil.equals(this.sImagUrl, other.sImagUrl) && JceUtil.equals(this.lYYid, other.lYYid) && JceUtil.equals(this.iIsTop, other.iIsTop) && JceUtil.equals(this.iWeight, other.iWeight) && JceUtil.equals(this.lChannelId, other.lChannelId) && JceUtil.equals(this.lSubchannel, other.lSubchannel) && JceUtil.equals(this.iAttendeeCount, other.iAttendeeCount) && JceUtil.equals(this.iIsReplay, other.iIsReplay) && JceUtil.equals(this.iSourceType, other.iSourceType) && JceUtil.equals(this.iGameId, other.iGameId) && JceUtil.equals(this.lLiveId, other.lLiveId) && JceUtil.equals(this.iScreenType, other.iScreenType) && JceUtil.equals(this.vHistoryList, other.vHistoryList);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.starInfo";
    }

    @Override
    public int hashCode() {
        // Sixteen slots, one per field in tag order; Arrays.hashCode computes 31*h + slot starting
        // from 1, so reordering the slots changes the resulting value.
        int[] args = new int[16];
        args[0] = JceUtil.hashCode(this.lUid);
        args[1] = JceUtil.hashCode(this.sNick);
        args[2] = JceUtil.hashCode(this.sIntroduce);
        args[3] = JceUtil.hashCode(this.sImagUrl);
        args[4] = JceUtil.hashCode(this.lYYid);
        args[5] = JceUtil.hashCode(this.iIsTop);
        args[6] = JceUtil.hashCode(this.iWeight);
        args[7] = JceUtil.hashCode(this.lChannelId);
        args[8] = JceUtil.hashCode(this.lSubchannel);
        args[9] = JceUtil.hashCode(this.iAttendeeCount);
        args[10] = JceUtil.hashCode(this.iIsReplay);
        args[11] = JceUtil.hashCode(this.iSourceType);
        args[12] = JceUtil.hashCode(this.iGameId);
        args[13] = JceUtil.hashCode(this.lLiveId);
        args[14] = JceUtil.hashCode(this.iScreenType);
        args[15] = JceUtil.hashCode(this.vHistoryList);
        return Arrays.hashCode(args);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Numeric reads are given the current value, so a missing tag leaves that field unchanged;
        // for example, bytes holding only tags 0 and 1 give a fresh instance with lUid set and
        // every other number at 0.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.sNick = jceInputStream.readString(1, false);
        this.sIntroduce = jceInputStream.readString(2, false);
        this.sImagUrl = jceInputStream.readString(3, false);
        this.lYYid = jceInputStream.read(this.lYYid, 4, false);
        this.iIsTop = jceInputStream.read(this.iIsTop, 5, false);
        this.iWeight = jceInputStream.read(this.iWeight, 6, false);
        this.lChannelId = jceInputStream.read(this.lChannelId, 7, false);
        this.lSubchannel = jceInputStream.read(this.lSubchannel, 8, false);
        this.iAttendeeCount = jceInputStream.read(this.iAttendeeCount, 9, false);
        this.iIsReplay = jceInputStream.read(this.iIsReplay, 10, false);
        this.iSourceType = jceInputStream.read(this.iSourceType, 11, false);
        this.iGameId = jceInputStream.read(this.iGameId, 12, false);
        this.lLiveId = jceInputStream.read(this.lLiveId, 13, false);
        this.iScreenType = jceInputStream.read(this.iScreenType, 14, false);
        // The sample list is built once, on the first readFrom of any starInfo, and then reused;
        // its one element tells the stream to decode list items as GameLiveHlsInfo.
        if (null == cache_vHistoryList) {
            cache_vHistoryList = new ArrayList();
            GameLiveHlsInfo tmpGameLiveHlsInfo = new GameLiveHlsInfo();
            cache_vHistoryList.add(tmpGameLiveHlsInfo);
        }

        // The cast restores the ArrayList type, because the stream returns the value typed as the
        // sample it was given.
        this.vHistoryList = (ArrayList) jceInputStream.read(cache_vHistoryList, 15, false);
    }

    public String className() {
        return "HUYA.starInfo";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Numbers are always written, and strings and the list only when non-null; a default
        // instance therefore writes tags 0 to 14 and leaves out tag 15.
        jceOutputStream.write(this.lUid, 0);
        if (null != this.sNick) {
            jceOutputStream.write(this.sNick, 1);
        }

        if (null != this.sIntroduce) {
            jceOutputStream.write(this.sIntroduce, 2);
        }

        if (null != this.sImagUrl) {
            jceOutputStream.write(this.sImagUrl, 3);
        }

        jceOutputStream.write(this.lYYid, 4);
        jceOutputStream.write(this.iIsTop, 5);
        jceOutputStream.write(this.iWeight, 6);
        jceOutputStream.write(this.lChannelId, 7);
        jceOutputStream.write(this.lSubchannel, 8);
        jceOutputStream.write(this.iAttendeeCount, 9);
        jceOutputStream.write(this.iIsReplay, 10);
        jceOutputStream.write(this.iSourceType, 11);
        jceOutputStream.write(this.iGameId, 12);
        jceOutputStream.write(this.lLiveId, 13);
        jceOutputStream.write(this.iScreenType, 14);
        if (null != this.vHistoryList) {
            jceOutputStream.write(this.vHistoryList, 15);
        }

    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // writeTo fills the stream before toByteArray is taken, and that byte array is the only
        // thing placed in the parcel, matching the createByteArray call in CREATOR.
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
