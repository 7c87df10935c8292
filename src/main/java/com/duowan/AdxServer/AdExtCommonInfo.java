/*
 * Groups three optional collections for the ad server as JCE tags 1, 2 and 3: a list of
 * AdCommonVideoInfo, a map from int keys to AdMaterialInfo, and a list of AdCommonImageInfo.
 * writeTo emits only the non-null collections, and readFrom reads every tag as optional, so any of
 * them may be absent from the stream. Decoding relies on static template collections that readFrom
 * fills once, each with a single sample element. Parcelling stores writeTo's bytes as one byte
 * array, and CREATOR rebuilds an instance from them through readFrom.
 */
package com.duowan.AdxServer;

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
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class AdExtCommonInfo extends JceStruct implements Cloneable, Parcelable {
    public AdExtCommonInfo() {
    }

    @Nullable
    public ArrayList<AdCommonVideoInfo> videoInfos = null;
    @Nullable
    public Map<Integer, AdMaterialInfo> materialInfoMap = null;
    @Nullable
    public ArrayList<AdCommonImageInfo> imageInfos = null;

    public String className() {
        return "AdxServer.AdExtCommonInfo";
    }

    public String fullClassName() {
        return "com.duowan.AdxServer.AdExtCommonInfo";
    }

    public AdExtCommonInfo(ArrayList<AdCommonVideoInfo> videoInfos, Map<Integer, AdMaterialInfo> materialInfoMap, ArrayList<AdCommonImageInfo> imageInfos) {
        this.videoInfos = videoInfos;
        this.materialInfoMap = materialInfoMap;
        this.imageInfos = imageInfos;
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        // The raw ArrayList and Map casts select JceDisplayer's generic collection overloads.
        _ds.display((ArrayList) this.videoInfos, "videoInfos");
        _ds.display((Map) this.materialInfoMap, "materialInfoMap");
        _ds.display((ArrayList) this.imageInfos, "imageInfos");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        // This is an exact class check, so subclasses never compare equal.
        if (AdExtCommonInfo.class != o.getClass()) {
            return false;
        }

        AdExtCommonInfo _o = (AdExtCommonInfo) o;
        return JceUtil.equals(this.videoInfos, _o.videoInfos)
                && JceUtil.equals(this.materialInfoMap, _o.materialInfoMap)
                && JceUtil.equals(this.imageInfos, _o.imageInfos);
    }

    public int hashCode() {
        // Each field's hash fills one slot, and Arrays.hashCode folds the slots together, covering
        // the same three fields that equals compares.
        int[] i = new int[3];
        i[0] = JceUtil.hashCode(this.videoInfos);
        i[1] = JceUtil.hashCode(this.materialInfoMap);
        i[2] = JceUtil.hashCode(this.imageInfos);
        return Arrays.hashCode(i);
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // This is a shallow copy: the clone shares the same list and map objects, so a
            // collection changed through one is seen through the other.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // ignore error, never happen
        }

        return o;
    }

    /**
     * These static templates are shared by every instance; the first readFrom builds them and all
     * later decodes reuse them.
     */
    public static ArrayList<AdCommonVideoInfo> cache_videoInfos;
    public static Map<Integer, AdMaterialInfo> cache_materialInfoMap;
    public static ArrayList<AdCommonImageInfo> cache_imageInfos;

    public void readFrom(JceInputStream _is) {
        if (cache_videoInfos == null) {
            cache_videoInfos = new ArrayList<>();
            // A single default AdCommonVideoInfo serves as the element template for the decoded
            // list.
            AdCommonVideoInfo _tmp = new AdCommonVideoInfo();
            cache_videoInfos.add(_tmp);
        }
        this.videoInfos = (ArrayList<AdCommonVideoInfo>) _is.read(cache_videoInfos, 1, false);

        if (cache_materialInfoMap == null) {
            cache_materialInfoMap = new HashMap<>();
            AdMaterialInfo _tmp = new AdMaterialInfo();
            // Key 0 with a default AdMaterialInfo gives the stream the key and value types of the
            // map; the key has no other role.
            cache_materialInfoMap.put(0, _tmp);
        }
        this.materialInfoMap = (Map<Integer, AdMaterialInfo>) _is.read(cache_materialInfoMap, 2, false);

        if (cache_imageInfos == null) {
            cache_imageInfos = new ArrayList<>();
            AdCommonImageInfo _tmp = new AdCommonImageInfo();
            cache_imageInfos.add(_tmp);
        }
        // Tag 3 is read last, after tags 1 and 2, in the same order writeTo writes them.
        this.imageInfos = (ArrayList<AdCommonImageInfo>) _is.read(cache_imageInfos, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.videoInfos != null) {
            // Each collection is skipped when it is null, which matches the optional reads in
            // readFrom.
            _os.write((Collection) this.videoInfos, 1);
        }
        if (this.materialInfoMap != null) {
            _os.write((Map) this.materialInfoMap, 2);
        }
        if (this.imageInfos != null) {
            _os.write((Collection) this.imageInfos, 3);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public static final Creator<AdExtCommonInfo> CREATOR = new Creator<AdExtCommonInfo>() {
        @Override
        public AdExtCommonInfo createFromParcel(Parcel source) {
            // This decodes the one byte array that writeToParcel wrote.
            byte data[] = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            AdExtCommonInfo cache = new AdExtCommonInfo();
            cache.readFrom(jis);
            return cache;
        }

        @Override
        public AdExtCommonInfo[] newArray(int size) {
            return new AdExtCommonInfo[size];
        }
    };
}
