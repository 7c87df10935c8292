/*
 * Packages a play report as a nested TrackReq plus four ints, p, a, d and bf, with JCE
 * serialization, equality, hashing and text display over the same five fields. writeTo, readFrom
 * and display all use the tag order track 0, p 1, a 2, d 3, bf 4, even though the fields are
 * declared in a different order. Android parceling carries the JCE byte encoding, and CREATOR
 * reconstructs the struct by decoding it.
 */
package com.duowan.AdTrackServer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PlayReq extends JceStruct implements Cloneable, Parcelable {
    public int a;
    public int bf;
    public int d;
    public int p;
    @Nullable
    public TrackReq track;

    /**
     * Defaults are no track and all four ints at zero.
     */
    public PlayReq() {
        this.track = null;
        this.p = 0;
        this.a = 0;
        this.d = 0;
        this.bf = 0;
    }

    /**
     * Delegates to the superclass clone and returns null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public String className() {
        return "AdTrackServer.PlayReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.track, "track");
        jceDisplayer.display(this.p, "p");
        jceDisplayer.display(this.a, "a");
        jceDisplayer.display(this.d, "d");
        jceDisplayer.display(this.bf, "bf");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PlayReq.class != obj.getClass()) {
            return false;
        }
        PlayReq playReq = (PlayReq) obj;
        // All five fields must match, and the checks run in tag order, not declaration order.
        if (!JceUtil.equals(this.track, playReq.track) || !JceUtil.equals(this.p, playReq.p) || !JceUtil.equals(this.a, playReq.a) || !JceUtil.equals(this.d, playReq.d) || !JceUtil.equals(this.bf, playReq.bf)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.track), JceUtil.hashCode(this.p), JceUtil.hashCode(this.a), JceUtil.hashCode(this.d), JceUtil.hashCode(this.bf)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // A static template shared by all PlayReq decodes and created on the first readFrom; it
        // only tells the stream what struct type tag 0 holds.
        if (cache_track == null) {
            cache_track = new TrackReq();
        }
        this.track = (TrackReq) jceInputStream.read((JceStruct) cache_track, 0, false);
        // Each int read passes the field's current value as the fallback, so decoding into an
        // instance that is already filled keeps the old values for absent tags.
        this.p = jceInputStream.read(this.p, 1, false);
        this.a = jceInputStream.read(this.a, 2, false);
        this.d = jceInputStream.read(this.d, 3, false);
        this.bf = jceInputStream.read(this.bf, 4, false);
    }

    /**
     * track at tag 0 is the only conditional write; a default instance outputs tags 1 to 4, each
     * zero.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.track != null) {
            jceOutputStream.write((JceStruct) this.track, 0);
        }
        jceOutputStream.write(this.p, 1);
        jceOutputStream.write(this.a, 2);
        jceOutputStream.write(this.d, 3);
        jceOutputStream.write(this.bf, 4);
    }

    /**
     * Overwrites the defaults with the arguments; a null trackReq is accepted, and writeTo leaves
     * it out.
     */
    public PlayReq(TrackReq trackReq, int p, int a, int d, int bf) {
        this.track = null;
        this.p = 0;
        this.a = 0;
        this.d = 0;
        this.bf = 0;
        this.track = trackReq;
        this.p = p;
        this.a = a;
        this.d = d;
        this.bf = bf;
    }

    public String fullClassName() {
        return "com.duowan.AdTrackServer.PlayReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted; the whole struct travels as one JCE byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<PlayReq> CREATOR = new Creator<PlayReq>() {
        public PlayReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            PlayReq playReq = new PlayReq();
            playReq.readFrom(jceInputStream);
            return playReq;
        }

        public PlayReq[] newArray(int size) {
            return new PlayReq[size];
        }
    };
    public static TrackReq cache_track;
}
