/*
 * Holds a response made of a context byte array, two lists of structs, four int values, a string,
 * and a map from Integer to struct, and converts it to and from JCE tagged binary. readFrom and
 * writeTo use tags 0 to 8 in the same order. Static caches shared by all instances give the
 * decoder type samples for the arrays, lists, and map. Parcelable support writes the encoded bytes
 * as one parcel byte array and decodes them again through readFrom.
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
import java.util.HashMap;
import java.util.Map;

public class GetLiveRoomRecListRsp extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public byte[] vContext = null;

    @Nullable
    public ArrayList<UserRecItem> vItems = null;

    @Nullable
    public ArrayList<VideoTopic> vTopics = null;

    public int iFirstShowTime = 0;

    public int iNextShowTime = 0;

    public int iHasMore = 0;

    /**
     * Starts at -1 rather than 0. Because readFrom passes the current value as the default, a
     * missing tag 6 leaves -1 in place on a new instance.
     */
    public int iBattleStatus = -1;

    /**
     * Starts as an empty string but can be set to null through the constructor; writeTo then
     * leaves tag 7 out.
     */
    @Nullable
    public String sListReason = "";

    @Nullable
    public Map<Integer, VideoTopicMiscDate> mpId2MiscDate = null;

    /**
     * Delegates to super.clone(); if that throws CloneNotSupportedException, the exception is
     * swallowed and null is returned.
     */
    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException cnse) {
        }
        return obj;
    }

    public GetLiveRoomRecListRsp() {
    }

    public GetLiveRoomRecListRsp(
            byte[] vContext,
            ArrayList<UserRecItem> vItems,
            ArrayList<VideoTopic> vTopics,
            int iFirstShowTime,
            int iNextShowTime,
            int iHasMore,
            int iBattleStatus,
            String sListReason,
            Map<Integer, VideoTopicMiscDate> mpId2MiscDate) {
        this.vContext = vContext;
        this.vItems = vItems;
        this.vTopics = vTopics;
        this.iFirstShowTime = iFirstShowTime;
        this.iNextShowTime = iNextShowTime;
        this.iHasMore = iHasMore;
        this.iBattleStatus = iBattleStatus;
        this.sListReason = sListReason;
        this.mpId2MiscDate = mpId2MiscDate;
    }

    public String className() {
        return "HUYA.GetLiveRoomRecListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveRoomRecListRsp";
    }

    @Override
    public void display(StringBuilder sb, int l) {
        // Prints the nine fields with their names at indent level l, in the same order as their
        // tags.
        JceDisplayer disp = new JceDisplayer(sb, l);
        disp.display(this.vContext, "vContext");
        disp.display(this.vItems, "vItems");
        disp.display(this.vTopics, "vTopics");
        disp.display(this.iFirstShowTime, "iFirstShowTime");
        disp.display(this.iNextShowTime, "iNextShowTime");
        disp.display(this.iHasMore, "iHasMore");
        disp.display(this.iBattleStatus, "iBattleStatus");
        disp.display(this.sListReason, "sListReason");
        disp.display(this.mpId2MiscDate, "mpId2MiscDate");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality requires exactly this class, and then all nine fields must match under
        // JceUtil.equals.
        if (o == null || GetLiveRoomRecListRsp.class != o.getClass()) {
            return false;
        }
        GetLiveRoomRecListRsp t = (GetLiveRoomRecListRsp) o;
        return ((JceUtil.equals(this.vContext, t.vContext))
                && (JceUtil.equals(this.vItems, t.vItems))
                && (JceUtil.equals(this.vTopics, t.vTopics))
                && (JceUtil.equals(this.iFirstShowTime, t.iFirstShowTime))
                && (JceUtil.equals(this.iNextShowTime, t.iNextShowTime))
                && (JceUtil.equals(this.iHasMore, t.iHasMore))
                && (JceUtil.equals(this.iBattleStatus, t.iBattleStatus))
                && (JceUtil.equals(this.sListReason, t.sListReason))
                && (JceUtil.equals(this.mpId2MiscDate, t.mpId2MiscDate)));
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal responses produce equal hash
        // codes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.vContext),
                JceUtil.hashCode(this.vItems),
                JceUtil.hashCode(this.vTopics),
                JceUtil.hashCode(this.iFirstShowTime),
                JceUtil.hashCode(this.iNextShowTime),
                JceUtil.hashCode(this.iHasMore),
                JceUtil.hashCode(this.iBattleStatus),
                JceUtil.hashCode(this.sListReason),
                JceUtil.hashCode(this.mpId2MiscDate)});
    }

    /**
     * The cache fields are built on the first readFrom and then reused by every instance. Each
     * holds one sample element so the decoder knows the element type.
     */
    public static byte[] cache_vContext;

    public static ArrayList<UserRecItem> cache_vItems;

    public static ArrayList<VideoTopic> cache_vTopics;

    public static Map<Integer, VideoTopicMiscDate> cache_mpId2MiscDate;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_vContext == null) {
            cache_vContext = new byte[1];
            cache_vContext[0] = 0;
        }
        this.vContext = _is.read(cache_vContext, 0, false);
        if (cache_vItems == null) {
            cache_vItems = new ArrayList<>();
            // An empty UserRecItem is the element type sample for the tag 1 list; tag 2 does the
            // same with an empty VideoTopic.
            UserRecItem _t = new UserRecItem();
            cache_vItems.add(_t);
        }
        this.vItems = _is.read(cache_vItems, 1, false);
        if (cache_vTopics == null) {
            cache_vTopics = new ArrayList<>();
            VideoTopic _t = new VideoTopic();
            cache_vTopics.add(_t);
        }
        this.vTopics = _is.read(cache_vTopics, 2, false);
        this.iFirstShowTime = _is.read(this.iFirstShowTime, 3, false);
        this.iNextShowTime = _is.read(this.iNextShowTime, 4, false);
        this.iHasMore = _is.read(this.iHasMore, 5, false);
        // The false argument makes every tag optional. For the ints, the current field value is
        // returned when the tag is missing; for example, iBattleStatus stays at -1.
        this.iBattleStatus = _is.read(this.iBattleStatus, 6, false);
        // Unlike the int reads, readString takes no default value, so the current sListReason is
        // not passed to the reader.
        this.sListReason = _is.readString(7, false);
        if (cache_mpId2MiscDate == null) {
            cache_mpId2MiscDate = new HashMap<>();
            // Key 0 and an empty VideoTopicMiscDate only serve as type samples for the map's
            // Integer keys and struct values.
            Integer _k = 0;
            VideoTopicMiscDate _v = new VideoTopicMiscDate();
            cache_mpId2MiscDate.put(_k, _v);
        }
        this.mpId2MiscDate = _is.read(cache_mpId2MiscDate, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Every object field is written only when it is not null, so a null field appears as a
        // missing tag to a reader.
        if (this.vContext != null) {
            _os.write(this.vContext, 0);
        }
        if (this.vItems != null) {
            _os.write(this.vItems, 1);
        }
        if (this.vTopics != null) {
            _os.write(this.vTopics, 2);
        }
        // The four ints are always written, including iBattleStatus at its default of -1.
        _os.write(this.iFirstShowTime, 3);
        _os.write(this.iNextShowTime, 4);
        _os.write(this.iHasMore, 5);
        _os.write(this.iBattleStatus, 6);
        if (this.sListReason != null) {
            _os.write(this.sListReason, 7);
        }
        if (this.mpId2MiscDate != null) {
            _os.write(this.mpId2MiscDate, 8);
        }
    }

    /**
     * Decoding from a parcel expects exactly the single byte array that writeToParcel produced.
     */
    public static final Parcelable.Creator<GetLiveRoomRecListRsp> CREATOR = new Parcelable.Creator<GetLiveRoomRecListRsp>() {
        @Override
        public GetLiveRoomRecListRsp createFromParcel(Parcel parcel) {
            byte[] tempArray = parcel.createByteArray();
            JceInputStream bbis = new JceInputStream();
            bbis.warp(tempArray);
            GetLiveRoomRecListRsp result = new GetLiveRoomRecListRsp();
            result.readFrom(bbis);
            return result;
        }

        @Override
        public GetLiveRoomRecListRsp[] newArray(int size) {
            return new GetLiveRoomRecListRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is ignored; the struct is JCE-encoded and written as one byte array.
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);

        parcel.writeByteArray(outputStream.toByteArray());
    }
}
