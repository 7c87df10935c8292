/*
 * Pairs an int result code at tag 0 with an optional message at tag 1 as a JCE struct. It crosses
 * Android Parcels by encoding itself with writeTo into a byte array and decoding with readFrom
 * inside CREATOR, so those two methods define the wire layout and must agree on tags. equals and
 * hashCode both cover res and msg.
 */
package com.duowan.MidExtComm;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExtCommonResponse extends JceStruct implements Cloneable, Parcelable {
    public int res = 0;
    @Nullable
    public String msg = "";

    public ExtCommonResponse() {
    }

    public String className() {
        return "MidExtComm.ExtCommonResponse";
    }

    public String fullClassName() {
        return "com.duowan.MidExtComm.ExtCommonResponse";
    }

    @Override
    public Object clone() {
        // Yields null rather than throwing if super.clone refuses.
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.res, "res");
        _ds.display(this.msg, "msg");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (ExtCommonResponse.class != o.getClass()) {
            return false;
        } else {
            ExtCommonResponse t = (ExtCommonResponse) o;
            // res is compared first, and msg is checked only when the codes are equal.
            return !JceUtil.equals(this.res, t.res) ? false : JceUtil.equals(this.msg, t.msg);
        }
    }

    public int hashCode() {
        int[] _e = new int[]{JceUtil.hashCode(this.res), JceUtil.hashCode(this.msg)};
        return Arrays.hashCode(_e);
    }

    public void readFrom(JceInputStream _is) {
        // The current res is passed in as the value to keep when tag 0 is absent, so a fresh
        // object from CREATOR keeps 0 in that case.
        this.res = _is.read(this.res, 0, false);
        this.msg = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // res is a primitive and is always written, even when 0; only msg can be left out, and
        // only when it is null.
        _os.write(this.res, 0);
        if (null != this.msg) {
            _os.write(this.msg, 1);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<ExtCommonResponse> CREATOR = new Creator<ExtCommonResponse>() {
        public ExtCommonResponse createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            ExtCommonResponse object = new ExtCommonResponse();
            object.readFrom(_is);
            return object;
        }

        public ExtCommonResponse[] newArray(int size) {
            return new ExtCommonResponse[size];
        }
    };

    /**
     * msg may be passed as null, in which case it is not encoded.
     */
    public ExtCommonResponse(int res, String msg) {
        this.res = res;
        this.msg = msg;
    }
}
