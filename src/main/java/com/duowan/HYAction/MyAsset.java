/*
 * Wraps a single action string and converts it to and from a tagged JCE stream and an Android
 * Parcel. writeTo encodes action at tag 0 and readFrom decodes that tag, while the Parcel methods
 * move the encoded bytes as one byte array.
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

public class MyAsset extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String action = "myasset";

    @Override
    public Object clone() {
        try {
            // Copies the action reference into a new object; a refused clone returns null.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int n) {
        new JceDisplayer(stringBuilder, n).display(this.action, "action");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            // Exact class match is required before the action values are compared.
            if (MyAsset.class != object.getClass()) {
                return false;
            }
            MyAsset myAsset = (MyAsset)object;
            return JceUtil.equals(this.action, myAsset.action);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HYAction.MyAsset";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Overwrites the default with whatever readString returns for tag 0, which must stay the
        // tag writeTo uses.
        this.action = jceInputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // When action is null nothing is written, so the encoded output is empty.
        String value = this.action;
        if (value != null) {
            jceOutputStream.write(value, 0);
        }
    }

    public MyAsset(String action) {
        this.action = action;
    }

    public MyAsset() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HYAction.MyAsset";
    }

    public static final Parcelable.Creator<MyAsset> CREATOR = new Parcelable.Creator<MyAsset>() {
        @Override
        public MyAsset createFromParcel(Parcel parcel) {
            // Decodes the array from writeToParcel into a fresh default instance through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MyAsset myAsset = new MyAsset();
            myAsset.readFrom(jceInputStream);
            return myAsset;
        }

        @Override
        public MyAsset[] newArray(int n) {
            return new MyAsset[n];
        }
    };

}
