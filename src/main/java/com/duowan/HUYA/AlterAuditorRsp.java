/*
 * Carries a response pair of an integer code and a message string, serialized with the JCE tag
 * scheme under tags 0 and 1. writeTo and readFrom define the wire layout, and the Parcelable half
 * reuses them. writeToParcel encodes the struct to bytes through writeTo, and CREATOR decodes
 * those bytes through readFrom, so both must keep the same tags.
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

public class AlterAuditorRsp extends JceStruct implements Cloneable, Parcelable {
    public int iRetCode = 0;
    /**
     * May be null; writeTo then leaves tag 1 out of the encoding.
     */
    @Nullable
    public String sMsg = "";

    public AlterAuditorRsp() {
    }

    public AlterAuditorRsp(int iRetCode, String sMsg) {
        this.iRetCode = iRetCode;
        this.sMsg = sMsg;
    }

    @Override
    public Object clone() {
        // This is a shallow copy made by Object.clone, so the copy and the original share the sMsg
        // reference, and String itself is immutable.
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public String className() {
        return "HUYA.AlterAuditorRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AlterAuditorRsp";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.sMsg, "sMsg");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null) {
            Class _cl = o.getClass();
            // Requires the exact class, so an instance of a subclass never equals an
            // AlterAuditorRsp.
            if (AlterAuditorRsp.class == _cl) {
                AlterAuditorRsp t = (AlterAuditorRsp) o;
                return JceUtil.equals(this.iRetCode, t.iRetCode) && JceUtil.equals(this.sMsg, t.sMsg);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Arrays.hashCode folds the two field hashes a and b as 31*(31+a)+b, so field order
        // matters; it hashes the same fields that equals compares.
        int[] _iR = new int[]{JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sMsg)};
        return Arrays.hashCode(_iR);
    }

    public void readFrom(JceInputStream _is) {
        // The current iRetCode is passed in as the fallback for when optional tag 0 is absent, so
        // a missing tag keeps the default 0.
        this.iRetCode = _is.read(this.iRetCode, 0, false);
        this.sMsg = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRetCode, 0);
        if (this.sMsg != null) {
            _os.write(this.sMsg, 1);
        }

    }

    public static final Creator<AlterAuditorRsp> CREATOR = new Creator<AlterAuditorRsp>() {
        public AlterAuditorRsp createFromParcel(Parcel parcel) {
            byte[] _ar = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ar);
            AlterAuditorRsp _jceT = new AlterAuditorRsp();
            _jceT.readFrom(_is);
            return _jceT;
        }

        public AlterAuditorRsp[] newArray(int size) {
            return new AlterAuditorRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
