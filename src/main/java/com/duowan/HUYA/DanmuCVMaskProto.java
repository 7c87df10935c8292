/*
 * Holds one record of eight tagged fields, including a nested DanmuMask and FigContours, and
 * converts it to and from JCE bytes and Android Parcels. writeTo emits the fields under tags 0 to
 * 7 in declaration order and skips null object fields. readFrom reads the same tags back in the
 * same order, passing static cache instances as the argument for the two nested struct reads.
 * writeToParcel and CREATOR both go through those two methods, so the parcel carries the JCE bytes
 * and nothing else.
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

public class DanmuCVMaskProto extends JceStruct implements Cloneable, Parcelable {
    public long ver_no = 0;
    public long pts = 0;
    public long frame_width = 0;
    public long frame_height = 0;
    @Nullable
    public DanmuMask mask = null;
    @Nullable
    public FigContours figs = null;
    @Nullable
    public String ext = "";
    public long seidts = 0;

    public DanmuCVMaskProto() {
    }

    /**
     * Calls super.clone(); if that throws CloneNotSupportedException, the exception is swallowed
     * and null is returned instead of a copy.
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
        disp.display(this.ver_no, "ver_no");
        disp.display(this.pts, "pts");
        disp.display(this.frame_width, "frame_width");
        disp.display(this.frame_height, "frame_height");
        disp.display(this.mask, "mask");
        disp.display(this.figs, "figs");
        disp.display(this.ext, "ext");
        disp.display(this.seidts, "seidts");
    }

    /**
     * A subclass instance never equals this one, because the runtime class must match exactly. The
     * check then compares all eight fields through JceUtil.equals. hashCode mixes the same eight
     * fields, so objects that are equal also hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || DanmuCVMaskProto.class != o.getClass()) {
            return false;
        }
        DanmuCVMaskProto other = (DanmuCVMaskProto) o;
        if (!(JceUtil.equals(this.ver_no, other.ver_no) && JceUtil.equals(this.pts, other.pts) && JceUtil.equals(this.frame_width, other.frame_width) && JceUtil.equals(this.frame_height, other.frame_height) && JceUtil.equals(this.mask, other.mask) && JceUtil.equals(this.figs, other.figs) && JceUtil.equals(this.ext, other.ext) && JceUtil.equals(this.seidts, other.seidts))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.ver_no), JceUtil.hashCode(this.pts), JceUtil.hashCode(this.frame_width), JceUtil.hashCode(this.frame_height), JceUtil.hashCode(this.mask), JceUtil.hashCode(this.figs), JceUtil.hashCode(this.ext), JceUtil.hashCode(this.seidts)});
    }

    /**
     * Each tag here must equal the one writeTo uses for the same field, or a round trip leaves
     * that field unfilled. Every primitive read passes the field's current value and false for not
     * required.
     */
    @Override
    public void readFrom(JceInputStream is) {
        this.ver_no = is.read(this.ver_no, 0, false);
        this.pts = is.read(this.pts, 1, false);
        this.frame_width = is.read(this.frame_width, 2, false);
        this.frame_height = is.read(this.frame_height, 3, false);
        // cache_mask is created on the first call and then reused by every instance. It is handed
        // to the stream as the argument for the nested struct at tag 4, and mask takes what that
        // read returns.
        if (cache_mask == null) {
            cache_mask = new DanmuMask();
        }
        this.mask = is.read(cache_mask, 4, false);
        if (cache_figs == null) {
            cache_figs = new FigContours();
        }
        this.figs = is.read(cache_figs, 5, false);
        this.ext = is.readString(6, false);
        this.seidts = is.read(this.seidts, 7, false);
    }

    /**
     * Primitive fields are always written. mask, figs and ext are written only when non-null, so a
     * null field leaves its tag absent from the output.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.ver_no, 0);
        os.write(this.pts, 1);
        os.write(this.frame_width, 2);
        os.write(this.frame_height, 3);
        if (this.mask != null) {
            os.write(this.mask, 4);
        }
        if (this.figs != null) {
            os.write(this.figs, 5);
        }
        if (this.ext != null) {
            os.write(this.ext, 6);
        }
        os.write(this.seidts, 7);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the resulting bytes as a single byte array; flags is
        // not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<DanmuCVMaskProto> CREATOR = new Parcelable.Creator<DanmuCVMaskProto>() {
        @Override
        public DanmuCVMaskProto createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel: reads the byte array back, wraps it in a stream and fills a
            // new instance through readFrom, so both sides depend on the same tag layout.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            DanmuCVMaskProto danmuCVMaskProto = new DanmuCVMaskProto();
            danmuCVMaskProto.readFrom(jceInputStream);
            return danmuCVMaskProto;
        }

        @Override
        public DanmuCVMaskProto[] newArray(int size) {
            return new DanmuCVMaskProto[size];
        }
    };

    /**
     * Stores each argument by reference, so later changes to the passed mask or figs objects show
     * through this instance.
     */
    public DanmuCVMaskProto(long ver_no, long pts, long frame_width, long frame_height, DanmuMask mask, FigContours figs, String ext, long seidts) {
        this.ver_no = ver_no;
        this.pts = pts;
        this.frame_width = frame_width;
        this.frame_height = frame_height;
        this.mask = mask;
        this.figs = figs;
        this.ext = ext;
        this.seidts = seidts;
    }

    public String className() {
        return "HUYA.DanmuCVMaskProto";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DanmuCVMaskProto";
    }

    /**
     * These are public and static, so reassigning either one changes the argument that every later
     * readFrom passes for tag 4 or tag 5.
     */
    public static DanmuMask cache_mask = null;
    public static FigContours cache_figs = null;
}
