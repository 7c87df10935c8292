/*
 * Holds the answer to a create-watch-room request: a return code, an error message, a room id
 * string and a list of WatchRoomInfo records. The four fields map to JCE tags 0 to 3. writeTo
 * emits them in that order and readFrom reads them back by tag. writeToParcel and CREATOR carry
 * the same JCE bytes through an Android Parcel. equals, hashCode and display cover the same four
 * fields, and all of them need updating together when the struct changes.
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

import java.util.ArrayList;
import java.util.Arrays;

public class CreateWatchRoomRsp extends JceStruct implements Cloneable, Parcelable {
    public int iRetCode = 0;
    @Nullable
    public String sErrMsg = "";
    @Nullable
    public String sRoomId = "";
    @Nullable
    public ArrayList<WatchRoomInfo> vWatchRoom = null;

    public CreateWatchRoomRsp() {

    }

    public CreateWatchRoomRsp(int iRetCode, String sErrMsg, String sRoomId, ArrayList<WatchRoomInfo> vWatchRoom) {
        this.iRetCode = iRetCode;
        this.sErrMsg = sErrMsg;
        this.sRoomId = sRoomId;
        this.vWatchRoom = vWatchRoom;
    }

    /**
     * Unpacks the byte array from writeToParcel and fills a fresh instance through readFrom.
     */
    public static final Creator<CreateWatchRoomRsp> CREATOR = new Creator<CreateWatchRoomRsp>() {
        public CreateWatchRoomRsp createFromParcel(final Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            CreateWatchRoomRsp ret = new CreateWatchRoomRsp();
            ret.readFrom(jis);
            return ret;
        }

        public CreateWatchRoomRsp[] newArray(final int size) {
            return new CreateWatchRoomRsp[size];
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
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.sErrMsg, "sErrMsg");
        _ds.display(this.sRoomId, "sRoomId");
        _ds.display(this.vWatchRoom, "vWatchRoom");
    }

    public boolean equals(Object _o) {
        if(this == _o) {
            return true;
        } else if (_o == null) {
            return false;
        } else if (CreateWatchRoomRsp.class != _o.getClass()) {
            return false;
        } else {
            CreateWatchRoomRsp _t = (CreateWatchRoomRsp)_o;
            // Fields are compared in declaration order, and the first mismatch returns false. The
            // class check above means a subclass instance is never equal.
            return !JceUtil.equals(this.iRetCode, _t.iRetCode)?false:(!JceUtil.equals(this.sErrMsg, _t.sErrMsg)?false:(!JceUtil.equals(this.sRoomId, _t.sRoomId)?false:JceUtil.equals(this.vWatchRoom, _t.vWatchRoom)));
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sErrMsg),
                JceUtil.hashCode(this.sRoomId), JceUtil.hashCode(this.vWatchRoom)});
    }

    /**
     * The shallow copy from Object.clone shares the vWatchRoom list and its WatchRoomInfo elements
     * with the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void readFrom(JceInputStream _is) {
        this.iRetCode = _is.read(this.iRetCode, 0, false);
        this.sErrMsg = _is.readString(1, false);
        this.sRoomId = _is.readString(2, false);
        // The one-element prototype list lets the stream decode tag 3 as WatchRoomInfo entries. It
        // lives in a static field, so it is built once and reused by all instances.
        if(cache_vWatchRoom == null) {
            cache_vWatchRoom = (ArrayList<WatchRoomInfo>) new ArrayList();
            WatchRoomInfo temp0 = new WatchRoomInfo();
            cache_vWatchRoom.add(temp0);
        }

        // As with the strings above, the false argument lets tag 3 be missing from the input.
        this.vWatchRoom = _is.read(cache_vWatchRoom, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRetCode, 0);
        // Only non-null strings and lists are written. iRetCode is written unconditionally.
        if(null != this.sErrMsg) {
            _os.write(this.sErrMsg, 1);
        }

        if(null != this.sRoomId) {
            _os.write(this.sRoomId, 2);
        }

        if(null != this.vWatchRoom) {
            _os.write(this.vWatchRoom, 3);
        }
    }

    public static ArrayList<WatchRoomInfo> cache_vWatchRoom;

    public String className() {
        return "HUYA.CreateWatchRoomRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CreateWatchRoomRsp";
    }

}
