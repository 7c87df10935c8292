/*
 * Wraps a single optional string, sIcon, at JCE tag 0, and moves it between JCE bytes, an Android
 * Parcel that carries those bytes, and a text dump. Equality and hashing depend on that string
 * alone.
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

public class OnTVCfgDiyBarrage extends JceStruct implements Cloneable, Parcelable {
    /**
     * Defaults to the empty string, so a fresh instance still writes tag 0. Only an explicit null
     * makes writeTo omit the tag.
     */
    @Nullable
    public String sIcon = "";

    public OnTVCfgDiyBarrage() {
    }

    public OnTVCfgDiyBarrage(String sIcon) {
        this.sIcon = sIcon;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String icon = this.sIcon;
        if (icon != null) {
            jceOutputStream.write(icon, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<OnTVCfgDiyBarrage> CREATOR = new Parcelable.Creator<OnTVCfgDiyBarrage>() {
        @Override
        public OnTVCfgDiyBarrage createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            OnTVCfgDiyBarrage onTVCfgDiyBarrage = new OnTVCfgDiyBarrage();
            onTVCfgDiyBarrage.readFrom(jceInputStream);
            return onTVCfgDiyBarrage;
        }

        @Override
        public OnTVCfgDiyBarrage[] newArray(int size) {
            return new OnTVCfgDiyBarrage[size];
        }
    };

    public String className() {
        return "HUYA.OnTVCfgDiyBarrage";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OnTVCfgDiyBarrage";
    }

    @Override
    public Object clone() {
        try {
        return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sIcon, "sIcon");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || OnTVCfgDiyBarrage.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sIcon, ((OnTVCfgDiyBarrage) obj).sIcon);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sIcon)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.sIcon = jceInputStream.readString(0, false);
    }
}
