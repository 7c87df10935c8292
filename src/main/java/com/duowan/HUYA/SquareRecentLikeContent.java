/*
 * Holds a long value and a map from long to long, and converts them to and from the JCE tagged
 * binary format, with lPid at tag 0 and the map at tag 1. readFrom and writeTo define the wire
 * layout. The Parcelable methods reuse both by carrying the whole encoded struct as a single byte
 * array, so a tag change must be made in readFrom and writeTo together. The static
 * cache_mpPid2Time map is shared by all instances and is created only on the first readFrom call.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 广场最近点赞内容
 */
public class SquareRecentLikeContent extends JceStruct implements Cloneable, Parcelable{

    /**
     * Sample map passed to the stream reader for tag 1. It is static, so it is built once and then
     * reused by every later readFrom call on any instance.
     */
    public static Map<Long, Long> cache_mpPid2Time;

    public long lPid = 0L;
    /**
     * Null by default, and writeTo leaves tag 1 out of the stream while it stays null.
     */
    @Nullable
    public java.util.Map<java.lang.Long, java.lang.Long> mpPid2Time = null;

    public SquareRecentLikeContent() {
    }

    /**
     * Returns null instead of throwing if the superclass clone raises CloneNotSupportedException,
     * which is why the result is marked nullable.
     */
    @Nullable
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder displayBuilder, int level) {
        JceDisplayer displayer = new JceDisplayer(displayBuilder, level);
        displayer.display(this.lPid, "lPid");
        displayer.display(this.mpPid2Time, "mpPid2Time");
    }

    /**
     * Requires the exact same runtime class, so an instance of a subclass never equals one of this
     * class, and then compares both fields through JceUtil.
     */
    @Override
    public  boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(null == o) {
            return false;
        } else if(SquareRecentLikeContent.class != o.getClass()) {
            return false;
        }
        SquareRecentLikeContent bean = (SquareRecentLikeContent)o;
        return (JceUtil.equals(this.lPid, bean.lPid) && JceUtil.equals(this.mpPid2Time, bean.mpPid2Time));
    }

    /**
     * Hashes the same two fields that equals compares, so equal objects get equal hash codes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.mpPid2Time)});
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // The false argument marks the tag as optional, so when tag 0 is absent the read gives
        // back the lPid value passed in.
        this.lPid = inputStream.read(this.lPid, 0, false);

        // Built lazily with a single 0-to-0 entry, so the reader is given a non-empty sample map;
        // the decoded map is whatever read returns, not this object.
        if(null == cache_mpPid2Time) {
            cache_mpPid2Time = new HashMap<>();
            cache_mpPid2Time.put(0L, 0L);
        }
        this.mpPid2Time = inputStream.read(cache_mpPid2Time, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.lPid, 0);
        // A null map is skipped entirely instead of being written as an empty map.
        if(null != this.mpPid2Time) {
            outputStream.write(this.mpPid2Time, 1);
        }
    }

    public SquareRecentLikeContent(long lPid,
                                    Map<Long, Long> mpPid2Time) {
        this.lPid = lPid;
        this.mpPid2Time = mpPid2Time;
    }
    public final static Parcelable.Creator<SquareRecentLikeContent> CREATOR = new Parcelable.Creator<SquareRecentLikeContent>() {
        @Override
        public SquareRecentLikeContent createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the parcel holds one byte array with the JCE encoding, which
            // is wrapped in a fresh stream and decoded into a new default instance.
            byte[] data = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(data);
            SquareRecentLikeContent result = new SquareRecentLikeContent();
            result.readFrom(jceinputstream);
            return result;
        }

        @Override
        public SquareRecentLikeContent[] newArray(int size) {
            return new SquareRecentLikeContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The flags are not used, so every flag value produces the same bytes from writeTo.
        JceOutputStream jceoutputstream = new JceOutputStream();
        this.writeTo(jceoutputstream);
        byte[] data = jceoutputstream.toByteArray();
        parcel.writeByteArray(data);
    }

    /**
     * Short name without the Java package prefix that fullClassName adds.
     */
    public String className() {
        return "HUYA.SquareRecentLikeContent";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SquareRecentLikeContent";
    }
}
