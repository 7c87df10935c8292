/*
 * Carries one interest group (an id, a type, a name and a list of ACUserInterest entries) between
 * the JCE wire format and Android parcels. writeTo emits the fields under tags 0 to 3, and
 * readFrom reads them back under the same tags, so the two methods must stay in step with each
 * other and with the peer that shares this layout. Parcelling reuses that path: writeToParcel
 * wraps the JCE bytes in one byte array, and CREATOR unwraps them into a fresh instance through
 * readFrom. equals, hashCode and display cover the same four fields in the same order.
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

/**
 * 根据类型聚合的兴趣圈
 */
public class ACUserInterestGroup extends JceStruct implements Cloneable, Parcelable {

    /**
     * Written on every writeTo as tag 0. When the tag is absent on read, the current value is
     * kept, which is 0 for a new instance.
     */
    public int iId = 0;

    public int iType = 0;

    /**
     * 分组名称
     */
    @Nullable
    public String sName = "";

    /**
     * 分组内列表
     */
    @Nullable
    public ArrayList<ACUserInterest> vInterest = null;

    public ACUserInterestGroup() {
    }

    public ACUserInterestGroup(int iId, int iType, String sName, ArrayList<ACUserInterest> vInterest) {
        this.iId = iId;
        this.iType = iType;
        this.sName = sName;
        this.vInterest = vInterest;
    }

    /**
     * Shallow copy from Object.clone, so the copy shares the same vInterest list and its elements
     * with the original. If super.clone throws, the exception is swallowed and null is returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ACUserInterestGroup";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACUserInterestGroup";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iId, "iId");
        displayer.display(this.iType, "iType");
        displayer.display(this.sName, "sName");
        displayer.display(this.vInterest, "vInterest");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The exact class comparison means an instance of a subclass does not equal a plain
        // instance, even when all fields match.
        if (null != o && ACUserInterestGroup.class == o.getClass()) {
            ACUserInterestGroup that = (ACUserInterestGroup) o;
            return JceUtil.equals(this.iId, that.iId)
                    && JceUtil.equals(this.iType, that.iType)
                    && JceUtil.equals(this.sName, that.sName)
                    && JceUtil.equals(this.vInterest, that.vInterest);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field hash goes into an int array that Arrays.hashCode combines in order. It uses
        // the same four fields as equals, so equal objects get equal hashes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iId),
                JceUtil.hashCode(this.iType),
                JceUtil.hashCode(this.sName),
                JceUtil.hashCode(this.vInterest)});
    }


    /**
     * Shared by all instances. This one-element list is a template whose sample ACUserInterest
     * tells the stream which element type to decode for tag 3. It is built on the first readFrom.
     */
    public static ArrayList<ACUserInterest> cache_vInterest;

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream stream) {
        this.iId = stream.read(this.iId, 0, false);
        this.iType = stream.read(this.iType, 1, false);
        this.sName = stream.readString(2, false);
        // The template is filled before use because the generic list read takes its first element
        // as the prototype. An empty list would give the read no type to decode into.
        if (null == cache_vInterest) {
            cache_vInterest = new ArrayList<>();
            ACUserInterest interest = new ACUserInterest();
            cache_vInterest.add(interest);
        }
        // The value the stream returns is assigned to vInterest, not the shared template.
        this.vInterest = stream.read(cache_vInterest, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iId, 0);
        stream.write(this.iType, 1);
        // Null string and list fields are skipped, so their tags are missing from the output,
        // while tags 0 and 1 are always written.
        if (null != this.sName) {
            stream.write(this.sName, 2);
        }
        if (null != this.vInterest) {
            stream.write(this.vInterest, 3);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel holds the JCE encoding as one byte array, so createFromParcel must read it
        // back with createByteArray in the same shape.
        final JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }

    public static final Parcelable.Creator<ACUserInterestGroup> CREATOR = new Parcelable.Creator<ACUserInterestGroup>() {
        @Override
        public ACUserInterestGroup createFromParcel(Parcel parcel) {
            // A default instance is filled through readFrom, so any tag missing from the bytes
            // leaves that field at its default.
            final JceInputStream in = new JceInputStream();
            final byte[] ba = parcel.createByteArray();
            in.warp(ba);
            final ACUserInterestGroup result = new ACUserInterestGroup();
            result.readFrom(in);
            return result;
        }

        @Override
        public ACUserInterestGroup[] newArray(int size) {
            return new ACUserInterestGroup[size];
        }
    };
}
