/*
 * Carries a request to create a watch room: a UserId, a long id and a title, tagged 0, 1 and 2 in
 * the JCE stream. writeTo and readFrom must list the fields with matching tags. The Parcelable
 * path only wraps the JCE bytes, so both transports share one encoding.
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

public class CreateWatchRoomReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public long lPid = 0L;
    @Nullable
    public String sTitle = "";

    public CreateWatchRoomReq() {

    }

    public CreateWatchRoomReq(UserId tId, long lPid, String sTitle) {
        this.tId = tId;
        this.lPid = lPid;
        this.sTitle = sTitle;
    }

    /**
     * Decodes the byte array written by writeToParcel. Reading anything else from the parcel first
     * would misalign it.
     */
    public static final Creator<CreateWatchRoomReq> CREATOR = new Creator<CreateWatchRoomReq>() {
        public CreateWatchRoomReq createFromParcel(final Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            CreateWatchRoomReq ret = new CreateWatchRoomReq();
            ret.readFrom(jis);
            return ret;
        }

        public CreateWatchRoomReq[] newArray(final int size) {
            return new CreateWatchRoomReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(final Parcel dest, final int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sTitle, "sTitle");
    }

    public boolean equals(Object _o) {
        if(this == _o) {
            return true;
        } else if (_o == null) {
            return false;
        } else if (CreateWatchRoomReq.class != _o.getClass()) {
            return false;
        } else {
            CreateWatchRoomReq _t = (CreateWatchRoomReq)_o;
            // Equality needs the exact same class and all three fields equal, checked in order and
            // stopping at the first difference.
            return !JceUtil.equals(this.tId, _t.tId)?false:(!JceUtil.equals(this.lPid, _t.lPid)?false:JceUtil.equals(this.sTitle, _t.sTitle));
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.sTitle)});
    }

    /**
     * This is a shallow copy through Object.clone, so the clone points at the same UserId object
     * as the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void readFrom(JceInputStream _is) {
        // A shared UserId prototype tells the stream which struct type to decode for tag 0. It is
        // made on first use and reused by all instances after that.
        if(cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = _is.read(cache_tId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        this.sTitle = _is.readString(2, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId is skipped, which leaves tag 0 out of the output. lPid is always written,
        // even when it is zero.
        if(null != this.tId) {
            _os.write(this.tId, 0);
        }

        _os.write(this.lPid, 1);
        if(null != this.sTitle) {
            _os.write(this.sTitle, 2);
        }
    }

    public static UserId cache_tId;

    public String className() {
        return "HUYA.CreateWatchRoomReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CreateWatchRoomReq";
    }

}
