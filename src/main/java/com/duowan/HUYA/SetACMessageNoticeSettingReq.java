/*
 * Carries a request made of a tId and an int iAction, encoded as JCE tags 0 and 1. writeTo and
 * readFrom use the same tag numbers, and the Parcel support depends on that pairing. writeToParcel
 * stores the encoded bytes as one array, and CREATOR wraps them in a JceInputStream and calls
 * readFrom on a new instance. The static cache_tId is shared by every instance as the template for
 * decoding tag 0.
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
 * 设置消息通知的请求
 */
public class SetACMessageNoticeSettingReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created lazily by the first readFrom call and then reused by every instance as the object
     * handed to the stream for tag 0; nothing ever clears it.
     */
    @SuppressWarnings("unused") public static UserId cache_tId = null;
    @Nullable public UserId tId = null;
    public int iAction = 0;

    public SetACMessageNoticeSettingReq() { }

    public SetACMessageNoticeSettingReq(UserId tId, int iAction) {
        this.tId = tId;
        this.iAction = iAction;
    }

    /**
     * Object.clone gives a shallow copy, so the clone shares the same tId object. The catch is not
     * reached because the class implements Cloneable, so null is not returned in practice.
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
        return "HUYA.SetACMessageNoticeSettingReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetACMessageNoticeSettingReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display((JceStruct)this.tId, "tId");
        jceDisplayer.display(this.iAction, "iAction");
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is left out of the encoded bytes entirely, while iAction is always written,
        // so a default instance encodes only tag 1.
        if (this.tId != null) {
            _os.write((JceStruct)this.tId, 0);
        }
        _os.write(this.iAction, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null)
            cache_tId = new UserId();
        this.tId = (UserId) _is.read((JceStruct)cache_tId, 0, false);
        // The current iAction is passed as the default, so when tag 1 is absent the field keeps
        // its value, which is 0 on a fresh instance.
        this.iAction = _is.read(this.iAction, 1, false);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (SetACMessageNoticeSettingReq.class != o.getClass()) {
            return false;
        }

        SetACMessageNoticeSettingReq t = (SetACMessageNoticeSettingReq) o;
        return (JceUtil.equals(this.tId, t.tId) &&
                JceUtil.equals(this.iAction, t.iAction));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.tId),
            JceUtil.hashCode(this.iAction)
        });
    }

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

    public static final Creator<SetACMessageNoticeSettingReq> CREATOR = new Creator<SetACMessageNoticeSettingReq>() {
        @Override
        public SetACMessageNoticeSettingReq createFromParcel(Parcel parcel) {
            final byte[] bytes = parcel.createByteArray();
            final JceInputStream is = new JceInputStream();
            is.warp(bytes);
            final SetACMessageNoticeSettingReq t = new SetACMessageNoticeSettingReq();
            t.readFrom(is);
            return t;
        }

        @Override
        public SetACMessageNoticeSettingReq[] newArray(int size) {
            return new SetACMessageNoticeSettingReq[size];
        }
    };
}
