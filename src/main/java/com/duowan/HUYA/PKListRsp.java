/*
 * Holds a list of PKSidesItem entries for a PK list reply, encoded as a JCE list under tag 0.
 * readFrom decodes that tag using a static one-element sample list, which tells the stream the
 * element type. writeTo skips the tag when the list is null. The Parcel path wraps the same
 * encoding in one byte array.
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

public class PKListRsp extends JceStruct implements Cloneable, Parcelable {
    public ArrayList<PKSidesItem> vPKSides;

    public PKListRsp() {
        this.vPKSides = null;
    }

    public String className() {
        return "HUYA.PKListRsp";
    }

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PKListRsp";
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vPKSides, "vPKSides");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || obj.getClass() != PKListRsp.class) {
            return false;
        }
        // Compares the lists through JceUtil.equals after requiring the exact class; a subclass
        // never matches.
        return JceUtil.equals(this.vPKSides, ((PKListRsp) obj).vPKSides);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vPKSides)});
    }

    public void readFrom(JceInputStream _is) {
        // The sample list holds one default PKSidesItem so the stream knows what to build for each
        // element. It is built once and shared by all instances.
        if (cache_vPKSides == null) {
            cache_vPKSides = new ArrayList<>();
            cache_vPKSides.add(new PKSidesItem());
        }
        // The read result comes back untyped and is cast to ArrayList to fill the field.
        this.vPKSides = (ArrayList) _is.read(cache_vPKSides, 0, false);
    }

    /**
     * A null list writes no tag at all, while a non-null empty list is still passed to the stream
     * under tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        ArrayList<PKSidesItem> sides = this.vPKSides;
        if (sides != null) {
            _os.write(sides, 0);
        }
    }

    public PKListRsp(ArrayList<PKSidesItem> vPKSides) {
        this.vPKSides = vPKSides;
    }

    /**
     * flags is ignored; the list's JCE encoding is the entire Parcel payload.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<PKListRsp> CREATOR = new Creator<PKListRsp>() {
        public PKListRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            // Starts from a default instance, so the list stays null when the bytes carry no tag
            // 0.
            PKListRsp jceStruct = new PKListRsp();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        public PKListRsp[] newArray(int size) {
            return new PKListRsp[size];
        }
    };
    public static ArrayList<PKSidesItem> cache_vPKSides = null;
}
