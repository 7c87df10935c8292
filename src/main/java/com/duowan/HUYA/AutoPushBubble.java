/*
 * Holds an auto-push bubble record and converts it to and from JCE bytes and Android Parcels. The
 * record has a content type, two long ids, title, cover and action strings, and a string-to-string
 * extension map. writeTo always writes the three primitives and writes each object field only when
 * it is non-null, under tags 0 to 6. readFrom reads those tags straight into the fields without
 * setters. A static sample map, built on the first readFrom and shared by all instances, is passed
 * to the stream as the type template for the tag 6 map. The Parcel creator wraps the same encoding
 * in a byte array.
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
import java.util.HashMap;
import java.util.Map;

public class AutoPushBubble extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static, so every instance and every readFrom call shares it. readFrom only hands it to the
     * stream to describe the map to decode for tag 6.
     */
    public static Map<String, String> cache_mpBubbleExtInfo;
    public int iContentType = 0;
    public long lMomId = 0;
    public long lVid = 0;
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sCover = "";
    @Nullable
    public String sAction = "";
    @Nullable
    public Map<String, String> mpBubbleExtInfo = null;

    /**
     * Leaves every field at its declared default; createFromParcel builds an instance this way
     * before filling it through readFrom.
     */
    public AutoPushBubble() {
    }

    public AutoPushBubble(int iContentType, long lMomId, long lVid, String sTitle, String sCover, String sAction, Map<String, String> mpBubbleExtInfo) {
        this.iContentType = iContentType;
        this.lMomId = lMomId;
        this.lVid = lVid;
        this.sTitle = sTitle;
        this.sCover = sCover;
        this.sAction = sAction;
        // Stores the caller's map reference as is, so later changes the caller makes to that map
        // show up in this object.
        this.mpBubbleExtInfo = mpBubbleExtInfo;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iContentType, "iContentType");
        jceDisplayer.display(this.lMomId, "lMomId");
        jceDisplayer.display(this.lVid, "lVid");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sCover, "sCover");
        jceDisplayer.display(this.sAction, "sAction");
        jceDisplayer.display(this.mpBubbleExtInfo, "mpBubbleExtInfo");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AutoPushBubble.class != obj.getClass()) {
            return false;
        }
        AutoPushBubble autoPushBubble = (AutoPushBubble) obj;
        // Requires the exact same class, then compares all seven fields; the map is compared
        // through JceUtil.equals.
        return JceUtil.equals(this.iContentType, autoPushBubble.iContentType) && JceUtil.equals(this.lMomId, autoPushBubble.lMomId) && JceUtil.equals(this.lVid, autoPushBubble.lVid) && JceUtil.equals(this.sTitle, autoPushBubble.sTitle) && JceUtil.equals(this.sCover, autoPushBubble.sCover) && JceUtil.equals(this.sAction, autoPushBubble.sAction) && JceUtil.equals(this.mpBubbleExtInfo, autoPushBubble.mpBubbleExtInfo);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the seven per-field hashes in tag order, covering the same fields as equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iContentType), JceUtil.hashCode(this.lMomId), JceUtil.hashCode(this.lVid), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sCover), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.mpBubbleExtInfo)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each primitive read receives the field's current value as its first argument. Tag order
        // 0 to 6 must mirror writeTo.
        this.iContentType = jceInputStream.read(this.iContentType, 0, false);
        this.lMomId = jceInputStream.read(this.lMomId, 1, false);
        this.lVid = jceInputStream.read(this.lVid, 2, false);
        this.sTitle = jceInputStream.readString(3, false);
        this.sCover = jceInputStream.readString(4, false);
        this.sAction = jceInputStream.readString(5, false);
        // The sample map is created once, on the first call; every later readFrom reuses the same
        // static instance.
        if (cache_mpBubbleExtInfo == null) {
            HashMap<String, String> hashMap = new HashMap<>();
            cache_mpBubbleExtInfo = hashMap;
            hashMap.put("", "");
        }
        // The stream's result is cast to Map and becomes this object's map. The sample entry only
        // describes the key and value types.
        this.mpBubbleExtInfo = (Map) jceInputStream.read(cache_mpBubbleExtInfo, 6, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iContentType, 0);
        jceOutputStream.write(this.lMomId, 1);
        jceOutputStream.write(this.lVid, 2);
        String title = this.sTitle;
        // Each null string is skipped. For example, sTitle null with sCover "x" writes tag 4 but
        // no tag 3.
        if (title != null) {
            jceOutputStream.write(title, 3);
        }
        String cover = this.sCover;
        if (cover != null) {
            jceOutputStream.write(cover, 4);
        }
        String action = this.sAction;
        if (action != null) {
            jceOutputStream.write(action, 5);
        }
        Map<String, String> extInfo = this.mpBubbleExtInfo;
        // An empty but non-null map is still written under tag 6; only null leaves the tag out.
        if (extInfo != null) {
            jceOutputStream.write(extInfo, 6);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AutoPushBubble";
    }

    public String className() {
        return "HUYA.AutoPushBubble";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel holds the JCE bytes as one array; createFromParcel below reads them back, and
        // flags are ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<AutoPushBubble> CREATOR = new Parcelable.Creator<AutoPushBubble>() {
        @Override // android.os.Parcelable.Creator
        public AutoPushBubble[] newArray(int size) {
            return new AutoPushBubble[size];
        }

        @Override // android.os.Parcelable.Creator
        public AutoPushBubble createFromParcel(Parcel parcel) {
            // Rebuilds the object by wrapping the Parcel's byte array in a new stream and decoding
            // it into a default instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            AutoPushBubble autoPushBubble = new AutoPushBubble();
            autoPushBubble.readFrom(jceInputStream);
            return autoPushBubble;
        }
    };
}
