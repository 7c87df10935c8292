/*
 * Holds a hint string and an integer type and converts them to and from tagged JCE binary data,
 * with tag 0 for sHint and tag 1 for iType. writeTo and readFrom must use the same tag numbers.
 * The Android Parcel path builds on them: writeToParcel encodes through writeTo into one byte
 * array, and CREATOR decodes that array through readFrom into a new instance.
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

public class GetSendMsgHintRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * 提示
     */
    @Nullable
    public String sHint = "";

    public int iType = 0;

    public GetSendMsgHintRsp() {
    }

    public GetSendMsgHintRsp(String sHint, int iType) {
        this.sHint = sHint;
        this.iType = iType;
    }

    public String className() {
        return "HUYA.GetSendMsgHintRsp";
    }

    @Override
    public Object clone() {
        // The copy comes from super.clone(). If that throws CloneNotSupportedException, the
        // exception is swallowed and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The classes must match exactly, so an instance of a subclass never equals this one.
        if (null == o || GetSendMsgHintRsp.class != o.getClass()) {
            return false;
        }

        GetSendMsgHintRsp t = (GetSendMsgHintRsp) o;
        return JceUtil.equals(sHint, t.sHint) && JceUtil.equals(iType, t.iType);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the field hashes h0 and h1 into 961 + 31*h0 + h1. It uses the same
        // two fields as equals, so equal objects get equal hashes.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(sHint), JceUtil.hashCode(iType)});
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != sHint) {
            _os.write(sHint, 0);
        }
        _os.write(iType, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        sHint = _is.readString(0, false);
        // The current iType is passed as the fallback value, and false marks tag 1 as optional.
        iType = _is.read(iType, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sHint, "sHint");
        _ds.display(iType, "iType");
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSendMsgHintRsp";
    }

    public static final Creator<GetSendMsgHintRsp> CREATOR = new Creator<GetSendMsgHintRsp>() {
        @Override
        public GetSendMsgHintRsp createFromParcel(Parcel in) {
            // Must mirror writeToParcel, because the whole struct arrives as a single byte array
            // that holds its JCE encoding.
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetSendMsgHintRsp obj = new GetSendMsgHintRsp();
            obj.readFrom(jis);
            return obj;
        }

        @Override
        public GetSendMsgHintRsp[] newArray(int size) {
            return new GetSendMsgHintRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
