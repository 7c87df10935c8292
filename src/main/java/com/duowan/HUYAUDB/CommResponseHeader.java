/*
 * Holds a response header with two int codes at JCE tags 0 and 1, a required message at tag 2 and
 * an optional context at tag 3. readFrom and writeTo define that layout, and the Parcel methods
 * carry the same encoding as one byte array. Because three of the four tags are required on read,
 * a peer that leaves any of them out produces a stream this class does not read as complete.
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

public class CommResponseHeader extends JceStruct implements Cloneable, Parcelable{

    /**
     * Starts at 0. readFrom passes the current value to the stream as the default for tag 0.
     */
    public int signResult = 0;

    public int returnCode = 0;

    @Nullable
    public String message = "";

    @Nullable
    public String context = "";

    public CommResponseHeader() {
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
        _ds.display(this.returnCode, "returnCode");
        _ds.display(this.message, "message");
        _ds.display(this.context, "context");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Classes must match exactly, so a subclass instance never equals this class.
        if (CommResponseHeader.class != o.getClass()) {
            return false;
        }
        CommResponseHeader t = (CommResponseHeader)o;
        // The ints and strings all go through JceUtil.equals, so every field uses the same
        // comparison path.
        return (
            JceUtil.equals(this.signResult, t.signResult) 
            && JceUtil.equals(this.returnCode, t.returnCode) 
            && JceUtil.equals(this.message, t.message) 
            && JceUtil.equals(this.context, t.context) 
        );
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
            new int[] {
                JceUtil.hashCode(this.signResult),
                JceUtil.hashCode(this.returnCode),
                JceUtil.hashCode(this.message),
                JceUtil.hashCode(this.context)
            }
        );
    }

    public void readFrom(JceInputStream _is) {
        // signResult, returnCode and message are read as required; only context may be absent.
        this.signResult = _is.read(this.signResult, 0, true);
        this.returnCode = _is.read(this.returnCode, 1, true);
        this.message = _is.readString(2, true);
        this.context = _is.readString(3, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Both ints and message are always written, since readFrom requires them. Only a null
        // context is left out.
        _os.write(this.signResult, 0);
        _os.write(this.returnCode, 1);
        _os.write(this.message, 2);
        if (this.context != null) {
            _os.write(this.context, 3);
        }
    }

    /**
     * Stores the arguments as given; message should be non-null before writeTo, because writeTo
     * writes it unconditionally.
     */
    public  CommResponseHeader(
            int signResult, 
            int returnCode, 
            String message, 
            String context
    ) {
        this.signResult = signResult;
        this.returnCode = returnCode;
        this.message = message;
        this.context = context;
    }

    public static final Parcelable.Creator<CommResponseHeader> CREATOR =
            new Parcelable.Creator<CommResponseHeader>() {
        public CommResponseHeader createFromParcel(Parcel parcelRead) {
            // Unpacks the byte array from writeToParcel into a fresh stream and fills a new
            // instance with readFrom.
            byte[] buffer = parcelRead.createByteArray();
            JceInputStream jisRead = new JceInputStream();
            jisRead.warp(buffer);
            CommResponseHeader result = new CommResponseHeader();
            result.readFrom(jisRead);
            return result;
        }

        public CommResponseHeader[] newArray(int size) {
            return new CommResponseHeader[size];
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
        // Returns the JCE-side name; fullClassName prefixes the Java package.
        return "HUYAUDB.CommResponseHeader";
    }

    public String fullClassName() {
        return "com.duowan.HUYAUDB.CommResponseHeader";
    }
}
