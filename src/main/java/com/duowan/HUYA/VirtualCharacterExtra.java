/*
 * Carries two lists of pendant records for a virtual character, a full list and a default list,
 * and converts them between JCE tagged bytes and Android parcels. writeTo puts vPendantList under
 * tag 0 and vDefaultPendant under tag 1, and readFrom reads the same tags using static sample
 * lists shared by every instance. Both lists start as null, and equals, hashCode and display cover
 * exactly these two fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class VirtualCharacterExtra extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static and shared across all instances. It is created on the first readFrom and then reused
     * for every later read.
     */
    public static ArrayList<VirtualCharacterPendantBase> cache_vDefaultPendant;
    public static ArrayList<VirtualCharacterPendantBase> cache_vPendantList;
    /**
     * Defaults to null rather than empty, so a struct built with the no-argument constructor
     * writes no list tags at all.
     */
    public ArrayList<VirtualCharacterPendantBase> vDefaultPendant = null;
    public ArrayList<VirtualCharacterPendantBase> vPendantList = null;

    public VirtualCharacterExtra() {
        setVPendantList(this.vPendantList);
        setVDefaultPendant(this.vDefaultPendant);
    }

    /**
     * The lists are stored as given, not copied, so later changes made by the caller show through
     * in this struct.
     */
    public VirtualCharacterExtra(ArrayList<VirtualCharacterPendantBase> vPendantList, ArrayList<VirtualCharacterPendantBase> vDefaultPendant) {
        setVPendantList(vPendantList);
        setVDefaultPendant(vDefaultPendant);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Follows the same scheme as the other structs here: JCE-encode, then write the bytes as
        // one parcel byte array that createFromParcel decodes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<VirtualCharacterExtra> CREATOR = new Parcelable.Creator<VirtualCharacterExtra>() {
        public VirtualCharacterExtra createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            VirtualCharacterExtra virtualCharacterExtra = new VirtualCharacterExtra();
            virtualCharacterExtra.readFrom(jceInputStream);
            return virtualCharacterExtra;
        }

        public VirtualCharacterExtra[] newArray(int size) {
            return new VirtualCharacterExtra[size];
        }
    };

    public ArrayList<VirtualCharacterPendantBase> getVPendantList() {
        return this.vPendantList;
    }

    public void setVPendantList(ArrayList<VirtualCharacterPendantBase> vPendantList) {
        this.vPendantList = vPendantList;
    }

    public ArrayList<VirtualCharacterPendantBase> getVDefaultPendant() {
        return this.vDefaultPendant;
    }

    public void setVDefaultPendant(ArrayList<VirtualCharacterPendantBase> vDefaultPendant) {
        this.vDefaultPendant = vDefaultPendant;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vPendantList, "vPendantList");
        jceDisplayer.display(this.vDefaultPendant, "vDefaultPendant");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so subclasses never compare equal to this type.
        if (VirtualCharacterExtra.class != obj.getClass()) {
            return false;
        }
        VirtualCharacterExtra virtualCharacterExtra = (VirtualCharacterExtra) obj;
        // List comparison is delegated to JceUtil, and both fields have to match.
        if (!JceUtil.equals(this.vPendantList, virtualCharacterExtra.vPendantList) || !JceUtil.equals(this.vDefaultPendant, virtualCharacterExtra.vDefaultPendant)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vPendantList), JceUtil.hashCode(this.vDefaultPendant)});
    }

    @Override
    public Object clone() {
        try {
            // Returns null if the superclass clone throws CloneNotSupportedException.
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<VirtualCharacterPendantBase> vPendantList = this.vPendantList;
        // A null list is skipped entirely, leaving tag 0 absent; an empty list is still written.
        if (vPendantList != null) {
            jceOutputStream.write(vPendantList, 0);
        }
        ArrayList<VirtualCharacterPendantBase> vDefaultPendant = this.vDefaultPendant;
        if (vDefaultPendant != null) {
            jceOutputStream.write(vDefaultPendant, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The cached lists hold one sample element so the stream knows the element type
        if (cache_vPendantList == null) {
            cache_vPendantList = new ArrayList<>();
            cache_vPendantList.add(new VirtualCharacterPendantBase());
        }
        // The result is cast to a raw ArrayList, so the element type is not checked at this point.
        // The flag false marks the tag as not required.
        setVPendantList((ArrayList) jceInputStream.read(cache_vPendantList, 0, false));
        if (cache_vDefaultPendant == null) {
            cache_vDefaultPendant = new ArrayList<>();
            cache_vDefaultPendant.add(new VirtualCharacterPendantBase());
        }
        // Tag 1 uses its own sample list, separate from the one used for tag 0.
        setVDefaultPendant((ArrayList) jceInputStream.read(cache_vDefaultPendant, 1, false));
    }

    public String className() {
        return "HUYA.VirtualCharacterExtra";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VirtualCharacterExtra";
    }
}
