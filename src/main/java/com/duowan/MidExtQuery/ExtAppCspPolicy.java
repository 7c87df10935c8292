/*
 * Carries an int level followed by three string host lists, for images, network requests and
 * media, serialised as JCE tags 0 to 3. readFrom and writeTo must agree on that tag order. The
 * Parcelable side reuses them by packing the JCE bytes into a single parcel byte array. equals,
 * hashCode and display cover the same four fields.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExtAppCspPolicy extends JceStruct implements Cloneable, Parcelable {

    /**
     * Written unconditionally at tag 0; on read, the current value is kept when the tag is absent.
     */
    public int hostLevel = 0;

    /**
     * 图片外链白名单 host列表
     */
    @Nullable
    public String imageHostWl = "";

    /**
     * 网络请求外链白名单 host列表
     */
    @Nullable
    public String networkHostWl = "";

    /**
     * 视频、音频外链白名单 host列表
     */
    @Nullable
    public String mediaHostWl = "";

    public ExtAppCspPolicy() {

    }

    /**
     * Shallow copy via Object.clone; returns null if that call throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public String className() {
        return "MidExtQuery.ExtAppCspPolicy";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(hostLevel, "hostLevel");
        jceDisplayer.display(imageHostWl, "imageHostWl");
        jceDisplayer.display(networkHostWl, "networkHostWl");
        jceDisplayer.display(mediaHostWl, "mediaHostWl");
    }

    /**
     * Requires the exact same runtime class, so a subclass instance is never equal; all four
     * fields are compared through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ExtAppCspPolicy.class != obj.getClass()) {
            return false;
        }
        ExtAppCspPolicy extAppCspPolicy = (ExtAppCspPolicy) obj;
        if (!JceUtil.equals(hostLevel, extAppCspPolicy.hostLevel) || !JceUtil.equals(imageHostWl, extAppCspPolicy.imageHostWl)
                || !JceUtil.equals(networkHostWl, extAppCspPolicy.networkHostWl)
                || !JceUtil.equals(mediaHostWl, extAppCspPolicy.mediaHostWl)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.ExtAppCspPolicy";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(hostLevel), JceUtil.hashCode(imageHostWl),
                JceUtil.hashCode(networkHostWl), JceUtil.hashCode(mediaHostWl)});
    }

    /**
     * Only hostLevel gets a fallback value; the three host lists come straight from readString
     * with no default passed in.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.hostLevel = jceInputStream.read(this.hostLevel, 0, false);
        this.imageHostWl = jceInputStream.readString(1, false);
        this.networkHostWl = jceInputStream.readString(2, false);
        this.mediaHostWl = jceInputStream.readString(3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.hostLevel, 0);
        // Each host list is written only when non-null. For example, an object whose imageHostWl
        // is null produces tags 0, 2 and 3 only.
        String imageHostWl = this.imageHostWl;
        if (imageHostWl != null) {
            jceOutputStream.write(imageHostWl, 1);
        }
        String networkHostWl = this.networkHostWl;
        if (networkHostWl != null) {
            jceOutputStream.write(networkHostWl, 2);
        }
        String mediaHostWl = this.mediaHostWl;
        if (mediaHostWl != null) {
            jceOutputStream.write(mediaHostWl, 3);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo into one byte array; the flags argument is ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ExtAppCspPolicy> CREATOR = new Creator<ExtAppCspPolicy>() {
        // Builds a fresh instance and fills it through readFrom from the byte array that
        // writeToParcel stored.
        public ExtAppCspPolicy createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ExtAppCspPolicy extAppCspPolicy = new ExtAppCspPolicy();
            extAppCspPolicy.readFrom(jceInputStream);
            return extAppCspPolicy;
        }

        public ExtAppCspPolicy[] newArray(int size) {
            return new ExtAppCspPolicy[size];
        }
    };

    /**
     * Stores the given strings as they are; null is accepted and makes writeTo omit that tag.
     */
    public ExtAppCspPolicy(int hostLevel, String imageHostWl, String networkHostWl, String mediaHostWl) {
        this.hostLevel = hostLevel;
        this.imageHostWl = imageHostWl;
        this.networkHostWl = networkHostWl;
        this.mediaHostWl = mediaHostWl;
    }
}
