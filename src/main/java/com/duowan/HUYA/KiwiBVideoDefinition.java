/*
 * Pairs an int type with a VideoDefinition as a JCE struct under tags 0 and 1, and moves it
 * through an Android Parcel as its JCE bytes. readFrom decodes the nested struct using a static
 * VideoDefinition template shared by every instance. writeTo always emits iType but omits the
 * nested struct when it is null.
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

public class KiwiBVideoDefinition extends JceStruct implements Cloneable ,Parcelable{

    public int iType = 0;
    /**
     * Decoding template for tag 1, created on the first readFrom and then reused by all instances.
     */
    public static VideoDefinition cache_tVideoDefinition;
    @Nullable
    public VideoDefinition tVideoDefinition = null;

    public KiwiBVideoDefinition() {
    }

    public KiwiBVideoDefinition(int iType, VideoDefinition tVideoDefinition) {
        this.iType = iType;
        this.tVideoDefinition = tVideoDefinition;
    }

    @Override
    public Object clone() {
        // Delegates to the superclass clone; returns null if cloning is refused.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            //Never
            return null;
        }
    }

    public String className() {
        return "HUYA.KiwiBVideoDefinition";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iType, "iType");
        jd.display(this.tVideoDefinition, "tVideoDefinition");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so subclass instances never compare equal.
        if (null == o || KiwiBVideoDefinition.class != o.getClass()) {
            return false;
        }
        KiwiBVideoDefinition t = (KiwiBVideoDefinition) o;
        return (JceUtil.equals(this.iType, t.iType)) && (JceUtil.equals(this.tVideoDefinition, t.tVideoDefinition));
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, in the same order.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.iType),
            JceUtil.hashCode(this.tVideoDefinition),
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current iType is the default, so it stays 0 on a fresh instance when tag 0 is
        // missing.
        this.iType = _is.read(this.iType, 0, false);

        if (null == cache_tVideoDefinition) {
            cache_tVideoDefinition = new VideoDefinition();
        }
        // Optional tag 1; the cached VideoDefinition only supplies the struct type to decode.
        this.tVideoDefinition = _is.read(cache_tVideoDefinition, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);

        // For example, with tVideoDefinition null the stream holds tag 0 alone.
        if (null != this.tVideoDefinition) {
            _os.write(this.tVideoDefinition, 1);

        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Wraps the JCE encoding in one byte array; createFromParcel must read it back with
        // createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<KiwiBVideoDefinition> CREATOR = new Creator<KiwiBVideoDefinition>() {
        @Override
        public KiwiBVideoDefinition createFromParcel(Parcel parcel) {
            byte[] arr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Hands the parcel bytes to the stream so readFrom can decode a fresh instance.
            jceInputStream.warp(arr);
            KiwiBVideoDefinition struct = new KiwiBVideoDefinition();
            struct.readFrom(jceInputStream);
            return struct;
        }

        @Override
        public KiwiBVideoDefinition[] newArray(int size) {
            return new KiwiBVideoDefinition[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.KiwiBVideoDefinition";
    }
}
