/*
 * Carries the reply to a storage-key delete as a JCE struct holding one ExtCommonResponse at tag
 * 0, which may be null. The JCE methods and the Parcelable methods share one path: writeToParcel
 * encodes with writeTo into a byte array, and CREATOR decodes that array with readFrom.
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

public class DelStorageKeyResp extends JceStruct implements Cloneable,Parcelable {
    @Nullable
    public ExtCommonResponse response = null;

    public DelStorageKeyResp() {
    }

    public DelStorageKeyResp(@Nullable ExtCommonResponse response) {
        this.response = response;
    }

    /**
     * Returns super.clone, or null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "MidExtCapability.DelStorageKeyResp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display((JceStruct) this.response, "response");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || DelStorageKeyResp.class != o.getClass()) {
            return false;
        }
        // Two replies match only when both are exactly DelStorageKeyResp and their responses are
        // equal under JceUtil.equals.
        DelStorageKeyResp that = (DelStorageKeyResp) o;
        if (JceUtil.equals(this.response, that.response)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.response)});
    }

    public void readFrom(JceInputStream _is) {
        // cache_response is static, so it is created by the first readFrom on any instance and
        // reused by all later ones.
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        this.response = (ExtCommonResponse) _is.read((JceStruct) cache_response, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Nothing is written when response is null, so tag 0 is then absent from the encoding.
        if (this.response != null) {
            _os.write((JceStruct) this.response, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the object is written as one byte array holding its full JCE encoding.
     */
    public void writeToParcel(Parcel in, int flags) {
        JceOutputStream _out = new JceOutputStream();
        writeTo(_out);
        byte[] buffer = _out.toByteArray();
        in.writeByteArray(buffer);
    }

    public static final Parcelable.Creator<DelStorageKeyResp> CREATOR = new Parcelable.Creator<DelStorageKeyResp>() {
        public DelStorageKeyResp createFromParcel(Parcel in) {
            byte[] buffer = in.createByteArray();
            JceInputStream JCEIn = new JceInputStream();
            JCEIn.warp(buffer);
            DelStorageKeyResp jceStruct = new DelStorageKeyResp();
            jceStruct.readFrom(JCEIn);
            return jceStruct;
        }

        public DelStorageKeyResp[] newArray(int size) {
            return new DelStorageKeyResp[size];
        }
    };
    public static ExtCommonResponse cache_response;
}
