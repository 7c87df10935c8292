/*
 * Carries a user id, an int type and a raw byte payload for a PK opponent message request. They
 * are encoded under JCE tags 0, 1 and 2 and read back in the same order. The two reference fields
 * are skipped on write when null, and readFrom decodes them using static template objects shared
 * by every instance. Parceling serializes through writeTo into one byte array, and CREATOR
 * rebuilds from it through readFrom.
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

public class PKOpponentMsgReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Defaults are set here at declaration, which is why the no-arg constructor body is empty;
     * tUserId and vMsg start null.
     */
    @Nullable
    public UserId tUserId = null;
    public int iType = 0;
    @Nullable
    public byte[] vMsg = null;

    public PKOpponentMsgReq() {
    }

    public String className() {
        return "HUYA.PKOpponentMsgReq";
    }

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PKOpponentMsgReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tUserId, "tUserId");
        _os.display(this.iType, "iType");
        _os.display(this.vMsg, "vMsg");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || obj.getClass() != PKOpponentMsgReq.class) {
            return false;
        }
        PKOpponentMsgReq _t = (PKOpponentMsgReq) obj;
        // vMsg is compared through JceUtil.equals rather than by array reference, alongside an
        // exact-class check.
        return JceUtil.equals(this.tUserId, _t.tUserId) && JceUtil.equals(this.iType, _t.iType) && JceUtil.equals(this.vMsg, _t.vMsg);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.vMsg)});
    }

    /**
     * cache_tUserId is created on the first read and then reused by every instance as the struct
     * type template for tag 0.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 0, false);
        this.iType = _is.read(this.iType, 1, false);
        // A one-byte array, set to zero, serves only as the template telling the stream that tag 2
        // is a byte array; it is built once and shared.
        if (cache_vMsg == null) {
            cache_vMsg = new byte[1];
            cache_vMsg[0] = 0;
        }
        this.vMsg = _is.read(cache_vMsg, 2, false);
    }

    /**
     * A default instance writes only tag 1, with value 0, because both reference fields are null
     * and skipped.
     */
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tUserId;
        if (userId != null) {
            _os.write(userId, 0);
        }
        _os.write(this.iType, 1);
        byte[] msg = this.vMsg;
        if (msg != null) {
            _os.write(msg, 2);
        }
    }

    /**
     * Keeps the caller's array reference as given; null arguments make writeTo omit their tags.
     */
    public PKOpponentMsgReq(UserId tUserId, int iType, byte[] vMsg) {
        this.tUserId = tUserId;
        this.iType = iType;
        this.vMsg = vMsg;
    }

    /**
     * The JCE bytes become the whole Parcel payload, and createFromParcel must read them with
     * createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<PKOpponentMsgReq> CREATOR = new Creator<PKOpponentMsgReq>() {
        public PKOpponentMsgReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            PKOpponentMsgReq jceStruct = new PKOpponentMsgReq();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        public PKOpponentMsgReq[] newArray(int size) {
            return new PKOpponentMsgReq[size];
        }
    };
    public static UserId cache_tUserId = null;
    /**
     * Static templates, shared across all instances and never cleared once set.
     */
    public static byte[] cache_vMsg = null;
}
