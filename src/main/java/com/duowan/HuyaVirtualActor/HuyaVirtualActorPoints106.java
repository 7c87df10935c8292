/*
 * Carries one record of float data as a Jce tagged struct: a float list, seven separate floats, a
 * long frame index and a list of nested records. writeTo puts each field under a fixed tag from 0
 * to 9, and readFrom reads the same tags back, so the two must keep tag numbers and types in step.
 * Parcelable support reuses that pair: writeToParcel stores the encoded bytes as one byte array,
 * and CREATOR decodes them into a fresh instance. The two static prototype lists are shared by
 * every instance and only steer decoding.
 */
package com.duowan.HuyaVirtualActor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class HuyaVirtualActorPoints106 extends JceStruct implements Cloneable, Parcelable {
    /**
     * Built on the first readFrom and then reused by every instance. Its single 0.0f element tells
     * the reader that list elements are floats; decoded data is never stored in it.
     */
    public static ArrayList<Float> cache_points;

    /**
     * Also built lazily and shared by all instances. It holds one default element so the reader
     * knows which struct type to decode for tag 9.
     */
    public static ArrayList<HuyaTsInfo> cache_vecTsInfo;

    /**
     * Null by default, and writeTo omits tag 0 while it is null, so an instance that never set it
     * encodes no list at all.
     */
    public ArrayList<Float> points = null;

    public float faceOrientationX = 0.0f;

    public float faceOrientationY = 0.0f;

    public float faceOrientationZ = 0.0f;

    public float faceX = 0.0f;

    public float faceY = 0.0f;

    public float faceCX = 0.0f;

    public float faceCY = 0.0f;

    /**
     * Written under tag 8 as a long, so its full 64-bit range survives encoding.
     */
    public long iFrameIndex = 0;

    public ArrayList<HuyaTsInfo> vecTsInfo = null;

    public HuyaVirtualActorPoints106() {
    }

    /**
     * Both lists are stored by reference, so later changes the caller makes to them show through
     * this instance.
     */
    public HuyaVirtualActorPoints106(ArrayList<Float> points, float faceOrientationX, float faceOrientationY, float faceOrientationZ, float faceX, float faceY, float faceCX, float faceCY, long iFrameIndex, ArrayList<HuyaTsInfo> vecTsInfo) {
        this.points = points;
        this.faceOrientationX = faceOrientationX;
        this.faceOrientationY = faceOrientationY;
        this.faceOrientationZ = faceOrientationZ;
        this.faceX = faceX;
        this.faceY = faceY;
        this.faceCX = faceCX;
        this.faceCY = faceCY;
        this.iFrameIndex = iFrameIndex;
        this.vecTsInfo = vecTsInfo;
    }

    /**
     * Object.clone makes a shallow copy: the floats and the long are copied, but both lists are
     * shared with the original, so changing a list through the clone also changes the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.points, "points");
        jceDisplayer.display(this.faceOrientationX, "faceOrientationX");
        jceDisplayer.display(this.faceOrientationY, "faceOrientationY");
        jceDisplayer.display(this.faceOrientationZ, "faceOrientationZ");
        jceDisplayer.display(this.faceX, "faceX");
        jceDisplayer.display(this.faceY, "faceY");
        jceDisplayer.display(this.faceCX, "faceCX");
        jceDisplayer.display(this.faceCY, "faceCY");
        jceDisplayer.display(this.iFrameIndex, "iFrameIndex");
        jceDisplayer.display(this.vecTsInfo, "vecTsInfo");
    }

    /**
     * The exact class check makes a subclass instance unequal to this class. All ten fields take
     * part, the same set hashCode uses, so the two stay consistent.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || HuyaVirtualActorPoints106.class != o.getClass()) {
            return false;
        }
        HuyaVirtualActorPoints106 other = (HuyaVirtualActorPoints106) o;
        return JceUtil.equals(this.points, other.points) && JceUtil.equals(this.faceOrientationX, other.faceOrientationX) && JceUtil.equals(this.faceOrientationY, other.faceOrientationY) && JceUtil.equals(this.faceOrientationZ, other.faceOrientationZ) && JceUtil.equals(this.faceX, other.faceX) && JceUtil.equals(this.faceY, other.faceY) && JceUtil.equals(this.faceCX, other.faceCX) && JceUtil.equals(this.faceCY, other.faceCY) && JceUtil.equals(this.iFrameIndex, other.iFrameIndex) && JceUtil.equals(this.vecTsInfo, other.vecTsInfo);
    }

    public float getFaceCX() {
        return this.faceCX;
    }

    public float getFaceCY() {
        return this.faceCY;
    }

    public float getFaceOrientationX() {
        return this.faceOrientationX;
    }

    public float getFaceOrientationY() {
        return this.faceOrientationY;
    }

    public float getFaceOrientationZ() {
        return this.faceOrientationZ;
    }

    public float getFaceX() {
        return this.faceX;
    }

    public float getFaceY() {
        return this.faceY;
    }

    public long getIFrameIndex() {
        return this.iFrameIndex;
    }

    public ArrayList<Float> getPoints() {
        return this.points;
    }

    public ArrayList<HuyaTsInfo> getVecTsInfo() {
        return this.vecTsInfo;
    }

    public int hashCode() {
        // Arrays.hashCode folds the ten per-field hashes in order as 31 * acc + h, starting from
        // 1, so reordering the fields changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.points), JceUtil.hashCode(this.faceOrientationX), JceUtil.hashCode(this.faceOrientationY), JceUtil.hashCode(this.faceOrientationZ), JceUtil.hashCode(this.faceX), JceUtil.hashCode(this.faceY), JceUtil.hashCode(this.faceCX), JceUtil.hashCode(this.faceCY), JceUtil.hashCode(this.iFrameIndex), JceUtil.hashCode(this.vecTsInfo)});
    }

    /**
     * Reads tags 0 to 9 in the order writeTo writes them. Each scalar read passes the field's
     * current value as the fallback for a missing optional tag, so decoding into a fresh instance
     * leaves absent floats at 0.0f and an absent index at 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // Prototype lists tell the stream which element type to decode
        if (cache_points == null) {
            cache_points = new ArrayList<>();
            cache_points.add(Float.valueOf(0.0f));
        }
        // The prototype is passed, not this.points. The decoded list comes back as a new object
        // and is stored through the setter.
        setPoints((ArrayList) jceInputStream.read((Object) cache_points, 0, false));
        setFaceOrientationX(jceInputStream.read(this.faceOrientationX, 1, false));
        setFaceOrientationY(jceInputStream.read(this.faceOrientationY, 2, false));
        setFaceOrientationZ(jceInputStream.read(this.faceOrientationZ, 3, false));
        setFaceX(jceInputStream.read(this.faceX, 4, false));
        setFaceY(jceInputStream.read(this.faceY, 5, false));
        setFaceCX(jceInputStream.read(this.faceCX, 6, false));
        setFaceCY(jceInputStream.read(this.faceCY, 7, false));
        setIFrameIndex(jceInputStream.read(this.iFrameIndex, 8, false));
        if (cache_vecTsInfo == null) {
            cache_vecTsInfo = new ArrayList<>();
            cache_vecTsInfo.add(new HuyaTsInfo());
        }
        setVecTsInfo((ArrayList) jceInputStream.read((Object) cache_vecTsInfo, 9, false));
    }

    public void setFaceCX(float faceCX) {
        this.faceCX = faceCX;
    }

    public void setFaceCY(float faceCY) {
        this.faceCY = faceCY;
    }

    public void setFaceOrientationX(float faceOrientationX) {
        this.faceOrientationX = faceOrientationX;
    }

    public void setFaceOrientationY(float faceOrientationY) {
        this.faceOrientationY = faceOrientationY;
    }

    public void setFaceOrientationZ(float faceOrientationZ) {
        this.faceOrientationZ = faceOrientationZ;
    }

    public void setFaceX(float faceX) {
        this.faceX = faceX;
    }

    public void setFaceY(float faceY) {
        this.faceY = faceY;
    }

    public void setIFrameIndex(long iFrameIndex) {
        this.iFrameIndex = iFrameIndex;
    }

    public void setPoints(ArrayList<Float> points) {
        this.points = points;
    }

    public void setVecTsInfo(ArrayList<HuyaTsInfo> vecTsInfo) {
        this.vecTsInfo = vecTsInfo;
    }

    /**
     * Tags 1 to 8 are always written, even when they hold 0. The two lists are written only when
     * non-null, and a reader then sees those tags as absent.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.points != null) {
            jceOutputStream.write((Collection) this.points, 0);
        }
        jceOutputStream.write(this.faceOrientationX, 1);
        jceOutputStream.write(this.faceOrientationY, 2);
        jceOutputStream.write(this.faceOrientationZ, 3);
        jceOutputStream.write(this.faceX, 4);
        jceOutputStream.write(this.faceY, 5);
        jceOutputStream.write(this.faceCX, 6);
        jceOutputStream.write(this.faceCY, 7);
        jceOutputStream.write(this.iFrameIndex, 8);
        if (this.vecTsInfo != null) {
            jceOutputStream.write((Collection) this.vecTsInfo, 9);
        }
    }

    /**
     * Rebuilds an instance from the single byte array that writeToParcel stored, by running
     * readFrom on a new object, so the parcel must be positioned at that array.
     */
    public static final Creator<HuyaVirtualActorPoints106> CREATOR = new Creator<HuyaVirtualActorPoints106>() {
        public HuyaVirtualActorPoints106 createFromParcel(Parcel parcel) {
            byte[] jceBuffer = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(jceBuffer);
            HuyaVirtualActorPoints106 jceStruct = new HuyaVirtualActorPoints106();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        // The array starts filled with nulls, as Parcelable.Creator expects.
        public HuyaVirtualActorPoints106[] newArray(int size) {
            return new HuyaVirtualActorPoints106[size];
        }
    };

    /**
     * Returns the name without the package prefix that fullClassName includes.
     */
    public String className() {
        return "HuyaVirtualActor.HuyaVirtualActorPoints106";
    }

    /**
     * Zero, because the parcel gets only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HuyaVirtualActor.HuyaVirtualActorPoints106";
    }

    /**
     * flags is ignored. The whole struct goes into the parcel as one Jce-encoded byte array, which
     * CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
