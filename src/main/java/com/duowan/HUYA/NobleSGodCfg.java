/*
 * Holds a flat record of seven int values plus an optional list of NobleDayItemCfg entries, and
 * converts it to and from JCE tagged bytes and Android Parcels. writeTo emits each field under a
 * fixed tag from 0 to 7, and readFrom reads the same tags back, so the two methods must keep
 * matching tag numbers and types. writeToParcel reuses writeTo to pack the whole struct into one
 * byte array. CREATOR reverses this by wrapping those bytes in a JceInputStream and running
 * readFrom on a fresh instance. equals, hashCode and display all walk the same eight fields in tag
 * order.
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

import java.util.ArrayList;
import java.util.Arrays;

public class NobleSGodCfg extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template list shared by every instance and created on the first readFrom call. Its one
     * sample element tells the generic list read at tag 7 which element type to decode.
     */
    public static ArrayList<NobleDayItemCfg> cache_vDayItemCfg;
    public int iTaskDay = 0;
    public int iFirstPrice = 0;
    public int iRenewPrice = 0;
    public int iFirstAddDay = 0;
    public int iRenewAddDay = 0;
    public int iMaxDay = 0;
    public int iProtectDays = 0;
    @Nullable
    public ArrayList<NobleDayItemCfg> vDayItemCfg = null;

    public NobleSGodCfg() {
    }

    public NobleSGodCfg(int iTaskDay, int iFirstPrice, int iRenewPrice, int iFirstAddDay, int iRenewAddDay, int iMaxDay, int iProtectDays, ArrayList<NobleDayItemCfg> vDayItemCfg) {
        this.iTaskDay = iTaskDay;
        this.iFirstPrice = iFirstPrice;
        this.iRenewPrice = iRenewPrice;
        this.iFirstAddDay = iFirstAddDay;
        this.iRenewAddDay = iRenewAddDay;
        this.iMaxDay = iMaxDay;
        this.iProtectDays = iProtectDays;
        this.vDayItemCfg = vDayItemCfg;
    }

    /**
     * Shallow copy through Object.clone. The ints are copied, but the clone and the original point
     * at the same vDayItemCfg list, so changing that list's contents shows up in both.
     */
    public Object clone() {
        try {
            return (NobleSGodCfg) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Appends each field under its name at the given indentation level, in the same order as the
     * tags.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iTaskDay, "iTaskDay");
        jceDisplayer.display(this.iFirstPrice, "iFirstPrice");
        jceDisplayer.display(this.iRenewPrice, "iRenewPrice");
        jceDisplayer.display(this.iFirstAddDay, "iFirstAddDay");
        jceDisplayer.display(this.iRenewAddDay, "iRenewAddDay");
        jceDisplayer.display(this.iMaxDay, "iMaxDay");
        jceDisplayer.display(this.iProtectDays, "iProtectDays");
        jceDisplayer.display(this.vDayItemCfg, "vDayItemCfg");
    }

    /**
     * Only an object of exactly this class can match, so a subclass instance is never equal. All
     * eight fields must agree, with the list compared through JceUtil.equals. hashCode hashes the
     * same eight fields, which keeps the two methods consistent.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NobleSGodCfg.class != obj.getClass()) {
            return false;
        }
        NobleSGodCfg nobleSGodCfg = (NobleSGodCfg) obj;
        return JceUtil.equals(this.iTaskDay, nobleSGodCfg.iTaskDay) && JceUtil.equals(this.iFirstPrice, nobleSGodCfg.iFirstPrice) && JceUtil.equals(this.iRenewPrice, nobleSGodCfg.iRenewPrice) && JceUtil.equals(this.iFirstAddDay, nobleSGodCfg.iFirstAddDay) && JceUtil.equals(this.iRenewAddDay, nobleSGodCfg.iRenewAddDay) && JceUtil.equals(this.iMaxDay, nobleSGodCfg.iMaxDay) && JceUtil.equals(this.iProtectDays, nobleSGodCfg.iProtectDays) && JceUtil.equals(this.vDayItemCfg, nobleSGodCfg.vDayItemCfg);
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iTaskDay)), Integer.valueOf(JceUtil.hashCode(this.iFirstPrice)), Integer.valueOf(JceUtil.hashCode(this.iRenewPrice)), Integer.valueOf(JceUtil.hashCode(this.iFirstAddDay)), Integer.valueOf(JceUtil.hashCode(this.iRenewAddDay)), Integer.valueOf(JceUtil.hashCode(this.iMaxDay)), Integer.valueOf(JceUtil.hashCode(this.iProtectDays)), Integer.valueOf(JceUtil.hashCode(this.vDayItemCfg))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each int read passes the field's current value as the fallback, with required set to
        // false, so a missing tag leaves the field unchanged. For an instance built by CREATOR,
        // that value is 0.
        this.iTaskDay = jceInputStream.read(this.iTaskDay, 0, false);
        this.iFirstPrice = jceInputStream.read(this.iFirstPrice, 1, false);
        this.iRenewPrice = jceInputStream.read(this.iRenewPrice, 2, false);
        this.iFirstAddDay = jceInputStream.read(this.iFirstAddDay, 3, false);
        this.iRenewAddDay = jceInputStream.read(this.iRenewAddDay, 4, false);
        this.iMaxDay = jceInputStream.read(this.iMaxDay, 5, false);
        this.iProtectDays = jceInputStream.read(this.iProtectDays, 6, false);
        // The template must exist before the tag 7 read, because that read needs a sample element
        // to know what to build.
        if (cache_vDayItemCfg == null) {
            cache_vDayItemCfg = new ArrayList<>();
            cache_vDayItemCfg.add(new NobleDayItemCfg());
        }
        // The list comes back from a generic read, which is why the raw ArrayList cast is needed.
        this.vDayItemCfg = (ArrayList) jceInputStream.read(cache_vDayItemCfg, 7, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iTaskDay, 0);
        jceOutputStream.write(this.iFirstPrice, 1);
        jceOutputStream.write(this.iRenewPrice, 2);
        jceOutputStream.write(this.iFirstAddDay, 3);
        jceOutputStream.write(this.iRenewAddDay, 4);
        jceOutputStream.write(this.iMaxDay, 5);
        jceOutputStream.write(this.iProtectDays, 6);
        // A null list is skipped rather than written, so tag 7 is left out of the stream. The
        // seven ints are always written, even when they are 0.
        ArrayList<NobleDayItemCfg> vDayItemCfg = this.vDayItemCfg;
        if (vDayItemCfg != null) {
            jceOutputStream.write(vDayItemCfg, 7);
        }
    }

    public static final Creator<NobleSGodCfg> CREATOR = new Creator<NobleSGodCfg>() {
        // Expects the single byte array that writeToParcel wrote, and decodes it with the same
        // readFrom used for network bytes.
        public NobleSGodCfg createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            NobleSGodCfg nobleSGodCfg = new NobleSGodCfg();
            nobleSGodCfg.readFrom(jceInputStream);
            return nobleSGodCfg;
        }

        public NobleSGodCfg[] newArray(int size) {
            return new NobleSGodCfg[size];
        }
    };

    /**
     * Returns 0 because the Parcel carries only a plain byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Builds a new JCE stream on each call, so nothing from an earlier encoding leaks into this
     * one.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.NobleSGodCfg";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NobleSGodCfg";
    }
}
