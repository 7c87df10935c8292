/*
 * Holds seventeen fields as a JCE struct under tags 0 to 16: strings, ints, a long, a list of
 * SimpleStreamInfo and a nested SplitScreenGameData. readFrom decodes the tags in ascending order,
 * using two lazily built static templates so the stream knows the list element type and the nested
 * struct type. writeTo emits the same tags, skipping null reference fields. A parcel carries only
 * the byte array from writeTo, and CREATOR turns it back into an instance through readFrom. equals
 * and hashCode both cover all seventeen fields in tag order.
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

public class SplitScreenItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template for tag 16, shared by all instances and built on the first readFrom that
     * finds it null.
     */
    public static SplitScreenGameData cache_tGameData;
    /**
     * Static and shared by all instances; it stays null until the first readFrom fills it.
     */
    public static ArrayList<SimpleStreamInfo> cache_vStreamInfo;
    @Nullable
    public String sSplitScreenId = "";
    public int iSplitType = 0;
    public long lUid = 0;
    @Nullable
    public String sNick = "";
    @Nullable
    public String sAttendee = "";
    @Nullable
    public String sCover = "";
    /**
     * Null by default, so a fresh instance writes no tag 6. After readFrom it holds the list the
     * stream decodes, cast from the raw result.
     */
    @Nullable
    public ArrayList<SimpleStreamInfo> vStreamInfo = null;
    public int iLiveStatus = 0;
    @Nullable
    public String sAvatarUrl = "";
    @Nullable
    public String sChannelName = "";
    @Nullable
    public String sChannelTitle = "";
    @Nullable
    public String sGameName = "";
    public int iSourceType = 0;
    public int iScreenType = 0;
    public int iViewType = 0;
    public int iRoomId = 0;
    /**
     * Null by default, and writeTo omits it while it is null.
     */
    @Nullable
    public SplitScreenGameData tGameData = null;

    public SplitScreenItem() {
    }

    /**
     * Assigns every argument unchanged with no null checks, so passing null for a string or for
     * the list makes writeTo skip that tag.
     */
    public SplitScreenItem(String sSplitScreenId, int iSplitType, long lUid, String sNick, String sAttendee, String sCover, ArrayList<SimpleStreamInfo> vStreamInfo, int iLiveStatus, String sAvatarUrl, String sChannelName, String sChannelTitle, String sGameName, int iSourceType, int iScreenType, int iViewType, int iRoomId, SplitScreenGameData tGameData) {
        this.sSplitScreenId = sSplitScreenId;
        this.iSplitType = iSplitType;
        this.lUid = lUid;
        this.sNick = sNick;
        this.sAttendee = sAttendee;
        this.sCover = sCover;
        this.vStreamInfo = vStreamInfo;
        this.iLiveStatus = iLiveStatus;
        this.sAvatarUrl = sAvatarUrl;
        this.sChannelName = sChannelName;
        this.sChannelTitle = sChannelTitle;
        this.sGameName = sGameName;
        this.iSourceType = iSourceType;
        this.iScreenType = iScreenType;
        this.iViewType = iViewType;
        this.iRoomId = iRoomId;
        this.tGameData = tGameData;
    }

    /**
     * Short type name without the Java package; fullClassName returns the package-qualified form.
     */
    public String className() {
        return "HUYA.SplitScreenItem";
    }

    /**
     * Returns null instead of throwing if cloning is unsupported.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Emits all seventeen fields in tag order with their names; the list and the nested struct are
     * handed to JceDisplayer as whole values.
     */
    public void display(StringBuilder sb, int iLevel) {
        JceDisplayer jd = new JceDisplayer(sb, iLevel);
        jd.display(this.sSplitScreenId, "sSplitScreenId");
        jd.display(this.iSplitType, "iSplitType");
        jd.display(this.lUid, "lUid");
        jd.display(this.sNick, "sNick");
        jd.display(this.sAttendee, "sAttendee");
        jd.display(this.sCover, "sCover");
        jd.display(this.vStreamInfo, "vStreamInfo");
        jd.display(this.iLiveStatus, "iLiveStatus");
        jd.display(this.sAvatarUrl, "sAvatarUrl");
        jd.display(this.sChannelName, "sChannelName");
        jd.display(this.sChannelTitle, "sChannelTitle");
        jd.display(this.sGameName, "sGameName");
        jd.display(this.iSourceType, "iSourceType");
        jd.display(this.iScreenType, "iScreenType");
        jd.display(this.iViewType, "iViewType");
        jd.display(this.iRoomId, "iRoomId");
        jd.display(this.tGameData, "tGameData");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so subclasses never compare equal.
        if (o == null || SplitScreenItem.class != o.getClass()) {
            return false;
        }
        SplitScreenItem oSplitScreenItem = (SplitScreenItem) o;
        if (!JceUtil.equals(this.sSplitScreenId, oSplitScreenItem.sSplitScreenId)) {
            return false;
        }
        if (!JceUtil.equals(this.iSplitType, oSplitScreenItem.iSplitType)) {
            return false;
        }
        if (!JceUtil.equals(this.lUid, oSplitScreenItem.lUid)) {
            return false;
        }
        if (!JceUtil.equals(this.sNick, oSplitScreenItem.sNick)) {
            return false;
        }
        if (!JceUtil.equals(this.sAttendee, oSplitScreenItem.sAttendee)) {
            return false;
        }
        if (!JceUtil.equals(this.sCover, oSplitScreenItem.sCover)) {
            return false;
        }
        if (!JceUtil.equals(this.vStreamInfo, oSplitScreenItem.vStreamInfo)) {
            return false;
        }
        if (!JceUtil.equals(this.iLiveStatus, oSplitScreenItem.iLiveStatus)) {
            return false;
        }
        if (!JceUtil.equals(this.sAvatarUrl, oSplitScreenItem.sAvatarUrl)) {
            return false;
        }
        if (!JceUtil.equals(this.sChannelName, oSplitScreenItem.sChannelName)) {
            return false;
        }
        if (!JceUtil.equals(this.sChannelTitle, oSplitScreenItem.sChannelTitle)) {
            return false;
        }
        if (!JceUtil.equals(this.sGameName, oSplitScreenItem.sGameName)) {
            return false;
        }
        if (!JceUtil.equals(this.iSourceType, oSplitScreenItem.iSourceType)) {
            return false;
        }
        if (!JceUtil.equals(this.iScreenType, oSplitScreenItem.iScreenType)) {
            return false;
        }
        if (!JceUtil.equals(this.iViewType, oSplitScreenItem.iViewType)) {
            return false;
        }
        if (!JceUtil.equals(this.iRoomId, oSplitScreenItem.iRoomId)) {
            return false;
        }
        // All sixteen earlier checks must pass before tGameData decides the result.
        if (JceUtil.equals(this.tGameData, oSplitScreenItem.tGameData)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // There are seventeen slots, one per field in tag order. Adding a field needs a new slot
        // here and a matching check in equals, so equal objects keep equal hashes.
        int[] hashes = new int[17];
        hashes[0] = JceUtil.hashCode(this.sSplitScreenId);
        hashes[1] = JceUtil.hashCode(this.iSplitType);
        hashes[2] = JceUtil.hashCode(this.lUid);
        hashes[3] = JceUtil.hashCode(this.sNick);
        hashes[4] = JceUtil.hashCode(this.sAttendee);
        hashes[5] = JceUtil.hashCode(this.sCover);
        hashes[6] = JceUtil.hashCode(this.vStreamInfo);
        hashes[7] = JceUtil.hashCode(this.iLiveStatus);
        hashes[8] = JceUtil.hashCode(this.sAvatarUrl);
        hashes[9] = JceUtil.hashCode(this.sChannelName);
        hashes[10] = JceUtil.hashCode(this.sChannelTitle);
        hashes[11] = JceUtil.hashCode(this.sGameName);
        hashes[12] = JceUtil.hashCode(this.iSourceType);
        hashes[13] = JceUtil.hashCode(this.iScreenType);
        hashes[14] = JceUtil.hashCode(this.iViewType);
        hashes[15] = JceUtil.hashCode(this.iRoomId);
        hashes[16] = JceUtil.hashCode(this.tGameData);
        // Arrays.hashCode starts at 1 and computes 31 * result + slot for each slot, so swapping
        // two slot values generally changes the hash.
        return Arrays.hashCode(hashes);
    }

    /**
     * Tags are read in ascending order 0 to 16, and all are optional. The int and long reads pass
     * the current value as the fallback, while the string reads take none, so their results
     * replace the field outright.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sSplitScreenId = jceInputStream.readString(0, false);
        this.iSplitType = jceInputStream.read(this.iSplitType, 1, false);
        this.lUid = jceInputStream.read(this.lUid, 2, false);
        this.sNick = jceInputStream.readString(3, false);
        this.sAttendee = jceInputStream.readString(4, false);
        this.sCover = jceInputStream.readString(5, false);
        // template list with one element so the stream knows the element type
        if (cache_vStreamInfo == null) {
            cache_vStreamInfo = new ArrayList<>();
            cache_vStreamInfo.add(new SimpleStreamInfo());
        }
        // The raw ArrayList cast accepts whatever list the stream returns for tag 6; the template
        // only guides decoding.
        this.vStreamInfo = (ArrayList) jceInputStream.read(cache_vStreamInfo, 6, false);
        this.iLiveStatus = jceInputStream.read(this.iLiveStatus, 7, false);
        this.sAvatarUrl = jceInputStream.readString(8, false);
        this.sChannelName = jceInputStream.readString(9, false);
        this.sChannelTitle = jceInputStream.readString(10, false);
        this.sGameName = jceInputStream.readString(11, false);
        this.iSourceType = jceInputStream.read(this.iSourceType, 12, false);
        this.iScreenType = jceInputStream.read(this.iScreenType, 13, false);
        this.iViewType = jceInputStream.read(this.iViewType, 14, false);
        this.iRoomId = jceInputStream.read(this.iRoomId, 15, false);
        // The nested struct template follows the same lazy pattern: it is made once and then
        // shared.
        if (cache_tGameData == null) {
            cache_tGameData = new SplitScreenGameData();
        }
        this.tGameData = jceInputStream.read(cache_tGameData, 16, false);
    }

    /**
     * Each reference field is copied to a local before its null check, and null ones are left out;
     * for example, a null sNick makes the output jump from tag 2 to tag 4.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String splitScreenId = this.sSplitScreenId;
        if (splitScreenId != null) {
            jceOutputStream.write(splitScreenId, 0);
        }
        jceOutputStream.write(this.iSplitType, 1);
        jceOutputStream.write(this.lUid, 2);
        String nick = this.sNick;
        if (nick != null) {
            jceOutputStream.write(nick, 3);
        }
        String attendee = this.sAttendee;
        if (attendee != null) {
            jceOutputStream.write(attendee, 4);
        }
        String cover = this.sCover;
        if (cover != null) {
            jceOutputStream.write(cover, 5);
        }
        ArrayList<SimpleStreamInfo> streamInfos = this.vStreamInfo;
        if (streamInfos != null) {
            jceOutputStream.write(streamInfos, 6);
        }
        // Primitive fields are written unconditionally, even when 0, so tags 1, 2, 7 and 12 to 15
        // appear in every encoding.
        jceOutputStream.write(this.iLiveStatus, 7);
        String avatarUrl = this.sAvatarUrl;
        if (avatarUrl != null) {
            jceOutputStream.write(avatarUrl, 8);
        }
        String channelName = this.sChannelName;
        if (channelName != null) {
            jceOutputStream.write(channelName, 9);
        }
        String channelTitle = this.sChannelTitle;
        if (channelTitle != null) {
            jceOutputStream.write(channelTitle, 10);
        }
        String gameName = this.sGameName;
        if (gameName != null) {
            jceOutputStream.write(gameName, 11);
        }
        jceOutputStream.write(this.iSourceType, 12);
        jceOutputStream.write(this.iScreenType, 13);
        jceOutputStream.write(this.iViewType, 14);
        jceOutputStream.write(this.iRoomId, 15);
        SplitScreenGameData splitScreenGameData = this.tGameData;
        if (splitScreenGameData != null) {
            jceOutputStream.write(splitScreenGameData, 16);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SplitScreenItem";
    }

    /**
     * Returning 0 signals that the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public static final Creator<SplitScreenItem> CREATOR = new Creator<SplitScreenItem>() {
        public SplitScreenItem createFromParcel(Parcel creatorIn) {
            // Mirrors writeToParcel: one byte array goes in, and readFrom decodes it into a fresh
            // instance whose int and long fields missing from the bytes keep their declared zero
            // defaults.
            byte[] buff = creatorIn.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buff);
            SplitScreenItem rst = new SplitScreenItem();
            rst.readFrom(jceInputStream);
            return rst;
        }

        // Lets Android allocate a typed array of the given size; its elements start as null.
        public SplitScreenItem[] newArray(int size) {
            return new SplitScreenItem[size];
        }
    };

    /**
     * Encodes the whole item, including the nested list and struct, into one JCE byte array; flags
     * are not consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
