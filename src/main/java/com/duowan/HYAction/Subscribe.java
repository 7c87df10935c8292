/*
 * Wraps a single optional string, action, stored at JCE tag 0, with JCE and Android Parcel
 * serialisation. writeTo and readFrom handle the tag, and the Parcel path carries that JCE
 * encoding as one byte array. equals and hashCode depend only on action.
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

public class Subscribe extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String action = "subscribe";

    /**
     * Decodes the byte array from writeToParcel back into a new Subscribe through readFrom.
     */
    public final static Creator<Subscribe> CREATOR = new Creator<Subscribe>() {

        @Override
        public Subscribe createFromParcel(Parcel source) {

            byte[] array = source.createByteArray();

            JceInputStream jis = new JceInputStream();
            jis.warp(array);

            Subscribe result = new Subscribe();

            result.readFrom(jis);

            return result;
        }

        @Override
        public Subscribe[] newArray(int size) {
            return new Subscribe[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HYAction.Subscribe";
    }

    public String className() {
        return "HYAction.Subscribe";
    }

    public Subscribe() {
    }

    /**
     * Any value, including null, is taken as given; a null action is then omitted by writeTo.
     */
    public Subscribe(String action) {
        this.action = action;
    }

    @Override
    public Object clone() {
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

    }


    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (o == null || Subscribe.class != o.getClass()) {
            return false;
        }
        Subscribe other = (Subscribe) o;
        return JceUtil.equals(this.action, other.action);
    }

    @Override
    public int hashCode() {
        // With one element, Arrays.hashCode gives 31 + h; an action hash of 5 yields 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action)});
    }


    @Override
    public void readFrom(JceInputStream jis) {
        // Tag 0 must match the tag written in writeTo.
        this.action = jis.readString(0, false);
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
        // A null action writes nothing, leaving an empty encoding.
        if (null != this.action) {
            jos.write(this.action, 0);
        }
    }

}
