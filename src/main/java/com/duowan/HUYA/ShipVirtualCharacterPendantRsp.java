/*
 * Response struct that carries one optional text message at JCE tag 0. It travels two ways:
 * through JCE streams with writeTo and readFrom, and across Android Parcels. On the Parcel path,
 * writeToParcel encodes the struct with writeTo into one byte array, and CREATOR decodes that
 * array with readFrom, so a parcel holds exactly the JCE bytes.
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

public class ShipVirtualCharacterPendantRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance by taking the single byte array written by writeToParcel and decoding
     * it with readFrom; that array must be the only thing read, matching the write side.
     */
    public static final Parcelable.Creator<ShipVirtualCharacterPendantRsp> CREATOR = new Parcelable.Creator<ShipVirtualCharacterPendantRsp>() {
        @Override // android.os.Parcelable.Creator
        public ShipVirtualCharacterPendantRsp createFromParcel(Parcel p) {
            byte[] vData;
            JceInputStream is = new JceInputStream();
            vData = p.createByteArray();
            is.warp(vData);
            ShipVirtualCharacterPendantRsp _sc = new ShipVirtualCharacterPendantRsp();
            _sc.readFrom(is);
            return _sc;
        }

        @Override // android.os.Parcelable.Creator
        public ShipVirtualCharacterPendantRsp[] newArray(int size) {
            return new ShipVirtualCharacterPendantRsp[size];
        }
    };
    public String sMsg;

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * sMsg starts as the empty string rather than null, so a fresh instance still writes tag 0.
     */
    public ShipVirtualCharacterPendantRsp() {
        this.sMsg = "";
        setSMsg(this.sMsg);
    }

    public ShipVirtualCharacterPendantRsp(String sMsg) {
        this.sMsg = "";
        setSMsg(sMsg);
    }

    public String className() {
        return "HUYA.ShipVirtualCharacterPendantRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ShipVirtualCharacterPendantRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.sMsg, "sMsg");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never compares equal.
        if (obj == null || ShipVirtualCharacterPendantRsp.class != obj.getClass()) {
            return false;
        }
        ShipVirtualCharacterPendantRsp t = (ShipVirtualCharacterPendantRsp) obj;
        return JceUtil.equals(this.sMsg, t.sMsg);
    }

    @Override
    public int hashCode() {
        // A one-element array hashes to 31 plus the element, so a field hash of 5 gives 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg)});
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        setSMsg(_is.readString(0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // A null message is left out of the stream entirely.
        if (this.sMsg != null) {
            _os.write(this.sMsg, 0);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        p.writeByteArray(_os.toByteArray());
    }
}
