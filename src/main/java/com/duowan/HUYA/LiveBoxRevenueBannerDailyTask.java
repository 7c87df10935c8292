/*
 * Carries one daily-task banner entry of seven fields, including a String-to-String map, through
 * JCE encoding and Android Parcels. Tags 0 to 6 follow declaration order and must stay identical
 * in writeTo and readFrom. Unlike LiveBoxPannel, fields are assigned directly rather than through
 * setters, and the no-argument constructor leaves the field initializers as they are. The map
 * starts null, and a shared static sample map tells readFrom its key and value types.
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

public class LiveBoxRevenueBannerDailyTask extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type sample for tag 6, built on the first readFrom and then shared by every instance; its
     * single entry only signals String keys and String values.
     */
    public static Map<String, String> cache_mpExtend;
    /**
     * Tag 0; written even when it is 0.
     */
    public int iId = 0;
    /**
     * The nullable strings start empty; when one is null, writeTo omits its tag.
     */
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sIcon = "";
    @Nullable
    public String sBackImage = "";
    @Nullable
    public String sButtonImage = "";
    /**
     * Tag 5, an int that is always written.
     */
    public int iCanReceive = 0;
    /**
     * Tag 6; starts null, so a new instance encodes no map.
     */
    @Nullable
    public Map<String, String> mpExtend = null;

    /**
     * Fields keep their initializers: 0 for the ints, empty strings, and a null map.
     */
    public LiveBoxRevenueBannerDailyTask() {
    }

    @Override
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
        jceDisplayer.display(this.iId, "iId");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.sBackImage, "sBackImage");
        jceDisplayer.display(this.sButtonImage, "sButtonImage");
        jceDisplayer.display(this.iCanReceive, "iCanReceive");
        jceDisplayer.display(this.mpExtend, "mpExtend");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match is required, so subclasses never compare equal.
        if (obj == null || LiveBoxRevenueBannerDailyTask.class != obj.getClass()) {
            return false;
        }
        LiveBoxRevenueBannerDailyTask liveBoxRevenueBannerDailyTask = (LiveBoxRevenueBannerDailyTask) obj;
        return JceUtil.equals(this.iId, liveBoxRevenueBannerDailyTask.iId) && JceUtil.equals(this.sTitle, liveBoxRevenueBannerDailyTask.sTitle) && JceUtil.equals(this.sIcon, liveBoxRevenueBannerDailyTask.sIcon) && JceUtil.equals(this.sBackImage, liveBoxRevenueBannerDailyTask.sBackImage) && JceUtil.equals(this.sButtonImage, liveBoxRevenueBannerDailyTask.sButtonImage) && JceUtil.equals(this.iCanReceive, liveBoxRevenueBannerDailyTask.iCanReceive) && JceUtil.equals(this.mpExtend, liveBoxRevenueBannerDailyTask.mpExtend);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields equals compares, map included, keeping equal objects at
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iId), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sBackImage), JceUtil.hashCode(this.sButtonImage), JceUtil.hashCode(this.iCanReceive), JceUtil.hashCode(this.mpExtend)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // For the ints, the current value is passed to read as the one to keep when the tag is
        // missing; false marks every tag optional.
        this.iId = jceInputStream.read(this.iId, 0, false);
        this.sTitle = jceInputStream.readString(1, false);
        this.sIcon = jceInputStream.readString(2, false);
        this.sBackImage = jceInputStream.readString(3, false);
        this.sButtonImage = jceInputStream.readString(4, false);
        this.iCanReceive = jceInputStream.read(this.iCanReceive, 5, false);
        // The sample map is created lazily on the first decode and reused afterwards.
        if (cache_mpExtend == null) {
            cache_mpExtend = new HashMap<>();
            cache_mpExtend.put("", "");
        }
        // The decoded value is stored through a raw Map cast.
        this.mpExtend = (Map) jceInputStream.read(cache_mpExtend, 6, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag order matches readFrom: ints at 0 and 5, strings at 1 to 4, the map at 6.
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
        jceOutputStream.write(this.iCanReceive, 5);
        // A null map writes nothing for tag 6.
        Map<String, String> mpExtend = this.mpExtend;
        if (mpExtend != null) {
            jceOutputStream.write(mpExtend, 6);
        }
    }

    /**
     * Stores every argument directly, keeping nulls and sharing the given map rather than copying
     * it.
     */
    public LiveBoxRevenueBannerDailyTask(int iId, String sTitle, String sIcon, String sBackImage, String sButtonImage, int iCanReceive, Map<String, String> mpExtend) {
        this.iId = iId;
        this.sTitle = sTitle;
        this.sIcon = sIcon;
        this.sBackImage = sBackImage;
        this.sButtonImage = sButtonImage;
        this.iCanReceive = iCanReceive;
        this.mpExtend = mpExtend;
    }

    /**
     * Name in the HUYA namespace; fullClassName returns the Java package form.
     */
    public String className() {
        return "HUYA.LiveBoxRevenueBannerDailyTask";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveBoxRevenueBannerDailyTask";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<LiveBoxRevenueBannerDailyTask> CREATOR = new Parcelable.Creator<LiveBoxRevenueBannerDailyTask>() {
        @Override // android.os.Parcelable.Creator
        public LiveBoxRevenueBannerDailyTask createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: reads the byte array back and decodes it into a fresh
            // instance with readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            LiveBoxRevenueBannerDailyTask liveBoxRevenueBannerDailyTask = new LiveBoxRevenueBannerDailyTask();
            liveBoxRevenueBannerDailyTask.readFrom(jceInputStream);
            return liveBoxRevenueBannerDailyTask;
        }

        @Override // android.os.Parcelable.Creator
        public LiveBoxRevenueBannerDailyTask[] newArray(int size) {
            return new LiveBoxRevenueBannerDailyTask[size];
        }
    };
}
