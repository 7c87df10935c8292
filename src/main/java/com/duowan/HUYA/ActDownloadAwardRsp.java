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
 * 下载app上报返回
 */
public class ActDownloadAwardRsp extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Tag 0; always written, so 0 on the wire cannot be told apart from an unset status.
     */
    public int iStatus = 0;

    /**
     * Tag 1; null is allowed and is simply not written.
     */
    @Nullable
    public ActAwardInfo tAwards = null;

    public ActDownloadAwardRsp() {
    }

    public ActDownloadAwardRsp(int iStatus, ActAwardInfo tAwards) {
        this.iStatus = iStatus;
        this.tAwards = tAwards;
    }

    /**
     * Shallow copy: the clone shares the same tAwards object.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iStatus, "iStatus");
        displayer.display(this.tAwards, "tAwards");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object == null) {
            return false;
        } else if (ActDownloadAwardRsp.class != object.getClass()) {
            return false;
        } else {
            ActDownloadAwardRsp other = (ActDownloadAwardRsp) object;
            return JceUtil.equals(this.iStatus, other.iStatus) && JceUtil.equals(this.tAwards, other.tAwards);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ActDownloadAwardRsp";
    }

    public String className() {
        return "HUYA.ActDownloadAwardRsp";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.tAwards)});
    }

    /**
     * Tags 0 and 1 must stay in step with writeTo.
     */
    public void readFrom(JceInputStream stream) {
        this.iStatus = stream.read(this.iStatus, 0, false);
        // The static prototype only supplies the type to decode into. It is allocated lazily the
        // first time and reused afterwards.
        if (cache_tAwards == null) {
            cache_tAwards = new ActAwardInfo();
        }
        this.tAwards = stream.read(cache_tAwards, 1, false);
    }

    public static ActAwardInfo cache_tAwards;

    /**
     * iStatus is always written; tAwards only when non-null.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iStatus, 0);
        if (this.tAwards != null) {
            stream.write(this.tAwards, 1);
        }
    }


    /**
     * return flags bitmask
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param out The Parcel in which the object should be written.
     * @param flags
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parcel holds the Jce bytes, so its content follows writeTo.
        JceOutputStream tJceOutputStream = new JceOutputStream();
        writeTo(tJceOutputStream);
        out.writeByteArray(tJceOutputStream.toByteArray());
    }

    public static final Creator<ActDownloadAwardRsp> CREATOR = new Creator<ActDownloadAwardRsp>() {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public ActDownloadAwardRsp createFromParcel(Parcel source) {
            // Reads exactly the one byte array written by writeToParcel.
            byte[] b = source.createByteArray();
            JceInputStream tJceInputStream = new JceInputStream();
            tJceInputStream.warp(b);
            ActDownloadAwardRsp result = new ActDownloadAwardRsp();
            result.readFrom(tJceInputStream);
            return result;
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        @Override
        public ActDownloadAwardRsp[] newArray(int size) {
            return new ActDownloadAwardRsp[size];
        }
    };
}
