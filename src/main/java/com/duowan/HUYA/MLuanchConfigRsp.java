/*
 * Bundles the parts of a reply (splash and magazine lists, one MIndividualConfig, a download URL
 * string and two further config lists) and encodes them as JCE tags 0 to 5. readFrom walks the
 * tags in order and lazily builds a static template for each list or struct tag before reading it.
 * writeTo skips any field that is null. Every field is a reference, so any of them can be absent
 * from the encoding. The Parcelable methods reuse writeTo and readFrom, so a Parcel carries
 * exactly the JCE bytes.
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

public class MLuanchConfigRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template struct for tag 2. The five static caches are shared by all instances, and each one
     * is created only once, on the first readFrom that needs it.
     */
    public static MIndividualConfig cache_tConf;

    public static ArrayList<AppPatFaceConfig> cache_vAppPatFaceConfig;

    public static ArrayList<AppKeepAliveConfig> cache_vKeepAliveConfig;

    public static ArrayList<MMagazine> cache_vMagazine;

    public static ArrayList<MSplash> cache_vSplash;

    @Nullable
    public ArrayList<MSplash> vSplash;

    @Nullable
    public ArrayList<MMagazine> vMagazine;

    @Nullable
    public MIndividualConfig tConf;

    @Nullable
    public String sTvDownUrl;

    @Nullable
    public ArrayList<AppKeepAliveConfig> vKeepAliveConfig;

    @Nullable
    public ArrayList<AppPatFaceConfig> vAppPatFaceConfig;

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Every field except sTvDownUrl starts null, so a default instance writes only tag 3, because
     * sTvDownUrl is the one field that starts non-null.
     */
    public MLuanchConfigRsp() {
        this.vSplash = null;
        this.vMagazine = null;
        this.tConf = null;
        this.sTvDownUrl = "";
        this.vKeepAliveConfig = null;
        this.vAppPatFaceConfig = null;
    }

    /**
     * Takes the six values in tag order and stores them as given, replacing the defaults assigned
     * just before.
     */
    public MLuanchConfigRsp(ArrayList<MSplash> vSplash, ArrayList<MMagazine> vMagazine, MIndividualConfig mIndividualConfig, String sTvDownUrl, ArrayList<AppKeepAliveConfig> vKeepAliveConfig, ArrayList<AppPatFaceConfig> vAppPatFaceConfig) {
        this.vSplash = null;
        this.vMagazine = null;
        this.tConf = null;
        this.sTvDownUrl = "";
        this.vKeepAliveConfig = null;
        this.vAppPatFaceConfig = null;
        this.vSplash = vSplash;
        this.vMagazine = vMagazine;
        this.tConf = mIndividualConfig;
        this.sTvDownUrl = sTvDownUrl;
        this.vKeepAliveConfig = vKeepAliveConfig;
        this.vAppPatFaceConfig = vAppPatFaceConfig;
    }

    public String className() {
        return "HUYA.MLuanchConfigRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MLuanchConfigRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vSplash, "vSplash");
        jceDisplayer.display(this.vMagazine, "vMagazine");
        jceDisplayer.display(this.tConf, "tConf");
        jceDisplayer.display(this.sTvDownUrl, "sTvDownUrl");
        jceDisplayer.display(this.vKeepAliveConfig, "vKeepAliveConfig");
        jceDisplayer.display(this.vAppPatFaceConfig, "vAppPatFaceConfig");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MLuanchConfigRsp.class != obj.getClass()) {
            return false;
        }
        MLuanchConfigRsp mLuanchConfigRsp = (MLuanchConfigRsp) obj;
        // Compares all six fields in tag order through JceUtil.equals and returns false at the
        // first mismatch.
        if (!JceUtil.equals(this.vSplash, mLuanchConfigRsp.vSplash) || !JceUtil.equals(this.vMagazine, mLuanchConfigRsp.vMagazine) || !JceUtil.equals(this.tConf, mLuanchConfigRsp.tConf) || !JceUtil.equals(this.sTvDownUrl, mLuanchConfigRsp.sTvDownUrl) || !JceUtil.equals(this.vKeepAliveConfig, mLuanchConfigRsp.vKeepAliveConfig) || !JceUtil.equals(this.vAppPatFaceConfig, mLuanchConfigRsp.vAppPatFaceConfig)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vSplash), JceUtil.hashCode(this.vMagazine), JceUtil.hashCode(this.tConf), JceUtil.hashCode(this.sTvDownUrl), JceUtil.hashCode(this.vKeepAliveConfig), JceUtil.hashCode(this.vAppPatFaceConfig)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vSplash == null) {
            cache_vSplash = new ArrayList<>();
            cache_vSplash.add(new MSplash());
        }
        // Each list needs its one-element template so the stream can build elements of the right
        // type, for example MSplash for tag 0 and MMagazine for tag 1; the template must exist
        // before the read, which is why the null check comes first.
        this.vSplash = (ArrayList) jceInputStream.read(cache_vSplash, 0, false);
        if (cache_vMagazine == null) {
            cache_vMagazine = new ArrayList<>();
            cache_vMagazine.add(new MMagazine());
        }
        this.vMagazine = (ArrayList) jceInputStream.read(cache_vMagazine, 1, false);
        if (cache_tConf == null) {
            cache_tConf = new MIndividualConfig();
        }
        this.tConf = jceInputStream.read(cache_tConf, 2, false);
        // Strings need no template, so tag 3 is read directly with readString.
        this.sTvDownUrl = jceInputStream.readString(3, false);
        if (cache_vKeepAliveConfig == null) {
            cache_vKeepAliveConfig = new ArrayList<>();
            cache_vKeepAliveConfig.add(new AppKeepAliveConfig());
        }
        this.vKeepAliveConfig = (ArrayList) jceInputStream.read(cache_vKeepAliveConfig, 4, false);
        if (cache_vAppPatFaceConfig == null) {
            cache_vAppPatFaceConfig = new ArrayList<>();
            cache_vAppPatFaceConfig.add(new AppPatFaceConfig());
        }
        // Tag 5 is read last, matching the order in which writeTo emits the fields.
        this.vAppPatFaceConfig = (ArrayList) jceInputStream.read(cache_vAppPatFaceConfig, 5, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.vSplash != null) {
            jceOutputStream.write(this.vSplash, 0);
        }
        if (this.vMagazine != null) {
            jceOutputStream.write(this.vMagazine, 1);
        }
        if (this.tConf != null) {
            jceOutputStream.write(this.tConf, 2);
        }
        // sTvDownUrl is null-checked like the others, because the constructor with arguments can
        // set it to null.
        if (this.sTvDownUrl != null) {
            jceOutputStream.write(this.sTvDownUrl, 3);
        }
        if (this.vKeepAliveConfig != null) {
            jceOutputStream.write(this.vKeepAliveConfig, 4);
        }
        if (this.vAppPatFaceConfig != null) {
            jceOutputStream.write(this.vAppPatFaceConfig, 5);
        }
    }

    public static final Creator<MLuanchConfigRsp> CREATOR = new Creator<MLuanchConfigRsp>() {
        public MLuanchConfigRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MLuanchConfigRsp mLuanchConfigRsp = new MLuanchConfigRsp();
            // Decodes into a new default instance, so any tag missing from the bytes is left to
            // whatever readFrom yields for it.
            mLuanchConfigRsp.readFrom(jceInputStream);
            return mLuanchConfigRsp;
        }

        public MLuanchConfigRsp[] newArray(int size) {
            return new MLuanchConfigRsp[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
