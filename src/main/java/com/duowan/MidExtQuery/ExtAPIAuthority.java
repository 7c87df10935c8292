/*
 * Holds one API's usage limits as a JCE struct: a name string and five int settings, encoded as
 * tags 0 to 5. writeTo and readFrom pair each field with the same fixed tag. writeToParcel and
 * CREATOR wrap those two calls around a single byte array, so a tag change must be made on both
 * the write and the read side. equals, hashCode and display walk the same six fields in tag order.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * API 的使用权限
 */
public class ExtAPIAuthority extends JceStruct implements Cloneable, Parcelable {

    /**
     * May become null through readFrom or the full constructor; writeTo then leaves tag 0 out of
     * the stream.
     */
    @Nullable
    public String apiName = "";

    public int usable = 0;

    public int handleTerminal = 0;

    public int maxRequest = 0;

    public int frequencySecond = 0;

    public int maxPackageSize = 0;

    public ExtAPIAuthority() {

    }

    /**
     * Makes a shallow copy through Object.clone; if that throws, the exception is swallowed and
     * null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public String className() {
        return "MidExtQuery.ExtAPIAuthority";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(apiName, "apiName");
        jceDisplayer.display(usable, "usable");
        jceDisplayer.display(handleTerminal, "handleTerminal");
        jceDisplayer.display(maxRequest, "maxRequest");
        jceDisplayer.display(frequencySecond, "frequencySecond");
        jceDisplayer.display(maxPackageSize, "maxPackageSize");
    }

    /**
     * Equal only to an object of exactly this runtime class with all six fields equal; hashCode
     * combines the same six fields, so equal objects hash alike.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ExtAPIAuthority.class != obj.getClass()) {
            return false;
        }
        ExtAPIAuthority extAPIAuthority = (ExtAPIAuthority) obj;
        if (!JceUtil.equals(apiName, extAPIAuthority.apiName) || !JceUtil.equals(usable, extAPIAuthority.usable)
                || !JceUtil.equals(handleTerminal, extAPIAuthority.handleTerminal)
                || !JceUtil.equals(maxRequest, extAPIAuthority.maxRequest)
                || !JceUtil.equals(frequencySecond, extAPIAuthority.frequencySecond)
                || !JceUtil.equals(maxPackageSize, extAPIAuthority.maxPackageSize)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.ExtAPIAuthority";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(apiName), JceUtil.hashCode(usable),
                JceUtil.hashCode(handleTerminal), JceUtil.hashCode(maxRequest), JceUtil.hashCode(frequencySecond),
                JceUtil.hashCode(maxPackageSize)});
    }

    /**
     * Each int read passes the field's current value as the fallback for an absent optional tag.
     * On a fresh object a missing tag 3 leaves maxRequest at 0, but on a reused object it keeps
     * its old value.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.apiName = jceInputStream.readString(0, false);
        this.usable = jceInputStream.read(this.usable, 1, false);
        this.handleTerminal = jceInputStream.read(this.handleTerminal, 2, false);
        this.maxRequest = jceInputStream.read(this.maxRequest, 3, false);
        this.frequencySecond = jceInputStream.read(this.frequencySecond, 4, false);
        this.maxPackageSize = jceInputStream.read(this.maxPackageSize, 5, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String apiName = this.apiName;
        // A null name is skipped, so the stream carries only tags 1 to 5 and the reader finds no
        // tag 0.
        if (apiName != null) {
            jceOutputStream.write(apiName, 0);
        }
        jceOutputStream.write(this.usable, 1);
        jceOutputStream.write(this.handleTerminal, 2);
        jceOutputStream.write(this.maxRequest, 3);
        jceOutputStream.write(this.frequencySecond, 4);
        jceOutputStream.write(this.maxPackageSize, 5);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel holds one byte array containing the whole JCE encoding; the flags argument is
        // not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ExtAPIAuthority> CREATOR = new Creator<ExtAPIAuthority>() {
        public ExtAPIAuthority createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by wrapping the stored byte array in a stream and decoding it
            // into a new object, whose int fields start at 0 before readFrom runs.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ExtAPIAuthority extAPIAuthority = new ExtAPIAuthority();
            extAPIAuthority.readFrom(jceInputStream);
            return extAPIAuthority;
        }

        public ExtAPIAuthority[] newArray(int size) {
            return new ExtAPIAuthority[size];
        }
    };

    public ExtAPIAuthority(String apiName, int usable, int handleTerminal, int maxRequest, int frequencySecond,
            int maxPackageSize) {
        this.apiName = apiName;
        this.usable = usable;
        this.handleTerminal = handleTerminal;
        this.maxRequest = maxRequest;
        this.frequencySecond = frequencySecond;
        this.maxPackageSize = maxPackageSize;
    }
}
