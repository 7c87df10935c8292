/*
 * Holds a long videoVid and a nullable codec string as a Jce struct; AdMaterial nests it at tag 4.
 * writeTo and readFrom use tags 1 and 2, and tag 0 is unused. The Parcelable methods carry the
 * same Jce bytes inside one byte array.
 */
package com.duowan.AdExtServer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AdMaterialProps extends JceStruct implements Cloneable, Parcelable {

    /**
     * Wraps the parcel's byte array in a JceInputStream and lets readFrom fill a
     * default-constructed instance.
     */
    public static final Parcelable.Creator<AdMaterialProps> CREATOR = new Parcelable.Creator<AdMaterialProps>() {
        public AdMaterialProps createFromParcel(Parcel parcel) {
            byte[] stream = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(stream);
            AdMaterialProps adMaterialProps = new AdMaterialProps();
            adMaterialProps.readFrom(jceInputStream);
            return adMaterialProps;
        }

        public AdMaterialProps[] newArray(int size) {
            return new AdMaterialProps[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Uses the writeTo encoding as the parcel content, so createFromParcel can decode it with
     * readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.AdExtServer.AdMaterialProps";
    }

    public String className() {
        return "AdExtServer.AdMaterialProps";
    }

    public long videoVid = 0;
    @Nullable
    public String codec = "";

    /**
     * Equal only when the class matches exactly and both videoVid and codec match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (AdMaterialProps.class != o.getClass()) {
            return false;
        }
        AdMaterialProps other = (AdMaterialProps) o;
        return (JceUtil.equals(this.videoVid, other.videoVid)
                && JceUtil.equals(this.codec, other.codec));
    }

    @Override
    public int hashCode() {
        // Under Arrays.hashCode the result is 961 + 31·h(videoVid) + h(codec), modulo 2^32. For
        // example, field hashes of 2 and 3 give 961 + 62 + 3 = 1026.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.videoVid), JceUtil.hashCode(this.codec)});
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.videoVid, "videoVid");
        jceDisplayer.display(this.codec, "codec");
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public AdMaterialProps() {
    }

    /**
     * Stores both values directly; a null codec makes writeTo skip tag 2.
     */
    public AdMaterialProps(long videoVid, String codec) {
        this.videoVid = videoVid;
        this.codec = codec;
    }

    /**
     * videoVid is written at tag 1 every time; codec is written only when non-null.
     */
    @Override
    public void writeTo(JceOutputStream oos) {
        oos.write(this.videoVid, 1);
        String codec = this.codec;
        if (codec != null) {
            oos.write(codec, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream ois) {
        // Passing the current videoVid selects the long read for tag 1.
        this.videoVid = ois.read(this.videoVid, 1, false);
        this.codec = ois.readString(2, false);
    }
}
