/*
 * Holds an entry-banner record: two int codes plus an opaque byte payload, encoded with JCE tags
 * 0, 1 and 2. Parcelling writes the JCE bytes as a single array, and CREATOR decodes that array
 * through readFrom. The payload is nullable and is left out of the encoding when null.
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

public class CommEnterBanner extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Expects the Parcel to hold exactly the byte array produced by writeToParcel.
     */
    public static final Creator<CommEnterBanner> CREATOR = new Creator<CommEnterBanner>() {
        @Override // android.os.Parcelable.Creator
        public CommEnterBanner createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            CommEnterBanner commEnterBanner = new CommEnterBanner();
            commEnterBanner.readFrom(jceInputStream);
            return commEnterBanner;
        }

        @Override // android.os.Parcelable.Creator
        public CommEnterBanner[] newArray(int size) {
            return new CommEnterBanner[size];
        }
    };
    /**
     * A static template for the payload at tag 2. It is shared across instances and created on the
     * first readFrom.
     */
    public static byte[] cache_vData;

    /**
     * Opaque bytes that this class never inspects. null means tag 2 is not written.
     */
    @Nullable
    public byte[] vData = null;
    public int iBannerUri = 0;
    public int iViewType = 0;

    public CommEnterBanner() {
    }

    /**
     * The argument order matches the tag order: banner code at 0, view type at 1, payload at 2.
     */
    public CommEnterBanner(int iBannerUri, int iViewType, byte[] vData) {
        this.iBannerUri = iBannerUri;
        this.iViewType = iViewType;
        this.vData = vData;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            // Yields null rather than throwing if cloning is refused.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public String className() {
        return "HUYA.CommEnterBanner";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iBannerUri, "iBannerUri");
        jceDisplayer.display(this.iViewType, "iViewType");
        jceDisplayer.display(this.vData, "vData");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CommEnterBanner.class != obj.getClass()) {
            return false;
        }
        CommEnterBanner commEnterBanner = (CommEnterBanner) obj;
        // All three fields take part. hashCode uses the same ones, so equal banners hash equally.
        return JceUtil.equals(this.iBannerUri, commEnterBanner.iBannerUri) && JceUtil.equals(this.iViewType, commEnterBanner.iViewType) && JceUtil.equals(this.vData, commEnterBanner.vData);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public String fullClassName() {
        return "com.duowan.HUYA.CommEnterBanner";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iBannerUri), JceUtil.hashCode(this.iViewType), JceUtil.hashCode(this.vData)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The int fields are optional and fall back to their current values when their tags are
        // missing.
        this.iBannerUri = jceInputStream.read(this.iBannerUri, 0, false);
        this.iViewType = jceInputStream.read(this.iViewType, 1, false);
        // The one-element array makes the compiler pick the byte-array overload of read for tag 2.
        // It is built once and reused afterwards.
        if (cache_vData == null) {
            cache_vData = new byte[]{0};
        }
        this.vData = jceInputStream.read(cache_vData, 2, false);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Runs writeTo first, then hands the finished bytes to the Parcel as one array.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iBannerUri, 0);
        jceOutputStream.write(this.iViewType, 1);
        // The payload is copied to a local and written only when non-null, so a null payload
        // leaves tag 2 out entirely.
        byte[] data = this.vData;
        if (data != null) {
            jceOutputStream.write(data, 2);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returns 0 because the Parcel carries only a byte array.
        return 0;
    }
}
