/*
 * Describes extra details of an income event, four int fields plus an optional String-to-String
 * parameter map, and encodes them in the JCE tagged format. The ints go under tags 0 to 3 and the
 * map under tag 4. readFrom relies on a static sample map for the map's key and value types, and
 * the Parcelable members carry the encoded bytes. LiveIncomeInfo nests an instance of this class
 * under its tag 10.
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

public class LiveIncomeAdditInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Sample map for reading tag 4, built on first use with one String key and String value so the
     * stream knows both types. Every instance shares it.
     */
    public static Map<String, String> cache_mParam;
    public int iIncomeType = 0;
    public int iGiftItemId = 0;
    public int iNobleLevel = 0;
    public int iGuardLevel = 0;
    @Nullable
    public Map<String, String> mParam = null;

    public LiveIncomeAdditInfo() {
    }

    public LiveIncomeAdditInfo(int iIncomeType, int iGiftItemId, int iNobleLevel, int iGuardLevel, Map<String, String> mParam) {
        this.iIncomeType = iIncomeType;
        this.iGiftItemId = iGiftItemId;
        this.iNobleLevel = iNobleLevel;
        this.iGuardLevel = iGuardLevel;
        this.mParam = mParam;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveIncomeAdditInfo";
    }

    public String className() {
        return "HUYA.LiveIncomeAdditInfo";
    }

    /**
     * The four ints are always written, so a default instance still emits tags 0 to 3 with value
     * 0. The map is written only when it is not null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iIncomeType, 0);
        jceOutputStream.write(this.iGiftItemId, 1);
        jceOutputStream.write(this.iNobleLevel, 2);
        jceOutputStream.write(this.iGuardLevel, 3);
        Map<String, String> mParam = this.mParam;
        if (mParam != null) {
            jceOutputStream.write((Map) mParam, 4);
        }
    }

    /**
     * Each int read passes the current field as the fallback for an absent tag. The map's sample
     * is built only after the four int reads, right before the tag 4 read that needs it.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iIncomeType = jceInputStream.read(this.iIncomeType, 0, false);
        this.iGiftItemId = jceInputStream.read(this.iGiftItemId, 1, false);
        this.iNobleLevel = jceInputStream.read(this.iNobleLevel, 2, false);
        this.iGuardLevel = jceInputStream.read(this.iGuardLevel, 3, false);
        if (cache_mParam == null) {
            HashMap hashMap = new HashMap();
            cache_mParam = hashMap;
            hashMap.put("", "");
        }
        this.mParam = (Map) jceInputStream.read((Object) cache_mParam, 4, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iIncomeType, "iIncomeType");
        jceDisplayer.display(this.iGiftItemId, "iGiftItemId");
        jceDisplayer.display(this.iNobleLevel, "iNobleLevel");
        jceDisplayer.display(this.iGuardLevel, "iGuardLevel");
        jceDisplayer.display((Map) this.mParam, "mParam");
    }

    /**
     * Requires the exact same class, then compares all five fields in tag order through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LiveIncomeAdditInfo.class != obj.getClass()) {
            return false;
        }
        LiveIncomeAdditInfo liveIncomeAdditInfo = (LiveIncomeAdditInfo) obj;
        if (!JceUtil.equals(this.iIncomeType, liveIncomeAdditInfo.iIncomeType) || !JceUtil.equals(this.iGiftItemId, liveIncomeAdditInfo.iGiftItemId) || !JceUtil.equals(this.iNobleLevel, liveIncomeAdditInfo.iNobleLevel) || !JceUtil.equals(this.iGuardLevel, liveIncomeAdditInfo.iGuardLevel) || !JceUtil.equals(this.mParam, liveIncomeAdditInfo.mParam)) {
            return false;
        }
        return true;
    }

    /**
     * Feeds five per-field hashes, in tag order, to Arrays.hashCode, matching the fields that
     * equals checks.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iIncomeType), JceUtil.hashCode(this.iGiftItemId), JceUtil.hashCode(this.iNobleLevel), JceUtil.hashCode(this.iGuardLevel), JceUtil.hashCode(this.mParam)});
    }

    /**
     * Makes a shallow copy, so the clone and the original share one mParam map.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<LiveIncomeAdditInfo> CREATOR = new Creator<LiveIncomeAdditInfo>() {

        public LiveIncomeAdditInfo[] newArray(int size) {
            return new LiveIncomeAdditInfo[size];
        }

        // Counterpart of writeToParcel. The byte array must have come from writeTo for the tags to
        // line up in readFrom.
        public LiveIncomeAdditInfo createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            LiveIncomeAdditInfo liveIncomeAdditInfo = new LiveIncomeAdditInfo();
            liveIncomeAdditInfo.readFrom(jceInputStream);
            return liveIncomeAdditInfo;
        }
    };
}
