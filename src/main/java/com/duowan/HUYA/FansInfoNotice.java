/*
 * Carries a fan level, a green pop-up count and an optional nested FansTips, and converts them to
 * and from JCE tagged bytes and an Android Parcel. Fields map to tags 0, 1 and 2 in both readFrom
 * and writeTo, and the two methods must keep that mapping identical. writeToParcel wraps writeTo's
 * bytes in a single byte array, and CREATOR decodes that array through readFrom. The static
 * cache_tTips prototype is shared by all instances and is set the first time any instance decodes.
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

public class FansInfoNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<FansInfoNotice> CREATOR = new Creator<FansInfoNotice>() {
        public FansInfoNotice createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            FansInfoNotice fansInfoNotice = new FansInfoNotice();
            fansInfoNotice.readFrom(jceInputStream);
            return fansInfoNotice;
        }

        public FansInfoNotice[] newArray(int size) {
            return new FansInfoNotice[size];
        }
    };
    /**
     * A type template for decoding tag 2. It is allocated once in readFrom and then left for every
     * later read.
     */
    public static FansTips cache_tTips;
    public int iFansLevel = 0;
    public int iGreenPopUpCount = 0;
    @Nullable
    public FansTips tTips = null;

    public int describeContents() {
        return 0;
    }

    public FansInfoNotice() {
    }

    public FansInfoNotice(int iFansLevel, int iGreenPopUpCount, FansTips tTips) {
        this.iFansLevel = iFansLevel;
        this.iGreenPopUpCount = iGreenPopUpCount;
        this.tTips = tTips;
    }

    public String className() {
        return "HUYA.FansInfoNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FansInfoNotice";
    }

    /**
     * Yields null rather than an exception if the superclass clone throws, so callers must handle
     * a null result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.iFansLevel, "iFansLevel");
        jceDisplayer.display(this.iGreenPopUpCount, "iGreenPopUpCount");
        jceDisplayer.display(this.tTips, "tTips");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Requires the exact class, so subclasses never compare equal. All three fields must
            // match through JceUtil.equals.
            if (FansInfoNotice.class == obj.getClass()) {
                FansInfoNotice fansInfoNotice = (FansInfoNotice) obj;
                if (JceUtil.equals(this.iFansLevel, fansInfoNotice.iFansLevel) && JceUtil.equals(this.iGreenPopUpCount, fansInfoNotice.iGreenPopUpCount) && JceUtil.equals(this.tTips, fansInfoNotice.tTips)) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public int hashCode() {
        // Combines the hashes of the three fields that equals checks, so objects that compare
        // equal hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iFansLevel), JceUtil.hashCode(this.iGreenPopUpCount), JceUtil.hashCode(this.tTips)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tags 0 and 1 are read as optional, with the current field values passed in alongside
        // them.
        this.iFansLevel = jceInputStream.read(this.iFansLevel, 0, false);
        this.iGreenPopUpCount = jceInputStream.read(this.iGreenPopUpCount, 1, false);
        // Lazy creation means the first decode in the process allocates the shared template, and
        // all later decodes reuse it.
        if (cache_tTips == null) {
            cache_tTips = new FansTips();
        }
        this.tTips = jceInputStream.read(cache_tTips, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iFansLevel, 0);
        jceOutputStream.write(this.iGreenPopUpCount, 1);
        // When tTips is null, tag 2 is left out, and a reader receives only the two counters.
        if (this.tTips != null) {
            jceOutputStream.write(this.tTips, 2);
        }
    }

    /**
     * Ignores flags and always writes one byte array holding the full JCE encoding.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
