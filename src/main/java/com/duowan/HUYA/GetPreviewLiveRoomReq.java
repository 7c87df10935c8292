/*
 * Wraps a single optional UserId at JCE tag 0 and moves it between objects, JCE bytes and Android
 * Parcels, with writeTo, readFrom, writeToParcel and CREATOR all working through that one tag.
 * Decoding uses the static cache_tId as the UserId template; it is created on the first readFrom
 * and shared by all instances.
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

public class GetPreviewLiveRoomReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Null by default, in which case writeTo writes nothing.
     */
    @Nullable
    public UserId tId = null;

    public GetPreviewLiveRoomReq() {

    }

    public GetPreviewLiveRoomReq(UserId tId) {
        this.tId = tId;
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
    }

    /**
     * Only an object of exactly this class can be equal; the UserId comparison is delegated to
     * JceUtil.equals.
     */
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o == null) {
            return false;
        } else {
            Class _c = _o.getClass();
            if (GetPreviewLiveRoomReq.class != _c) {
                return false;
            } else {
                GetPreviewLiveRoomReq _cmp = (GetPreviewLiveRoomReq) _o;
                return JceUtil.equals(this.tId, _cmp.tId);
            }
        }
    }

    /**
     * A single field hash h gives 31 + h; for example h = 10 yields 41.
     */
    public int hashCode() {
        int[] hash = new int[]{JceUtil.hashCode(this.tId)};
        return Arrays.hashCode(hash);
    }

    public String className() {
        String full = "HUYA.GetPreviewLiveRoomReq";
        return full;
    }

    public String fullClassName() {
        String full = "com.duowan.HUYA.GetPreviewLiveRoomReq";
        return full;
    }

    /**
     * Tag 0 is optional on read, matching writeTo, which may omit it.
     */
    public void readFrom(JceInputStream _is) {
        // The template UserId is created once and reused by all later decodes.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }

        this.tId = _is.read(cache_tId, 0, false);
    }

    /**
     * A null tId leaves the output stream empty, since it is the only field.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flag argument is ignored; the JCE bytes are written as one byte array for CREATOR to
     * unwrap.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Decodes a fresh instance from the parcel's byte array via readFrom.
     */
    public static final Creator<GetPreviewLiveRoomReq> CREATOR = new Creator<GetPreviewLiveRoomReq>() {
        public GetPreviewLiveRoomReq createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            GetPreviewLiveRoomReq _jceObj = new GetPreviewLiveRoomReq();
            _jceObj.readFrom(_is);
            return _jceObj;
        }

        public GetPreviewLiveRoomReq[] newArray(int size) {
            return new GetPreviewLiveRoomReq[size];
        }
    };
    /**
     * Static template shared across instances, used only by readFrom.
     */
    public static UserId cache_tId;

}
