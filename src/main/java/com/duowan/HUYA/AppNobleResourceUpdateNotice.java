/*
 * Wraps a single int, iUpdate, and converts it between JCE tagged binary at tag 0, an Android
 * Parcel byte array and display text. writeToParcel encodes through writeTo and CREATOR decodes
 * through readFrom, so both Parcel directions depend on that one tag.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 贵族资源更新通知
 */
public class AppNobleResourceUpdateNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Written at tag 0 on every writeTo call; a fresh instance sends 0.
     */
    public int iUpdate = 0;

    public AppNobleResourceUpdateNotice() {
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public String className() {
        return "HUYA.AppNobleResourceUpdateNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AppNobleResourceUpdateNotice";
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.iUpdate, "iUpdate");
    }

    /**
     * Equal only to an instance of exactly this class with the same iUpdate. hashCode folds that
     * one value, giving 31 plus JceUtil's hash of iUpdate, since Arrays.hashCode starts from 1.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AppNobleResourceUpdateNotice.class != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.iUpdate, ((AppNobleResourceUpdateNotice) o).iUpdate);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iUpdate)});
    }

    /**
     * Passes the current iUpdate with tag 0 and false as the required flag.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iUpdate = jceInputStream.read(this.iUpdate, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iUpdate, 0);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh stream and stores the bytes as one array for CREATOR to
     * read back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public AppNobleResourceUpdateNotice(int iUpdate) {
        this.iUpdate = iUpdate;
    }

    /**
     * Takes the parcel's byte array, wraps it with warp, and fills a default instance through
     * readFrom.
     */
    public static final Parcelable.Creator<AppNobleResourceUpdateNotice> CREATOR = new Parcelable.Creator<AppNobleResourceUpdateNotice>() {
        public AppNobleResourceUpdateNotice createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            AppNobleResourceUpdateNotice appNobleResourceUpdateNotice = new AppNobleResourceUpdateNotice();
            appNobleResourceUpdateNotice.readFrom(jceInputStream);
            return appNobleResourceUpdateNotice;
        }

        public AppNobleResourceUpdateNotice[] newArray(int size) {
            return new AppNobleResourceUpdateNotice[size];
        }
    };
}
