/*
 * Holds a two-field reply (a numeric code and an optional message) and converts it to and from the
 * JCE tagged binary format, with Android Parcel support built on that same encoding. writeTo emits
 * iRetCode as tag 0 and sMsg as tag 1, and readFrom reads them back by the same tags. The Parcel
 * path stores those encoded bytes as one byte array, so a new field needs the same tag in writeTo
 * and readFrom.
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

public class UsePKItemRsp extends JceStruct implements Cloneable, Parcelable {
    public int iRetCode = 0;

    @Nullable
    public String sMsg = "";

    public UsePKItemRsp() {
    }

    public UsePKItemRsp(int iRetCode, String sMsg) {
        this.iRetCode = iRetCode;
        this.sMsg = sMsg;
    }

    public String className() {
        return "HUYA.UsePKItemRsp";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone gives a shallow field copy; because the class implements Cloneable the
            // catch does not fire, so null is not returned in practice.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // it should not throw this exception
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(iRetCode, "iRetCode");
        jd.display(sMsg, "sMsg");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires the exact class, so a subclass instance never equals a UsePKItemRsp even with
        // the same field values.
        if (UsePKItemRsp.class != o.getClass()) {
            return false;
        }
        UsePKItemRsp other = (UsePKItemRsp) o;
        return (JceUtil.equals(iRetCode, other.iRetCode) && JceUtil.equals(sMsg, other.sMsg));
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UsePKItemRsp";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iRetCode), JceUtil.hashCode(sMsg)});
    }

    @Override
    public void readFrom(JceInputStream jceis) {
        // Both tags are read as optional (false); for tag 0 the current field value is passed in
        // as the default.
        iRetCode = jceis.read(iRetCode, 0, false);
        sMsg = jceis.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceos) {
        jceos.write(iRetCode, 0);
        // A null message is left out of the stream entirely, while the int code is always written.
        if (null != sMsg) {
            jceos.write(sMsg, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceos = new JceOutputStream();
        writeTo(jceos);
        parcel.writeByteArray(jceos.toByteArray());
    }

    public static final Parcelable.Creator<UsePKItemRsp> CREATOR = new Parcelable.Creator<UsePKItemRsp>() {
        @Override
        public UsePKItemRsp createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the array holds exactly the bytes writeTo produced, which
            // are decoded into a fresh instance.
            byte[] buf = parcel.createByteArray();
            JceInputStream jceis = new JceInputStream();
            jceis.warp(buf);

            UsePKItemRsp _tmpObj = new UsePKItemRsp();
            _tmpObj.readFrom(jceis);
            return _tmpObj;
        }

        @Override
        public UsePKItemRsp[] newArray(int size) {
            return new UsePKItemRsp[size];
        }
    };
}
