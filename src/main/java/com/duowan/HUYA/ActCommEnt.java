/*
 * Carries five strings, three integers and a byte array under JCE tags 0 to 8, encoding them for
 * readFrom/writeTo and for Android parcels. writeToParcel stores the writeTo bytes, and CREATOR
 * decodes them with readFrom into a new instance. ActCommPanel reads a list of these through its
 * own readFrom, so this tag layout is also part of that struct's encoding. Reading the byte array
 * depends on a static prototype array that is created on the first read and shared by all
 * instances.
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

public class ActCommEnt extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype passed to the byte-array read in readFrom; it is created lazily with one zero byte
     * and belongs to the class, not to any one object.
     */
    public static byte[] cache_vDataBuffer;
    public static final Creator<ActCommEnt> CREATOR = new Creator<ActCommEnt>() {

        @Override
        public ActCommEnt createFromParcel(Parcel parcel) {
            // Only the JCE bytes from writeToParcel are in the parcel, and readFrom fills a new
            // default instance from them.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ActCommEnt actCommEnt = new ActCommEnt();
            actCommEnt.readFrom(jceInputStream);
            return actCommEnt;
        }

        @Override
        public ActCommEnt[] newArray(int size) {
            return new ActCommEnt[size];
        }
    };
    /**
     * Strings start empty, so a default instance writes all their tags; vDataBuffer starts null,
     * so tag 6 is omitted until a buffer is set.
     */
    @Nullable
    public String sAction = "";
    @Nullable
    public String sIcon = "";
    @Nullable
    public String sName = "";
    @Nullable
    public String sUrlEnt = "";
    @Nullable
    public String sUrlEntHorizontal = "";
    public int iType = 0;
    public int iEntId = 0;
    public int iDataType = 0;
    @Nullable
    public byte[] vDataBuffer = null;

    public ActCommEnt() {
    }

    /**
     * Parameters follow tag order 0 to 8, which differs from the field declaration order; the
     * array argument is stored by reference, not copied.
     */
    public ActCommEnt(String sName, int iType, String sUrlEnt, String sAction, int iEntId, int iDataType, byte[] vDataBuffer, String sIcon, String sUrlEntHorizontal) {
        this.sName = sName;
        this.iType = iType;
        this.sUrlEnt = sUrlEnt;
        this.sAction = sAction;
        this.iEntId = iEntId;
        this.iDataType = iDataType;
        this.vDataBuffer = vDataBuffer;
        this.sIcon = sIcon;
        this.sUrlEntHorizontal = sUrlEntHorizontal;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj != null && ActCommEnt.class == obj.getClass()) {
            ActCommEnt actCommEnt = (ActCommEnt) obj;
            // Any single differing field of the nine makes the result false.
            if (!JceUtil.equals(this.sName, actCommEnt.sName) || !JceUtil.equals(this.iType, actCommEnt.iType) || !JceUtil.equals(this.sUrlEnt, actCommEnt.sUrlEnt) || !JceUtil.equals(this.sAction, actCommEnt.sAction) || !JceUtil.equals(this.iEntId, actCommEnt.iEntId) || !JceUtil.equals(this.iDataType, actCommEnt.iDataType) || !JceUtil.equals(this.vDataBuffer, actCommEnt.vDataBuffer) || !JceUtil.equals(this.sIcon, actCommEnt.sIcon) || !JceUtil.equals(this.sUrlEntHorizontal, actCommEnt.sUrlEntHorizontal)) {
                equal = false;
            }
            return equal;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same nine fields in the same order as equals, so equal instances hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sName), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sUrlEnt), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.iEntId), JceUtil.hashCode(this.iDataType), JceUtil.hashCode(this.vDataBuffer), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sUrlEntHorizontal)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.sName = jceInputStream.readString(0, false);
        // Numeric reads default to the field's current value, leaving it unchanged when the tag is
        // missing.
        this.iType = jceInputStream.read(this.iType, 1, false);
        this.sUrlEnt = jceInputStream.readString(2, false);
        this.sAction = jceInputStream.readString(3, false);
        this.iEntId = jceInputStream.read(this.iEntId, 4, false);
        this.iDataType = jceInputStream.read(this.iDataType, 5, false);
        // The prototype is created once, on the first readFrom of any instance, and is reused by
        // every later read.
        if (cache_vDataBuffer == null) {
            cache_vDataBuffer = new byte[1];
            cache_vDataBuffer[0] = 0;
        }
        // The shared static array is passed where the numeric reads pass a default, so changing
        // cache_vDataBuffer would change what every later read receives.
        this.vDataBuffer = jceInputStream.read(cache_vDataBuffer, 6, false);
        this.sIcon = jceInputStream.readString(7, false);
        this.sUrlEntHorizontal = jceInputStream.readString(8, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String sName = this.sName;
        if (sName != null) {
            jceOutputStream.write(sName, 0);
        }
        // Integers are always written; string and array tags are written only when non-null, so a
        // null field reads back as an absent tag.
        jceOutputStream.write(this.iType, 1);
        String sUrlEnt = this.sUrlEnt;
        if (sUrlEnt != null) {
            jceOutputStream.write(sUrlEnt, 2);
        }
        String sAction = this.sAction;
        if (sAction != null) {
            jceOutputStream.write(sAction, 3);
        }
        jceOutputStream.write(this.iEntId, 4);
        jceOutputStream.write(this.iDataType, 5);
        byte[] vDataBuffer = this.vDataBuffer;
        // A null buffer omits tag 6 entirely, while an empty array is still written.
        if (vDataBuffer != null) {
            jceOutputStream.write(vDataBuffer, 6);
        }
        String sIcon = this.sIcon;
        if (sIcon != null) {
            jceOutputStream.write(sIcon, 7);
        }
        String sUrlEntHorizontal = this.sUrlEntHorizontal;
        if (sUrlEntHorizontal != null) {
            jceOutputStream.write(sUrlEntHorizontal, 8);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends every field with its label at the given indent, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.sUrlEnt, "sUrlEnt");
        jceDisplayer.display(this.sAction, "sAction");
        jceDisplayer.display(this.iEntId, "iEntId");
        jceDisplayer.display(this.iDataType, "iDataType");
        jceDisplayer.display(this.vDataBuffer, "vDataBuffer");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.sUrlEntHorizontal, "sUrlEntHorizontal");
    }

    @Override
    public Object clone() {
        try {
            // A CloneNotSupportedException yields null rather than propagating.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new stream per call holds the whole encoding; the flags argument is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        // JCE-side name without the com.duowan prefix; fullClassName returns the Java name.
        return "HUYA.ActCommEnt";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ActCommEnt";
    }
}
