/*
 * Carries one broadcast notice as a JCE struct, with each field tied to a fixed numeric tag so
 * that readFrom and writeTo decode and encode in the same ascending order. The Parcelable path
 * reuses that codec: writeToParcel turns the struct into one byte array, and CREATOR decodes those
 * bytes into a fresh default instance through readFrom. The static cache_ collections are built on
 * the first decode and shared by every instance as type prototypes for the map and list fields.
 * equals, hashCode and display walk the same twelve fields, so a new field must be added to all
 * three and to both codec methods.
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

public class ActivitySpecialNoticeBroadcastPacket extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static prototypes used only by readFrom, created on the first decode and then shared by
     * every instance and every later call.
     */
    public static ArrayList<ActivitySpecialContentItem> cache_vDiyContent;
    public static Map<String, ActivitySpecialContentItem> cache_mDiyTips;
    public static Map<String, String> cache_mapParam;
    public static Map<String, String> cache_mAvatarUrl;
    public long lComboSeqId;
    public long lPresenterUid;
    public long lSenderUid;
    @Nullable
    public Map<String, String> mAvatarUrl;
    @Nullable
    public Map<String, ActivitySpecialContentItem> mDiyTips;
    @Nullable
    public ArrayList<ActivitySpecialContentItem> vDiyContent;
    @Nullable
    public Map<String, String> mapParam;
    /**
     * Fields with inline initializers get these values before the body of either constructor runs.
     */
    public int iResourceId = 0;
    @Nullable
    public String sAvatarUrl = "";
    public int iSFold = 0;
    public int iComboScore = 0;
    @Nullable
    public String sBottomPatternSourceid = "";

    /**
     * Zeroes the long fields and nulls the collections; CREATOR builds through this constructor
     * before calling readFrom, so these are the starting values decoding sees.
     */
    public ActivitySpecialNoticeBroadcastPacket() {
        this.lSenderUid = 0L;
        this.lPresenterUid = 0L;
        this.lComboSeqId = 0L;
        this.mAvatarUrl = null;
        this.mDiyTips = null;
        this.vDiyContent = null;
        this.mapParam = null;
    }

    public String className() {
        return "HUYA.ActivitySpecialNoticeBroadcastPacket";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ActivitySpecialNoticeBroadcastPacket";
    }

    /**
     * Delegates to the superclass copy and returns null instead of throwing if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Appends each field with its name to sb at the given indent level, in tag order, to give
     * readable debug text.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _out = new JceDisplayer(sb, level);
        _out.display(this.iResourceId, "iResourceId");
        _out.display(this.lSenderUid, "lSenderUid");
        _out.display(this.lPresenterUid, "lPresenterUid");
        _out.display(this.sAvatarUrl, "sAvatarUrl");
        _out.display(this.iSFold, "iSFold");
        _out.display(this.iComboScore, "iComboScore");
        _out.display(this.lComboSeqId, "lComboSeqId");
        _out.display(this.mAvatarUrl, "mAvatarUrl");
        _out.display(this.mDiyTips, "mDiyTips");
        _out.display(this.vDiyContent, "vDiyContent");
        _out.display(this.sBottomPatternSourceid, "sBottomPatternSourceid");
        _out.display(this.mapParam, "mapParam");
    }

    /**
     * Equal only to an object of exactly this class whose twelve fields all match under
     * JceUtil.equals; hashCode below mirrors the same fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ActivitySpecialNoticeBroadcastPacket.class != o.getClass()) {
            return false;
        }
        ActivitySpecialNoticeBroadcastPacket other = (ActivitySpecialNoticeBroadcastPacket) o;
        return JceUtil.equals(this.iResourceId, other.iResourceId) && JceUtil.equals(this.lSenderUid, other.lSenderUid) && JceUtil.equals(this.lPresenterUid, other.lPresenterUid) && JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl) && JceUtil.equals(this.iSFold, other.iSFold) && JceUtil.equals(this.iComboScore, other.iComboScore) && JceUtil.equals(this.lComboSeqId, other.lComboSeqId) && JceUtil.equals(this.mAvatarUrl, other.mAvatarUrl) && JceUtil.equals(this.mDiyTips, other.mDiyTips) && JceUtil.equals(this.vDiyContent, other.vDiyContent) && JceUtil.equals(this.sBottomPatternSourceid, other.sBottomPatternSourceid) && JceUtil.equals(this.mapParam, other.mapParam);
    }

    /**
     * Hashes the same twelve fields as equals, in the same order, so equal packets hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iResourceId), JceUtil.hashCode(this.lSenderUid), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.iSFold), JceUtil.hashCode(this.iComboScore), JceUtil.hashCode(this.lComboSeqId), JceUtil.hashCode(this.mAvatarUrl), JceUtil.hashCode(this.mDiyTips), JceUtil.hashCode(this.vDiyContent), JceUtil.hashCode(this.sBottomPatternSourceid), JceUtil.hashCode(this.mapParam)});
    }

    /**
     * Reads each field as optional in ascending tag order. Primitive reads pass the current value
     * as the fallback for a missing tag. Tag 5 is used by neither this method nor writeTo, so
     * iComboScore sits at tag 6.
     */
    public void readFrom(JceInputStream _is) {
        this.iResourceId = _is.read(this.iResourceId, 0, false);
        this.lSenderUid = _is.read(this.lSenderUid, 1, false);
        this.lPresenterUid = _is.read(this.lPresenterUid, 2, false);
        this.sAvatarUrl = _is.readString(3, false);
        this.iSFold = _is.read(this.iSFold, 4, false);
        this.iComboScore = _is.read(this.iComboScore, 6, false);
        this.lComboSeqId = _is.read(this.lComboSeqId, 7, false);
        // Prototype entries tell the stream which element types to decode.
        if (cache_mAvatarUrl == null) {
            cache_mAvatarUrl = new HashMap();
            cache_mAvatarUrl.put("", "");
        }
        this.mAvatarUrl = (Map) _is.read(cache_mAvatarUrl, 8, false);
        if (cache_mDiyTips == null) {
            cache_mDiyTips = new HashMap();
            ActivitySpecialContentItem item = new ActivitySpecialContentItem();
            cache_mDiyTips.put("", item);
        }
        this.mDiyTips = (Map) _is.read(cache_mDiyTips, 9, false);
        if (cache_vDiyContent == null) {
            cache_vDiyContent = new ArrayList();
            ActivitySpecialContentItem contentItem = new ActivitySpecialContentItem();
            cache_vDiyContent.add(contentItem);
        }
        this.vDiyContent = (ArrayList) _is.read(cache_vDiyContent, 10, false);
        this.sBottomPatternSourceid = _is.readString(11, false);
        if (cache_mapParam == null) {
            cache_mapParam = new HashMap();
            cache_mapParam.put("", "");
        }
        this.mapParam = (Map) _is.read(cache_mapParam, 12, false);
    }

    /**
     * Writes in the order readFrom reads. Primitives are written every time, while a string, map
     * or list is written only when it is non-null, so a null field produces no tag. A tag number
     * changed here without the matching read breaks decoding of bytes from the other side.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iResourceId, 0);
        _os.write(this.lSenderUid, 1);
        _os.write(this.lPresenterUid, 2);
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 3);
        }
        _os.write(this.iSFold, 4);
        _os.write(this.iComboScore, 6);
        _os.write(this.lComboSeqId, 7);
        if (this.mAvatarUrl != null) {
            _os.write(this.mAvatarUrl, 8);
        }
        if (this.mDiyTips != null) {
            _os.write(this.mDiyTips, 9);
        }
        if (this.vDiyContent != null) {
            _os.write(this.vDiyContent, 10);
        }
        if (this.sBottomPatternSourceid != null) {
            _os.write(this.sBottomPatternSourceid, 11);
        }
        if (this.mapParam != null) {
            _os.write(this.mapParam, 12);
        }
    }

    /**
     * Resets every field to its default, then overwrites all twelve from the arguments.
     * Collections are stored by reference, and null arguments stay null, so writeTo omits those
     * tags.
     */
    public ActivitySpecialNoticeBroadcastPacket(int iResourceId, long lSenderUid, long lPresenterUid, String sAvatarUrl, int iSFold, int iComboScore, long lComboSeqId, Map<String, String> mAvatarUrl, Map<String, ActivitySpecialContentItem> mDiyTips, ArrayList<ActivitySpecialContentItem> vDiyContent, String sBottomPatternSourceid, Map<String, String> mapParam) {
        this.lSenderUid = 0L;
        this.lPresenterUid = 0L;
        this.lComboSeqId = 0L;
        this.mAvatarUrl = null;
        this.mDiyTips = null;
        this.vDiyContent = null;
        this.mapParam = null;
        this.iResourceId = iResourceId;
        this.lSenderUid = lSenderUid;
        this.lPresenterUid = lPresenterUid;
        this.sAvatarUrl = sAvatarUrl;
        this.iSFold = iSFold;
        this.iComboScore = iComboScore;
        this.lComboSeqId = lComboSeqId;
        this.mAvatarUrl = mAvatarUrl;
        this.mDiyTips = mDiyTips;
        this.vDiyContent = vDiyContent;
        this.sBottomPatternSourceid = sBottomPatternSourceid;
        this.mapParam = mapParam;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<ActivitySpecialNoticeBroadcastPacket> CREATOR = new Creator<ActivitySpecialNoticeBroadcastPacket>() {
        // Reverses writeToParcel by reading the byte array, wrapping it in a JCE input stream and
        // decoding into a default-constructed packet, so primitive fields missing from the bytes
        // keep their constructor defaults.
        public ActivitySpecialNoticeBroadcastPacket createFromParcel(Parcel parcel) {
            byte[] cl = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(cl);
            ActivitySpecialNoticeBroadcastPacket result = new ActivitySpecialNoticeBroadcastPacket();
            result.readFrom(_is);
            return result;
        }

        // Parcelable needs this to create typed arrays; every slot starts null.
        public ActivitySpecialNoticeBroadcastPacket[] newArray(int size) {
            return new ActivitySpecialNoticeBroadcastPacket[size];
        }
    };
}
