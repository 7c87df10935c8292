/*
 * Carries the AiCartoonOne2N response as a JCE struct: the image size, a list of encoded images, a
 * list of URLs, a split status, a format and an image hash. writeTo and readFrom share the tag
 * numbers 1, 2, 3, 5, 6, 7 and 8, and tag 4 is skipped in both. Parceling wraps that same JCE
 * encoding in a single byte array, and static list prototypes are built on the first decode and
 * then shared.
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

public class AiCartoonOne2NRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Restores an instance by decoding the single byte array that writeToParcel stored, using
     * readFrom.
     */
    public static final Creator<AiCartoonOne2NRsp> CREATOR = new Creator<AiCartoonOne2NRsp>() {
        @Override
        public AiCartoonOne2NRsp[] newArray(int size) {
            return new AiCartoonOne2NRsp[size];
        }

        @Override
        public AiCartoonOne2NRsp createFromParcel(Parcel in) {
            byte[] __buff = in.createByteArray();
            JceInputStream bs = new JceInputStream();
            bs.warp(__buff);
            AiCartoonOne2NRsp result = new AiCartoonOne2NRsp();
            result.readFrom(bs);
            return result;
        }
    };
    /**
     * Prototype lists that tell the input stream the element types, byte arrays and Strings. They
     * are set once in readFrom and shared by every instance.
     */
    public static ArrayList<byte[]> cache_image_list;
    public static ArrayList<String> cache_url_list;
    /**
     * Unlike the request, width and height default to 0.
     */
    public int width = 0;

    public int height = 0;
    @Nullable
    public java.util.ArrayList<byte[]> image_list = null;
    @Nullable
    public java.util.ArrayList<java.lang.String> url_list = null;
    /**
     * Defaults to -1, and writeTo always sends it.
     */
    public int split_status = -1;
    @Nullable
    public java.lang.String format = "jpg";
    @Nullable
    public java.lang.String img_hash = "";

    public AiCartoonOne2NRsp() {
    }

    public AiCartoonOne2NRsp(int width, int height, ArrayList<byte[]> image_list, ArrayList<String> url_list, int split_status, String format, String img_hash) {
        this.width = width;
        this.height = height;
        this.image_list = image_list;
        this.url_list = url_list;
        this.split_status = split_status;
        this.format = format;
        this.img_hash = img_hash;
    }


    /**
     * Shallow copy: the clone shares image_list and url_list, and their elements, with the
     * original. Null is returned only if super.clone throws.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }


    public String className() {
        return "HUYA.AiCartoonOne2NRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AiCartoonOne2NRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.width, "width");
        displayer.display(this.height, "height");
        displayer.display(this.image_list, "image_list");
        displayer.display(this.url_list, "url_list");
        displayer.display(this.split_status, "split_status");
        displayer.display(this.format, "format");
        displayer.display(this.img_hash, "img_hash");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (null == other) return false;
        // Needs the exact same class, then compares all seven fields in order through JceUtil.
        if (AiCartoonOne2NRsp.class != other.getClass()) return false;
        AiCartoonOne2NRsp jceStruct = (AiCartoonOne2NRsp) other;
        return JceUtil.equals(this.width, jceStruct.width) && JceUtil.equals(this.height, jceStruct.height) && JceUtil.equals(this.image_list, jceStruct.image_list) && JceUtil.equals(this.url_list, jceStruct.url_list) && JceUtil.equals(this.split_status, jceStruct.split_status) && JceUtil.equals(this.format, jceStruct.format) && JceUtil.equals(this.img_hash, jceStruct.img_hash);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields in the same order as equals.
        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(this.width),
                        JceUtil.hashCode(this.height),
                        JceUtil.hashCode(this.image_list),
                        JceUtil.hashCode(this.url_list),
                        JceUtil.hashCode(this.split_status),
                        JceUtil.hashCode(this.format),
                        JceUtil.hashCode(this.img_hash)
                });

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.width = jceInputStream.read(this.width, 1, false);
        this.height = jceInputStream.read(this.height, 2, false);
        // The prototype is a list holding one one-byte array, so the stream reads a list of byte
        // arrays.
        if (null == cache_image_list) {
            cache_image_list = new ArrayList<>();
            byte[] sampleImage = new byte[1];
            sampleImage[0] = 0;
            cache_image_list.add(sampleImage);
        }
        this.image_list = jceInputStream.read(cache_image_list, 3, false);
        if (null == cache_url_list) {
            cache_url_list = new ArrayList<>();
            String sampleUrl = "";
            cache_url_list.add(sampleUrl);
        }
        // Tag 5 follows tag 3; tag 4 is not read, which matches writeTo.
        this.url_list = jceInputStream.read(cache_url_list, 5, false);
        this.split_status = jceInputStream.read(this.split_status, 6, false);
        this.format = jceInputStream.readString(7, false);
        this.img_hash = jceInputStream.readString(8, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.width, 1);
        jceOutputStream.write(this.height, 2);
        // Null lists and strings are omitted, so the reader sees those tags as missing.
        if (null != this.image_list) {
            jceOutputStream.write(this.image_list, 3);
        }
        if (null != this.url_list) {
            jceOutputStream.write(this.url_list, 5);
        }
        jceOutputStream.write(this.split_status, 6);
        if (null != this.format) {
            jceOutputStream.write(this.format, 7);
        }
        if (null != this.img_hash) {
            jceOutputStream.write(this.img_hash, 8);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo and stores the result as one byte array for createFromParcel
        // to decode.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
}
