/*
 * Describes one presenter entry with ids, profile text, counters and live-room settings, and
 * encodes it to and from JCE binary form under tags 0 to 16 in field order. readFrom and writeTo
 * must keep each field on the same tag. writeToParcel and CREATOR carry the object across Android
 * parcels by wrapping that encoding in a byte array. Numbers and the boolean are always written,
 * while the six strings are written only when not null.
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

public class LMPresenterInfo extends JceStruct implements Cloneable, Parcelable {
    public long lUid = 0;
    public long lChannelId = 0;
    public long lSubChannelId = 0;
    @Nullable
    public String sNick = "";
    @Nullable
    public String sAvatarUrl = "";
    public int iActivityCount = 0;
    public int iLevel = 0;
    public long lYYId = 0;
    @Nullable
    public String sGameName = "";
    public int iSourceType = 0;
    public int iScreenType = 0;
    /**
     * The only field that does not default to zero or empty text: a new object counts as live, and
     * readFrom keeps that true when tag 11 is absent because it passes the current value as the
     * default.
     */
    public boolean bLive = true;
    @Nullable
    public String sChannelName = "";
    @Nullable
    public String sChannelTitle = "";
    @Nullable
    public String sVideoCaptureUrl = "";
    public int iRoomId = 0;
    public int iViewType = 0;

    public LMPresenterInfo() {
    }

    /**
     * Takes all seventeen fields in declaration order, which is also their tag order; strings are
     * kept exactly as given, null included.
     */
    public LMPresenterInfo(long lUid, long lChannelId, long lSubChannelId, String sNick, String sAvatarUrl, int iActivityCount, int iLevel, long lYYId, String sGameName, int iSourceType, int iScreenType, boolean bLive, String sChannelName, String sChannelTitle, String sVideoCaptureUrl, int iRoomId, int iViewType) {
        this.lUid = lUid;
        this.lChannelId = lChannelId;
        this.lSubChannelId = lSubChannelId;
        this.sNick = sNick;
        this.sAvatarUrl = sAvatarUrl;
        this.iActivityCount = iActivityCount;
        this.iLevel = iLevel;
        this.lYYId = lYYId;
        this.sGameName = sGameName;
        this.iSourceType = iSourceType;
        this.iScreenType = iScreenType;
        this.bLive = bLive;
        this.sChannelName = sChannelName;
        this.sChannelTitle = sChannelTitle;
        this.sVideoCaptureUrl = sVideoCaptureUrl;
        this.iRoomId = iRoomId;
        this.iViewType = iViewType;
    }

    /**
     * All fields are primitives or strings, and Java strings cannot be changed, so the shallow
     * copy from Object.clone behaves as a full copy here.
     */
    public Object clone() {
        try {
            return (LMPresenterInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.LMPresenterInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LMPresenterInfo";
    }

    /**
     * Appends each field with its name to sb at the given indentation level, in tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lChannelId, "lChannelId");
        jceDisplayer.display(this.lSubChannelId, "lSubChannelId");
        jceDisplayer.display(this.sNick, "sNick");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.display(this.iActivityCount, "iActivityCount");
        jceDisplayer.display(this.iLevel, "iLevel");
        jceDisplayer.display(this.lYYId, "lYYId");
        jceDisplayer.display(this.sGameName, "sGameName");
        jceDisplayer.display(this.iSourceType, "iSourceType");
        jceDisplayer.display(this.iScreenType, "iScreenType");
        jceDisplayer.display(this.bLive, "bLive");
        jceDisplayer.display(this.sChannelName, "sChannelName");
        jceDisplayer.display(this.sChannelTitle, "sChannelTitle");
        jceDisplayer.display(this.sVideoCaptureUrl, "sVideoCaptureUrl");
        jceDisplayer.display(this.iRoomId, "iRoomId");
        jceDisplayer.display(this.iViewType, "iViewType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, then compares all seventeen fields; a single differing
        // field makes the result false.
        if (obj != null && LMPresenterInfo.class == obj.getClass()) {
            LMPresenterInfo lMPresenterInfo = (LMPresenterInfo) obj;
            if (JceUtil.equals(this.lUid, lMPresenterInfo.lUid) && JceUtil.equals(this.lChannelId, lMPresenterInfo.lChannelId) && JceUtil.equals(this.lSubChannelId, lMPresenterInfo.lSubChannelId) && JceUtil.equals(this.sNick, lMPresenterInfo.sNick) && JceUtil.equals(this.sAvatarUrl, lMPresenterInfo.sAvatarUrl) && JceUtil.equals(this.iActivityCount, lMPresenterInfo.iActivityCount) && JceUtil.equals(this.iLevel, lMPresenterInfo.iLevel) && JceUtil.equals(this.lYYId, lMPresenterInfo.lYYId) && JceUtil.equals(this.sGameName, lMPresenterInfo.sGameName) && JceUtil.equals(this.iSourceType, lMPresenterInfo.iSourceType) && JceUtil.equals(this.iScreenType, lMPresenterInfo.iScreenType) && JceUtil.equals(this.bLive, lMPresenterInfo.bLive) && JceUtil.equals(this.sChannelName, lMPresenterInfo.sChannelName) && JceUtil.equals(this.sChannelTitle, lMPresenterInfo.sChannelTitle) && JceUtil.equals(this.sVideoCaptureUrl, lMPresenterInfo.sVideoCaptureUrl) && JceUtil.equals(this.iRoomId, lMPresenterInfo.iRoomId) && JceUtil.equals(this.iViewType, lMPresenterInfo.iViewType)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode weights each entry by its position, so the array lists the fields in the
        // same order that equals checks them; reordering the entries changes every hash value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lChannelId), JceUtil.hashCode(this.lSubChannelId), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.iActivityCount), JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.lYYId), JceUtil.hashCode(this.sGameName), JceUtil.hashCode(this.iSourceType), JceUtil.hashCode(this.iScreenType), JceUtil.hashCode(this.bLive), JceUtil.hashCode(this.sChannelName), JceUtil.hashCode(this.sChannelTitle), JceUtil.hashCode(this.sVideoCaptureUrl), JceUtil.hashCode(this.iRoomId), JceUtil.hashCode(this.iViewType)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each primitive read passes the field's current value as the default, so a tag missing
        // from the input leaves that field unchanged, and calling readFrom on an object that has
        // already been used keeps its earlier values for such tags.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.lChannelId = jceInputStream.read(this.lChannelId, 1, false);
        this.lSubChannelId = jceInputStream.read(this.lSubChannelId, 2, false);
        // Strings are read by tag alone with no default argument, so unlike the primitives they
        // never fall back to their previous value.
        this.sNick = jceInputStream.readString(3, false);
        this.sAvatarUrl = jceInputStream.readString(4, false);
        this.iActivityCount = jceInputStream.read(this.iActivityCount, 5, false);
        this.iLevel = jceInputStream.read(this.iLevel, 6, false);
        this.lYYId = jceInputStream.read(this.lYYId, 7, false);
        this.sGameName = jceInputStream.readString(8, false);
        this.iSourceType = jceInputStream.read(this.iSourceType, 9, false);
        this.iScreenType = jceInputStream.read(this.iScreenType, 10, false);
        this.bLive = jceInputStream.read(this.bLive, 11, false);
        this.sChannelName = jceInputStream.readString(12, false);
        this.sChannelTitle = jceInputStream.readString(13, false);
        this.sVideoCaptureUrl = jceInputStream.readString(14, false);
        this.iRoomId = jceInputStream.read(this.iRoomId, 15, false);
        this.iViewType = jceInputStream.read(this.iViewType, 16, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // These tags must match readFrom one for one; no tag is required on reading, because every
        // read passes false.
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.lChannelId, 1);
        jceOutputStream.write(this.lSubChannelId, 2);
        // A null string is skipped, so a reader sees that tag as absent.
        if (this.sNick != null) {
            jceOutputStream.write(this.sNick, 3);
        }
        if (this.sAvatarUrl != null) {
            jceOutputStream.write(this.sAvatarUrl, 4);
        }
        jceOutputStream.write(this.iActivityCount, 5);
        jceOutputStream.write(this.iLevel, 6);
        jceOutputStream.write(this.lYYId, 7);
        if (this.sGameName != null) {
            jceOutputStream.write(this.sGameName, 8);
        }
        jceOutputStream.write(this.iSourceType, 9);
        jceOutputStream.write(this.iScreenType, 10);
        // bLive is written even when it is true, so the receiver always gets an explicit value
        // instead of relying on its own default.
        jceOutputStream.write(this.bLive, 11);
        if (this.sChannelName != null) {
            jceOutputStream.write(this.sChannelName, 12);
        }
        if (this.sChannelTitle != null) {
            jceOutputStream.write(this.sChannelTitle, 13);
        }
        if (this.sVideoCaptureUrl != null) {
            jceOutputStream.write(this.sVideoCaptureUrl, 14);
        }
        jceOutputStream.write(this.iRoomId, 15);
        jceOutputStream.write(this.iViewType, 16);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the whole object goes into the parcel as a single byte array built by
     * writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<LMPresenterInfo> CREATOR = new Creator<LMPresenterInfo>() {
        // Rebuilds the object from the bytes written by writeToParcel; the new instance starts
        // from constructor defaults (bLive true, empty strings) before readFrom overlays whatever
        // the bytes hold.
        public LMPresenterInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            LMPresenterInfo lMPresenterInfo = new LMPresenterInfo();
            lMPresenterInfo.readFrom(jceInputStream);
            return lMPresenterInfo;
        }

        // Required by Parcelable for typed arrays; every slot starts as null.
        public LMPresenterInfo[] newArray(int size) {
            return new LMPresenterInfo[size];
        }
    };
}
