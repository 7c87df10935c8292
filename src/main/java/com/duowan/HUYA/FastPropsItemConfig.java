/*
 * Holds a configuration record of eight ints, one long, two strings, four Integer-valued maps
 * keyed by Long, Integer, Long and String, and a nested FastPropsItemToastInfo, encoded at JCE
 * tags 0 through 15 in declaration order. writeTo emits the fields and readFrom consumes them in
 * the same tag order. writeToParcel and CREATOR carry that JCE byte form through an Android
 * Parcel. readFrom lazily builds five static template objects that describe the map entry types
 * and the nested struct type to the decoder, and every instance shares these templates. equals and
 * hashCode are derived from the same sixteen fields.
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

public class FastPropsItemConfig extends JceStruct implements Cloneable, Parcelable {
    public int iEventId = 0;
    public int iPriority = 0;
    public int iBroadcastType = 0;
    public int iDefault = 0;
    public int iItemType = 0;
    public int iItemCount = 0;
    @Nullable
    public String sToast = "";
    /**
     * This map is decoded at tag 7 using cache_mPid as its type template. It is null unless set,
     * and writeTo then omits tag 7 entirely.
     */
    @Nullable
    public Map<Long, Integer> mPid = null;
    @Nullable
    public Map<Integer, Integer> mGameId = null;
    public long lExpireTime = 0;
    public int iRechargeItemType = 0;
    public int iRechargeItemCount = 0;
    @Nullable
    public String sRechargeToast = "";
    @Nullable
    public Map<Long, Integer> mTagFilter = null;
    /**
     * This is the only map keyed by String, so its template in cache_mUAFilter carries a String
     * key rather than a number.
     */
    @Nullable
    public Map<String, Integer> mUAFilter = null;
    @Nullable
    public FastPropsItemToastInfo tToastInfo = null;

    public FastPropsItemConfig() {
    }

    /**
     * Every argument is stored by reference, including the four maps and the toast-info struct.
     * Later changes the caller makes to those objects are therefore visible through this config
     * and affect equals, hashCode and the encoded bytes.
     */
    public FastPropsItemConfig(int iEventId, int iPriority, int iBroadcastType, int iDefault, int iItemType, int iItemCount, String sToast, Map<Long, Integer> mPid, Map<Integer, Integer> mGameId, long lExpireTime, int iRechargeItemType, int iRechargeItemCount, String sRechargeToast, Map<Long, Integer> mTagFilter, Map<String, Integer> mUAFilter, FastPropsItemToastInfo tToastInfo) {
        this.iEventId = iEventId;
        this.iPriority = iPriority;
        this.iBroadcastType = iBroadcastType;
        this.iDefault = iDefault;
        this.iItemType = iItemType;
        this.iItemCount = iItemCount;
        this.sToast = sToast;
        this.mPid = mPid;
        this.mGameId = mGameId;
        this.lExpireTime = lExpireTime;
        this.iRechargeItemType = iRechargeItemType;
        this.iRechargeItemCount = iRechargeItemCount;
        this.sRechargeToast = sRechargeToast;
        this.mTagFilter = mTagFilter;
        this.mUAFilter = mUAFilter;
        this.tToastInfo = tToastInfo;
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iEventId, "iEventId");
        jceDisplayer.display(this.iPriority, "iPriority");
        jceDisplayer.display(this.iBroadcastType, "iBroadcastType");
        jceDisplayer.display(this.iDefault, "iDefault");
        jceDisplayer.display(this.iItemType, "iItemType");
        jceDisplayer.display(this.iItemCount, "iItemCount");
        jceDisplayer.display(this.sToast, "sToast");
        jceDisplayer.display((Map) this.mPid, "mPid");
        jceDisplayer.display((Map) this.mGameId, "mGameId");
        jceDisplayer.display(this.lExpireTime, "lExpireTime");
        jceDisplayer.display(this.iRechargeItemType, "iRechargeItemType");
        jceDisplayer.display(this.iRechargeItemCount, "iRechargeItemCount");
        jceDisplayer.display(this.sRechargeToast, "sRechargeToast");
        jceDisplayer.display((Map) this.mTagFilter, "mTagFilter");
        jceDisplayer.display((Map) this.mUAFilter, "mUAFilter");
        jceDisplayer.display(this.tToastInfo, "tToastInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && FastPropsItemConfig.class == obj.getClass()) {
            FastPropsItemConfig fastPropsItemConfig = (FastPropsItemConfig) obj;
            // The maps and the nested struct are compared through JceUtil.equals alongside the
            // scalar fields. Any single mismatch among the sixteen fields makes the result false.
            if (!JceUtil.equals(this.iEventId, fastPropsItemConfig.iEventId) || !JceUtil.equals(this.iPriority, fastPropsItemConfig.iPriority) || !JceUtil.equals(this.iBroadcastType, fastPropsItemConfig.iBroadcastType) || !JceUtil.equals(this.iDefault, fastPropsItemConfig.iDefault) || !JceUtil.equals(this.iItemType, fastPropsItemConfig.iItemType) || !JceUtil.equals(this.iItemCount, fastPropsItemConfig.iItemCount) || !JceUtil.equals(this.sToast, fastPropsItemConfig.sToast) || !JceUtil.equals(this.mPid, fastPropsItemConfig.mPid) || !JceUtil.equals(this.mGameId, fastPropsItemConfig.mGameId) || !JceUtil.equals(this.lExpireTime, fastPropsItemConfig.lExpireTime) || !JceUtil.equals(this.iRechargeItemType, fastPropsItemConfig.iRechargeItemType) || !JceUtil.equals(this.iRechargeItemCount, fastPropsItemConfig.iRechargeItemCount) || !JceUtil.equals(this.sRechargeToast, fastPropsItemConfig.sRechargeToast) || !JceUtil.equals(this.mTagFilter, fastPropsItemConfig.mTagFilter) || !JceUtil.equals(this.mUAFilter, fastPropsItemConfig.mUAFilter) || !JceUtil.equals(this.tToastInfo, fastPropsItemConfig.tToastInfo)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The array lists the fields in the same order as equals, so two configs that are equal
        // produce the same hash.
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.iEventId), JceUtil.hashCode(this.iPriority), JceUtil.hashCode(this.iBroadcastType), JceUtil.hashCode(this.iDefault), JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.iItemCount), JceUtil.hashCode(this.sToast), JceUtil.hashCode(this.mPid), JceUtil.hashCode(this.mGameId), JceUtil.hashCode(this.lExpireTime), JceUtil.hashCode(this.iRechargeItemType), JceUtil.hashCode(this.iRechargeItemCount), JceUtil.hashCode(this.sRechargeToast), JceUtil.hashCode(this.mTagFilter), JceUtil.hashCode(this.mUAFilter), JceUtil.hashCode(this.tToastInfo)});
    }

    /**
     * Tags 0 through 15 are read in ascending order, the same order writeTo emits them. Each
     * primitive call passes the current field value and false, so an absent tag leaves that value
     * as it was.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iEventId = jceInputStream.read(this.iEventId, 0, false);
        this.iPriority = jceInputStream.read(this.iPriority, 1, false);
        this.iBroadcastType = jceInputStream.read(this.iBroadcastType, 2, false);
        this.iDefault = jceInputStream.read(this.iDefault, 3, false);
        this.iItemType = jceInputStream.read(this.iItemType, 4, false);
        this.iItemCount = jceInputStream.read(this.iItemCount, 5, false);
        this.sToast = jceInputStream.readString(6, false);
        // Each map template is built once, holding a single entry whose key and value types tell
        // the decoder how to read entries. These templates are static and shared by every
        // instance.
        if (cache_mPid == null) {
            cache_mPid = new HashMap();
            cache_mPid.put(0L, 0);
        }
        this.mPid = (Map) jceInputStream.read(cache_mPid, 7, false);
        if (cache_mGameId == null) {
            cache_mGameId = new HashMap();
            cache_mGameId.put(0, 0);
        }
        this.mGameId = (Map) jceInputStream.read(cache_mGameId, 8, false);
        this.lExpireTime = jceInputStream.read(this.lExpireTime, 9, false);
        this.iRechargeItemType = jceInputStream.read(this.iRechargeItemType, 10, false);
        this.iRechargeItemCount = jceInputStream.read(this.iRechargeItemCount, 11, false);
        this.sRechargeToast = jceInputStream.readString(12, false);
        if (cache_mTagFilter == null) {
            cache_mTagFilter = new HashMap();
            cache_mTagFilter.put(0L, 0);
        }
        this.mTagFilter = (Map) jceInputStream.read(cache_mTagFilter, 13, false);
        // This builds the String-keyed template that is used for tag 14.
        if (cache_mUAFilter == null) {
            cache_mUAFilter = new HashMap();
            cache_mUAFilter.put("", 0);
        }
        this.mUAFilter = (Map) jceInputStream.read(cache_mUAFilter, 14, false);
        // The nested struct template only identifies the type to decode at tag 15.
        if (cache_tToastInfo == null) {
            cache_tToastInfo = new FastPropsItemToastInfo();
        }
        this.tToastInfo = jceInputStream.read(cache_tToastInfo, 15, false);
    }

    /**
     * Primitives at tags 0 to 5 and 9 to 11 are always written, while strings, maps and tToastInfo
     * are written only when non-null. Example: a config from the no-argument constructor has all
     * four maps and tToastInfo null, so it emits tags 0 to 6 and 9 to 12 only.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iEventId, 0);
        jceOutputStream.write(this.iPriority, 1);
        jceOutputStream.write(this.iBroadcastType, 2);
        jceOutputStream.write(this.iDefault, 3);
        jceOutputStream.write(this.iItemType, 4);
        jceOutputStream.write(this.iItemCount, 5);
        if (this.sToast != null) {
            jceOutputStream.write(this.sToast, 6);
        }
        if (this.mPid != null) {
            jceOutputStream.write(this.mPid, 7);
        }
        if (this.mGameId != null) {
            jceOutputStream.write((Map) this.mGameId, 8);
        }
        jceOutputStream.write(this.lExpireTime, 9);
        jceOutputStream.write(this.iRechargeItemType, 10);
        jceOutputStream.write(this.iRechargeItemCount, 11);
        if (this.sRechargeToast != null) {
            jceOutputStream.write(this.sRechargeToast, 12);
        }
        if (this.mTagFilter != null) {
            jceOutputStream.write(this.mTagFilter, 13);
        }
        if (this.mUAFilter != null) {
            jceOutputStream.write(this.mUAFilter, 14);
        }
        if (this.tToastInfo != null) {
            jceOutputStream.write(this.tToastInfo, 15);
        }
    }

    public String className() {
        return "HUYA.FastPropsItemConfig";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FastPropsItemConfig";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The JCE encoding produced by writeTo becomes one byte array inside the Parcel, and
        // CREATOR reverses this with readFrom.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<FastPropsItemConfig> CREATOR = new Creator<FastPropsItemConfig>() {
        public FastPropsItemConfig createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // warp hands the parcel's byte array to the input stream so that readFrom can decode
            // it.
            jceInputStream.warp(parcel.createByteArray());
            FastPropsItemConfig FastPropsItemConfig = new FastPropsItemConfig();
            FastPropsItemConfig.readFrom(jceInputStream);
            return FastPropsItemConfig;
        }

        public FastPropsItemConfig[] newArray(int size) {
            return new FastPropsItemConfig[size];
        }
    };
    /**
     * These are the shared decode templates, built on demand in readFrom. Because they are static,
     * every instance and every decode reuses the same objects.
     */
    public static FastPropsItemToastInfo cache_tToastInfo;
    public static Map<Integer, Integer> cache_mGameId;
    public static Map<Long, Integer> cache_mPid;
    public static Map<Long, Integer> cache_mTagFilter;
    public static Map<String, Integer> cache_mUAFilter;
}
