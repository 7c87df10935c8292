/*
 * Describes one live box entry: six integer fields, an action link, a nested LiveBoxTemplate, a
 * list of LiveBoxAward entries and a string-to-string map, encoded in the JCE tagged format at
 * tags 0 through 9. readFrom and writeTo walk the fields in the same tag order, and display,
 * equals and hashCode follow that order too. The three static caches are type templates that are
 * created on the first decode and then shared by every instance. Parceling wraps the bytes from
 * writeTo in one array, and CREATOR rebuilds an instance through readFrom.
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

public class LiveBoxInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template map with one String-to-String entry; it only tells the stream the key and value
     * types of tag 9.
     */
    public static Map<String, String> cache_mpExtend = null;
    /**
     * Template struct that tells the stream which type to decode at tag 7.
     */
    public static LiveBoxTemplate cache_tTemplate = null;
    /**
     * Template list holding one default LiveBoxAward, which gives the element type of tag 8.
     */
    public static ArrayList<LiveBoxAward> cache_vAward = null;
    /**
     * The six ints are always encoded and have no null state; the four reference fields below may
     * be null, and a null one is left out of the bytes.
     */
    public int iBizType = 0;
    public int iId = 0;
    public int iOptType = 0;
    public int iResourceType = 0;
    public int iStatus = 0;
    public int iTimeWait = 0;
    @Nullable
    public Map<String, String> mpExtend = null;
    @Nullable
    public String sActionUrl = "";
    @Nullable
    public LiveBoxTemplate tTemplate = null;
    @Nullable
    public ArrayList<LiveBoxAward> vAward = null;

    /**
     * Leaves every field at its initializer: zeros, an empty action link, and null for the
     * template, awards and map.
     */
    public LiveBoxInfo() {
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iId, "iId");
        jceDisplayer.display(this.iResourceType, "iResourceType");
        jceDisplayer.display(this.iOptType, "iOptType");
        jceDisplayer.display(this.iBizType, "iBizType");
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.iTimeWait, "iTimeWait");
        jceDisplayer.display(this.sActionUrl, "sActionUrl");
        jceDisplayer.display(this.tTemplate, "tTemplate");
        jceDisplayer.display(this.vAward, "vAward");
        jceDisplayer.display(this.mpExtend, "mpExtend");
    }

    /**
     * Requires exactly LiveBoxInfo as the runtime class, then compares all ten fields in tag order
     * and stops at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LiveBoxInfo.class != obj.getClass()) {
            return false;
        }
        LiveBoxInfo liveBoxInfo = (LiveBoxInfo) obj;
        return JceUtil.equals(this.iId, liveBoxInfo.iId) && JceUtil.equals(this.iResourceType, liveBoxInfo.iResourceType) && JceUtil.equals(this.iOptType, liveBoxInfo.iOptType) && JceUtil.equals(this.iBizType, liveBoxInfo.iBizType) && JceUtil.equals(this.iStatus, liveBoxInfo.iStatus) && JceUtil.equals(this.iTimeWait, liveBoxInfo.iTimeWait) && JceUtil.equals(this.sActionUrl, liveBoxInfo.sActionUrl) && JceUtil.equals(this.tTemplate, liveBoxInfo.tTemplate) && JceUtil.equals(this.vAward, liveBoxInfo.vAward) && JceUtil.equals(this.mpExtend, liveBoxInfo.mpExtend);
    }

    /**
     * Hashes the same ten fields that equals compares, so equal objects get equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iId), JceUtil.hashCode(this.iResourceType), JceUtil.hashCode(this.iOptType), JceUtil.hashCode(this.iBizType), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iTimeWait), JceUtil.hashCode(this.sActionUrl), JceUtil.hashCode(this.tTemplate), JceUtil.hashCode(this.vAward), JceUtil.hashCode(this.mpExtend)});
    }

    /**
     * Each integer read passes the field's current value as the default, and every tag is read
     * with the required flag false.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iId = jceInputStream.read(this.iId, 0, false);
        this.iResourceType = jceInputStream.read(this.iResourceType, 1, false);
        this.iOptType = jceInputStream.read(this.iOptType, 2, false);
        this.iBizType = jceInputStream.read(this.iBizType, 3, false);
        this.iStatus = jceInputStream.read(this.iStatus, 4, false);
        this.iTimeWait = jceInputStream.read(this.iTimeWait, 5, false);
        this.sActionUrl = jceInputStream.readString(6, false);
        // The templates are built once and reused afterwards, so only the first decode allocates
        // them.
        if (cache_tTemplate == null) {
            cache_tTemplate = new LiveBoxTemplate();
        }
        this.tTemplate = jceInputStream.read(cache_tTemplate, 7, false);
        if (cache_vAward == null) {
            cache_vAward = new ArrayList<>();
            cache_vAward.add(new LiveBoxAward());
        }
        this.vAward = (ArrayList) jceInputStream.read(cache_vAward, 8, false);
        if (cache_mpExtend == null) {
            cache_mpExtend = new HashMap<>();
            cache_mpExtend.put("", "");
        }
        this.mpExtend = (Map) jceInputStream.read(cache_mpExtend, 9, false);
    }

    /**
     * The ints are written unconditionally; each reference field is copied into a local and
     * written only when it is non-null, so a null field drops its tag.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iId, 0);
        jceOutputStream.write(this.iResourceType, 1);
        jceOutputStream.write(this.iOptType, 2);
        jceOutputStream.write(this.iBizType, 3);
        jceOutputStream.write(this.iStatus, 4);
        jceOutputStream.write(this.iTimeWait, 5);
        String sActionUrl = this.sActionUrl;
        if (sActionUrl != null) {
            jceOutputStream.write(sActionUrl, 6);
        }
        LiveBoxTemplate liveBoxTemplate = this.tTemplate;
        if (liveBoxTemplate != null) {
            jceOutputStream.write(liveBoxTemplate, 7);
        }
        ArrayList<LiveBoxAward> vAward = this.vAward;
        if (vAward != null) {
            jceOutputStream.write(vAward, 8);
        }
        Map<String, String> mpExtend = this.mpExtend;
        if (mpExtend != null) {
            jceOutputStream.write(mpExtend, 9);
        }
    }

    public String className() {
        return "HUYA.LiveBoxInfo";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveBoxInfo";
    }

    /**
     * Ignores flags and stores the JCE encoding as a single byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores every argument by reference, without copying or null checks, so the list and map stay
     * shared with the caller.
     */
    public LiveBoxInfo(int iId, int iResourceType, int iOptType, int iBizType, int iStatus, int iTimeWait, String sActionUrl, LiveBoxTemplate tTemplate, ArrayList<LiveBoxAward> vAward, Map<String, String> mpExtend) {
        this.iId = iId;
        this.iResourceType = iResourceType;
        this.iOptType = iOptType;
        this.iBizType = iBizType;
        this.iStatus = iStatus;
        this.iTimeWait = iTimeWait;
        this.sActionUrl = sActionUrl;
        this.tTemplate = tTemplate;
        this.vAward = vAward;
        this.mpExtend = mpExtend;
    }

    public static final Creator<LiveBoxInfo> CREATOR = new Creator<LiveBoxInfo>() {
        // Mirror of writeToParcel: it unwraps the byte array and decodes it into a new default
        // instance.
        public LiveBoxInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            LiveBoxInfo liveBoxInfo = new LiveBoxInfo();
            liveBoxInfo.readFrom(jceInputStream);
            return liveBoxInfo;
        }

        public LiveBoxInfo[] newArray(int size) {
            return new LiveBoxInfo[size];
        }
    };
}
