/*
 * Carries a server reply with result fields, an optional nested config, per-key ad layouts, ad
 * status, slot config, several ad and notice counters, and a string map of extras, all as one JCE
 * struct. writeTo and readFrom pair each field with a fixed tag, 0 to 10 and then 16 to 18, and
 * must stay in step. readFrom decodes the nested structs and maps against shared static
 * prototypes, created lazily on first use. writeToParcel and CREATOR move the same JCE bytes
 * through an Android Parcel, so parcelled and wire copies decode identically.
 */
package com.duowan.PresenterServer;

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

public class RewardAdConfigRsp extends JceStruct implements Cloneable, Parcelable {

    public int code = 0;
    @Nullable
    public String message = "";
    /**
     * hasConfig and request both start true, so on a fresh instance a reply missing tag 2 or tag 3
     * keeps them true.
     */
    public boolean hasConfig = true;
    public boolean request = true;
    @Nullable
    public RewardAdConfigVo config = null;
    public long expireTime = 0L;
    @Nullable
    public Map<Long, AdLayout> adLayoutMap = null;
    @Nullable
    public AdStatus adStatus = null;
    @Nullable
    public PermanentSlotConfig permanentSlotConfig = null;
    public int audioAd = 0;
    public int eventAd = 0;
    public int showNotice = 0;
    /**
     * Longs such as expireTime and pushRemainTime are read with their current value as the
     * fallback, so a missing tag on a fresh instance yields 0.
     */
    public long pushRemainTime = 0L;
    @Nullable
    public Map<String, String> extra = null;

    /**
     * Static prototypes shared by every instance; readFrom hands them to JceInputStream to
     * describe the nested type it must decode at each tag, and never stores them as field values
     * itself.
     */
    public static RewardAdConfigVo cache_config = null;
    /**
     * Needs at least one entry for the key and value types to be known, which is why readFrom
     * seeds it with a 0L key and an empty AdLayout.
     */
    public static Map<Long, AdLayout> cache_adLayoutMap = null;
    public static AdStatus cache_adStatus = null;
    public static PermanentSlotConfig cache_permanentSlotConfig = null;
    /**
     * Seeded with one empty string key and value so the reader knows the map holds strings on both
     * sides.
     */
    public static Map<String, String> cache_extra = null;

    public RewardAdConfigRsp() {
    }

    @Override
    public Object clone() {
        // Shallow copy: nested config, maps and status objects are shared with the original, and
        // null is returned if super.clone throws.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "PresenterServer.RewardAdConfigRsp";
    }

    public String fullClassName() {
        return "com.duowan.PresenterServer.RewardAdConfigRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.code, "code");
        jceDisplayer.display(this.message, "message");
        jceDisplayer.display(this.hasConfig, "hasConfig");
        jceDisplayer.display(this.request, "request");
        jceDisplayer.display(this.config, "config");
        jceDisplayer.display(this.expireTime, "expireTime");
        jceDisplayer.display(this.adLayoutMap, "adLayoutMap");
        jceDisplayer.display(this.adStatus, "adStatus");
        jceDisplayer.display(this.permanentSlotConfig, "permanentSlotConfig");
        jceDisplayer.display(this.audioAd, "audioAd");
        jceDisplayer.display(this.eventAd, "eventAd");
        jceDisplayer.display(this.showNotice, "showNotice");
        jceDisplayer.display(this.pushRemainTime, "pushRemainTime");
        jceDisplayer.display(this.extra, "extra");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || RewardAdConfigRsp.class != obj.getClass()) {
            return false;
        }
        RewardAdConfigRsp rewardAdConfigRsp = (RewardAdConfigRsp) obj;
        // Compares all fourteen fields, the same set hashCode mixes, so equal replies hash alike.
        return JceUtil.equals(this.code, rewardAdConfigRsp.code) && JceUtil.equals(this.message, rewardAdConfigRsp.message) && JceUtil.equals(this.hasConfig, rewardAdConfigRsp.hasConfig) && JceUtil.equals(this.request, rewardAdConfigRsp.request) && JceUtil.equals(this.config, rewardAdConfigRsp.config) && JceUtil.equals(this.expireTime, rewardAdConfigRsp.expireTime) && JceUtil.equals(this.adLayoutMap, rewardAdConfigRsp.adLayoutMap) && JceUtil.equals(this.adStatus, rewardAdConfigRsp.adStatus) && JceUtil.equals(this.permanentSlotConfig, rewardAdConfigRsp.permanentSlotConfig) && JceUtil.equals(this.audioAd, rewardAdConfigRsp.audioAd) && JceUtil.equals(this.eventAd, rewardAdConfigRsp.eventAd) && JceUtil.equals(this.showNotice, rewardAdConfigRsp.showNotice) && JceUtil.equals(this.pushRemainTime, rewardAdConfigRsp.pushRemainTime) && JceUtil.equals(this.extra, rewardAdConfigRsp.extra);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.message), JceUtil.hashCode(this.hasConfig), JceUtil.hashCode(this.request), JceUtil.hashCode(this.config), JceUtil.hashCode(this.expireTime), JceUtil.hashCode(this.adLayoutMap), JceUtil.hashCode(this.adStatus), JceUtil.hashCode(this.permanentSlotConfig), JceUtil.hashCode(this.audioAd), JceUtil.hashCode(this.eventAd), JceUtil.hashCode(this.showNotice), JceUtil.hashCode(this.pushRemainTime), JceUtil.hashCode(this.extra)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Primitive fields pass their current value with the required flag false; on a fresh
        // instance from CREATOR, a missing code tag leaves 0.
        this.code = jceInputStream.read(this.code, 0, false);
        this.message = jceInputStream.readString(1, false);
        this.hasConfig = jceInputStream.read(this.hasConfig, 2, false);
        this.request = jceInputStream.read(this.request, 3, false);

        // The prototype is built once on first decode and then reused by every later readFrom call
        // across all instances.
        if (cache_config == null) {
            cache_config = new RewardAdConfigVo();
        }
        // The decoded struct, not the prototype, is assigned to config.
        this.config = jceInputStream.read(cache_config, 4, false);
        this.expireTime = jceInputStream.read(this.expireTime, 5, false);

        if (cache_adLayoutMap == null) {
            // The single seed entry only carries key and value types; it does not appear in
            // adLayoutMap after decoding.
            cache_adLayoutMap = new HashMap<>();
            Long l = 0L;
            AdLayout adLayout = new AdLayout();
            cache_adLayoutMap.put(l, adLayout);
        }
        // The cast turns the stream's generic result back into the map type of the field.
        this.adLayoutMap = (Map) jceInputStream.read(cache_adLayoutMap, 6, false);

        if (cache_adStatus == null) {
            cache_adStatus = new AdStatus();
        }
        this.adStatus = jceInputStream.read(cache_adStatus, 7, false);

        if (cache_permanentSlotConfig == null) {
            cache_permanentSlotConfig = new PermanentSlotConfig();
        }
        this.permanentSlotConfig = jceInputStream.read(cache_permanentSlotConfig, 8, false);
        this.audioAd = jceInputStream.read(this.audioAd, 9, false);
        this.eventAd = jceInputStream.read(this.eventAd, 10, false);
        // Tags jump from 10 to 16 here; writeTo uses the same 16, 17 and 18, so renumbering one
        // side alone would misplace showNotice, pushRemainTime and extra.
        this.showNotice = jceInputStream.read(this.showNotice, 16, false);
        this.pushRemainTime = jceInputStream.read(this.pushRemainTime, 17, false);

        if (cache_extra == null) {
            cache_extra = new HashMap<>();
            // An empty string serves as both the key and value sample.
            cache_extra.put("", "");
        }
        this.extra = (Map) jceInputStream.read(cache_extra, 18, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Fields go out in ascending tag order, matching the order readFrom consumes them.
        jceOutputStream.write(this.code, 0);
        String message = this.message;
        // Each nullable field is written only when set, so an instance with no config, maps or
        // status still encodes its primitive tags.
        if (message != null) {
            jceOutputStream.write(message, 1);
        }
        jceOutputStream.write(this.hasConfig, 2);
        jceOutputStream.write(this.request, 3);
        RewardAdConfigVo config = this.config;
        if (config != null) {
            jceOutputStream.write(config, 4);
        }
        jceOutputStream.write(this.expireTime, 5);
        Map<Long, AdLayout> adLayoutMap = this.adLayoutMap;
        if (adLayoutMap != null) {
            jceOutputStream.write(adLayoutMap, 6);
        }
        AdStatus adStatus = this.adStatus;
        if (adStatus != null) {
            jceOutputStream.write(adStatus, 7);
        }
        PermanentSlotConfig permanentSlotConfig = this.permanentSlotConfig;
        if (permanentSlotConfig != null) {
            jceOutputStream.write(permanentSlotConfig, 8);
        }
        jceOutputStream.write(this.audioAd, 9);
        jceOutputStream.write(this.eventAd, 10);
        // Written after eventAd on tag 16, leaving tags 11 to 15 unused in this struct.
        jceOutputStream.write(this.showNotice, 16);
        jceOutputStream.write(this.pushRemainTime, 17);
        Map<String, String> extra = this.extra;
        if (extra != null) {
            jceOutputStream.write(extra, 18);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Delegates to writeTo so the Parcel carries the full JCE encoding, nested structs and
        // maps included.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<RewardAdConfigRsp> CREATOR = new Parcelable.Creator<RewardAdConfigRsp>() {
        @Override
        public RewardAdConfigRsp createFromParcel(Parcel parcel) {
            byte[] ba = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            // Points the stream at the parcelled bytes; readFrom on a new instance then restores
            // every present tag and leaves defaults for missing primitive ones.
            jis.warp(ba);

            RewardAdConfigRsp res = new RewardAdConfigRsp();
            res.readFrom(jis);
            return res;
        }

        @Override
        public RewardAdConfigRsp[] newArray(int size) {
            return new RewardAdConfigRsp[size];
        }
    };

    /**
     * Stores every argument as given without copying, so the maps and nested objects stay shared
     * with the caller, and any null among them is left out by writeTo.
     */
    public RewardAdConfigRsp(int code, String message, boolean hasConfig, boolean request, RewardAdConfigVo config, long expireTime, Map<Long, AdLayout> adLayoutMap, AdStatus adStatus, PermanentSlotConfig permanentSlotConfig, int audioAd, int eventAd, int showNotice, long pushRemainTime, Map<String, String> extra) {
        this.code = code;
        this.message = message;
        this.hasConfig = hasConfig;
        this.request = request;
        this.config = config;
        this.expireTime = expireTime;
        this.adLayoutMap = adLayoutMap;
        this.adStatus = adStatus;
        this.permanentSlotConfig = permanentSlotConfig;
        this.audioAd = audioAd;
        this.eventAd = eventAd;
        this.showNotice = showNotice;
        this.pushRemainTime = pushRemainTime;
        this.extra = extra;
    }
}
