/*
 * Holds an int delay value, two version strings and a list of strings, encoded as a JCE struct
 * under tags 0 to 3. readFrom needs a template list to learn the element type, which it builds
 * once and keeps in a static field shared by all instances. Parceling stores the JCE encoding as
 * one byte array and decodes it through readFrom.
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

public class PullDynamicConfigNotify extends JceStruct implements Cloneable, Parcelable {
    /**
     * Holds one empty string so the stream can tell the list's element type; created on the first
     * readFrom.
     */
    public static ArrayList<String> cache_vVersionSkip;
    public static final Parcelable.Creator<PullDynamicConfigNotify> CREATOR;
    public int iMaxDelay;
    @Nullable
    public String sMinVersion;
    @Nullable
    public String sMaxVersion;
    /**
     * Null after the default constructor, in which case writeTo omits tag 3.
     */
    @Nullable
    public ArrayList<String> vVersionSkip;
    
    /**
     * Strings start empty and the list null, so a default instance writes tags 0 to 2 only.
     */
    public PullDynamicConfigNotify() {
        this.iMaxDelay = 0;
        this.sMinVersion = "";
        this.sMaxVersion = "";
        this.vVersionSkip = null;
    }
    
    /**
     * The list is stored by reference, so later changes to the caller's list show up in this
     * object.
     */
    public PullDynamicConfigNotify(final int iMaxDelay, final String sMinVersion, final String sMaxVersion, final ArrayList<String> vVersionSkip) {
        this.iMaxDelay = 0;
        this.sMinVersion = "";
        this.sMaxVersion = "";
        this.vVersionSkip = null;
        this.iMaxDelay = iMaxDelay;
        this.sMinVersion = sMinVersion;
        this.sMaxVersion = sMaxVersion;
        this.vVersionSkip = vVersionSkip;
    }
    
    public String className() {
        return "HUYA.PullDynamicConfigNotify";
    }
    
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException ex) {
            return null;
        }
    }
    
    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.iMaxDelay, "iMaxDelay");
        jceDisplayer.display(this.sMinVersion, "sMinVersion");
        jceDisplayer.display(this.sMaxVersion, "sMaxVersion");
        jceDisplayer.display(this.vVersionSkip, "vVersionSkip");
    }
    
    /**
     * Exact class match, then the int, both strings and the list are compared through JceUtil.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && PullDynamicConfigNotify.class == o.getClass()) {
            final PullDynamicConfigNotify pullDynamicConfigNotify = (PullDynamicConfigNotify)o;
            return JceUtil.equals(this.iMaxDelay, pullDynamicConfigNotify.iMaxDelay) && JceUtil.equals(this.sMinVersion, pullDynamicConfigNotify.sMinVersion) && JceUtil.equals(this.sMaxVersion, pullDynamicConfigNotify.sMaxVersion) && JceUtil.equals(this.vVersionSkip, pullDynamicConfigNotify.vVersionSkip);
        }
        return false;
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.PullDynamicConfigNotify";
    }
    
    /**
     * Uses the same four fields as equals, so equal instances hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iMaxDelay), JceUtil.hashCode(this.sMinVersion), JceUtil.hashCode(this.sMaxVersion), JceUtil.hashCode(this.vVersionSkip) });
    }
    
    public void readFrom(final JceInputStream jceInputStream) {
        this.iMaxDelay = jceInputStream.read(this.iMaxDelay, 0, false);
        this.sMinVersion = jceInputStream.readString(1, false);
        this.sMaxVersion = jceInputStream.readString(2, false);
        // The placeholder element matters: an empty template list would give the stream no element
        // type to decode into.
        if (PullDynamicConfigNotify.cache_vVersionSkip == null) {
            PullDynamicConfigNotify.cache_vVersionSkip = new ArrayList<String>();
            PullDynamicConfigNotify.cache_vVersionSkip.add("");
        }
        // Tag 3 is optional, like the other three.
        this.vVersionSkip = jceInputStream.read(PullDynamicConfigNotify.cache_vVersionSkip, 3, false);
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        // The int is always written; the strings and the list are written only when non-null.
        jceOutputStream.write(this.iMaxDelay, 0);
        if (this.sMinVersion != null) {
            jceOutputStream.write(this.sMinVersion, 1);
        }
        if (this.sMaxVersion != null) {
            jceOutputStream.write(this.sMaxVersion, 2);
        }
        if (this.vVersionSkip != null) {
            jceOutputStream.write(this.vVersionSkip, 3);
        }
    }
    
    static {
        CREATOR = new Parcelable.Creator<PullDynamicConfigNotify>() {
            // Counterpart of writeToParcel: takes the byte array, wraps it in a JceInputStream and
            // fills a new instance via readFrom.
            public PullDynamicConfigNotify createFromParcel(final Parcel parcel) {
                final byte[] byteArray = parcel.createByteArray();
                final JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(byteArray);
                final PullDynamicConfigNotify pullDynamicConfigNotify = new PullDynamicConfigNotify();
                pullDynamicConfigNotify.readFrom(jceInputStream);
                return pullDynamicConfigNotify;
            }
            
            public PullDynamicConfigNotify[] newArray(final int n) {
                return new PullDynamicConfigNotify[n];
            }
        };
    }
    
    public int describeContents() {
        return 0;
    }
    
    /**
     * Encodes through writeTo into a fresh JceOutputStream and writes the bytes as one array,
     * matching what createFromParcel expects.
     */
    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
