/*
 * Holds the tracking context that the click, conversion and play requests embed at their tag 0:
 * two strings, e and ua, an int o, and two string-to-string maps, env and localEnv. writeTo and
 * readFrom map these to JCE tags 0 through 4, and the embedding classes reach them through their
 * own writeTo and readFrom. Decoding the maps relies on static sample maps whose single empty-key
 * entry gives the stream the key and value types. Parcel support writes the JCE encoding as one
 * byte array and rebuilds the struct through readFrom.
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
import java.util.HashMap;
import java.util.Map;

public class TrackReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String e;
    @Nullable
    public Map<String, String> env;
    @Nullable
    public Map<String, String> localEnv;
    public int o;
    @Nullable
    public String ua;

    /**
     * Strings start empty and maps start null, so a default instance writes tags 0, 1 and 2 but
     * omits both maps.
     */
    public TrackReq() {
        this.e = "";
        this.ua = "";
        this.o = 0;
        this.env = null;
        this.localEnv = null;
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
        return "AdTrackServer.TrackReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.e, "e");
        jceDisplayer.display(this.ua, "ua");
        jceDisplayer.display(this.o, "o");
        jceDisplayer.display(this.env, "env");
        jceDisplayer.display(this.localEnv, "localEnv");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TrackReq.class != obj.getClass()) {
            return false;
        }
        TrackReq trackReq = (TrackReq) obj;
        // Maps are compared through JceUtil as whole values and o is boxed first; hashCode folds
        // the same five fields.
        if (!JceUtil.equals(this.e, trackReq.e) || !JceUtil.equals(this.ua, trackReq.ua) || !JceUtil.equals(Integer.valueOf(this.o), Integer.valueOf(trackReq.o)) || !JceUtil.equals(this.env, trackReq.env) || !JceUtil.equals(this.localEnv, trackReq.localEnv)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.e), JceUtil.hashCode(this.ua), JceUtil.hashCode(this.o), JceUtil.hashCode(this.env), JceUtil.hashCode(this.localEnv)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.e = jceInputStream.readString(0, false);
        this.ua = jceInputStream.readString(1, false);
        this.o = jceInputStream.read(this.o, 2, false);
        // cache_env is static and is filled once with one empty-string key and value; that entry
        // only gives the stream the key and value types to decode for tag 3.
        if (cache_env == null) {
            cache_env = new HashMap();
            cache_env.put("", "");
        }
        this.env = (Map) jceInputStream.read((Object) cache_env, 3, false);
        // localEnv gets its own template instead of sharing cache_env, although both templates
        // have the same shape.
        if (cache_localEnv == null) {
            cache_localEnv = new HashMap();
            cache_localEnv.put("", "");
        }
        this.localEnv = (Map) jceInputStream.read((Object) cache_localEnv, 4, false);
    }

    /**
     * Tags follow the same order as readFrom; null strings and null maps are left out, while o at
     * tag 2 is always written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.e != null) {
            jceOutputStream.write(this.e, 0);
        }
        if (this.ua != null) {
            jceOutputStream.write(this.ua, 1);
        }
        jceOutputStream.write(this.o, 2);
        if (this.env != null) {
            jceOutputStream.write((Map) this.env, 3);
        }
        if (this.localEnv != null) {
            jceOutputStream.write((Map) this.localEnv, 4);
        }
    }

    /**
     * The maps are stored by reference as passed, so later changes the caller makes to them appear
     * in the next writeTo.
     */
    public TrackReq(String e, String ua, int o, Map<String, String> env, Map<String, String> localEnv) {
        this.e = "";
        this.ua = "";
        this.o = 0;
        this.env = null;
        this.localEnv = null;
        this.e = e;
        this.ua = ua;
        this.o = o;
        this.env = env;
        this.localEnv = localEnv;
    }

    public String fullClassName() {
        return "com.duowan.AdTrackServer.TrackReq";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<TrackReq> CREATOR = new Creator<TrackReq>() {
        public TrackReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            TrackReq trackReq = new TrackReq();
            trackReq.readFrom(jceInputStream);
            return trackReq;
        }

        public TrackReq[] newArray(int size) {
            return new TrackReq[size];
        }
    };
    /**
     * Static decode templates, shared by every TrackReq and built lazily in readFrom.
     */
    public static Map<String, String> cache_env;
    public static Map<String, String> cache_localEnv;
}
