/*
 * Carries a user's panel state: ids, several integer fields, timestamps, an extra string map, two
 * rank infos, the user's own SuperVipBarItem and a list of top SuperVipBarItem entries. It encodes
 * that state in the tagged JCE binary format under tags 0 to 18. readFrom and writeTo must use the
 * same tag numbers, and the nested items are encoded inside their own tags. The static cache_
 * fields serve as decode templates shared by all instances. The Parcelable methods pass the
 * encoded bytes through Android parcels.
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

public class SuperVipBarPanel extends JceStruct implements Cloneable, Parcelable{
    /**
     * Primitive fields are always written by writeTo, so a receiver cannot tell an explicit 0 from
     * an unset value.
     */
    public long lUid = 0L;
    public long lPid = 0L;
    public int iOpen = 0;
    public int iStatus = 0;
    public int iApply = 0;
    public long lActionTime = 0L;
    /**
     * When null, tag 6 is left out of the encoding; readFrom accepts that absence because the read
     * is not required.
     */
    @Nullable
    public Map<String, String> mExter = null;
    @Nullable
    public SVipBarScoreRankInfo tUserRankInfo = null;
    @Nullable
    public SVipBarScoreRankInfo tReferRankInfo = null;
    @Nullable
    public SuperVipBarItem tBarItem = null;
    @Nullable
    public String sBadgeName = "";
    @Nullable
    public String sVLogo = "";
    public long lSrvTime = 0L;
    public long lStartTime = 0L;
    public long lEndTime = 0L;
    public long lShowTime = 0L;
    @Nullable
    public ArrayList<SuperVipBarItem> vTopInfo = null;
    /**
     * Tags 17 and 18 are always written, after the optional list at tag 16.
     */
    public long lDecoId = 0L;
    public int lDecoExpSec = 0;

    public SuperVipBarPanel() {
    }

    /**
     * Stores each reference as given, with no copying; nulls are allowed for the object fields and
     * are skipped on write.
     */
    public SuperVipBarPanel(long lUid, long lPid, int iOpen, int iStatus, int iApply, long lActionTime, Map<String, String> mExter, SVipBarScoreRankInfo tUserRankInfo, SVipBarScoreRankInfo tReferRankInfo, SuperVipBarItem tBarItem, String sBadgeName, String sVLogo, long lSrvTime, long lStartTime, long lEndTime, long lShowTime, ArrayList<SuperVipBarItem> vTopInfo, long lDecoId, int lDecoExpSec) {
        this.lUid = lUid;
        this.lPid = lPid;
        this.iOpen = iOpen;
        this.iStatus = iStatus;
        this.iApply = iApply;
        this.lActionTime = lActionTime;
        this.mExter = mExter;
        this.tUserRankInfo = tUserRankInfo;
        this.tReferRankInfo = tReferRankInfo;
        this.tBarItem = tBarItem;
        this.sBadgeName = sBadgeName;
        this.sVLogo = sVLogo;
        this.lSrvTime = lSrvTime;
        this.lStartTime = lStartTime;
        this.lEndTime = lEndTime;
        this.lShowTime = lShowTime;
        this.vTopInfo = vTopInfo;
        this.lDecoId = lDecoId;
        this.lDecoExpSec = lDecoExpSec;
    }

    public String className() {
        return "HUYA.SuperVipBarPanel";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SuperVipBarPanel";
    }

    /**
     * Appends every field, in tag order, to the builder at the given indent level for debugging
     * output; it does not affect encoding.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iOpen, "iOpen");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.iApply, "iApply");
        _ds.display(this.lActionTime, "lActionTime");
        _ds.display(this.mExter, "mExter");
        _ds.display(this.tUserRankInfo, "tUserRankInfo");
        _ds.display(this.tReferRankInfo, "tReferRankInfo");
        _ds.display(this.tBarItem, "tBarItem");
        _ds.display(this.sBadgeName, "sBadgeName");
        _ds.display(this.sVLogo, "sVLogo");
        _ds.display(this.lSrvTime, "lSrvTime");
        _ds.display(this.lStartTime, "lStartTime");
        _ds.display(this.lEndTime, "lEndTime");
        _ds.display(this.lShowTime, "lShowTime");
        _ds.display(this.vTopInfo, "vTopInfo");
        _ds.display(this.lDecoId, "lDecoId");
        _ds.display(this.lDecoExpSec, "lDecoExpSec");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj) {
            return false;
        } else if (SuperVipBarPanel.class != obj.getClass()) {
            return false;
        } else {
            SuperVipBarPanel other = (SuperVipBarPanel)obj;
            return JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.lPid, other.lPid) && JceUtil.equals(this.iOpen, other.iOpen) && JceUtil.equals(this.iStatus, other.iStatus) && JceUtil.equals(this.iApply, other.iApply) && JceUtil.equals(this.lActionTime, other.lActionTime) && JceUtil.equals(this.mExter, other.mExter) && JceUtil.equals(this.tUserRankInfo, other.tUserRankInfo) && JceUtil.equals(this.tReferRankInfo, other.tReferRankInfo) && JceUtil.equals(this.tBarItem, other.tBarItem) && JceUtil.equals(this.sBadgeName, other.sBadgeName) && JceUtil.equals(this.sVLogo, other.sVLogo) && JceUtil.equals(this.lSrvTime, other.lSrvTime) && JceUtil.equals(this.lStartTime, other.lStartTime) && JceUtil.equals(this.lEndTime, other.lEndTime) && JceUtil.equals(this.lShowTime, other.lShowTime) && JceUtil.equals(this.vTopInfo, other.vTopInfo) && JceUtil.equals(this.lDecoId, other.lDecoId) && JceUtil.equals(this.lDecoExpSec, other.lDecoExpSec);
        }
    }

    public int hashCode() {
        // Combines per-field hashes over the same nineteen fields that equals checks, keeping the
        // two consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iOpen), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iApply), JceUtil.hashCode(this.lActionTime), JceUtil.hashCode(this.mExter), JceUtil.hashCode(this.tUserRankInfo), JceUtil.hashCode(this.tReferRankInfo), JceUtil.hashCode(this.tBarItem), JceUtil.hashCode(this.sBadgeName), JceUtil.hashCode(this.sVLogo), JceUtil.hashCode(this.lSrvTime), JceUtil.hashCode(this.lStartTime), JceUtil.hashCode(this.lEndTime), JceUtil.hashCode(this.lShowTime), JceUtil.hashCode(this.vTopInfo), JceUtil.hashCode(this.lDecoId), JceUtil.hashCode(this.lDecoExpSec)});
    }

    public Object clone() {
        Object o = null;

        try {
            // Returns null if CloneNotSupportedException is thrown, because the exception is
            // swallowed.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public int describeContents() {
        return 0;
    }

    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the current value as the fallback, so a missing tag leaves
        // that field as it was (0 on a new instance).
        this.lUid = _is.read(this.lUid, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        this.iOpen = _is.read(this.iOpen, 2, false);
        this.iStatus = _is.read(this.iStatus, 3, false);
        this.iApply = _is.read(this.iApply, 4, false);
        this.lActionTime = _is.read(this.lActionTime, 5, false);
        // The map template holds one "" to "" entry so the stream can tell that keys and values
        // are strings; an empty map would give it no type.
        if (cache_mExter == null) {
            cache_mExter = new HashMap<>();
            cache_mExter.put("", "");
        }

        this.mExter = (Map)_is.read(cache_mExter, 6, false);
        // Both rank-info fields share the same struct type but have separate templates, one for
        // tag 7 and one for tag 8.
        if (cache_tUserRankInfo == null) {
            cache_tUserRankInfo = new SVipBarScoreRankInfo();
        }

        this.tUserRankInfo = _is.read(cache_tUserRankInfo, 7, false);
        if (cache_tReferRankInfo == null) {
            cache_tReferRankInfo = new SVipBarScoreRankInfo();
        }

        this.tReferRankInfo = _is.read(cache_tReferRankInfo, 8, false);
        if (cache_tBarItem == null) {
            cache_tBarItem = new SuperVipBarItem();
        }

        // Tag 9 wraps a whole SuperVipBarItem, whose own tags 0 to 11 are nested inside it and so
        // do not clash with this class's tags.
        this.tBarItem = _is.read(cache_tBarItem, 9, false);
        // Strings at tags 10 and 11 are optional; a null string is not written by writeTo.
        this.sBadgeName = _is.readString(10, false);
        this.sVLogo = _is.readString(11, false);
        this.lSrvTime = _is.read(this.lSrvTime, 12, false);
        this.lStartTime = _is.read(this.lStartTime, 13, false);
        this.lEndTime = _is.read(this.lEndTime, 14, false);
        this.lShowTime = _is.read(this.lShowTime, 15, false);
        // The list template holds one sample SuperVipBarItem so the stream knows the element type
        // of tag 16.
        if (cache_vTopInfo == null) {
            cache_vTopInfo = new ArrayList<>();
            SuperVipBarItem item = new SuperVipBarItem();
            cache_vTopInfo.add(item);
        }

        this.vTopInfo = (ArrayList)_is.read(cache_vTopInfo, 16, false);
        this.lDecoId = _is.read(this.lDecoId, 17, false);
        this.lDecoExpSec = _is.read(this.lDecoExpSec, 18, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Fields are written in ascending tag order, the same order in which readFrom requests
        // them.
        _os.write(this.lUid, 0);
        _os.write(this.lPid, 1);
        _os.write(this.iOpen, 2);
        _os.write(this.iStatus, 3);
        _os.write(this.iApply, 4);
        _os.write(this.lActionTime, 5);
        if (this.mExter != null) {
            _os.write(this.mExter, 6);
        }

        if (this.tUserRankInfo != null) {
            _os.write(this.tUserRankInfo, 7);
        }

        if (this.tReferRankInfo != null) {
            _os.write(this.tReferRankInfo, 8);
        }

        if (this.tBarItem != null) {
            _os.write(this.tBarItem, 9);
        }

        if (this.sBadgeName != null) {
            _os.write(this.sBadgeName, 10);
        }

        if (this.sVLogo != null) {
            _os.write(this.sVLogo, 11);
        }

        // Tags 12 to 15 are written unconditionally, even when the optional fields around them are
        // skipped.
        _os.write(this.lSrvTime, 12);
        _os.write(this.lStartTime, 13);
        _os.write(this.lEndTime, 14);
        _os.write(this.lShowTime, 15);
        if (this.vTopInfo != null) {
            _os.write(this.vTopInfo, 16);
        }

        _os.write(this.lDecoId, 17);
        _os.write(this.lDecoExpSec, 18);
    }

    public static final Creator<SuperVipBarPanel> CREATOR = new Creator<SuperVipBarPanel>() {
        // Decodes the single byte array written by writeToParcel into a fresh panel via readFrom.
        public SuperVipBarPanel createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            SuperVipBarPanel result = new SuperVipBarPanel();
            result.readFrom(jis);
            return result;
        }

        public SuperVipBarPanel[] newArray(int size) {
            return new SuperVipBarPanel[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes with writeTo and writes the bytes as one array, which is the only form
        // CREATOR expects to read.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * These are decode templates shared by all instances; readFrom creates each one on first use
     * and then reuses it.
     */
    public static Map<String, String> cache_mExter;
    public static SuperVipBarItem cache_tBarItem;
    public static SVipBarScoreRankInfo cache_tReferRankInfo;
    public static SVipBarScoreRankInfo cache_tUserRankInfo;
    public static ArrayList<SuperVipBarItem> cache_vTopInfo;
}
