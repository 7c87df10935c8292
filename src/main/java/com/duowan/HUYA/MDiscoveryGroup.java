/*
 * Holds a list of MDiscoverySection items plus a display style code, and moves it through the JCE
 * tagged encoding (tags 0 and 1) and Android Parcels. writeTo and readFrom mirror each other, and
 * the Parcel payload is the JCE byte array, so both formats share the same tag layout. Decoding
 * the list relies on a static template shared by every instance.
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

public class MDiscoveryGroup extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<MDiscoveryGroup> CREATOR = new Parcelable.Creator<MDiscoveryGroup>() {
        public MDiscoveryGroup createFromParcel(Parcel parcel) {
            byte[] vData = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(vData);
            MDiscoveryGroup jceStruct = new MDiscoveryGroup();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public MDiscoveryGroup[] newArray(int size) {
            return new MDiscoveryGroup[size];
        }
    };
    /**
     * Prototype list with a single empty MDiscoverySection that tells the stream what element type
     * to decode for tag 0. It is created once on first use.
     */
    public static ArrayList<MDiscoverySection> cache_vItems;
    @Nullable
    public ArrayList<MDiscoverySection> vItems = null;
    public int iDisplayStyle = 0;

    public MDiscoveryGroup() {
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.MDiscoveryGroup";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MDiscoveryGroup";
    }

    /**
     * The shallow copy made by Object.clone leaves the clone and the source sharing one vItems
     * list.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vItems, "vItems");
        _ds.display(this.iDisplayStyle, "iDisplayStyle");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (MDiscoveryGroup.class != o.getClass()) {
            return false;
        }
        MDiscoveryGroup t = (MDiscoveryGroup) o;
        return JceUtil.equals(this.vItems, t.vItems) && JceUtil.equals(this.iDisplayStyle, t.iDisplayStyle);
    }

    public int hashCode() {
        // Combines the list hash and the style hash in tag order, matching the two fields that
        // equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vItems), JceUtil.hashCode(this.iDisplayStyle)});
    }

    /**
     * Both tags are optional. When tag 1 is absent, iDisplayStyle keeps its current value, which
     * is 0 on a new object.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_vItems == null) {
            cache_vItems = new ArrayList<>();
            cache_vItems.add(new MDiscoverySection());
        }
        this.vItems = (ArrayList) _is.read(cache_vItems, 0, false);
        this.iDisplayStyle = _is.read(this.iDisplayStyle, 1, false);
    }


    /**
     * A null list is skipped, but the display style is always written, even when it is 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<MDiscoverySection> items = this.vItems;
        if (items != null) {
            jceOutputStream.write(items, 0);
        }
        jceOutputStream.write(this.iDisplayStyle, 1);
    }

    public MDiscoveryGroup(ArrayList<MDiscoverySection> vItems, int iDisplayStyle) {
        this.vItems = vItems;
        this.iDisplayStyle = iDisplayStyle;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
