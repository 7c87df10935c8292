/*
 * Carries a tId and an int iShowType as JCE tags 0 and 1, serialised by writeTo and decoded by
 * readFrom with matching tags. The Parcel methods reuse that pair. writeToParcel stores the
 * encoded bytes as one array, and CREATOR wraps them in a JceInputStream before calling readFrom
 * on a new instance. The static cache_tId is created once on the first decode and shared by all
 * instances.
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
 * 设置亲密度展示
 */
public class SetACShowIntimacySettingReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Serves as the shared template for tag 0 across all instances, and stays null until the first
     * readFrom.
     */
    @SuppressWarnings("unused") public static UserId cache_tId = null;
    @Nullable public UserId tId = null;
    /**
     * 展示类型
     */
    public int iShowType = 0;

    public SetACShowIntimacySettingReq() { }

    public SetACShowIntimacySettingReq(UserId tId, int iShowType) {
        this.tId = tId;
        this.iShowType = iShowType;
    }

    /**
     * This is a shallow copy, so the clone and the original point at the same tId.
     */
    @Override
    public Object clone() {
        Object stObj = null;
        try {
            stObj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return stObj;
    }

    public String className() {
        return "HUYA.SetACShowIntimacySettingReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetACShowIntimacySettingReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display((JceStruct)this.tId, "tId");
        jceDisplayer.display(this.iShowType, "iShowType");
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Skipping a null tId means a default instance encodes only iShowType under tag 1.
        if (this.tId != null) {
            _os.write((JceStruct)this.tId, 0);
        }
        _os.write(this.iShowType, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null)
            cache_tId = new UserId();
        this.tId = (UserId) _is.read((JceStruct)cache_tId, 0, false);
        // The field's own value is the default, so an absent tag 1 leaves iShowType at 0 on an
        // instance built by CREATOR.
        this.iShowType = _is.read(this.iShowType, 1, false);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (SetACShowIntimacySettingReq.class != o.getClass()) {
            return false;
        }

        SetACShowIntimacySettingReq t = (SetACShowIntimacySettingReq) o;
        // Equal only for exactly this class with both fields equal under JceUtil.equals, so a
        // subclass never matches.
        return (JceUtil.equals(this.tId, t.tId) &&
                JceUtil.equals(this.iShowType, t.iShowType));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.tId),
            JceUtil.hashCode(this.iShowType)
        });
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        final JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<SetACShowIntimacySettingReq> CREATOR = new Creator<SetACShowIntimacySettingReq>() {
        @Override
        public SetACShowIntimacySettingReq createFromParcel(Parcel parcel) {
            final byte[] bytes = parcel.createByteArray();
            final JceInputStream is = new JceInputStream();
            is.warp(bytes);
            final SetACShowIntimacySettingReq t = new SetACShowIntimacySettingReq();
            t.readFrom(is);
            return t;
        }

        @Override
        public SetACShowIntimacySettingReq[] newArray(int size) {
            return new SetACShowIntimacySettingReq[size];
        }
    };
}
