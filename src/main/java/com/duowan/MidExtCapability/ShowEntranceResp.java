/*
 * Wraps one optional ExtCommonResponse as a JCE struct under tag 0 and carries it across Android
 * Parcels by encoding itself to JCE bytes. writeTo and readFrom are the single codec:
 * writeToParcel runs writeTo into a byte array, and CREATOR unwraps such an array and runs
 * readFrom on a fresh instance, so both must keep the same tag. equals and hashCode both look only
 * at response, which keeps them consistent.
 */
package com.duowan.MidExtCapability;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ShowEntranceResp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ExtCommonResponse response = null;

    public ShowEntranceResp() {
    }

    public String className() {
        return "MidExtCapability.ShowEntranceResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.ShowEntranceResp";
    }

    @Override
    public Object clone() {
        // Returns null rather than throwing if super.clone reports the object as not cloneable, so
        // callers must be ready for a null result.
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
        _ds.display(this.response, "response");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (ShowEntranceResp.class != o.getClass()) {
            return false;
        } else {
            ShowEntranceResp t = (ShowEntranceResp) o;
            return JceUtil.equals(this.response, t.response);
        }
    }

    public int hashCode() {
        int[] _e = new int[]{JceUtil.hashCode(this.response)};
        return Arrays.hashCode(_e);
    }

    public void readFrom(JceInputStream _is) {
        // cache_response is a static template shared by every instance and created on the first
        // read; it is handed to the stream as the type to decode tag 0 into.
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }

        // The false flag marks tag 0 as optional.
        this.response = _is.read(cache_response, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null response writes nothing, so the tag is simply absent from the encoded bytes.
        if (null != this.response) {
            _os.write((JceStruct) this.response, 0);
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

    public static final Creator<ShowEntranceResp> CREATOR = new Creator<ShowEntranceResp>() {
        public ShowEntranceResp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            ShowEntranceResp object = new ShowEntranceResp();
            object.readFrom(_is);
            return object;
        }

        public ShowEntranceResp[] newArray(int size) {
            return new ShowEntranceResp[size];
        }
    };

    /**
     * Stores the given reference as is; null is allowed and is then skipped by writeTo.
     */
    public ShowEntranceResp(ExtCommonResponse response) {
        this.response = response;
    }

    public static ExtCommonResponse cache_response;
}
