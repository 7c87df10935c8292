/*
 * Response carrying a message string under tag 0 and an action string under tag 1, encoded with
 * JCE and parcelled as one JCE byte array. Constructors and readFrom set both fields through
 * setSMessage and setSAction, while writeTo reads the fields directly and skips nulls. equals,
 * hashCode and display all cover the two fields in tag order.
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

/**
 * com.duowan.HUYA.HyActionRedirectRsp
 */
public class HyActionRedirectRsp extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<HyActionRedirectRsp> CREATOR = new Parcelable.Creator<HyActionRedirectRsp>() {
        // Decodes the byte array from writeToParcel through readFrom into a new response.
        public HyActionRedirectRsp createFromParcel(Parcel parcel) {
            byte[] record = parcel.createByteArray();

            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(record);

            HyActionRedirectRsp resp = new HyActionRedirectRsp();
            resp.readFrom(jceInputStream);

            return resp;
        }

        public HyActionRedirectRsp[] newArray(int size) {
            return new HyActionRedirectRsp[size];
        }
    };
    public HyActionRedirectRsp() {
        // Field initializers have already set both strings to empty, so these setter calls store
        // the same values again.
        setSMessage(sMessage);
        setSAction(sAction);
    }

    public String sMessage = "";
    public String sAction = "";

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(sMessage, "sMessage");
        jd.display(sAction, "sAction");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Demands the exact class, so subclass instances are never equal to this one.
        if (null == o || HyActionRedirectRsp.class != o.getClass()) return false;
        HyActionRedirectRsp t = (HyActionRedirectRsp) o;
        return (
                JceUtil.equals(sMessage, t.sMessage) &&
                JceUtil.equals(sAction, t.sAction)
                );
    }

    public String getSAction() {
        return sAction;
    }

    public String getSMessage() {
        return sMessage;
    }

    @Override
    public int hashCode() {
        // Two hashes fold as 31*(31+h0)+h1; with h0=1 and h1=2 the result is 31*32+2=994.
        return Arrays.hashCode(new int[]{
                        JceUtil.hashCode(sMessage),
                        JceUtil.hashCode(sAction)
                }
        );
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Tags 0 then 1 match writeTo; both are read as optional and routed through the setters.
        this.setSMessage(inputStream.readString(0, false));
        this.setSAction(inputStream.readString(1, false));
    }

    public void setSAction(String action) {
        sAction = action;
    }

    public void setSMessage(String message) {
        sMessage = message;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Null strings are skipped, leaving their tags out of the encoding.
        if (null != sMessage) {
            outputStream.write(sMessage, 0);
        }
        if (null != sAction) {
            outputStream.write(sAction, 1);
        }
    }

    /**
     * Stores both arguments through the setters, nulls included.
     */
    public HyActionRedirectRsp(String sMessage, String sAction) {
        this.setSMessage(sMessage);
        this.setSAction(sAction);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Flags are ignored; the parcel carries the JCE bytes as one array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.HyActionRedirectRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.HyActionRedirectRsp";
    }
}
