/*
 * Holds three optional strings (action at JCE tag 0, show_anchor at tag 1, source at tag 2) and
 * serialises them in the JCE tagged format. writeTo encodes the non-null fields and readFrom
 * decodes them by the same tags. Parcel support wraps that encoding: writeToParcel stores the JCE
 * bytes as one byte array and CREATOR decodes them back. equals and hashCode use all three fields,
 * so two instances match only when every field matches.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class Shake extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String action = "shake";
    @Nullable
    public String show_anchor = "showanchor";
    @Nullable
    public String source = "source";

    /**
     * The parcel is expected to hold exactly the byte array produced by writeToParcel; the bytes
     * are wrapped and handed to readFrom on a new Shake.
     */
    public final static Creator<Shake> CREATOR = new Creator<Shake>() {

        @Override
        public Shake createFromParcel(Parcel source) {

            byte[] array = source.createByteArray();

            JceInputStream jis = new JceInputStream();
            jis.warp(array);

            Shake result = new Shake();

            result.readFrom(jis);

            return result;
        }

        @Override
        public Shake[] newArray(int size) {
            return new Shake[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HYAction.Shake";
    }

    public String className() {
        return "HYAction.Shake";
    }

    public Shake() {
    }

    public Shake(String action, String show_anchor, String source) {
        this.action = action;
        this.show_anchor = show_anchor;
        this.source = source;
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException from super.clone is caught and ignored, leaving null as the
        // return value.
        Object result = null;
        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    @Override
    public void display(StringBuilder sb, int layer) {
        JceDisplayer ds = new JceDisplayer(sb, layer);
        ds.display(this.action, "action");
        ds.display(this.show_anchor, "show_anchor");
        ds.display(this.source, "source");

    }


    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (o == null || Shake.class != o.getClass()) {
            return false;
        }
        Shake other = (Shake) o;
        return JceUtil.equals(this.action, other.action) && JceUtil.equals(this.show_anchor, other.show_anchor) && JceUtil.equals(this.source, other.source);
    }

    @Override
    public int hashCode() {
        // Three field hashes a, b, c combine as ((31 + a) * 31 + b) * 31 + c; with 0, 0, 0 (for
        // example when all fields are null, if JceUtil hashes null as 0) the result is 29791.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.show_anchor), JceUtil.hashCode(this.source)});
    }


    @Override
    public void readFrom(JceInputStream jis) {
        // Tags 0, 1 and 2 here must match the tags used in writeTo, or fields land in the wrong
        // members after a round trip.
        this.action = jis.readString(0, false);
        this.show_anchor = jis.readString(1, false);
        this.source = jis.readString(2, false);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // Only non-null fields are written, so a null field is absent from the encoded bytes.
        if (null != this.action) {
            jos.write(this.action, 0);
        }

        if (null != this.show_anchor) {
            jos.write(this.show_anchor, 1);
        }

        if (null != this.source) {
            jos.write(this.source, 2);
        }
    }

}
