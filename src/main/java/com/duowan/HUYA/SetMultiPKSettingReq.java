/*
 * A request carrying a UserId and a MultiPKSetting as nested structs at tags 0 and 1, encoded and
 * decoded through the Jce stream classes. writeTo skips null members, and readFrom decodes each
 * member against a static template instance. The Parcelable pair wraps those two methods so the
 * request travels as one byte array. The two static cache fields are state shared by every
 * instance and are created lazily the first time readFrom runs.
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

public class SetMultiPKSettingReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template instances handed to the stream when decoding the nested structs. They are created
     * on the first decode and then reused by every later readFrom of this class.
     */
    public static MultiPKSetting cache_tSetting;
    public static UserId cache_tUserId;
    @Nullable
    public UserId tUserId = null;
    @Nullable
    public MultiPKSetting tSetting = null;
    public static final Parcelable.Creator<SetMultiPKSettingReq> CREATOR = new Parcelable.Creator<SetMultiPKSettingReq>() {
        @Override
        public SetMultiPKSettingReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            SetMultiPKSettingReq setMultiPKSettingReq = new SetMultiPKSettingReq();
            setMultiPKSettingReq.readFrom(jceInputStream);
            return setMultiPKSettingReq;
        }

        @Override
        public SetMultiPKSettingReq[] newArray(int size) {
            return new SetMultiPKSettingReq[size];
        }
    };

    public SetMultiPKSettingReq() {
    }

    public SetMultiPKSettingReq(UserId tUserId, MultiPKSetting tSetting) {
        this.tUserId = tUserId;
        this.tSetting = tSetting;
    }

    public String className() {
        return "HUYA.SetMultiPKSettingReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetMultiPKSettingReq";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Both nested structs are optional on the wire. A null member writes nothing for its tag,
        // so a request with both members null encodes no fields at all.
        if (this.tUserId != null) {
            jceOutputStream.write(this.tUserId, 0);
        }
        if (this.tSetting != null) {
            jceOutputStream.write(this.tSetting, 1);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.tSetting, "tSetting");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SetMultiPKSettingReq.class != obj.getClass()) {
            return false;
        }
        SetMultiPKSettingReq setMultiPKSettingReq = (SetMultiPKSettingReq) obj;
        return JceUtil.equals(this.tUserId, setMultiPKSettingReq.tUserId) && JceUtil.equals(this.tSetting, setMultiPKSettingReq.tSetting);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.tSetting)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template must exist before the read call, because the stream is given it to know
        // which struct type to decode. The result is cast back because the read returns a more
        // general type.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = (UserId) jceInputStream.read(cache_tUserId, 0, false);
        if (cache_tSetting == null) {
            cache_tSetting = new MultiPKSetting();
        }
        this.tSetting = (MultiPKSetting) jceInputStream.read(cache_tSetting, 1, false);
    }

    @Override
    public Object clone() {
        try {
            // This is a shallow copy: the clone shares the same UserId and MultiPKSetting objects,
            // so changing a nested field through one copy shows in the other.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
