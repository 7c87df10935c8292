/*
 * Holds a tId and an int iType as JCE tags 0 and 1, with getters and setters that both
 * constructors and readFrom go through. Writing skips a null tId, and reading uses the static
 * cache_tId as the shared template for tag 0. The Parcel support turns the struct into one JCE
 * byte array and back.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 设置消息接收配置
 */
public class SetACRecvMsgSettingReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Lazily created on the first readFrom and then shared by every instance, and it is never
     * cleared.
     */
    public static UserId cache_tId = null;
    public UserId tId = null;
    public int iType = 0;

    /**
     * Both setter calls store the values the fields already hold, null and 0, so a default
     * instance matches the field initialisers.
     */
    public SetACRecvMsgSettingReq() {
        this.setTId(null);
        this.setIType(this.iType);
    }

    public SetACRecvMsgSettingReq(UserId tId, int iType) {
        setTId(tId);
        setIType(iType);
    }

    @Override
    public Object clone() {
        Object ret = null;
        try {
            ret = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return ret;
    }

    public String className() {
        return "HUYA.SetACRecvMsgSettingReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetACRecvMsgSettingReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        final JceDisplayer localDisplayer = new JceDisplayer(_os, _level);
        localDisplayer.display(this.tId, "tId");
        localDisplayer.display(this.iType, "iType");
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iType, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null)
            cache_tId = new UserId();
        this.setTId(_is.read(cache_tId, 0, false));
        // iType is passed as its own default, so if tag 1 is missing the setter stores the
        // unchanged value.
        this.setIType(_is.read(this.iType, 1, false));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (SetACRecvMsgSettingReq.class != o.getClass()) {
            return false;
        }

        SetACRecvMsgSettingReq t = (SetACRecvMsgSettingReq) o;
        // Compares the fields directly rather than through the getters, and only against objects
        // of exactly this class.
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.iType, t.iType);
    }

    public int getIType() {
        return iType;
    }

    public UserId getTId() {
        return tId;
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes in tag order, matching the fields compared in equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iType)});
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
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

    public static final Creator<SetACRecvMsgSettingReq> CREATOR = new Creator<SetACRecvMsgSettingReq>() {
        @Override
        public SetACRecvMsgSettingReq createFromParcel(Parcel parcel) {
            final byte[] bytes = parcel.createByteArray();
            final JceInputStream is = new JceInputStream();
            is.warp(bytes);
            // Goes through the no-arg constructor, so tId starts null before readFrom replaces it
            // with the value decoded for tag 0.
            final SetACRecvMsgSettingReq t = new SetACRecvMsgSettingReq();
            t.readFrom(is);
            return t;
        }

        @Override
        public SetACRecvMsgSettingReq[] newArray(int size) {
            return new SetACRecvMsgSettingReq[size];
        }
    };
}
