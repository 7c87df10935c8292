/*
 * Bundles three nested structs, a static part, a dynamic part and a reminder part, into one JCE
 * value under tags 0, 1 and 2. writeTo emits each part only when it is non-null, and readFrom
 * reads the three tags as optional, in the same order. Each part is decoded against its own static
 * cache template, which readFrom creates on first use and then shares across all instances.
 * writeToParcel and CREATOR carry the encoded bytes through an Android Parcel.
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

/**
 * 互动产品通用数据
 */
public class interactiveComInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Written under tag 0, and only when non-null.
     */
    @Nullable
    public interactiveComInfoStatic tStaticInfo = null;

    /**
     * Written under tag 1, and only when non-null.
     */
    @Nullable
    public interactiveComInfoDynamic tDynInfo = null;

    /**
     * Written under tag 2, and only when non-null.
     */
    @Nullable
    public interactiveComInfoReminder tReminderInfo = null;

    /**
     * Returns super.clone(), or null if CloneNotSupportedException is thrown and ignored.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * Appends the three parts in tag order, each displayed under its field name at the given
     * indent level.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
        jceDisplayer.display(tStaticInfo, "tStaticInfo");
        jceDisplayer.display(tDynInfo, "tDynInfo");
        jceDisplayer.display(tReminderInfo, "tReminderInfo");
    }

    public String className() {
        return "HUYA.interactiveComInfo";
    }

    /**
     * Equal only for exactly this class when all three parts match through JceUtil, which is
     * checked part by part.
     */
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object == null)
            return false;
        if (interactiveComInfo.class != object.getClass())
            return false;
        interactiveComInfo t = (interactiveComInfo) object;
        return (JceUtil.equals(tStaticInfo, t.tStaticInfo) && JceUtil.equals(tDynInfo, t.tDynInfo) && JceUtil.equals(tReminderInfo, t.tReminderInfo));
    }

    public String fullClassName() {
        return "com.duowan.HUYA.interactiveComInfo";
    }

    /**
     * With part hashes a, b and c, the result is ((31 + a) * 31 + b) * 31 + c in int arithmetic,
     * so the order of the parts matters.
     */
    public int hashCode() {
        int __result[] = new int[3];
        __result[0] = JceUtil.hashCode(tStaticInfo);
        __result[1] = JceUtil.hashCode(tDynInfo);
        __result[2] = JceUtil.hashCode(tReminderInfo);
        return Arrays.hashCode(__result);
    }

    /**
     * Reads the three parts as optional tags in the order writeTo writes them, casting each
     * decoded JceStruct back to its own type.
     */
    public void readFrom(com.duowan.taf.jce.JceInputStream jceInputStream) {
        // Each cache template is created once, the first time any instance reads, and is reused
        // afterwards.
        if (cache_tStaticInfo == null) {
            cache_tStaticInfo = new interactiveComInfoStatic();
        }
        this.tStaticInfo = ((interactiveComInfoStatic) ((JceStruct) jceInputStream.read(cache_tStaticInfo, 0, false)));
        if (cache_tDynInfo == null) {
            cache_tDynInfo = new interactiveComInfoDynamic();
        }
        this.tDynInfo = ((interactiveComInfoDynamic) ((JceStruct) jceInputStream.read(cache_tDynInfo, 1, false)));
        if (cache_tReminderInfo == null) {
            cache_tReminderInfo = new interactiveComInfoReminder();
        }
        this.tReminderInfo = ((interactiveComInfoReminder) ((JceStruct) jceInputStream.read(cache_tReminderInfo, 2, false)));
    }

    /**
     * Every part is optional, so an instance whose three parts are all null encodes to an empty
     * stream.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream jceOutputStream) {
        if (this.tStaticInfo != null)
            jceOutputStream.write(this.tStaticInfo, 0);
        if (this.tDynInfo != null)
            jceOutputStream.write(this.tDynInfo, 1);
        if (this.tReminderInfo != null)
            jceOutputStream.write(this.tReminderInfo, 2);
    }

    /**
     * Stores the three parts as given, so each one stays shared with the caller.
     */
    public interactiveComInfo(interactiveComInfoStatic tStaticInfo, interactiveComInfoDynamic tDynInfo, interactiveComInfoReminder tReminderInfo) {
        this.tStaticInfo = tStaticInfo;
        this.tDynInfo = tDynInfo;
        this.tReminderInfo = tReminderInfo;
    }

    public interactiveComInfo() {
    }

    /**
     * The three static templates are public and shared by all instances, and readFrom fills them
     * lazily.
     */
    public static interactiveComInfoStatic cache_tStaticInfo;

    public static interactiveComInfoDynamic cache_tDynInfo;

    public static interactiveComInfoReminder cache_tReminderInfo;

    /**
     * Rebuilds an instance by decoding the parcel's byte array with readFrom.
     */
    public static final Creator<interactiveComInfo> CREATOR = new Creator<interactiveComInfo>() {
        @Override
        public interactiveComInfo createFromParcel(Parcel source) {
            byte[] dataE = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(dataE);
            interactiveComInfo _t = new interactiveComInfo();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public interactiveComInfo[] newArray(int size) {
            return new interactiveComInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as one array, which createFromParcel reads
     * back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
