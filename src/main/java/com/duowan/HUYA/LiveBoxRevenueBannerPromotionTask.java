/*
 * Carries one promotion-task banner entry through JCE encoding and Android Parcels: an id, four
 * display strings, sButtonUrl and a String-to-String map, under tags 0 to 6 in that order. It has
 * a string at tag 5 where the daily task has an int, so the two encodings are not interchangeable.
 * writeTo skips null strings and a null map, and readFrom reads every tag as optional. The map's
 * types come from a static sample shared across instances.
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

public class LiveBoxRevenueBannerPromotionTask extends JceStruct implements Cloneable, Parcelable {
    /**
     * Sample map for tag 6, made on the first readFrom and kept for all instances; its single
     * entry only signals String keys and String values.
     */
    public static Map<String, String> cache_mpExtend;
    /**
     * Tag 0; the one field written unconditionally.
     */
    public int iId = 0;
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sIcon = "";
    @Nullable
    public String sBackImage = "";
    @Nullable
    public String sButtonImage = "";
    /**
     * Tag 5 is a string here, so it is left out when null, unlike the int at tag 5 in the daily
     * task.
     */
    @Nullable
    public String sButtonUrl = "";
    /**
     * Starts null, so a new instance writes no tag 6.
     */
    @Nullable
    public Map<String, String> mpExtend = null;

    /**
     * Keeps the initializers: id 0, empty strings and a null map.
     */
    public LiveBoxRevenueBannerPromotionTask() {
    }

    @Override
    public Object clone() {
        // Object.clone is shallow, so the map is shared between the copies.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iId, "iId");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.sBackImage, "sBackImage");
        jceDisplayer.display(this.sButtonImage, "sButtonImage");
        jceDisplayer.display(this.sButtonUrl, "sButtonUrl");
        jceDisplayer.display(this.mpExtend, "mpExtend");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match is required, so subclasses never compare equal.
        if (obj == null || LiveBoxRevenueBannerPromotionTask.class != obj.getClass()) {
            return false;
        }
        LiveBoxRevenueBannerPromotionTask liveBoxRevenueBannerPromotionTask = (LiveBoxRevenueBannerPromotionTask) obj;
        return JceUtil.equals(this.iId, liveBoxRevenueBannerPromotionTask.iId) && JceUtil.equals(this.sTitle, liveBoxRevenueBannerPromotionTask.sTitle) && JceUtil.equals(this.sIcon, liveBoxRevenueBannerPromotionTask.sIcon) && JceUtil.equals(this.sBackImage, liveBoxRevenueBannerPromotionTask.sBackImage) && JceUtil.equals(this.sButtonImage, liveBoxRevenueBannerPromotionTask.sButtonImage) && JceUtil.equals(this.sButtonUrl, liveBoxRevenueBannerPromotionTask.sButtonUrl) && JceUtil.equals(this.mpExtend, liveBoxRevenueBannerPromotionTask.mpExtend);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields equals compares, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iId), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sBackImage), JceUtil.hashCode(this.sButtonImage), JceUtil.hashCode(this.sButtonUrl), JceUtil.hashCode(this.mpExtend)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The int passes its current value as the one to keep when tag 0 is missing; every tag is
        // read as optional.
        this.iId = jceInputStream.read(this.iId, 0, false);
        this.sTitle = jceInputStream.readString(1, false);
        this.sIcon = jceInputStream.readString(2, false);
        this.sBackImage = jceInputStream.readString(3, false);
        this.sButtonImage = jceInputStream.readString(4, false);
        // Tag 5 is read as a string, matching writeTo.
        this.sButtonUrl = jceInputStream.readString(5, false);
        // The sample map is created once, on the first decode.
        if (cache_mpExtend == null) {
            cache_mpExtend = new HashMap<>();
            cache_mpExtend.put("", "");
        }
        this.mpExtend = (Map) jceInputStream.read(cache_mpExtend, 6, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag order must match readFrom; strings at 1 to 5 and the map at 6 are written only when
        // non-null.
        jceOutputStream.write(this.iId, 0);
        String sTitle = this.sTitle;
        if (sTitle != null) {
            jceOutputStream.write(sTitle, 1);
        }
        String sIcon = this.sIcon;
        if (sIcon != null) {
            jceOutputStream.write(sIcon, 2);
        }
        String sBackImage = this.sBackImage;
        if (sBackImage != null) {
            jceOutputStream.write(sBackImage, 3);
        }
        String sButtonImage = this.sButtonImage;
        if (sButtonImage != null) {
            jceOutputStream.write(sButtonImage, 4);
        }
        String sButtonUrl = this.sButtonUrl;
        if (sButtonUrl != null) {
            jceOutputStream.write(sButtonUrl, 5);
        }
        Map<String, String> mpExtend = this.mpExtend;
        if (mpExtend != null) {
            jceOutputStream.write(mpExtend, 6);
        }
    }

    /**
     * Stores the arguments as given, keeping nulls and sharing the map by reference.
     */
    public LiveBoxRevenueBannerPromotionTask(int iId, String sTitle, String sIcon, String sBackImage, String sButtonImage, String sButtonUrl, Map<String, String> mpExtend) {
        this.iId = iId;
        this.sTitle = sTitle;
        this.sIcon = sIcon;
        this.sBackImage = sBackImage;
        this.sButtonImage = sButtonImage;
        this.sButtonUrl = sButtonUrl;
        this.mpExtend = mpExtend;
    }

    public String className() {
        // Name in the HUYA namespace; fullClassName returns the Java package form.
        return "HUYA.LiveBoxRevenueBannerPromotionTask";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveBoxRevenueBannerPromotionTask";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<LiveBoxRevenueBannerPromotionTask> CREATOR = new Parcelable.Creator<LiveBoxRevenueBannerPromotionTask>() {
        @Override // android.os.Parcelable.Creator
        public LiveBoxRevenueBannerPromotionTask createFromParcel(Parcel parcel) {
            // Reads back the single array written by writeToParcel and decodes it into a new
            // instance through readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            LiveBoxRevenueBannerPromotionTask liveBoxRevenueBannerPromotionTask = new LiveBoxRevenueBannerPromotionTask();
            liveBoxRevenueBannerPromotionTask.readFrom(jceInputStream);
            return liveBoxRevenueBannerPromotionTask;
        }

        @Override // android.os.Parcelable.Creator
        public LiveBoxRevenueBannerPromotionTask[] newArray(int size) {
            return new LiveBoxRevenueBannerPromotionTask[size];
        }
    };
}
