/*
 * Wraps a single nullable message string as a Jce struct at tag 0, with Parcel support that stores
 * the Jce bytes as one byte array. writeToParcel runs writeTo, and CREATOR runs readFrom on a
 * fresh instance. equals, hashCode and display all depend on that one field.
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

public class TransMsgToViewerRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMessage = "";

    public TransMsgToViewerRsp() {
    }

    public TransMsgToViewerRsp(String sMessage) {
        this.sMessage = sMessage;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Serializes via writeTo into a byte array that becomes the whole Parcel payload.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public final static Parcelable.Creator<TransMsgToViewerRsp> CREATOR = new Parcelable.Creator<TransMsgToViewerRsp>() {
        @Override
        public TransMsgToViewerRsp createFromParcel(Parcel source) {
            // Reads back the array written by writeToParcel and decodes it into a default
            // instance.
            byte[] _bs = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bs);
            TransMsgToViewerRsp _r = new TransMsgToViewerRsp();
            _r.readFrom(_is);
            return _r;
        }

        @Override
        public TransMsgToViewerRsp[] newArray(int size) {
            return new TransMsgToViewerRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is optional, so an empty stream still decodes without error.
        this.sMessage = _is.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null message writes nothing, leaving the encoded struct with no fields.
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed here, and the method then returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        // Exact class comparison, so subclasses never compare equal.
        if (TransMsgToViewerRsp.class != _o.getClass()) {
            return false;
        }

        TransMsgToViewerRsp t = (TransMsgToViewerRsp) _o;

        return JceUtil.equals(this.sMessage, t.sMessage);
    }

    @Override
    public int hashCode() {
        // With one element Arrays.hashCode yields 31 * 1 + h; an element hash of 5 gives 36.
        int[] res = new int[]{
                JceUtil.hashCode(this.sMessage)
        };
        return Arrays.hashCode(res);
    }

    public String className() {
        return "HUYA.TransMsgToViewerRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TransMsgToViewerRsp";
    }
}
