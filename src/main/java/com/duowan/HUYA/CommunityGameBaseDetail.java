/*
 * Groups five nested JCE structs and an overall score into one record, encoded as tags 0 to 5 and
 * parceled on Android as a single encoded byte array. writeTo writes each nested struct under its
 * tag. readFrom decodes them back by handing the stream a static prototype of the matching type;
 * each prototype is created the first time it is needed and then shared by every instance.
 * writeToParcel and CREATOR only wrap writeTo and readFrom, so the tag numbers must agree across
 * all three paths. equals and hashCode delegate to the nested structs' own comparisons and hashes.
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

public class CommunityGameBaseDetail extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type prototypes passed to the stream when reading the nested fields. Each is built the first
     * time readFrom needs it and is then kept for every later read by any instance.
     */
    public static CommunityGameBaseInfo cache_tBase;
    public static GameBaseDynamicInfo cache_tDynamicInfo;
    public static GameCenterWrapData cache_tGameCenter;
    public static GameLiveWrapData cache_tLiveData;
    public static CommunityGameBaseDownloadData cache_tDownLoad;
    @Nullable
    public CommunityGameBaseInfo tBase;
    @Nullable
    public CommunityGameBaseDownloadData tDownLoad;
    /**
     * The only primitive field, so it is always present in the encoding, unlike the nested
     * structs.
     */
    public double dOverallScore;
    @Nullable
    public GameCenterWrapData tGameCenter;
    @Nullable
    public GameLiveWrapData tLiveData;
    @Nullable
    public GameBaseDynamicInfo tDynamicInfo;

    /**
     * Every nested struct starts null, so a default instance encodes only dOverallScore under tag
     * 2.
     */
    public CommunityGameBaseDetail() {
        this.tBase = null;
        this.tDownLoad = null;
        this.dOverallScore = 0.0d;
        this.tGameCenter = null;
        this.tLiveData = null;
        this.tDynamicInfo = null;
    }

    /**
     * Stores the given references without copying them, so later changes to those objects show
     * through this one.
     */
    public CommunityGameBaseDetail(CommunityGameBaseInfo tBase, CommunityGameBaseDownloadData tDownLoad, double dOverallScore, GameCenterWrapData tGameCenter, GameLiveWrapData tLiveData, GameBaseDynamicInfo tDynamicInfo) {
        this.tBase = tBase;
        this.tDownLoad = tDownLoad;
        this.dOverallScore = dOverallScore;
        this.tGameCenter = tGameCenter;
        this.tLiveData = tLiveData;
        this.tDynamicInfo = tDynamicInfo;
    }

    /**
     * Returns null instead of throwing when cloning is refused.
     */
    public Object clone() {
        try {
            return (CommunityGameBaseDetail) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CommunityGameBaseDetail";
    }

    public String className() {
        return "HUYA.CommunityGameBaseDetail";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tBase, "tBase");
        jceDisplayer.display(this.tDownLoad, "tDownLoad");
        jceDisplayer.display(this.dOverallScore, "dOverallScore");
        jceDisplayer.display(this.tGameCenter, "tGameCenter");
        jceDisplayer.display(this.tLiveData, "tLiveData");
        jceDisplayer.display(this.tDynamicInfo, "tDynamicInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CommunityGameBaseDetail.class != o.getClass()) {
            return false;
        }
        CommunityGameBaseDetail detail = (CommunityGameBaseDetail) o;
        // Nested structs are compared through their own equality via JceUtil.equals. The double
        // score goes through the same helper.
        return JceUtil.equals(this.tBase, detail.tBase) && JceUtil.equals(this.tDownLoad, detail.tDownLoad) && JceUtil.equals(this.dOverallScore, detail.dOverallScore) && JceUtil.equals(this.tGameCenter, detail.tGameCenter) && JceUtil.equals(this.tLiveData, detail.tLiveData) && JceUtil.equals(this.tDynamicInfo, detail.tDynamicInfo);
    }

    public int hashCode() {
        // Combines the nested structs' own hashes with the score's hash, matching the fields that
        // equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tBase), JceUtil.hashCode(this.tDownLoad), JceUtil.hashCode(this.dOverallScore), JceUtil.hashCode(this.tGameCenter), JceUtil.hashCode(this.tLiveData), JceUtil.hashCode(this.tDynamicInfo)});
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<CommunityGameBaseDetail> CREATOR = new Creator<CommunityGameBaseDetail>() {
        public CommunityGameBaseDetail createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(createByteArray);
            CommunityGameBaseDetail detail = new CommunityGameBaseDetail();
            detail.readFrom(inputStream);
            return detail;
        }

        public CommunityGameBaseDetail[] newArray(int size) {
            return new CommunityGameBaseDetail[size];
        }
    };

    /**
     * Null nested structs are left out, so their tags are missing; readFrom tolerates that because
     * every read there is optional. The score is written between tags 1 and 3 so the output stays
     * in ascending tag order.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        CommunityGameBaseInfo base = this.tBase;
        if (base != null) {
            jceOutputStream.write(base, 0);
        }
        CommunityGameBaseDownloadData downLoad = this.tDownLoad;
        if (downLoad != null) {
            jceOutputStream.write(downLoad, 1);
        }
        jceOutputStream.write(this.dOverallScore, 2);
        GameCenterWrapData gameCenter = this.tGameCenter;
        if (gameCenter != null) {
            jceOutputStream.write(gameCenter, 3);
        }
        GameLiveWrapData liveData = this.tLiveData;
        if (liveData != null) {
            jceOutputStream.write(liveData, 4);
        }
        GameBaseDynamicInfo dynamicInfo = this.tDynamicInfo;
        if (dynamicInfo != null) {
            jceOutputStream.write(dynamicInfo, 5);
        }
    }

    /**
     * Each prototype must exist before its read, which is why a null check comes before every
     * call. The read order 0 through 5 mirrors writeTo.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tBase == null) {
            cache_tBase = new CommunityGameBaseInfo();
        }
        this.tBase = jceInputStream.read(cache_tBase, 0, false);
        if (cache_tDownLoad == null) {
            cache_tDownLoad = new CommunityGameBaseDownloadData();
        }
        this.tDownLoad = jceInputStream.read(cache_tDownLoad, 1, false);
        // Passes the current score as the default for tag 2, so a fresh instance built by CREATOR
        // starts from 0.0.
        this.dOverallScore = jceInputStream.read(this.dOverallScore, 2, false);
        if (cache_tGameCenter == null) {
            cache_tGameCenter = new GameCenterWrapData();
        }
        this.tGameCenter = jceInputStream.read(cache_tGameCenter, 3, false);
        if (cache_tLiveData == null) {
            cache_tLiveData = new GameLiveWrapData();
        }
        this.tLiveData = jceInputStream.read(cache_tLiveData, 4, false);
        if (cache_tDynamicInfo == null) {
            cache_tDynamicInfo = new GameBaseDynamicInfo();
        }
        this.tDynamicInfo = jceInputStream.read(cache_tDynamicInfo, 5, false);
    }
}
