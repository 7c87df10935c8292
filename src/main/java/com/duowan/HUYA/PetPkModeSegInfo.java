/*
 * Holds a left and a right set of source and mask texture descriptions, made up of widths,
 * heights, texture names and texture coordinate strings. It converts them to and from the Jce
 * tagged binary format and Android parcels. Its wire tags run from 12 to 23 rather than from 0, so
 * readFrom and writeTo must keep the same numbers, and data encoded under other tags reads back as
 * absent fields. writeToParcel wraps writeTo's bytes in one parcel byte array, and CREATOR
 * reverses that into a fresh default instance. equals, hashCode and display cover all twelve
 * fields in declaration order.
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

/**
 * Strings default to empty strings and ints to 0; the strings are marked nullable because the
 * all-argument constructor stores null as given.
 */
public class PetPkModeSegInfo extends JceStruct implements Cloneable, Parcelable {


    /**
     * Tag 12; like every int field, it is written even when 0.
     */
    public int leftSrcWidth = 0;

    public int leftSrcHeight = 0;

    /**
     * Tag 14; this and the other string fields are written only when non-null.
     */
    @Nullable
    public String leftSrcTextureName = "";

    @Nullable
    public String leftSrcTexCoords = "";

    @Nullable
    public String leftMaskTextureName = "";

    @Nullable
    public String leftMaskTexCoords = "";

    /**
     * The right-side fields mirror the left-side ones under tags 18 to 23.
     */
    public int rightSrcWidth = 0;

    public int rightSrcHeight = 0;

    @Nullable
    public String rightSrcTextureName = "";

    @Nullable
    public String rightSrcTexCoords = "";

    @Nullable
    public String rightMskTextureName = "";

    @Nullable
    public String rightMaskTexCoords = "";

    /**
     * Leaves every field at its default; createFromParcel fills it afterwards through readFrom.
     */
    public PetPkModeSegInfo() {

    }

    /**
     * Object.clone makes a field-by-field copy that shares string references; if
     * CloneNotSupportedException is caught, null is returned.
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

    /**
     * Appends each field's value and name at the given indent level, left side first, for debug
     * output.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(leftSrcWidth, "leftSrcWidth");
        _ds.display(leftSrcHeight, "leftSrcHeight");
        _ds.display(leftSrcTextureName, "leftSrcTextureName");
        _ds.display(leftSrcTexCoords, "leftSrcTexCoords");
        _ds.display(leftMaskTextureName, "leftMaskTextureName");
        _ds.display(leftMaskTexCoords, "leftMaskTexCoords");
        _ds.display(rightSrcWidth, "rightSrcWidth");
        _ds.display(rightSrcHeight, "rightSrcHeight");
        _ds.display(rightSrcTextureName, "rightSrcTextureName");
        _ds.display(rightSrcTexCoords, "rightSrcTexCoords");
        _ds.display(rightMskTextureName, "rightMskTextureName");
        _ds.display(rightMaskTexCoords, "rightMaskTexCoords");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        // Exact class comparison, so subclass instances are never equal to this class.
        if (_o == null || PetPkModeSegInfo.class != _o.getClass()) return false;

        PetPkModeSegInfo _t = (PetPkModeSegInfo) _o;
        // All twelve fields must match, so differing only in rightMaskTexCoords makes two objects
        // unequal.
        return (JceUtil.equals(leftSrcWidth, _t.leftSrcWidth)) && (JceUtil.equals(leftSrcHeight, _t.leftSrcHeight)) && (JceUtil.equals(leftSrcTextureName, _t.leftSrcTextureName)) && (JceUtil.equals(leftSrcTexCoords, _t.leftSrcTexCoords)) && (JceUtil.equals(leftMaskTextureName, _t.leftMaskTextureName)) && (JceUtil.equals(leftMaskTexCoords, _t.leftMaskTexCoords)) && (JceUtil.equals(rightSrcWidth, _t.rightSrcWidth)) && (JceUtil.equals(rightSrcHeight, _t.rightSrcHeight)) && (JceUtil.equals(rightSrcTextureName, _t.rightSrcTextureName)) && (JceUtil.equals(rightSrcTexCoords, _t.rightSrcTexCoords)) && (JceUtil.equals(rightMskTextureName, _t.rightMskTextureName)) && (JceUtil.equals(rightMaskTexCoords, _t.rightMaskTexCoords));
    }

    @Override
    public int hashCode() {
        // Combines one JceUtil hash per field with Arrays.hashCode, over the same fields as
        // equals, keeping equal objects' hashes equal.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(leftSrcWidth),
                JceUtil.hashCode(leftSrcHeight),
                JceUtil.hashCode(leftSrcTextureName),
                JceUtil.hashCode(leftSrcTexCoords),
                JceUtil.hashCode(leftMaskTextureName),
                JceUtil.hashCode(leftMaskTexCoords),
                JceUtil.hashCode(rightSrcWidth),
                JceUtil.hashCode(rightSrcHeight),
                JceUtil.hashCode(rightSrcTextureName),
                JceUtil.hashCode(rightSrcTexCoords),
                JceUtil.hashCode(rightMskTextureName),
                JceUtil.hashCode(rightMaskTexCoords),
                });
    }

    /**
     * Every read is optional and matched by tag, so a stream that lacks some tags still decodes.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // The current value is the fallback, so a missing tag 12 leaves leftSrcWidth as it was, 0
        // on a new object.
        this.leftSrcWidth = _is.read(this.leftSrcWidth, 12, false);
        this.leftSrcHeight = _is.read(this.leftSrcHeight, 13, false);
        this.leftSrcTextureName = _is.readString(14, false);
        this.leftSrcTexCoords = _is.readString(15, false);
        this.leftMaskTextureName = _is.readString(16, false);
        this.leftMaskTexCoords = _is.readString(17, false);
        this.rightSrcWidth = _is.read(this.rightSrcWidth, 18, false);
        this.rightSrcHeight = _is.read(this.rightSrcHeight, 19, false);
        this.rightSrcTextureName = _is.readString(20, false);
        this.rightSrcTexCoords = _is.readString(21, false);
        this.rightMskTextureName = _is.readString(22, false);
        this.rightMaskTexCoords = _is.readString(23, false);
    }

    /**
     * Tags must match readFrom one for one; for example, moving leftSrcTextureName off tag 14
     * makes old data decode without it.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.leftSrcWidth, 12);
        _os.write(this.leftSrcHeight, 13);
        // A null string writes nothing, so its tag is absent from the output rather than empty.
        if (null != this.leftSrcTextureName) {
            _os.write(this.leftSrcTextureName, 14);
        }
        if (null != this.leftSrcTexCoords) {
            _os.write(this.leftSrcTexCoords, 15);
        }
        if (null != this.leftMaskTextureName) {
            _os.write(this.leftMaskTextureName, 16);
        }
        if (null != this.leftMaskTexCoords) {
            _os.write(this.leftMaskTexCoords, 17);
        }
        _os.write(this.rightSrcWidth, 18);
        _os.write(this.rightSrcHeight, 19);
        if (null != this.rightSrcTextureName) {
            _os.write(this.rightSrcTextureName, 20);
        }
        if (null != this.rightSrcTexCoords) {
            _os.write(this.rightSrcTexCoords, 21);
        }
        if (null != this.rightMskTextureName) {
            _os.write(this.rightMskTextureName, 22);
        }
        if (null != this.rightMaskTexCoords) {
            _os.write(this.rightMaskTexCoords, 23);
        }
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel content is exactly writeTo's encoding in one byte array; flags are not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream buffer = new JceOutputStream();
        this.writeTo(buffer);
        parcel.writeByteArray(buffer.toByteArray());
    }

    public static final Parcelable.Creator<PetPkModeSegInfo> CREATOR = new Parcelable.Creator<PetPkModeSegInfo>()
    {
        public PetPkModeSegInfo createFromParcel(Parcel parcel)
        {
            // Must read the same single array that writeToParcel wrote with writeByteArray.
            byte[] buf = parcel.createByteArray();
            JceInputStream bufferReader = new JceInputStream();
            // warp sets the bytes as the stream's source before readFrom starts.
            bufferReader.warp(buf);
            PetPkModeSegInfo jceObj = new PetPkModeSegInfo();
            jceObj.readFrom(bufferReader);
            return jceObj;
        }

        // Returns an array of the requested size with every slot null.
        public PetPkModeSegInfo[] newArray(int size) {
            return new PetPkModeSegInfo[size];
        }
    };

    /**
     * Stores each argument as given, nulls included, overriding the empty-string defaults.
     */
    public PetPkModeSegInfo(int leftSrcWidth, int leftSrcHeight, String leftSrcTextureName, String leftSrcTexCoords, String leftMaskTextureName, String leftMaskTexCoords, int rightSrcWidth, int rightSrcHeight, String rightSrcTextureName, String rightSrcTexCoords, String rightMskTextureName, String rightMaskTexCoords) {
        this.leftSrcWidth = leftSrcWidth;
        this.leftSrcHeight = leftSrcHeight;
        this.leftSrcTextureName = leftSrcTextureName;
        this.leftSrcTexCoords = leftSrcTexCoords;
        this.leftMaskTextureName = leftMaskTextureName;
        this.leftMaskTexCoords = leftMaskTexCoords;
        this.rightSrcWidth = rightSrcWidth;
        this.rightSrcHeight = rightSrcHeight;
        this.rightSrcTextureName = rightSrcTextureName;
        this.rightSrcTexCoords = rightSrcTexCoords;
        this.rightMskTextureName = rightMskTextureName;
        this.rightMaskTexCoords = rightMaskTexCoords;
    }

    /**
     * Fixed package-qualified name; it stays the same in subclasses unless overridden.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.PetPkModeSegInfo";
    }

    /**
     * The same name without the com.duowan prefix.
     */
    public String className() {
        return "HUYA.PetPkModeSegInfo";
    }

}
