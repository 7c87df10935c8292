/*
 * Carries a badge icon record made of a list of Long badge ids, an icon string and two
 * CustomBadgeLevelControl values, stored as JCE tags 0 to 3. writeTo and readFrom are the two
 * halves of that encoding. The Parcelable pair reuses them: a Parcel holds one byte array produced
 * by writeTo and is rebuilt by wrapping that array and calling readFrom. The static cache_ fields
 * are shared by every instance, are built lazily on the first readFrom, and act only as templates
 * handed to the reader. equals, hashCode and display all cover the same four fields.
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

public class CustomBadgeIconBase extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<CustomBadgeIconBase> CREATOR = new Parcelable.Creator<CustomBadgeIconBase>() {
        @Override // android.os.Parcelable.Creator
        public CustomBadgeIconBase createFromParcel(Parcel parcel) {
            // The Parcel must hold exactly the byte array that writeToParcel wrote, because the
            // whole struct is decoded from that one array.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(byteArray);
            CustomBadgeIconBase base = new CustomBadgeIconBase();
            base.readFrom(stream);
            return base;
        }

        @Override // android.os.Parcelable.Creator
        public CustomBadgeIconBase[] newArray(int size) {
            return new CustomBadgeIconBase[size];
        }
    };
    /**
     * Shared template for decoding tag 2. It is created on the first readFrom, reused by later
     * calls on any instance, and writeTo never writes it out.
     */
    public static CustomBadgeLevelControl cache_tControl;
    public static CustomBadgeLevelControl cache_tFloorControl;
    /**
     * Shared template for decoding tag 0. Its single sample element tells the reader the list
     * holds Long values, which an ArrayList cannot report at runtime because generics are erased.
     */
    public static ArrayList<Long> cache_vBadgeId;
    @Nullable
    public String sIcon = "";
    @Nullable
    public CustomBadgeLevelControl tControl = null;
    @Nullable
    public CustomBadgeLevelControl tFloorControl = null;
    @Nullable
    public ArrayList<Long> vBadgeId = null;

    public CustomBadgeIconBase() {
    }

    /**
     * References are stored as given, including nulls, and writeTo later skips any field that is
     * null.
     */
    public CustomBadgeIconBase(ArrayList<Long> vBadgeId, String sIcon, CustomBadgeLevelControl tControl, CustomBadgeLevelControl tFloorControl) {
        this.vBadgeId = vBadgeId;
        this.sIcon = sIcon;
        this.tControl = tControl;
        this.tFloorControl = tFloorControl;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.CustomBadgeIconBase";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vBadgeId, "vBadgeId");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.tControl, "tControl");
        jceDisplayer.display(this.tFloorControl, "tFloorControl");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class comparison is exact, so an instance of a subclass is never equal to a
        // CustomBadgeIconBase.
        if (obj == null || CustomBadgeIconBase.class != obj.getClass()) {
            return false;
        }
        CustomBadgeIconBase customBadgeIconBase = (CustomBadgeIconBase) obj;
        if (JceUtil.equals(this.vBadgeId, customBadgeIconBase.vBadgeId) && JceUtil.equals(this.sIcon, customBadgeIconBase.sIcon) && JceUtil.equals(this.tControl, customBadgeIconBase.tControl) && JceUtil.equals(this.tFloorControl, customBadgeIconBase.tFloorControl)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CustomBadgeIconBase";
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal structs get equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vBadgeId), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.tControl), JceUtil.hashCode(this.tFloorControl)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Created once and seeded with 0L, so the list passed to read carries an element of type
        // Long.
        if (cache_vBadgeId == null) {
            cache_vBadgeId = new ArrayList<>();
            cache_vBadgeId.add(0L);
        }
        // Tag 0 is read first, in the same ascending tag order that writeTo uses. The false flag
        // marks the tag as not required.
        this.vBadgeId = (ArrayList) jceInputStream.read(cache_vBadgeId, 0, false);
        this.sIcon = jceInputStream.readString(1, false);
        if (cache_tControl == null) {
            cache_tControl = new CustomBadgeLevelControl();
        }
        this.tControl = jceInputStream.read(cache_tControl, 2, false);
        if (cache_tFloorControl == null) {
            cache_tFloorControl = new CustomBadgeLevelControl();
        }
        this.tFloorControl = jceInputStream.read(cache_tFloorControl, 3, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each reference field is written only when it is non-null, so a null field leaves its tag
        // out of the encoding entirely.
        ArrayList<Long> vBadgeId = this.vBadgeId;
        if (vBadgeId != null) {
            jceOutputStream.write(vBadgeId, 0);
        }
        String sIcon = this.sIcon;
        if (sIcon != null) {
            jceOutputStream.write(sIcon, 1);
        }
        CustomBadgeLevelControl customBadgeLevelControl = this.tControl;
        if (customBadgeLevelControl != null) {
            jceOutputStream.write(customBadgeLevelControl, 2);
        }
        CustomBadgeLevelControl customBadgeLevelControl2 = this.tFloorControl;
        if (customBadgeLevelControl2 != null) {
            jceOutputStream.write(customBadgeLevelControl2, 3);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo, so the Parcel carries the same bytes as the JCE wire form.
        // The flags argument is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
