/*
 * Holds a catalog id and a catalog name, encoded in the JCE tag-based format and passed across
 * Android parcels. writeTo puts the id under tag 0 and the name under tag 1, and readFrom reads
 * them back under the same tags. writeToParcel turns that encoding into a parcel byte array, and
 * CREATOR rebuilds an instance from it. equals, hashCode and display all cover the same two
 * fields, so adding a field means changing every one of them and keeping the tag numbers in step.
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

public class ACSearchCatalog extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ACSearchCatalog> CREATOR;
    public String className() {
        return "HUYA.ACSearchCatalog";
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.ACSearchCatalog";
    }
    
    @Nullable
    public String sCatalogId = "";
    
    @Nullable
    public String sCatalogName = "";
    
    public ACSearchCatalog() {
    }
    
    /**
     * Makes a shallow copy through Object.clone, so the two String references are shared. If
     * CloneNotSupportedException is thrown, null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ignored) {
        }
        return o;
    }
    
    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
    
    public int describeContents() {
        return 0;
    }
    
    public void display(StringBuilder sb, int n) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.sCatalogId, "sCatalogId");
        jceDisplayer.display(this.sCatalogName, "sCatalogName");
    }
    
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The classes must match exactly, so a subclass instance never equals an ACSearchCatalog,
        // even with the same fields.
        if (o != null && ACSearchCatalog.class == o.getClass()) {
            ACSearchCatalog acSearchCatalog = (ACSearchCatalog) o;
            return (JceUtil.equals(this.sCatalogId, acSearchCatalog.sCatalogId) && JceUtil.equals(this.sCatalogName, acSearchCatalog.sCatalogName));
        }
        return false;
    }
    
    public int hashCode() {
        // Arrays.hashCode over the two field hashes gives 31 * (31 + h0) + h1, so swapping the id
        // and the name usually changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sCatalogId), JceUtil.hashCode(this.sCatalogName)});
    }
    
    /**
     * These tags must match the ones in writeTo. Both reads are marked not required, so a stream
     * that lacks a tag does not count as an error.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sCatalogId = jceInputStream.readString(0, false);
        this.sCatalogName = jceInputStream.readString(1, false);
    }
    
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null string is skipped rather than written, so its tag is simply absent from the
        // encoded bytes.
        if (this.sCatalogId != null) {
            jceOutputStream.write(this.sCatalogId, 0);
        }
        if (this.sCatalogName != null) {
            jceOutputStream.write(this.sCatalogName, 1);
        }
    }
    
    public ACSearchCatalog(String sCatalogId, String sCatalogName) {
        this.sCatalogId = sCatalogId;
        this.sCatalogName = sCatalogName;
    }

    static {
        CREATOR = new Creator<ACSearchCatalog>() {
            public ACSearchCatalog createFromParcel(Parcel parcel) {
                // Reads back the byte array that writeToParcel wrote, so both sides depend on the
                // JCE encoding rather than Parcel's own field layout.
                byte[] byteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(byteArray);
                ACSearchCatalog acSearchCatalog = new ACSearchCatalog();
                acSearchCatalog.readFrom(jceInputStream);
                return acSearchCatalog;
            }
            
            public ACSearchCatalog[] newArray(int n) {
                return new ACSearchCatalog[n];
            }
        };
    }
}
