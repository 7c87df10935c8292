/*
 * Holds a login verification response: a result code, a long id, a cookie string, a string id and
 * an app id, laid out under JCE tags 0 to 4. readFrom and writeTo fix one tag per field and must
 * agree on it. writeToParcel and CREATOR reuse that encoding, carried in a Parcel as a byte array.
 * equals, hashCode and display each walk all five fields in the same order. No nested struct is
 * decoded, so the class keeps no static cache field.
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

public class LoginVerifyRsp extends JceStruct implements Cloneable, Parcelable {
    public LoginVerifyRsp() {
        this.iResCode = 0;
        this.lUid = 0L;
        this.sCookie = "";
        this.sUid = "";
        this.iAppId = 0;
    }

    /**
     * The arguments replace the defaults; a null sCookie or sUid stays null, and writeTo then
     * skips that tag.
     */
    public LoginVerifyRsp(int iResCode, long lUid, String sCookie, String sUid, int iAppId) {
        this.iResCode = 0;
        this.lUid = 0L;
        this.sCookie = "";
        this.sUid = "";
        this.iAppId = 0;
        this.iResCode = iResCode;
        this.lUid = lUid;
        this.sCookie = sCookie;
        this.sUid = sUid;
        this.iAppId = iAppId;
    }

    public int iResCode;
    public long lUid;
    @Nullable
    public String sCookie;
    @Nullable
    public String sUid;
    public int iAppId;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo and writes the bytes as one array; createFromParcel reads it back
        // with createByteArray in the same order.
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }

    public static final Creator<LoginVerifyRsp> CREATOR = new Creator<LoginVerifyRsp>() {
        @Override
        public LoginVerifyRsp createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            // warp hands the buffer to the stream and must precede readFrom.
            in.warp(buffer);
            LoginVerifyRsp instance = new LoginVerifyRsp();
            instance.readFrom(in);
            return instance;
        }

        @Override
        public LoginVerifyRsp[] newArray(int size) {
            return new LoginVerifyRsp[size];
        }
    };

    public Object clone() {
        Object copy = null;

        try {
            // Shallow copy through Object.clone; every field is a primitive or a String, so the
            // copy shares the same string objects.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public String className() {
        return "HUYA.LoginVerifyRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LoginVerifyRsp";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iResCode, "iResCode");
        displayer.display(this.lUid, "lUid");
        displayer.display(this.sCookie, "sCookie");
        displayer.display(this.sUid, "sUid");
        displayer.display(this.iAppId, "iAppId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && LoginVerifyRsp.class == o.getClass()) {
            LoginVerifyRsp other = (LoginVerifyRsp)o;
            // The chain short-circuits at the first differing field, checked in tag order.
            return JceUtil.equals(this.iResCode, other.iResCode) && JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.sCookie, other.sCookie) && JceUtil.equals(this.sUid, other.sUid) && JceUtil.equals(this.iAppId, other.iAppId);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // One slot per field, five in all; Arrays.hashCode folds them in order, so the same values
        // in other fields give a different hash.
        int[] hashes = new int[5];
        hashes[0] = JceUtil.hashCode(this.iResCode);
        hashes[1] = JceUtil.hashCode(this.lUid);
        hashes[2] = JceUtil.hashCode(this.sCookie);
        hashes[3] = JceUtil.hashCode(this.sUid);
        hashes[4] = JceUtil.hashCode(this.iAppId);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        // Optional reads hand back the passed current value when a tag is missing, so a fresh
        // instance keeps 0 for absent numeric tags.
        this.iResCode = stream.read(this.iResCode, 0, false);
        this.lUid = stream.read(this.lUid, 1, false);
        // Strings are read with readString rather than the default-value read used for the
        // numbers.
        this.sCookie = stream.readString(2, false);
        this.sUid = stream.readString(3, false);
        this.iAppId = stream.read(this.iAppId, 4, false);
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.iResCode, 0);
        stream.write(this.lUid, 1);
        // Null strings are not written, so the reader finds tags 2 and 3 absent.
        if (this.sCookie != null) {
            stream.write(this.sCookie, 2);
        }

        if (this.sUid != null) {
            stream.write(this.sUid, 3);
        }

        // Numeric fields are always written, even when zero, and tags go out in ascending order 0
        // to 4.
        stream.write(this.iAppId, 4);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
