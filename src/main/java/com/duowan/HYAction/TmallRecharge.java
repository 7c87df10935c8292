/*
 * Wraps one optional string, action, at JCE tag 0, and serialises it through JCE streams and
 * Android Parcels. writeTo and readFrom handle the tag. writeToParcel embeds the JCE encoding as
 * one byte array, and CREATOR reverses that. equals, hashCode and display all depend on action
 * alone.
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

public class TmallRecharge extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String action = "tmallrecharge";

    /**
     * Reads the byte array from writeToParcel and decodes it into a new TmallRecharge with
     * readFrom.
     */
    public final static Creator<TmallRecharge> CREATOR = new Creator<TmallRecharge>() {

        @Override
        public TmallRecharge createFromParcel(Parcel source) {

            byte[] array = source.createByteArray();

            JceInputStream jis = new JceInputStream();
            jis.warp(array);

            TmallRecharge result = new TmallRecharge();

            result.readFrom(jis);

            return result;
        }

        @Override
        public TmallRecharge[] newArray(int size) {
            return new TmallRecharge[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HYAction.TmallRecharge";
    }

    public String className() {
        return "HYAction.TmallRecharge";
    }

    public TmallRecharge() {
    }

    /**
     * The argument replaces the default, and null is accepted; writeTo then writes nothing.
     */
    public TmallRecharge(String action) {
        this.action = action;
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is dropped and null is
        // returned.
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

        if (o == null || TmallRecharge.class != o.getClass()) {
            return false;
        }
        TmallRecharge other = (TmallRecharge) o;
        return JceUtil.equals(this.action, other.action);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action)});
    }


    @Override
    public void readFrom(JceInputStream jis) {
        // Assigns action from tag 0 unconditionally, replacing the default.
        this.action = jis.readString(0, false);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // describeContents returns 0 because the payload is plain bytes with no file descriptors.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        if (null != this.action) {
            jos.write(this.action, 0);
        }
    }

}
