/*
 * Request pairing a UserId object with a long vid, encoded as JCE tags 0 and 1 and carried through
 * Android Parcels as one byte array. readFrom decodes the UserId using a static template shared by
 * all instances and created on first use.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameInfoByVidReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId;
    public long vid;

    /**
     * No user id and vid 0, so a default instance encodes only tag 1.
     */
    public GameInfoByVidReq() {
        tId = null;
        vid = 0;
    }

    /**
     * The reset assignments are overwritten straight away; the fields end up holding the
     * arguments.
     */
    public GameInfoByVidReq(UserId tId, long vid) {
        this.tId = null;
        this.vid = 0;
        this.tId = tId;
        this.vid = vid;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // tId is optional on the wire and is written at tag 0 only when set, while vid at tag 1 is
        // always written, even when 0.
        if (null != this.tId) {
            stream.write(this.tId, 0);
        }
        stream.write(this.vid, 1);
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tId, "tId");
        displayer.display(this.vid, "vid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null != o && GameInfoByVidReq.class == o.getClass()) {
            GameInfoByVidReq other = (GameInfoByVidReq) o;
            return (JceUtil.equals(tId, other.tId)) && (JceUtil.equals(vid, other.vid));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(tId);
        hashes[1] = JceUtil.hashCode(vid);
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The UserId template is created lazily and kept static, so the first decode allocates it
        // and every later decode of any instance reuses it.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = stream.read(cache_tId, 0, false);
        this.vid = stream.read(this.vid, 1, false);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serialized through writeTo into one byte array, which createFromParcel unwraps and
        // decodes into a default instance.
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public static final Parcelable.Creator<GameInfoByVidReq> CREATOR = new Parcelable.Creator<GameInfoByVidReq>() {
        @Override
        public GameInfoByVidReq[] newArray(int size) {
            return new GameInfoByVidReq[size];
        }

        @Override
        public GameInfoByVidReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GameInfoByVidReq req = new GameInfoByVidReq();
            req.readFrom(stream);
            return req;
        }
    };

    public String className() {
        return "GameCenter.GameInfoByVidReq";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameInfoByVidReq";
    }

    /**
     * Shared decode template for tId; null until the first readFrom.
     */
    public static UserId cache_tId;
}
