/*
 * Describes one node of a video material tree: a type, a folder level, a name, child nodes of the
 * same type, and lists of video, sticker, music and cover items. Each field maps to a JCE tag from
 * 0 to 7, and writeTo and readFrom handle them in the same order. The Parcel path reuses that
 * exact byte encoding. Decoding the lists relies on five static templates that are shared by every
 * instance and created on the first readFrom. The vSub template holds a PresenterVideoMaterial
 * itself, so the tree is decoded recursively through this same class.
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

public class PresenterVideoMaterial extends JceStruct implements Cloneable, Parcelable {

    /**
     * 素材类型
     */
    public int iType = 0;

    /**
     * 文件夹层级
     */
    public int iLevel = 0;

    /**
     * 名称
     */
    @Nullable
    public String sName = "";

    /**
     * 子素材
     */
    @Nullable
    public ArrayList<PresenterVideoMaterial> vSub = null;

    /**
     * 视频素材
     */
    @Nullable
    public ArrayList<PresenterVideoMaterialVideo> vVideo = null;

    /**
     * 贴纸素材
     */
    @Nullable
    public ArrayList<PresenterVideoMaterialPaster> vPaster = null;

    /**
     * 音乐素材
     */
    @Nullable
    public ArrayList<PresenterVideoMaterialAudio> vAudio = null;

    /**
     * 封面素材
     */
    @Nullable
    public ArrayList<PresenterCoverModuleMaterial> vCover = null;

    public PresenterVideoMaterial() {
    }

    /**
     * Stores the given references directly, so the caller's lists are shared with the new object
     * rather than copied.
     */
    public PresenterVideoMaterial(int iType, int iLevel, String sName,
                                  ArrayList<PresenterVideoMaterial> vSub, ArrayList<PresenterVideoMaterialVideo> vVideo,
                                  ArrayList<PresenterVideoMaterialPaster> vPaster, ArrayList<PresenterVideoMaterialAudio> vAudio,
                                  ArrayList<PresenterCoverModuleMaterial> vCover) {
        this.iType = iType;
        this.iLevel = iLevel;
        this.sName = sName;
        this.vSub = vSub;
        this.vVideo = vVideo;
        this.vPaster = vPaster;
        this.vAudio = vAudio;
        this.vCover = vCover;
    }

    public String className() {
        return "HUYA.PresenterVideoMaterial";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterVideoMaterial";
    }

    /**
     * Makes a shallow copy, so the clone shares all five lists, and with them the whole child
     * tree, with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // iType and iLevel are always written, even at 0, and each null reference is skipped. A
        // node with only a name set writes tags 0, 1 and 2 and nothing else.
        _os.write(this.iType, 0);
        _os.write(this.iLevel, 1);
        if (null != this.sName) {
            _os.write(this.sName, 2);
        }

        if (null != this.vSub) {
            _os.write(this.vSub, 3);
        }

        if (null != this.vVideo) {
            _os.write(this.vVideo, 4);
        }

        if (null != this.vPaster) {
            _os.write(this.vPaster, 5);
        }

        if (null != this.vAudio) {
            _os.write(this.vAudio, 6);
        }

        if (null != this.vCover) {
            _os.write(this.vCover, 7);
        }
    }

    public static ArrayList<PresenterVideoMaterial> cache_vSub;
    public static ArrayList<PresenterVideoMaterialVideo> cache_vVideo;
    public static ArrayList<PresenterVideoMaterialPaster> cache_vPaster;
    public static ArrayList<PresenterVideoMaterialAudio> cache_vAudio;
    public static ArrayList<PresenterCoverModuleMaterial> cache_vCover;

    public void readFrom(JceInputStream _is) {
        // The current values serve as fallbacks, so a missing tag 0 or 1 leaves the default of 0
        // in place.
        this.iType = _is.read(this.iType, 0, false);

        this.iLevel = _is.read(this.iLevel, 1, false);

        this.sName = _is.readString(2, false);

        // 列表元素类型的模板，首次读取时创建
        if (cache_vSub == null) {
            // Building this template calls only the empty constructor, not readFrom, so filling
            // the cache does not recurse endlessly even though the element type is this class.
            cache_vSub = new ArrayList<PresenterVideoMaterial>();
            cache_vSub.add(new PresenterVideoMaterial());
        }
        this.vSub = _is.read(cache_vSub, 3, false);

        // The other four templates follow the same pattern: each holds one element that matches
        // the list element type stored at tags 4 to 7.
        if (cache_vVideo == null) {
            cache_vVideo = new ArrayList<PresenterVideoMaterialVideo>();
            cache_vVideo.add(new PresenterVideoMaterialVideo());
        }
        this.vVideo = _is.read(cache_vVideo, 4, false);

        if (cache_vPaster == null) {
            cache_vPaster = new ArrayList<PresenterVideoMaterialPaster>();
            cache_vPaster.add(new PresenterVideoMaterialPaster());
        }
        this.vPaster = _is.read(cache_vPaster, 5, false);

        if (cache_vAudio == null) {
            cache_vAudio = new ArrayList<PresenterVideoMaterialAudio>();
            cache_vAudio.add(new PresenterVideoMaterialAudio());
        }
        this.vAudio = _is.read(cache_vAudio, 6, false);

        if (cache_vCover == null) {
            cache_vCover = new ArrayList<PresenterCoverModuleMaterial>();
            cache_vCover.add(new PresenterCoverModuleMaterial());
        }
        this.vCover = _is.read(cache_vCover, 7, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iType, "iType");
        _ds.display(this.iLevel, "iLevel");
        _ds.display(this.sName, "sName");
        _ds.display(this.vSub, "vSub");
        _ds.display(this.vVideo, "vVideo");
        _ds.display(this.vPaster, "vPaster");
        _ds.display(this.vAudio, "vAudio");
        _ds.display(this.vCover, "vCover");
    }

    /**
     * Two nodes are equal only if they are the exact same class and all eight fields match.
     * hashCode folds the same eight fields, so equal nodes hash alike.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || PresenterVideoMaterial.class != o.getClass()) {
            return false;
        }

        PresenterVideoMaterial _t = (PresenterVideoMaterial) o;
        return com.duowan.taf.jce.JceUtil.equals(this.iType, _t.iType)
                && com.duowan.taf.jce.JceUtil.equals(this.iLevel, _t.iLevel)
                && com.duowan.taf.jce.JceUtil.equals(this.sName, _t.sName)
                && com.duowan.taf.jce.JceUtil.equals(this.vSub, _t.vSub)
                && com.duowan.taf.jce.JceUtil.equals(this.vVideo, _t.vVideo)
                && com.duowan.taf.jce.JceUtil.equals(this.vPaster, _t.vPaster)
                && com.duowan.taf.jce.JceUtil.equals(this.vAudio, _t.vAudio)
                && com.duowan.taf.jce.JceUtil.equals(this.vCover, _t.vCover);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.iLevel),
                JceUtil.hashCode(this.sName), JceUtil.hashCode(this.vSub), JceUtil.hashCode(this.vVideo),
                JceUtil.hashCode(this.vPaster), JceUtil.hashCode(this.vAudio), JceUtil.hashCode(this.vCover)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);

        dest.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<PresenterVideoMaterial> CREATOR = new Parcelable.Creator<PresenterVideoMaterial>() {
        @Override
        public PresenterVideoMaterial createFromParcel(Parcel source) {
            // Rebuilds a node from bytes written by writeToParcel. Child nodes come back inside
            // tag 3, not as separate Parcel entries.
            byte[] mapByte = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(mapByte);

            PresenterVideoMaterial item = new PresenterVideoMaterial();
            item.readFrom(jis);

            return item;
        }

        @Override
        public PresenterVideoMaterial[] newArray(int size) {
            return new PresenterVideoMaterial[size];
        }
    };
}
