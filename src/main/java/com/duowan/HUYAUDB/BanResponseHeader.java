/*
 * Holds three int result fields at JCE tags 0 to 2 and two optional strings at tags 3 and 4, and
 * serializes them to JCE streams and Android Parcels. writeTo and readFrom share one tag layout.
 * The Parcel path stores the bytes from writeTo as one array, and CREATOR decodes that array with
 * readFrom. equals, hashCode and display go through all five fields in tag order.
 */
package com.duowan.HUYAUDB;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BanResponseHeader extends JceStruct implements Cloneable, Parcelable{

    /**
     * The int fields start at 0. readFrom passes each field's current value to the stream, so that
     * value stands as the fallback when the tag is not in the input.
     */
    public int signResult = 0;

    public int ipResult = 0;

    public int returnCode = 0;

    @Nullable
    public String message = "";

    @Nullable
    public String description = "";

    public BanResponseHeader() {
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

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.signResult, "signResult");
        _ds.display(this.ipResult, "ipResult");
        _ds.display(this.returnCode, "returnCode");
        _ds.display(this.message, "message");
        _ds.display(this.description, "description");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (BanResponseHeader.class != o.getClass()) {
            return false;
        }
        BanResponseHeader t = (BanResponseHeader)o;
        // JceUtil.equals is used for the ints as well as the strings, so every field goes through
        // the same comparison helper.
        return (
            JceUtil.equals(this.signResult, t.signResult) 
            && JceUtil.equals(this.ipResult, t.ipResult) 
            && JceUtil.equals(this.returnCode, t.returnCode) 
            && JceUtil.equals(this.message, t.message) 
            && JceUtil.equals(this.description, t.description) 
        );
    }

    @Override
    public int hashCode() {
        // The five field hashes are combined with the 31-multiplier fold of Arrays.hashCode, so
        // the same values in a different order give a different hash.
        return Arrays.hashCode(
            new int[] {
                JceUtil.hashCode(this.signResult),
                JceUtil.hashCode(this.ipResult),
                JceUtil.hashCode(this.returnCode),
                JceUtil.hashCode(this.message),
                JceUtil.hashCode(this.description)
            }
        );
    }

    public void readFrom(JceInputStream _is) {
        // All five tags are read as optional, so a stream holding only some of them still decodes.
        this.signResult = _is.read(this.signResult, 0, false);
        this.ipResult = _is.read(this.ipResult, 1, false);
        this.returnCode = _is.read(this.returnCode, 2, false);
        this.message = _is.readString(3, false);
        this.description = _is.readString(4, false);
    }

    public void writeTo(JceOutputStream _os) {
        // The three ints are written even when they are 0, while null strings are skipped, so
        // every encoded record carries tags 0 to 2.
        _os.write(this.signResult, 0);
        _os.write(this.ipResult, 1);
        _os.write(this.returnCode, 2);
        if (this.message != null) {
            _os.write(this.message, 3);
        }
        if (this.description != null) {
            _os.write(this.description, 4);
        }
    }

    /**
     * Stores the arguments as given. A null message or description is accepted here and simply
     * left out by writeTo.
     */
    public  BanResponseHeader(
            int signResult, 
            int ipResult, 
            int returnCode, 
            String message, 
            String description
    ) {
        this.signResult = signResult;
        this.ipResult = ipResult;
        this.returnCode = returnCode;
        this.message = message;
        this.description = description;
    }

    public static final Parcelable.Creator<BanResponseHeader> CREATOR =
            new Parcelable.Creator<BanResponseHeader>() {
        public BanResponseHeader createFromParcel(Parcel parcelRead) {
            // Decodes the byte array written by writeToParcel into a new instance, so both methods
            // must keep the single-array format.
            byte[] buffer = parcelRead.createByteArray();
            JceInputStream jisRead = new JceInputStream();
            jisRead.warp(buffer);
            BanResponseHeader result = new BanResponseHeader();
            result.readFrom(jisRead);
            return result;
        }

        public BanResponseHeader[] newArray(int size) {
            return new BanResponseHeader[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcelWrite, int flags) {
        JceOutputStream josWrite = new JceOutputStream();
        this.writeTo(josWrite);
        byte[] buffer = josWrite.toByteArray();
        parcelWrite.writeByteArray(buffer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        // Returns the JCE-side name; fullClassName adds the Java package prefix.
        return "HUYAUDB.BanResponseHeader";
    }

    public String fullClassName() {
        return "com.duowan.HUYAUDB.BanResponseHeader";
    }
}
