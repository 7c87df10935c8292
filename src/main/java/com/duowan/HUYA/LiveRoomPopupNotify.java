/*
 * Bundles two strings, a layout int, a list of LiveRoomPopupContentObj and a string-to-string map
 * into a JCE struct under tags 0 to 4, and adds Parcelable support built on that encoding.
 * readFrom relies on two static sample collections, which it creates the first time it is called.
 * It passes them to the stream as type hints for the list elements and for the map entries.
 * writeTo mirrors readFrom tag for tag, and writeToParcel and CREATOR pass the encoded bytes as a
 * single parcel byte array.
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

public class LiveRoomPopupNotify extends JceStruct implements Cloneable, Parcelable {
    /**
     * Declared first in this class but works like the other creators: it decodes the parcel's byte
     * array into a new instance through readFrom.
     */
    public static final Creator<LiveRoomPopupNotify> CREATOR = new Creator<LiveRoomPopupNotify>() {
        public LiveRoomPopupNotify[] newArray(int size) {
            return new LiveRoomPopupNotify[size];
        }

        public LiveRoomPopupNotify createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            LiveRoomPopupNotify liveRoomPopupNotify = new LiveRoomPopupNotify();
            liveRoomPopupNotify.readFrom(jceInputStream);
            return liveRoomPopupNotify;
        }
    };
    /**
     * Shared by all instances and filled during the first readFrom call; its one entry serves here
     * only as the sample key and value type for tag 4.
     */
    public static Map<String, String> cache_mpReportData;
    /**
     * Holds one default LiveRoomPopupContentObj, which tells the stream what struct type to decode
     * the tag 3 elements into.
     */
    public static ArrayList<LiveRoomPopupContentObj> cache_vContent;
    public int iLayoutType = 0;
    @Nullable
    public Map<String, String> mpReportData = null;
    @Nullable
    public String sSubTitle = "";
    @Nullable
    public String sTitle = "";
    @Nullable
    public ArrayList<LiveRoomPopupContentObj> vContent = null;

    public LiveRoomPopupNotify() {
    }

    /**
     * Returns the result of super.clone(), or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sSubTitle, "sSubTitle");
        jceDisplayer.display(this.iLayoutType, "iLayoutType");
        jceDisplayer.display(this.vContent, "vContent");
        jceDisplayer.display(this.mpReportData, "mpReportData");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LiveRoomPopupNotify.class != obj.getClass()) {
            return false;
        }
        LiveRoomPopupNotify liveRoomPopupNotify = (LiveRoomPopupNotify) obj;
        // Compares the list and the map through JceUtil.equals, in tag order, and stops at the
        // first field that differs.
        if (!JceUtil.equals(this.sTitle, liveRoomPopupNotify.sTitle) || !JceUtil.equals(this.sSubTitle, liveRoomPopupNotify.sSubTitle) || !JceUtil.equals(this.iLayoutType, liveRoomPopupNotify.iLayoutType) || !JceUtil.equals(this.vContent, liveRoomPopupNotify.vContent) || !JceUtil.equals(this.mpReportData, liveRoomPopupNotify.mpReportData)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveRoomPopupNotify";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sSubTitle), JceUtil.hashCode(this.iLayoutType), JceUtil.hashCode(this.vContent), JceUtil.hashCode(this.mpReportData)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.sTitle = jceInputStream.readString(0, false);
        this.sSubTitle = jceInputStream.readString(1, false);
        this.iLayoutType = jceInputStream.read(this.iLayoutType, 2, false);
        // The null check means the sample is built only once; every later call, on any instance,
        // reuses the same static list.
        if (cache_vContent == null) {
            cache_vContent = new ArrayList<>();
            cache_vContent.add(new LiveRoomPopupContentObj());
        }
        // The cached sample list is passed in only as the type hint for reading tag 3.
        this.vContent = (ArrayList) jceInputStream.read(cache_vContent, 3, false);
        if (cache_mpReportData == null) {
            cache_mpReportData = new HashMap();
            cache_mpReportData.put("", "");
        }
        this.mpReportData = (Map) jceInputStream.read(cache_mpReportData, 4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String sTitle = this.sTitle;
        if (sTitle != null) {
            jceOutputStream.write(sTitle, 0);
        }
        String sSubTitle = this.sSubTitle;
        if (sSubTitle != null) {
            jceOutputStream.write(sSubTitle, 1);
        }
        // The layout int is always written, so tag 2 appears even when the value is 0.
        jceOutputStream.write(this.iLayoutType, 2);
        ArrayList<LiveRoomPopupContentObj> vContent = this.vContent;
        if (vContent != null) {
            // The elements are encoded as nested JCE structs through LiveRoomPopupContentObj's own
            // encoding.
            jceOutputStream.write(vContent, 3);
        }
        Map<String, String> mpReportData = this.mpReportData;
        if (mpReportData != null) {
            jceOutputStream.write(mpReportData, 4);
        }
    }

    /**
     * Stores the list and the map references exactly as given; passing null for either leaves its
     * tag out of writeTo.
     */
    public LiveRoomPopupNotify(String sTitle, String sSubTitle, int iLayoutType, ArrayList<LiveRoomPopupContentObj> vContent, Map<String, String> mpReportData) {
        this.sTitle = sTitle;
        this.sSubTitle = sSubTitle;
        this.iLayoutType = iLayoutType;
        this.vContent = vContent;
        this.mpReportData = mpReportData;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Writes the full JCE encoding, including the nested content objects, as a single byte
        // array.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.LiveRoomPopupNotify";
    }
}
