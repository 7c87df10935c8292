/*
 * Response holding two strings, a resource string and a message, encoded to and from Jce binary
 * under tags 0 and 1. Android parcels carry it as the encoded bytes: writeToParcel runs writeTo
 * into a byte array, and CREATOR rebuilds an instance by running readFrom over that array.
 * Equality and hashing cover both strings. Every field write in the constructors and in readFrom
 * goes through the two setters.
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

public class GetDynamicResourceRsp extends JceStruct implements Cloneable, Parcelable
{
    public String sResource = "";

    public String sMessage = "";

    public GetDynamicResourceRsp() {
        // Stores each field's initial empty string again through its setter, so a new instance
        // starts with both strings empty.
        this.setSResource(this.sResource);
        this.setSMessage(this.sMessage);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Null is returned if super.clone() throws CloneNotSupportedException.
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.sResource, "sResource");
        jd.display(this.sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (GetDynamicResourceRsp.class != o.getClass()) {
            return false;
        }
        GetDynamicResourceRsp t = (GetDynamicResourceRsp) o;
        // JceUtil.equals compares the strings; the exact class check above keeps subclass
        // instances unequal.
        return (JceUtil.equals(this.sResource, t.sResource)) && (JceUtil.equals(this.sMessage, t.sMessage));

    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sResource), JceUtil.hashCode(this.sMessage)});
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public String getSResource() {
        return this.sResource;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is read first and tag 1 second, matching the order writeTo uses.
        this.setSResource(_is.readString(0, false));
        this.setSMessage(_is.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null string is skipped rather than written, so after a round trip that field holds
        // whatever readString returns for a missing tag.
        if (null != this.sResource) {
            _os.write(this.sResource, 0);
        }
        if (null != this.sMessage) {
            _os.write(this.sMessage, 1);
        }
    }

    public static final Creator<GetDynamicResourceRsp> CREATOR = new Creator<GetDynamicResourceRsp>() {
        public GetDynamicResourceRsp createFromParcel(Parcel _p) {
            byte[] _bs = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bs);
            GetDynamicResourceRsp _t = new GetDynamicResourceRsp();
            _t.readFrom(_is);
            return _t;
        }

        public GetDynamicResourceRsp[] newArray(int size) { return new GetDynamicResourceRsp[size]; }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel holds a single byte array, which createFromParcel reads back with
        // createByteArray.
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void setSResource(String sResource) {
        this.sResource = sResource;
    }

    /**
     * Stores both arguments as given through the setters.
     */
    public GetDynamicResourceRsp(String sResource, String sMessage) {
        this.setSResource(sResource);
        this.setSMessage(sMessage);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDynamicResourceRsp";
    }

    public String className() {
        return "HUYA.GetDynamicResourceRsp";
    }

}
