/*
 * Carries one optional text field, sMsg, as a JCE struct and moves it across Android parcels by
 * encoding it to JCE bytes. writeTo and readFrom both use tag 0. writeToParcel and
 * CREATOR.createFromParcel wrap those two methods, so a parcel holds one byte array rather than
 * separate fields. equals, hashCode and display look only at sMsg.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SetAntiViolenceRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance by wrapping the byte array written by writeToParcel and decoding it
     * with readFrom, so it relies on writeToParcel having written exactly one byte array.
     */
    public static final Parcelable.Creator<SetAntiViolenceRsp> CREATOR = new Parcelable.Creator<SetAntiViolenceRsp>() {
        @Override // android.os.Parcelable.Creator
        public SetAntiViolenceRsp createFromParcel(Parcel _aParcel) {
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_aParcel.createByteArray());
            SetAntiViolenceRsp _return = new SetAntiViolenceRsp();
            _return.readFrom(_jis);
            return _return;
        }

        @Override // android.os.Parcelable.Creator
        public SetAntiViolenceRsp[] newArray(int _aSize) {
            return new SetAntiViolenceRsp[_aSize];
        }
    };
    public String sMsg = "";

    /**
     * Routes the preset empty string through the setter, so sMsg starts as "" rather than null.
     */
    public SetAntiViolenceRsp() {
        setSMsg(this.sMsg);
    }

    public SetAntiViolenceRsp(String sMsg) {
        setSMsg(sMsg);
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    @Override
    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        // Compares exact classes, so a subclass instance never equals this one even when sMsg
        // matches.
        if (myObj == null || SetAntiViolenceRsp.class != myObj.getClass()) {
            return false;
        }
        SetAntiViolenceRsp myClass = (SetAntiViolenceRsp) myObj;
        return JceUtil.equals(this.sMsg, myClass.sMsg);
    }

    @Override
    public int hashCode() {
        int[] fieldHashes = new int[1];
        fieldHashes[0] = JceUtil.hashCode(this.sMsg);
        // With a single field whose hash is h, this yields 31 + h.
        return Arrays.hashCode(fieldHashes);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        String sMsg = this.sMsg;
        // A null sMsg, for example after setSMsg(null), writes nothing, so tag 0 is left out of
        // the stream.
        if (sMsg != null) {
            _os.write(sMsg, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        setSMsg(_is.readString(0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMsg, "sMsg");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _b = _os.toByteArray();
        parcel.writeByteArray(_b);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.SetAntiViolenceRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetAntiViolenceRsp";
    }
}
