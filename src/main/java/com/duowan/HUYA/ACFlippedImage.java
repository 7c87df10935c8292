/*
 * Describes one image by two cover strings and an integer type, and serializes it with the JCE tag
 * format, which also backs its Android parcel form. The strings use tags 0 and 1 and the type uses
 * tag 2, and writeTo and readFrom must keep the same tags in the same order. Parceling wraps the
 * encoded bytes in a single byte array, which CREATOR decodes through readFrom.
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
 * 图片对象
 */
public class ACFlippedImage extends JceStruct implements Cloneable, Parcelable {
    /**
     * 略缩图
     */
    @Nullable
    public String sAbstractCover = "";
    /**
     * 原始图
     */
    @Nullable
    public String sOriginalCover = "";
    /**
     * 类型
     */
    public int iType = 0;

    public ACFlippedImage() {
    }

    public ACFlippedImage(String sAbstractCover, String sOriginalCover, int iType) {
        this.sAbstractCover = sAbstractCover;
        this.sOriginalCover = sOriginalCover;
        this.iType = iType;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies the two string references and the int. Strings are immutable, so
            // the shallow copy behaves as an independent value.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // 已实现 Cloneable，不会发生
        }
        return o;
    }

    public String className() {
        return "HUYA.ACFlippedImage";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACFlippedImage";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sAbstractCover, "sAbstractCover");
        _ds.display(this.sOriginalCover, "sOriginalCover");
        _ds.display(this.iType, "iType");
    }

    @Override
    public boolean equals(Object a) {
        if (this == a) {
            return true;
        }
        if (a == null || a.getClass() != ACFlippedImage.class) {
            return false;
        }
        ACFlippedImage other = (ACFlippedImage) a;
        // iType is compared through JceUtil like the strings, so two images match only when all
        // three fields match and both are exactly this class.
        return JceUtil.equals(this.sAbstractCover, other.sAbstractCover) && JceUtil.equals(this.sOriginalCover, other.sOriginalCover) && JceUtil.equals(this.iType, other.iType);
    }

    @Override
    public int hashCode() {
        // Hashes the fields in the same order equals checks them, keeping equal images in the same
        // hash bucket.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sAbstractCover), JceUtil.hashCode(this.sOriginalCover), JceUtil.hashCode(this.iType)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        parcel.writeByteArray(bos.toByteArray());
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.sAbstractCover = jceInputStream.readString(0, false);
        this.sOriginalCover = jceInputStream.readString(1, false);
        // The current iType is passed in with tag 2, and the false flag keeps tag 2 optional on
        // read even though writeTo always writes it.
        this.iType = jceInputStream.read(this.iType, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String abstractCover = this.sAbstractCover;
        // Null strings are left out of the stream rather than written as empty, so a null cover
        // produces no tag 0 or tag 1 at all.
        if (abstractCover != null) {
            jceOutputStream.write(abstractCover, 0);
        }
        String originalCover = this.sOriginalCover;
        if (originalCover != null) {
            jceOutputStream.write(originalCover, 1);
        }
        // The int has no null state, so tag 2 is written every time, including for the default 0.
        jceOutputStream.write(this.iType, 2);
    }

    public static final Creator<ACFlippedImage> CREATOR = new Creator<ACFlippedImage>() {
        @Override
        public ACFlippedImage createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACFlippedImage image = new ACFlippedImage();
            image.readFrom(jceInputStream);
            return image;
        }

        @Override
        public ACFlippedImage[] newArray(int size) {
            return new ACFlippedImage[size];
        }
    };
}
