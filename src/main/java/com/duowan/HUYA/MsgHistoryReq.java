/*
 * A request carrying a user id struct and a sync key string, encoded as JCE tags 0 and 1. readFrom
 * and writeTo use the same tags in the same order, and the Parcelable methods carry the writeTo
 * bytes as one array that CREATOR decodes with readFrom.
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

public class MsgHistoryReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<MsgHistoryReq> CREATOR = new Parcelable.Creator<MsgHistoryReq>() {
        @Override
        public MsgHistoryReq createFromParcel(Parcel source) {
            byte[] _temp = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_temp);
            MsgHistoryReq _ret = new MsgHistoryReq();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public MsgHistoryReq[] newArray(int size) {
            return new MsgHistoryReq[size];
        }
    };
    /** 用户Id */
    @Nullable
    public UserId tUserId = null;

    /** 同步点， 如果没有时则用空的sync_key */
    @Nullable
    public String sSyncKey = "";

    /**
     * Leaves tUserId null, so writeTo omits tag 0 until a user id is set.
     */
    public MsgHistoryReq() {

    }

    public MsgHistoryReq(UserId tUserId, String sSyncKey) {
        this.tUserId = tUserId;
        this.sSyncKey = sSyncKey;
    }

    /**
     * The copy is shallow, so the clone and the original share one UserId.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.sSyncKey, "sSyncKey");
    }

    /**
     * Requires the exact class, then compares both fields with JceUtil.equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null || MsgHistoryReq.class != other.getClass()) {
            return false;
        }

        MsgHistoryReq that = (MsgHistoryReq) other;
        return JceUtil.equals(tUserId, that.tUserId)
                && JceUtil.equals(sSyncKey, that.sSyncKey);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tUserId), JceUtil.hashCode(sSyncKey)});
    }

    /**
     * Both tags are optional, so a missing one does not throw. cache_tUserId is created once on
     * the first decode and tells the reader the nested struct type.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 0, false);

        this.sSyncKey = _is.readString(1, false);
    }

    /**
     * Null fields are skipped. An empty sSyncKey is still written as tag 1, which is the value the
     * field comment gives for having no sync point.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tUserId) {
            _os.write(this.tUserId, 0);
        }
        if (null != this.sSyncKey) {
            _os.write(this.sSyncKey, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the whole struct as one byte array, which CREATOR reverses through readFrom.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _buf = _os.toByteArray();
        dest.writeByteArray(_buf);
    }

    public String className() {
        return "HUYA.MsgHistoryReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgHistoryReq";
    }

    /**
     * This prototype is shared by every instance and holds a type sample, not request data.
     */
    public static UserId cache_tUserId;
}
