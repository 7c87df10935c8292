/*
 * Carries a click report, a nested TrackReq plus a landing URL string, and converts it to and from
 * the JCE tagged binary format. writeTo and readFrom pair tag 0 with track and tag 1 with
 * landingUrl, so the two methods must change together. Parceling reuses the same encoding: the JCE
 * bytes travel as one byte array, and CREATOR decodes that array through readFrom into a fresh
 * instance. Equality, hashing and display cover the same two fields.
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

public class ClickReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public TrackReq track;
    @Nullable
    public String landingUrl;

    /**
     * Defaults leave track null and landingUrl empty, so an instance built here and written at
     * once emits only tag 1.
     */
    public ClickReq() {
        this.track = null;
        this.landingUrl = "";
    }

    /**
     * Delegates to the superclass clone; if that throws CloneNotSupportedException, the method
     * returns null instead of propagating it.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public String className() {
        return "AdTrackServer.ClickReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.track, "track");
        jceDisplayer.display(this.landingUrl, "landingUrl");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ClickReq.class != obj.getClass()) {
            return false;
        }
        ClickReq clickReq = (ClickReq) obj;
        // Both fields are compared through JceUtil, and hashCode below hashes the same pair, so
        // equal objects get equal hash codes.
        if (!JceUtil.equals(this.track, clickReq.track) || !JceUtil.equals(this.landingUrl, clickReq.landingUrl)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.track), JceUtil.hashCode(this.landingUrl)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // cache_track is a static shared by every ClickReq and created once, on the first decode;
        // the stream uses it to know which struct type to build for tag 0.
        if (cache_track == null) {
            cache_track = new TrackReq();
        }
        this.track = (TrackReq) jceInputStream.read((JceStruct) cache_track, 0, false);
        this.landingUrl = jceInputStream.readString(1, false);
    }

    /**
     * Null fields are skipped entirely rather than written as empty, so a reader finds the tag
     * absent.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.track != null) {
            jceOutputStream.write((JceStruct) this.track, 0);
        }
        if (this.landingUrl != null) {
            jceOutputStream.write(this.landingUrl, 1);
        }
    }

    /**
     * Starts from the same defaults as the no-argument constructor and then overwrites both
     * fields; passing null leaves that field null, and writeTo then omits it.
     */
    public ClickReq(TrackReq trackReq, String landingUrl) {
        this.track = null;
        this.landingUrl = "";
        this.track = trackReq;
        this.landingUrl = landingUrl;
    }

    public String fullClassName() {
        return "com.duowan.AdTrackServer.ClickReq";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ClickReq> CREATOR = new Creator<ClickReq>() {
        public ClickReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // The array read here must be the one writeToParcel wrote, because readFrom expects
            // JCE tags 0 and 1 inside it.
            jceInputStream.warp(parcel.createByteArray());
            ClickReq clickReq = new ClickReq();
            clickReq.readFrom(jceInputStream);
            return clickReq;
        }

        public ClickReq[] newArray(int size) {
            return new ClickReq[size];
        }
    };
    public static TrackReq cache_track;
}
