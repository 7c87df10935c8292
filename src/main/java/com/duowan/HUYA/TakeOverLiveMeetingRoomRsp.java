/*
 * Carries a message, a new session id and a nested BeginLiveReq and BeginLiveRsp, converting them
 * to and from the JCE tagged format under tags 0 to 3. writeTo and readFrom fix that layout, and
 * the Parcelable methods reuse it by writing the encoded bytes as one array and decoding them into
 * a new instance. The two static cache fields hold template objects that readFrom creates on first
 * use and every instance then shares.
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

public class TakeOverLiveMeetingRoomRsp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sMessage = "";
    public long lNewSessionId = 0L;
    @Nullable
    public BeginLiveReq tBeginLiveReq = null;
    @Nullable
    public BeginLiveRsp tBeginLiveRsp = null;

    public TakeOverLiveMeetingRoomRsp() {
    }

    public TakeOverLiveMeetingRoomRsp(String sMessage, long lNewSessionId, BeginLiveReq tBeginLiveReq, BeginLiveRsp tBeginLiveRsp) {
        this.sMessage = sMessage;
        this.lNewSessionId = lNewSessionId;
        this.tBeginLiveReq = tBeginLiveReq;
        this.tBeginLiveRsp = tBeginLiveRsp;
    }

    /**
     * Returns the superclass clone, or null when CloneNotSupportedException is thrown and
     * swallowed.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }


    /**
     * Reads tags 0 to 3 in the order writeTo emits them. The nested structures are read against
     * the shared templates, each created here only when still null.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        sMessage = _is.readString(0, false);
        lNewSessionId = _is.read(lNewSessionId, 1, false);
        if (cache_tBeginLiveReq == null) {
            cache_tBeginLiveReq = new BeginLiveReq();
        }
        tBeginLiveReq = _is.read(cache_tBeginLiveReq, 2, false);
        if (cache_tBeginLiveRsp == null) {
            cache_tBeginLiveRsp = new BeginLiveRsp();
        }
        tBeginLiveRsp = _is.read(cache_tBeginLiveRsp, 3, false);
    }


    /**
     * The string and both nested structures are written only when non-null, so an unset field
     * omits its tag; lNewSessionId at tag 1 is always written.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (sMessage != null) {
            _os.write(sMessage, 0);
        }
        _os.write(lNewSessionId, 1);
        if (tBeginLiveReq != null) {
            _os.write(tBeginLiveReq, 2);
        }
        if (tBeginLiveRsp != null) {
            _os.write(tBeginLiveRsp, 3);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sMessage, "sMessage");
        _ds.display(lNewSessionId, "lNewSessionId");
        _ds.display(tBeginLiveReq, "tBeginLiveReq");
        _ds.display(tBeginLiveRsp, "tBeginLiveRsp");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a subclass instance never compares equal.
        if (o == null || TakeOverLiveMeetingRoomRsp.class != o.getClass()) return false;

        TakeOverLiveMeetingRoomRsp that = (TakeOverLiveMeetingRoomRsp) o;

        if (!JceUtil.equals(sMessage, that.sMessage)) return false;
        if (!JceUtil.equals(lNewSessionId, that.lNewSessionId)) return false;
        if (!JceUtil.equals(tBeginLiveReq, that.tBeginLiveReq)) return false;
        if (!JceUtil.equals(tBeginLiveRsp, that.tBeginLiveRsp)) return false;
        return true;
    }

    /**
     * Folds four field hashes in equals order from a start of 1 with a multiplier of 31: for
     * hashes a, b, c, d the result is 31^4 + 31^3*a + 31^2*b + 31*c + d, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(sMessage);
        result = 31 * result + JceUtil.hashCode(lNewSessionId);
        result = 31 * result + JceUtil.hashCode(tBeginLiveReq);
        result = 31 * result + JceUtil.hashCode(tBeginLiveRsp);
        return result;
    }

    public String className() {
        return "HUYA.TakeOverLiveMeetingRoomRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TakeOverLiveMeetingRoomRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the writeTo encoding as a single byte array; flags has no effect.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static BeginLiveReq cache_tBeginLiveReq;
    public static BeginLiveRsp cache_tBeginLiveRsp;

    public static final Parcelable.Creator<TakeOverLiveMeetingRoomRsp> CREATOR = new Parcelable.Creator<TakeOverLiveMeetingRoomRsp>() {
        @Override
        public TakeOverLiveMeetingRoomRsp[] newArray(int size) {
            return new TakeOverLiveMeetingRoomRsp[size];
        }

        // Decodes what writeToParcel stored: the byte array is handed to a JceInputStream through
        // warp, then readFrom fills a freshly constructed instance.
        @Override
        public TakeOverLiveMeetingRoomRsp createFromParcel(Parcel source) {
            byte[] barr = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(barr);
            TakeOverLiveMeetingRoomRsp jceStruct = new TakeOverLiveMeetingRoomRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }
    };
}
