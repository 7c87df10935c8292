/*
 * Wraps one optional message string as a JCE struct that can be passed through an Android Parcel.
 * writeTo and readFrom map it to tag 0, and writeToParcel with CREATOR carry that encoding as a
 * byte array, so a Parcel round trip runs writeTo and then readFrom on a new instance.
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

public class ErrorMessage extends JceStruct implements Cloneable, Parcelable {
    /**
     * Nullable because the one-argument constructor and readFrom can store null, even though it
     * starts as an empty string.
     */
    @Nullable
    public String sMessage = "";

    public ErrorMessage() {
    }

    public ErrorMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public String className() {
        return "HUYA.ErrorMessage";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ErrorMessage";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Gives the super.clone result, or null when a CloneNotSupportedException is caught and
     * ignored.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        p.writeByteArray(_os.toByteArray());
    }

    public static final Creator<ErrorMessage> CREATOR = new Creator<ErrorMessage>() {
        @Override
        public ErrorMessage createFromParcel(Parcel parcel) {
            // Unpacks the single byte array written by writeToParcel and decodes it into a new
            // default instance.
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            ErrorMessage _m = new ErrorMessage();
            _m.readFrom(_is);
            return _m;
        }

        @Override
        public ErrorMessage[] newArray(int size) {
            return new ErrorMessage[size];
        }
    };

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds1 = new JceDisplayer(sb, level);
        _ds1.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && ErrorMessage.class == o.getClass()) {
            ErrorMessage t = (ErrorMessage) o;
            return !JceUtil.equals(this.sMessage, t.sMessage) ? false : true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        int[] _types = new int[]{JceUtil.hashCode(this.sMessage)};
        return Arrays.hashCode(_types);
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as optional, so an encoding without it does not make readFrom demand the
        // field.
        sMessage = _is.readString(0, false);
    }

    public void writeTo(JceOutputStream _os) {
        // With a null message nothing is written, producing an encoding with no fields at all.
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }
    }
}
