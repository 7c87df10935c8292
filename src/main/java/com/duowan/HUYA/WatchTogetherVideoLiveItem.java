/*
 * Carries nine fields, two of them nested stream values, and converts them to and from the JCE
 * tagged encoding under tags 0 to 8. writeTo and readFrom must give each field the same tag, or
 * stored data decodes into the wrong fields. The single stream and the stream list are decoded
 * against static template instances that readFrom creates on first use. Parcel support stores the
 * encoded form as one byte array, and CREATOR decodes it with readFrom on a new instance. equals,
 * hashCode and display cover all nine fields.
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

/**
 * 直播流Item
 */
public class WatchTogetherVideoLiveItem extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sAction = "";
    @Nullable
    public String sCoverUrl = "";
    /**
     * Unlike the strings, the nested stream fields start as null, so a default instance omits tags
     * 2 and 8 when written.
     */
    @Nullable
    public SimpleStreamInfo tStreamInfo = null;
    @Nullable
    public String sTitle = "";
    public long lPid = 0;
    public int iRoomId = 0;
    @Nullable
    public String sNick = "";
    public int iAttendeeCount = 0;
    @Nullable
    public ArrayList<SimpleStreamInfo> vStreamInfo = null;

    public WatchTogetherVideoLiveItem() {
    }

    /**
     * Stores the arguments by reference, so the list passed in stays shared with the caller.
     */
    public WatchTogetherVideoLiveItem(String sAction, String sCoverUrl, SimpleStreamInfo tStreamInfo, String sTitle, long lPid, int iRoomId, String sNick, int iAttendeeCount, ArrayList<SimpleStreamInfo> vStreamInfo) {
        this.sAction = sAction;
        this.sCoverUrl = sCoverUrl;
        this.tStreamInfo = tStreamInfo;
        this.sTitle = sTitle;
        this.lPid = lPid;
        this.iRoomId = iRoomId;
        this.sNick = sNick;
        this.iAttendeeCount = iAttendeeCount;
        this.vStreamInfo = vStreamInfo;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check keeps subclasses from comparing equal to this type.
        if (o == null || WatchTogetherVideoLiveItem.class != o.getClass()) return false;

        WatchTogetherVideoLiveItem that = (WatchTogetherVideoLiveItem) o;
        return JceUtil.equals(sAction, that.sAction)
               && JceUtil.equals(sCoverUrl, that.sCoverUrl)
               && JceUtil.equals(tStreamInfo, that.tStreamInfo)
               && JceUtil.equals(sTitle, that.sTitle)
               && JceUtil.equals(lPid, that.lPid)
               && JceUtil.equals(iRoomId, that.iRoomId)
               && JceUtil.equals(sNick, that.sNick)
               && JceUtil.equals(iAttendeeCount, that.iAttendeeCount)
               && JceUtil.equals(vStreamInfo, that.vStreamInfo);
    }

	@Override
	public int hashCode() {
        // Uses the same nine fields as equals, so equal items produce equal hashes.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(sAction),
            JceUtil.hashCode(sCoverUrl),
            JceUtil.hashCode(tStreamInfo),
            JceUtil.hashCode(sTitle),
            JceUtil.hashCode(lPid),
            JceUtil.hashCode(iRoomId),
            JceUtil.hashCode(sNick),
            JceUtil.hashCode(iAttendeeCount),
            JceUtil.hashCode(vStreamInfo)
        });
	}

    /**
     * These static templates are shared by all instances and built lazily by readFrom, and this
     * class uses them only there.
     */
    public static SimpleStreamInfo cache_tStreamInfo;

    public static ArrayList<SimpleStreamInfo> cache_vStreamInfo;

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(sAction, "sAction");
        displayer.display(sCoverUrl, "sCoverUrl");
        displayer.display(tStreamInfo, "tStreamInfo");
        displayer.display(sTitle, "sTitle");
        displayer.display(lPid, "lPid");
        displayer.display(iRoomId, "iRoomId");
        displayer.display(sNick, "sNick");
        displayer.display(iAttendeeCount, "iAttendeeCount");
        displayer.display(vStreamInfo, "vStreamInfo");
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Fields are read in ascending tag order, matching writeTo.
        sAction = inputStream.readString(0, false);
        sCoverUrl = inputStream.readString(1, false);
        // The cached templates tell the stream which types to decode
        if (cache_tStreamInfo == null) {
            cache_tStreamInfo = new SimpleStreamInfo();
        }
        // The single stream and the stream list use separate templates, under tags 2 and 8, even
        // though both hold SimpleStreamInfo.
        tStreamInfo = inputStream.read(cache_tStreamInfo, 2, false);
        sTitle = inputStream.readString(3, false);
        // Numeric reads pass the current value as the fallback for a missing tag, so absent tags
        // leave 0 on a fresh instance.
        lPid = inputStream.read(lPid, 4, false);
        iRoomId = inputStream.read(iRoomId, 5, false);
        sNick = inputStream.readString(6, false);
        iAttendeeCount = inputStream.read(iAttendeeCount, 7, false);
        if (cache_vStreamInfo == null) {
            cache_vStreamInfo = new ArrayList<SimpleStreamInfo>();
            // The list template holds exactly one element because the stream takes the element
            // type from its first entry.
            SimpleStreamInfo vStreamInfo_tmp_0 = new SimpleStreamInfo();
            cache_vStreamInfo.add(vStreamInfo_tmp_0);
        }
        vStreamInfo = inputStream.read(cache_vStreamInfo, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Strings and nested values are written only when non-null, while lPid, iRoomId and
        // iAttendeeCount are always written, zero included.
        if (sAction != null) {
            outputStream.write(sAction, 0);
        }
        if (sCoverUrl != null) {
            outputStream.write(sCoverUrl, 1);
        }
        if (tStreamInfo != null) {
            outputStream.write(tStreamInfo, 2);
        }
        if (sTitle != null) {
            outputStream.write(sTitle, 3);
        }
        outputStream.write(lPid, 4);
        outputStream.write(iRoomId, 5);
        if (sNick != null) {
            outputStream.write(sNick, 6);
        }
        outputStream.write(iAttendeeCount, 7);
        if (vStreamInfo != null) {
            outputStream.write(vStreamInfo, 8);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        // One byte array per object, so the reading side must use createByteArray.
        parcel.writeByteArray(os.toByteArray());
    }

    public String className() {
        // Gives the short name without the Java package; fullClassName adds it.
        return "HUYA.WatchTogetherVideoLiveItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WatchTogetherVideoLiveItem";
    }

    public static final Creator<WatchTogetherVideoLiveItem> CREATOR = new Creator<WatchTogetherVideoLiveItem>() {
        @Override
        public WatchTogetherVideoLiveItem createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by wrapping the bytes in a JceInputStream and filling a
            // default instance through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            WatchTogetherVideoLiveItem result = new WatchTogetherVideoLiveItem();
            result.readFrom(is);
            return result;
        }

        @Override
        public WatchTogetherVideoLiveItem[] newArray(int size) {
            return new WatchTogetherVideoLiveItem[size];
        }
    };
}
