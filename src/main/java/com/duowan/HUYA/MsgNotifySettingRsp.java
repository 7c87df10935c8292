/*
 * Response mapping long keys to integer values (mSetting), serialized as a single optional JCE map
 * at tag 0 and carried through Parcels as those same JCE bytes. The static cache_mSetting is
 * shared by all instances and built once with a dummy entry, so the decoder knows the key and
 * value types.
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

public class MsgNotifySettingRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Creates a new response by decoding the JCE bytes that writeToParcel stored.
     */
    public static final Parcelable.Creator<MsgNotifySettingRsp> CREATOR = new Parcelable.Creator<MsgNotifySettingRsp>() {
        @Override
        public MsgNotifySettingRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MsgNotifySettingRsp msgNotifySettingRsp = new MsgNotifySettingRsp();
            msgNotifySettingRsp.readFrom(jceInputStream);
            return msgNotifySettingRsp;
        }

        @Override
        public MsgNotifySettingRsp[] newArray(int size) {
            return new MsgNotifySettingRsp[size];
        }
    };
    public static Map<Long, Integer> cache_mSetting;
    @Nullable
    public Map<Long, Integer> mSetting = null;

    public MsgNotifySettingRsp() {
    }

    public MsgNotifySettingRsp(Map<Long, Integer> mSetting) {
        this.mSetting = mSetting;
    }

    public String className() {
        return "HUYA.MsgNotifySettingRsp";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        new JceDisplayer(sb, indent).display(this.mSetting, "mSetting");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != MsgNotifySettingRsp.class) {
            return false;
        }
        // Equality depends on the map alone, compared with JceUtil.equals.
        return JceUtil.equals(this.mSetting, ((MsgNotifySettingRsp) obj).mSetting);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgNotifySettingRsp";
    }

    @Override
    public int hashCode() {
        // The hash covers a single field: Arrays.hashCode of one int h gives 31 + h.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mSetting)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_mSetting == null) {
            cache_mSetting = new HashMap<>();
            // The entry pairs a Long key (0L) with an Integer value (0) only so the decoder can
            // infer both types.
            cache_mSetting.put(0L, 0);
        }
        // A missing tag 0 is allowed, and the raw Map cast narrows the decoded map to the field's
        // type.
        this.mSetting = (Map) jceInputStream.read(cache_mSetting, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        Map<Long, Integer> mSetting = this.mSetting;
        // A null map is left out, so a response with no map round-trips with tag 0 absent.
        if (mSetting != null) {
            jceOutputStream.write(mSetting, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Stores the JCE encoding as one byte array, which is the form that CREATOR expects.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
