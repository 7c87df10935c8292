/*
 * Carries one optional string under JCE tag 0 and moves it between the JCE wire format and Android
 * parcels. writeTo and readFrom encode and decode the string, and the Parcelable side reuses them.
 * writeToParcel stores the JCE bytes as one byte array, and CREATOR wraps that array back into a
 * stream and calls readFrom on a fresh instance. equals, hashCode and display all work off the
 * same single field.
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

public class GetLiveRoomRiskToastRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a parcel written by writeToParcel: it reads back the single byte
     * array that was written and decodes it through readFrom.
     */
    public static final Parcelable.Creator<GetLiveRoomRiskToastRsp> CREATOR = new Parcelable.Creator<GetLiveRoomRiskToastRsp>() {

        public GetLiveRoomRiskToastRsp createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(buf);
            GetLiveRoomRiskToastRsp item = new GetLiveRoomRiskToastRsp();
            item.readFrom(input);
            return item;
        }

        public GetLiveRoomRiskToastRsp[] newArray(int size) {
            return new GetLiveRoomRiskToastRsp[size];
        }
    };
    public String sToastText = "";

    /**
     * The field already starts as an empty string, so a new instance encodes that string unless
     * the setter is later given null.
     */
    public GetLiveRoomRiskToastRsp() {
        setSToastText(this.sToastText);
    }

    public GetLiveRoomRiskToastRsp(String sToastText) {
        setSToastText(sToastText);
    }

    public String className() {
        return "HUYA.GetLiveRoomRiskToastRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveRoomRiskToastRsp";
    }

    public void setSToastText(String sToastText) {
        this.sToastText = sToastText;
    }

    public String getSToastText() {
        return this.sToastText;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.sToastText, "sToastText");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass never compares equal.
        if (o == null || GetLiveRoomRiskToastRsp.class != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sToastText, ((GetLiveRoomRiskToastRsp) o).sToastText);
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.sToastText)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        String str = this.sToastText;
        // A null text writes nothing under tag 0, so the encoding of such an instance is empty.
        if (str != null) {
            _os.write(str, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Tag 0 must match the tag used in writeTo; false marks the field as optional so a stream
        // without it is still accepted.
        setSToastText(_is.readString(0, false));
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        // The flag argument is not used; the parcel content is the same for every flag.
        parcel.writeByteArray(output.toByteArray());
    }
}
