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
 * 用户下载app上报
 */
public class ActDownloadAwardReq extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Tag 0. May be null: writeTo skips it, and readFrom yields null-or-default depending on the
     * stream.
     */
    @Nullable
    public UserId tId = null;

    /**
     * Tag 1. Starts empty, but readFrom can replace it with whatever readString returns for a
     * missing tag.
     */
    @Nullable
    public String sADDownloadUrl = "";

    public ActDownloadAwardReq() {
    }

    public ActDownloadAwardReq(UserId tId, String sADDownloadUrl) {
        this.tId = tId;
        this.sADDownloadUrl = sADDownloadUrl;
    }

    /**
     * Shallow copy: the clone shares the same UserId object, so changing tId's fields affects
     * both.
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
        displayer.display(this.tId, "tId");
        displayer.display(this.sADDownloadUrl, "sADDownloadUrl");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object == null) {
            return false;
        } else if (ActDownloadAwardReq.class != object.getClass()) {
            return false;
        } else {
            ActDownloadAwardReq other = (ActDownloadAwardReq) object;
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.sADDownloadUrl, other.sADDownloadUrl);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ActDownloadAwardReq";
    }

    public String className() {
        return "HUYA.ActDownloadAwardReq";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sADDownloadUrl)});
    }

    /**
     * Field order and tags must match writeTo; any change breaks decoding of data already encoded.
     */
    public void readFrom(JceInputStream stream) {
        // cache_tId is a static prototype that tells the stream which struct type to decode; it is
        // created once and shared by all instances.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The cast depends on the stream returning a UserId for a UserId prototype.
        this.tId = (UserId) stream.read(cache_tId, 0, false);
        this.sADDownloadUrl = stream.readString(1, false);
    }

    public static UserId cache_tId;

    /**
     * Null fields are left out entirely instead of being written as empty values, so the reader
     * sees those tags as absent.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }
        if (this.sADDownloadUrl != null) {
            stream.write(this.sADDownloadUrl, 1);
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
        // Encodes through writeTo, so null fields are also absent from the parcel bytes.
        JceOutputStream tJceOutputStream = new JceOutputStream();
        writeTo(tJceOutputStream);
        out.writeByteArray(tJceOutputStream.toByteArray());
    }

    public static final Creator<ActDownloadAwardReq> CREATOR = new Creator<ActDownloadAwardReq>() {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public ActDownloadAwardReq createFromParcel(Parcel source) {
            // Must mirror writeToParcel: one byte array holding the whole Jce encoding.
            byte[] b = source.createByteArray();
            JceInputStream tJceInputStream = new JceInputStream();
            tJceInputStream.warp(b);
            ActDownloadAwardReq result = new ActDownloadAwardReq();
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
        public ActDownloadAwardReq[] newArray(int size) {
            return new ActDownloadAwardReq[size];
        }
    };
}
