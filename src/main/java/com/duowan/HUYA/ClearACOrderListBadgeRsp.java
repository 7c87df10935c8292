/*
 * Holds a single message string at JCE tag 0 and converts it between JCE bytes, Android parcels
 * and display text. Both constructors and readFrom set the field through setSMessage.
 * writeToParcel and CREATOR carry the JCE encoding as one byte array, which readFrom decodes.
 * equals, hashCode and display all depend on sMessage alone.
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

public class ClearACOrderListBadgeRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ClearACOrderListBadgeRsp> CREATOR = new Parcelable.Creator<ClearACOrderListBadgeRsp>() {

        // The parcel must hold the bytes from writeToParcel; they are wrapped and then decoded
        // into a fresh instance.
        @Override // android.os.Parcelable.Creator
        public ClearACOrderListBadgeRsp createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            ClearACOrderListBadgeRsp simpleBean = new ClearACOrderListBadgeRsp();
            simpleBean.readFrom(_is);
            return simpleBean;
        }

        @Override // android.os.Parcelable.Creator
        public ClearACOrderListBadgeRsp[] newArray(int size) {
            return new ClearACOrderListBadgeRsp[size];
        }
    };
    /**
     * Starts as "" and is set to "" again by the no-argument constructor; a null value is kept as
     * is and then left out by writeTo.
     */
    public String sMessage = "";

    public ClearACOrderListBadgeRsp() {
        setSMessage("");
    }

    public ClearACOrderListBadgeRsp(String sMessage) {
        setSMessage(sMessage);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ClearACOrderListBadgeRsp.class != obj.getClass()) {
            return false;
        }
        // Equality rests on sMessage only, which matches what hashCode uses.
        return JceUtil.equals(this.sMessage, ((ClearACOrderListBadgeRsp) obj).sMessage);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.sMessage))});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy; the clone refers to the same String as the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ClearACOrderListBadgeRsp";
    }

    public String className() {
        // Same as fullClassName without the Java package prefix.
        return "HUYA.ClearACOrderListBadgeRsp";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is unused; the output of writeTo becomes one byte array.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.sMessage, "sMessage");
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // A null message writes nothing, so the encoding is then empty.
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // readString is given no default, unlike a primitive read, so the field takes whatever the
        // stream returns for tag 0.
        setSMessage(_is.readString(0, false));
    }
}
