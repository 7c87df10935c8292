/*
 * Holds the reply text sMsg as JCE tag 0 and carries it across a Parcel. writeTo serialises the
 * struct into a byte array, and CREATOR rebuilds it by calling readFrom on a fresh instance.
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

/**
 * 设置动态置顶的响应
 */
public class SetACMomentTopRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * 响应消息
     */
    @Nullable public String sMsg = "";

    public SetACMomentTopRsp() { }

    public SetACMomentTopRsp(String sMsg) {
        this.sMsg = sMsg;
    }

    /**
     * This is a shallow Object.clone copy, and the catch is not reached since the class implements
     * Cloneable.
     */
    @Override
    public Object clone() {
        Object stObj = null;
        try {
            stObj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return stObj;
    }

    public String className() {
        return "HUYA.SetACMomentTopRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetACMomentTopRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(this.sMsg, "sMsg");
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null sMsg writes nothing, leaving the encoded bytes empty, while an empty string is
        // still written as tag 0.
        if (this.sMsg != null) {
            _os.write(this.sMsg, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // No default is given for tag 0, so sMsg is replaced by what the stream returns instead of
        // keeping its initial empty string.
        this.sMsg = _is.readString(0, false);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (SetACMomentTopRsp.class != o.getClass()) {
            return false;
        }

        SetACMomentTopRsp t = (SetACMomentTopRsp) o;
        return (JceUtil.equals(this.sMsg, t.sMsg));
    }

    @Override
    public int hashCode() {
        // Wraps the single field hash in an array so the result follows the same Arrays.hashCode
        // scheme as the multi-field structs.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.sMsg)
        });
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

    public static final Creator<SetACMomentTopRsp> CREATOR = new Creator<SetACMomentTopRsp>() {
        @Override
        public SetACMomentTopRsp createFromParcel(Parcel parcel) {
            // Reads back the one byte array written by writeToParcel, and the tag number in
            // readFrom must match writeTo for this to restore sMsg.
            final byte[] bytes = parcel.createByteArray();
            final JceInputStream is = new JceInputStream();
            is.warp(bytes);
            final SetACMomentTopRsp t = new SetACMomentTopRsp();
            t.readFrom(is);
            return t;
        }

        @Override
        public SetACMomentTopRsp[] newArray(int size) {
            return new SetACMomentTopRsp[size];
        }
    };
}
