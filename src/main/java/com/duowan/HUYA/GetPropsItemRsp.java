/*
 * Carries one optional PropsItem at JCE tag 1. writeTo leaves it out when null, and readFrom
 * decodes it with a shared static PropsItem as the type template. The Parcelable methods move the
 * encoded bytes as one array.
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

public class GetPropsItemRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public PropsItem tPropsItem = null;

    public GetPropsItemRsp() {

    }

    public GetPropsItemRsp(PropsItem tPropsItem) {
        this.tPropsItem = tPropsItem;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Yields null if super.clone throws CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tPropsItem, "tPropsItem");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so subclass instances never compare equal.
        if (obj == null || GetPropsItemRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tPropsItem, ((GetPropsItemRsp) obj).tPropsItem);
    }

    @Override
    public int hashCode() {
        // Hashes only tPropsItem, the same field equals compares, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tPropsItem)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template is made once and then reused by every later readFrom on any instance.
        if (cache_tPropsItem == null) {
            cache_tPropsItem = new PropsItem();
        }
        this.tPropsItem = jceInputStream.read(cache_tPropsItem, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        PropsItem propsItem = this.tPropsItem;
        // With tPropsItem null nothing is written, so the encoded form is empty.
        if (propsItem != null) {
            jceOutputStream.write(propsItem, 1);
        }
    }

    public static final Creator<GetPropsItemRsp> CREATOR = new Creator<GetPropsItemRsp>() {
        // Unwraps the byte array written by writeToParcel and decodes it into a new instance.
        public GetPropsItemRsp createFromParcel(Parcel in) {
            byte[] res = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(res);
            GetPropsItemRsp d = new GetPropsItemRsp();
            d.readFrom(is);
            return d;
        }

        public GetPropsItemRsp[] newArray(int size) {
            return new GetPropsItemRsp[size];
        }
    };

    public int describeContents() {
        // Zero, because only a byte array and no file descriptors go into the parcel.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "HUYA.GetPropsItemRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPropsItemRsp";
    }

    /**
     * Static, so one template serves all instances.
     */
    public static PropsItem cache_tPropsItem;
}
