/*
 * Holds one optional skin resource URL and converts it between Jce binary form and Android
 * Parcels. writeToParcel encodes the struct through writeTo into a Jce byte array and stores that
 * array in the parcel. CREATOR reverses the process: it wraps the array in a JceInputStream and
 * fills a new instance through readFrom. Both paths depend on readFrom and writeTo using the same
 * tag. Equality and hashing look only at the URL.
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

/**
 * PropsAppExtDynamicInfo所有扩展字段
 */

public class PropsAppExtDynamicInfo extends JceStruct
        implements Cloneable, Parcelable {

    public static final Creator<PropsAppExtDynamicInfo> CREATOR = new Creator<PropsAppExtDynamicInfo>() {

        @Override
        public PropsAppExtDynamicInfo createFromParcel(Parcel in) {
            // The parcel carries only the Jce-encoded byte array written by writeToParcel, so the
            // two methods must stay paired.
            byte[] bs = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bs);
            PropsAppExtDynamicInfo result = new PropsAppExtDynamicInfo();
            result.readFrom(jis);
            return result;
        }

        @Override
        public PropsAppExtDynamicInfo[] newArray(int size) {
            return new PropsAppExtDynamicInfo[size];
        }
    };

    //皮肤资源url
    @Nullable
    public String sSkinResourceUrl = "";

    public PropsAppExtDynamicInfo() {
    }

    public Object clone() {
        Object o = null;

        try {
            // If super.clone throws, the exception is swallowed and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.PropsAppExtDynamicInfo";
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.sSkinResourceUrl, "sSkinResourceUrl");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class otherClass = other.getClass();
            Class ownClass =
                    PropsAppExtDynamicInfo.class;
            // Requires an exact class match, so a subclass instance never equals this one.
            if (otherClass == ownClass) {
                PropsAppExtDynamicInfo info = (PropsAppExtDynamicInfo) other;
                return JceUtil.equals(this.sSkinResourceUrl, info.sSkinResourceUrl);
            }
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PropsAppExtDynamicInfo";
    }

    @Override
    public int hashCode() {
        // Wraps the single field's hash in an array so more fields can join the same formula.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sSkinResourceUrl)
        });
    }

    public void readFrom(JceInputStream jis) {
        // Tag 0 is read as optional, matching the tag that writeTo uses.
        this.sSkinResourceUrl = jis.readString(0, false);
    }

    public void writeTo(JceOutputStream jos) {
        // A null URL writes nothing, so tag 0 is simply absent from the encoded bytes.
        if (this.sSkinResourceUrl != null) {
            jos.write(this.sSkinResourceUrl, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] bs = jos.toByteArray();
        parcel.writeByteArray(bs);
    }

    public PropsAppExtDynamicInfo(String sSkinResourceUrl) {
        this.sSkinResourceUrl = sSkinResourceUrl;
    }
}
