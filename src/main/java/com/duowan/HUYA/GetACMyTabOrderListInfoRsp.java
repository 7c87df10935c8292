/*
 * Response holding a single int, iBadge, under JCE tag 0, with JCE encoding and decoding,
 * equality, hashing and Android parceling all built on it.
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

//----------- Me：订单信息
public class GetACMyTabOrderListInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Always written by writeTo, so a value of 0 is still sent.
     */
    public int iBadge = 0;

    public GetACMyTabOrderListInfoRsp() {

        setIBadge(0);

    }

    public GetACMyTabOrderListInfoRsp(int iBadge) {
        setIBadge(iBadge);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public int getIBadge() {
        return this.iBadge;
    }

    public void setIBadge(int iBadge) {
        this.iBadge = iBadge;
    }

    public void display(StringBuilder sb, int l) {
        new JceDisplayer(sb, l).display(this.iBadge, "iBadge");
    }

    /**
     * Equal only for the exact same class with the same iBadge; hashCode uses that one field, so
     * equal objects hash alike.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (GetACMyTabOrderListInfoRsp.class != o.getClass()) {
                return false;
            }
            GetACMyTabOrderListInfoRsp that = (GetACMyTabOrderListInfoRsp) o;
            if (JceUtil.equals(this.iBadge, that.iBadge)) return true;
            return false;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iBadge)});
    }

    public void readFrom(JceInputStream jceInputStream) {

        // Passes the current iBadge as the fallback, so when tag 0 is absent the field keeps its
        // value, which is 0 for a fresh object; the read is optional and does not throw.
        setIBadge(jceInputStream.read(this.iBadge, 0, false));

    }

    public void writeTo(JceOutputStream jceOutputStream) {

        // There is no null check here, unlike object fields, because an int is always present.
        jceOutputStream.write(this.iBadge, 0);
    }

    public String className() {
        return "HUYA.GetACMyTabOrderListInfoRsp";
    }

    /**
     * Reads the single byte array that writeToParcel produced and decodes it through readFrom, so
     * both paths share one format.
     */
    private GetACMyTabOrderListInfoRsp(Parcel in) {
        byte[] bb = in.createByteArray();
        JceInputStream stream = new JceInputStream();
        stream.warp(bb);
        readFrom(stream);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACMyTabOrderListInfoRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes with writeTo and stores the resulting bytes as one array; flags are not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte [] bb = jceOutputStream.toByteArray();
        dest.writeByteArray(bb);
    }

    public static final Creator<GetACMyTabOrderListInfoRsp> CREATOR = new Creator<GetACMyTabOrderListInfoRsp>() {
        @Override
        public GetACMyTabOrderListInfoRsp createFromParcel(Parcel source) {
            return new GetACMyTabOrderListInfoRsp(source);
        }

        @Override
        public GetACMyTabOrderListInfoRsp[] newArray(int size) {
            return new GetACMyTabOrderListInfoRsp[size];
        }
    };
}
