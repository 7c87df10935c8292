/*
 * Wraps a single optional UserId, tUserId, and converts it to and from JCE data under tag 0.
 * readFrom relies on the static template cache_tUserId, which every instance shares. writeToParcel
 * and CREATOR pass the same JCE bytes through a Parcel as one byte array, so both directions must
 * stay paired.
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

public class GetSettingFlagsReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * 用户信息
     */
    @Nullable
    public UserId tUserId = null;

    public GetSettingFlagsReq() {
    }

    public GetSettingFlagsReq(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public String className() {
        return "HUYA.GetSettingFlagsReq";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy comes from super.clone(). A CloneNotSupportedException is swallowed and
            // null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The classes must match exactly, so a subclass instance never equals this one.
        if (null == o || GetSettingFlagsReq.class != o.getClass()) {
            return false;
        }

        GetSettingFlagsReq t = (GetSettingFlagsReq) o;
        return JceUtil.equals(tUserId, t.tUserId);
    }

    @Override
    public int hashCode() {
        // A single field gives 31 + h, where h is the hash of tUserId. That is the same field
        // equals compares.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(tUserId)});
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != tUserId) {
            _os.write(tUserId, 0);
        }
    }

    /**
     * A static template UserId shared by all instances. It is created on the first readFrom call
     * and passed to the stream for tag 0.
     */
    public static UserId cache_tUserId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        // false marks tag 0 as optional, and the value read back is cast to UserId.
        tUserId = (UserId) _is.read(cache_tUserId, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tUserId, "tUserId");
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSettingFlagsReq";
    }

    public static final Creator<GetSettingFlagsReq> CREATOR = new Creator<GetSettingFlagsReq>() {
        @Override
        public GetSettingFlagsReq createFromParcel(Parcel in) {
            // Reads the byte array written by writeToParcel.
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetSettingFlagsReq obj = new GetSettingFlagsReq();
            obj.readFrom(jis);
            return obj;
        }

        @Override
        public GetSettingFlagsReq[] newArray(int size) {
            return new GetSettingFlagsReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The whole struct is stored as one byte array, which createByteArray reads back.
        dest.writeByteArray(jos.toByteArray());
    }
}
