/*
 * Holds a record of four numeric fields, a byte payload and an extra string, and converts it to
 * and from JCE bytes and Android Parcels. writeTo puts the fields under tags 0 to 5, and readFrom
 * reads the same tags back in that order. A shared static byte array serves as the argument for
 * the payload read. Parcel transport wraps those two methods, and DanmuCVMaskProto reads and
 * writes this type as its tag 4 field.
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

public class DanmuMask extends JceStruct implements Cloneable, Parcelable {
    public long type = 0;
    public long width = 0;
    public long height = 0;
    public long ziptype = 0;
    @Nullable
    public byte[] mask_bytes = null;
    @Nullable
    public String ext = "";

    public DanmuMask() {
    }

    /**
     * If super.clone() throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        }catch (CloneNotSupportedException e) {}
        return obj;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer disp = new JceDisplayer(sb, level);
        disp.display(this.type, "type");
        disp.display(this.width, "width");
        disp.display(this.height, "height");
        disp.display(this.ziptype, "ziptype");
        disp.display(this.mask_bytes, "mask_bytes");
        disp.display(this.ext, "ext");
    }

    /**
     * Requires the exact same class, then compares all six fields with JceUtil.equals, the byte
     * payload included. hashCode combines the same six fields in the same order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || DanmuMask.class != o.getClass()) {
            return false;
        }
        DanmuMask other = (DanmuMask) o;
        if (!(JceUtil.equals(this.type, other.type) && JceUtil.equals(this.width, other.width) && JceUtil.equals(this.height, other.height) && JceUtil.equals(this.ziptype, other.ziptype) && JceUtil.equals(this.mask_bytes, other.mask_bytes) && JceUtil.equals(this.ext, other.ext))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.type), JceUtil.hashCode(this.width), JceUtil.hashCode(this.height), JceUtil.hashCode(this.ziptype), JceUtil.hashCode(this.mask_bytes), JceUtil.hashCode(this.ext)});
    }

    /**
     * The numeric fields use tags 0 to 3, the payload uses tag 4 and ext uses tag 5, matching
     * writeTo. Each read is marked not required.
     */
    @Override
    public void readFrom(JceInputStream is) {
        this.type = is.read(this.type, 0, false);
        this.width = is.read(this.width, 1, false);
        this.height = is.read(this.height, 2, false);
        this.ziptype = is.read(this.ziptype, 3, false);
        // The one-element zero array is built on first use and kept in the static field for all
        // later reads. mask_bytes takes whatever the tag 4 read returns.
        if (cache_mask_bytes == null) {
            cache_mask_bytes = new byte[1];
            cache_mask_bytes[0] = 0;
        }
        this.mask_bytes = is.read(cache_mask_bytes, 4, false);
        this.ext = is.readString(5, false);
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.type, 0);
        os.write(this.width, 1);
        os.write(this.height, 2);
        os.write(this.ziptype, 3);
        // A null payload or ext is skipped, so its tag is missing from the output rather than
        // written as empty.
        if (this.mask_bytes != null) {
            os.write(this.mask_bytes, 4);
        }
        if (this.ext != null) {
            os.write(this.ext, 5);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel form is the writeTo bytes stored as one byte array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<DanmuMask> CREATOR = new Parcelable.Creator<DanmuMask>() {
        @Override
        public DanmuMask createFromParcel(Parcel parcel) {
            // Decodes those bytes into a new instance through readFrom, so parcel data follows the
            // same tags as writeTo.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            DanmuMask danmuMask = new DanmuMask();
            danmuMask.readFrom(jceInputStream);
            return danmuMask;
        }

        @Override
        public DanmuMask[] newArray(int size) {
            return new DanmuMask[size];
        }
    };

    /**
     * The array is stored as given, not copied, so writing into it later also changes this mask.
     */
    public DanmuMask(long type, long width, long height, long ziptype, byte[] mask_bytes, String ext) {
        this.type = type;
        this.width = width;
        this.height = height;
        this.ziptype = ziptype;
        this.mask_bytes = mask_bytes;
        this.ext = ext;
    }

    public String className() {
        return "HUYA.DanmuMask";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DanmuMask";
    }

    /**
     * Shared by all instances; reassigning it changes the argument every later readFrom passes for
     * tag 4.
     */
    public static byte[] cache_mask_bytes = null;
}
