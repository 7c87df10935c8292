/*
 * Carries the request for the AiCartoonOne2N call as a JCE struct. It holds image bytes or a URL,
 * the image size, a float landmark list, a format, a hash and several integer options. writeTo
 * encodes each field under a fixed numeric tag, and readFrom decodes the same tags back, so the
 * two methods must keep their tag numbers in step; tags 10 and 12 are not used. Android parceling
 * reuses that encoding: writeToParcel stores the JCE bytes as one byte array, and CREATOR rebuilds
 * an instance by running readFrom over them.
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

public class AiCartoonOne2NReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. The parcel holds only the JCE
     * byte array, so decoding goes through the same readFrom path as any other encoded data.
     */
    public static final Creator<AiCartoonOne2NReq> CREATOR = new Creator<AiCartoonOne2NReq>() {
        @Override
        public AiCartoonOne2NReq[] newArray(int size) {
            return new AiCartoonOne2NReq[size];
        }

        @Override
        public AiCartoonOne2NReq createFromParcel(Parcel in) {
            byte[] __buff = in.createByteArray();
            JceInputStream bs = new JceInputStream();
            bs.warp(__buff);
            AiCartoonOne2NReq result = new AiCartoonOne2NReq();
            result.readFrom(bs);
            return result;
        }
    };
    /**
     * Type prototypes handed to the input stream for the byte array and the Float list. They are
     * created lazily on the first readFrom, shared by every instance and never replaced
     * afterwards.
     */
    public static byte[] cache_image;
    public static ArrayList<Float> cache_landmark;
    @Nullable
    public byte[] image = null;
    /**
     * The 512 by 512 default is what writeTo sends when the caller leaves the size untouched.
     */
    public int width = 512;

    public int height = 512;
    @Nullable
    public java.util.ArrayList<Float> landmark = null;

    @Nullable
    public java.lang.String format = "jpg";

    @Nullable
    public java.lang.String url = "";

    public int num_randoms = 9;

    /**
     * The -1 defaults are still written out, because writeTo emits every int field
     * unconditionally.
     */
    public int split_idx = -1;

    public int split_length = -1;

    @Nullable
    public java.lang.String img_hash = "";

    public int return_url = 0;

    public AiCartoonOne2NReq() {
    }

    /**
     * Stores each argument as given, including nulls; writeTo later leaves null object fields out
     * of the encoding.
     */
    public AiCartoonOne2NReq(byte[] image, int width, int height, ArrayList<Float> landmark, String format, String url, int num_randoms, int split_idx, int split_length, String img_hash, int return_url) {
        this.image = image;
        this.width = width;
        this.height = height;
        this.landmark = landmark;
        this.format = format;
        this.url = url;
        this.num_randoms = num_randoms;
        this.split_idx = split_idx;
        this.split_length = split_length;
        this.img_hash = img_hash;
        this.return_url = return_url;
    }


    /**
     * Shallow copy through super.clone: the copy shares the image array and the landmark list with
     * the original. If super.clone throws, the exception is swallowed and null is returned.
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
        return "HUYA.AiCartoonOne2NReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AiCartoonOne2NReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.image, "image");
        displayer.display(this.width, "width");
        displayer.display(this.height, "height");
        displayer.display(this.landmark, "landmark");
        displayer.display(this.format, "format");
        displayer.display(this.url, "url");
        displayer.display(this.num_randoms, "num_randoms");
        displayer.display(this.split_idx, "split_idx");
        displayer.display(this.split_length, "split_length");
        displayer.display(this.img_hash, "img_hash");
        displayer.display(this.return_url, "return_url");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (null == other) return false;
        // Only the exact same class can match, so an instance of a subclass never compares equal.
        // All eleven fields are then compared through JceUtil.
        if (AiCartoonOne2NReq.class != other.getClass()) return false;
        AiCartoonOne2NReq jceStruct = (AiCartoonOne2NReq) other;
        return JceUtil.equals(this.image, jceStruct.image) && JceUtil.equals(this.width, jceStruct.width) && JceUtil.equals(this.height, jceStruct.height) && JceUtil.equals(this.landmark, jceStruct.landmark) && JceUtil.equals(this.format, jceStruct.format) && JceUtil.equals(this.url, jceStruct.url) && JceUtil.equals(this.num_randoms, jceStruct.num_randoms) && JceUtil.equals(this.split_idx, jceStruct.split_idx) && JceUtil.equals(this.split_length, jceStruct.split_length) && JceUtil.equals(this.img_hash, jceStruct.img_hash) && JceUtil.equals(this.return_url, jceStruct.return_url);
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes, in the same field order that equals uses, into one value
        // with Arrays.hashCode.
        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(this.image),
                        JceUtil.hashCode(this.width),
                        JceUtil.hashCode(this.height),
                        JceUtil.hashCode(this.landmark),
                        JceUtil.hashCode(this.format),
                        JceUtil.hashCode(this.url),
                        JceUtil.hashCode(this.num_randoms),
                        JceUtil.hashCode(this.split_idx),
                        JceUtil.hashCode(this.split_length),
                        JceUtil.hashCode(this.img_hash),
                        JceUtil.hashCode(this.return_url)
                });

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The prototypes are built only once, on the first decode in the process; later calls
        // reuse them.
        if (null == cache_image) {
            cache_image = new byte[1];
            cache_image[0] = 0;
        }
        // Every read passes false for required, and each tag matches the one writeTo uses. For
        // primitives, the current field value is what the stream returns when the tag is missing.
        this.image = jceInputStream.read(cache_image, 6, false);
        this.width = jceInputStream.read(this.width, 7, false);
        this.height = jceInputStream.read(this.height, 8, false);
        if (null == cache_landmark) {
            cache_landmark = new ArrayList<>();
            Float sampleLandmark = 0.0f;
            cache_landmark.add(sampleLandmark);
        }
        this.landmark = jceInputStream.read(cache_landmark, 9, false);
        // Strings are read by tag alone, with no prototype or default value passed in.
        this.format = jceInputStream.readString(11, false);
        this.url = jceInputStream.readString(13, false);
        this.num_randoms = jceInputStream.read(this.num_randoms, 14, false);
        this.split_idx = jceInputStream.read(this.split_idx, 15, false);
        this.split_length = jceInputStream.read(this.split_length, 16, false);
        this.img_hash = jceInputStream.readString(17, false);
        this.return_url = jceInputStream.read(this.return_url, 18, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null object field is skipped rather than written, so a reader finds that tag absent.
        if (null != this.image) {
            jceOutputStream.write(this.image, 6);
        }
        jceOutputStream.write(this.width, 7);
        jceOutputStream.write(this.height, 8);
        if (null != this.landmark) {
            jceOutputStream.write(this.landmark, 9);
        }
        if (null != this.format) {
            jceOutputStream.write(this.format, 11);
        }
        if (null != this.url) {
            jceOutputStream.write(this.url, 13);
        }
        jceOutputStream.write(this.num_randoms, 14);
        jceOutputStream.write(this.split_idx, 15);
        jceOutputStream.write(this.split_length, 16);
        if (null != this.img_hash) {
            jceOutputStream.write(this.img_hash, 17);
        }
        jceOutputStream.write(this.return_url, 18);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo into a fresh stream and writes the bytes as a single array, the
        // form createFromParcel expects. The flags are not used.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
}
