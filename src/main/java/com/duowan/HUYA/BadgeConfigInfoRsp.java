/*
 * Holds two maps from long keys to string values and moves them between JCE binary form and
 * Android Parcels. writeToParcel encodes the fields with writeTo and stores the result as one byte
 * array. CREATOR reverses this by wrapping that array in a JceInputStream and calling readFrom.
 * Both fields use optional tags, 1 and 2, and a null field is left out when writing. The static
 * cache maps are shared by every instance and only serve as type templates while reading.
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

public class BadgeConfigInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<BadgeConfigInfoRsp> CREATOR = new Parcelable.Creator<BadgeConfigInfoRsp>() {
        @Override
        public BadgeConfigInfoRsp createFromParcel(Parcel parcel) {
            // The parcel holds exactly one byte array, the one written by writeToParcel, so the
            // two methods must stay in step.
            byte[] array = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(array);
            BadgeConfigInfoRsp rsp = new BadgeConfigInfoRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        @Override
        public BadgeConfigInfoRsp[] newArray(int n) {
            return new BadgeConfigInfoRsp[n];
        }
    };
    /**
     * Each template is built the first time readFrom runs and then reused for all later reads.
     */
    public static Map<Long, String> cache_mPersonalBadgeLogo;
    public static Map<Long, String> cache_mFaithBadgeLogo;
    @Nullable
    public Map<Long, String> mPersonalBadgeLogo = null;
    @Nullable
    public Map<Long, String> mFaithBadgeLogo = null;

    public BadgeConfigInfoRsp() {
    }

    public BadgeConfigInfoRsp(Map<Long, String> mPersonalBadgeLogo, Map<Long, String> mFaithBadgeLogo) {
        this.mPersonalBadgeLogo = mPersonalBadgeLogo;
        this.mFaithBadgeLogo = mFaithBadgeLogo;
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // If cloning is unsupported, the exception is swallowed and clone returns null.
            obj = super.clone();
        } catch (CloneNotSupportedException exception) {
        }
        return obj;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only bytes and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The single sample entry, 0L mapped to "", tells the generic read which key and value
        // types to decode.
        if (cache_mPersonalBadgeLogo == null) {
            cache_mPersonalBadgeLogo = new HashMap<Long, String>();
            cache_mPersonalBadgeLogo.put(0L, "");
        }
        // Tag 1 is read as optional (false), so a stream that lacks it does not fail here.
        this.mPersonalBadgeLogo = jceInputStream.read(cache_mPersonalBadgeLogo, 1,
                false);

        if (cache_mFaithBadgeLogo == null) {
            cache_mFaithBadgeLogo = new HashMap<Long, String>();
            cache_mFaithBadgeLogo.put(0L, "");
        }
        this.mFaithBadgeLogo = jceInputStream.read(cache_mFaithBadgeLogo, 2,
                false);

    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The tags written here must match the tags used in readFrom, or round trips lose data.
        if (this.mPersonalBadgeLogo != null) {
            jceOutputStream.write(this.mPersonalBadgeLogo, 1);
        }
        if (this.mFaithBadgeLogo != null) {
            jceOutputStream.write(this.mFaithBadgeLogo, 2);
        }
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer displayer = new JceDisplayer(stringBuilder, level);
        displayer.display((Map) this.mPersonalBadgeLogo, "mPersonalBadgeLogo");
        displayer.display((Map) this.mFaithBadgeLogo, "mFaithBadgeLogo");
    }

    @Override
    public boolean equals(Object object) {
        boolean flag = true;
        if (this == object) {
            return true;
        }
        // Only an exact class match can be equal, so instances of any subclass never equal this
        // one.
        if (object != null && BadgeConfigInfoRsp.class == object.getClass()) {
            BadgeConfigInfoRsp rsp = (BadgeConfigInfoRsp) object;
            return JceUtil.equals(this.mPersonalBadgeLogo, rsp.mPersonalBadgeLogo)
                    && JceUtil.equals(this.mFaithBadgeLogo, rsp.mFaithBadgeLogo)
                    && flag;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, in a fixed order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mPersonalBadgeLogo),
                JceUtil.hashCode(this.mFaithBadgeLogo)});
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BadgeConfigInfoRsp";
    }

    public String className() {
        return "HUYA.BadgeConfigInfoRsp";
    }
}
