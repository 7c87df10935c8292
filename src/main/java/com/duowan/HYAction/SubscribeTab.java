/*
 * Holds two optional strings, action at JCE tag 0 and sub_page_index at tag 1, and serialises them
 * in the JCE tagged format and through Android Parcels. writeTo skips null fields and readFrom
 * assigns both fields from their tags. writeToParcel stores the JCE bytes as one byte array, which
 * CREATOR unwraps and decodes. equals and hashCode cover both fields, and sub_page_index is held
 * as a string, not a number.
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

public class SubscribeTab extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String action = "subscribetab";
    @Nullable
    public String sub_page_index = "sub_page_index";

    /**
     * Unwraps the single byte array written by writeToParcel and decodes it with readFrom into a
     * new SubscribeTab.
     */
    public final static Creator<SubscribeTab> CREATOR = new Creator<SubscribeTab>() {

        @Override
        public SubscribeTab createFromParcel(Parcel source) {

            byte[] array = source.createByteArray();

            JceInputStream jis = new JceInputStream();
            jis.warp(array);

            SubscribeTab result = new SubscribeTab();

            result.readFrom(jis);

            return result;
        }

        @Override
        public SubscribeTab[] newArray(int size) {
            return new SubscribeTab[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HYAction.SubscribeTab";
    }

    public String className() {
        return "HYAction.SubscribeTab";
    }

    /**
     * Leaves both fields at their literal defaults, which writeTo will encode because neither is
     * null.
     */
    public SubscribeTab() {
    }

    public SubscribeTab(String action, String sub_page_index) {
        this.action = action;
        this.sub_page_index = sub_page_index;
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
        ds.display(this.sub_page_index, "sub_page_index");

    }


    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (o == null || SubscribeTab.class != o.getClass()) {
            return false;
        }
        SubscribeTab other = (SubscribeTab) o;
        // Both fields must match; a subclass instance never matches because the class check above
        // is exact.
        return JceUtil.equals(this.action, other.action) && JceUtil.equals(this.sub_page_index, other.sub_page_index);
    }

    @Override
    public int hashCode() {
        // Two field hashes a and b combine as (31 + a) * 31 + b; with 1 and 2 that is 32 * 31 + 2
        // = 994.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.sub_page_index)});
    }


    @Override
    public void readFrom(JceInputStream jis) {
        // Tags 0 and 1 must stay aligned with writeTo.
        this.action = jis.readString(0, false);
        this.sub_page_index = jis.readString(1, false);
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
        if (null != this.action) {
            jos.write(this.action, 0);
        }

        // A null sub_page_index is omitted, so tag 1 is absent from the encoding.
        if (null != this.sub_page_index) {
            jos.write(this.sub_page_index, 1);
        }
    }

}
