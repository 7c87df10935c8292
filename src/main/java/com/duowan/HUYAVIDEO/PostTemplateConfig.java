/*
 * Bundles a config id, five text fields, three lists of tag strings and an int package id into a
 * JCE struct that moves through tagged binary encoding and Android Parcels. writeTo assigns tags 0
 * to 9 in field order, and readFrom reads the same tags, so the two must change together. The
 * Parcel path only wraps those encoded bytes in one byte array. Null strings and lists are left
 * out of the encoding instead of being written. readFrom relies on three static prototype lists,
 * created on the first decode and then shared by every instance, to tell the stream the element
 * type of each list.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

public class PostTemplateConfig extends JceStruct implements Cloneable, Parcelable {
    // 配置Id
    public long configId = 0;

    // 介绍语
    @Nullable
    public String intro = "";

    // 活动标题
    @Nullable
    public String actText = "";

    // 活动地址
    @Nullable
    public String actUrl = "";

    // 渠道号
    @Nullable
    public String channel = "";

    // 输入文本框提示语
    @Nullable
    public String inputHint = "";

    // 推荐tag
    @Nullable
    public ArrayList<String> recTag = null;

    // 自动tag
    @Nullable
    public ArrayList<String> autoTag = null;

    // 隐藏tag
    @Nullable
    public ArrayList<String> implicitTag = null;

    // 视频素材包id
    public int videoMaterialPackage = 0;

    public PostTemplateConfig() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Stays null only if super.clone() throws CloneNotSupportedException, since the catch
            // block ignores it.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // Parcel and JCE share one encoding here, so any tag change in writeTo also changes what
        // crosses a Parcel.
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<PostTemplateConfig> CREATOR = new Parcelable.Creator<PostTemplateConfig>() {

        @Override
        public PostTemplateConfig[] newArray(int size) {
            return new PostTemplateConfig[size];
        }

        @Override
        public PostTemplateConfig createFromParcel(Parcel source) {
            // Reads the byte array written by writeToParcel; the two calls must use the matching
            // array methods.
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            PostTemplateConfig result = new PostTemplateConfig();
            // Fills a brand-new instance, so nothing from an earlier object leaks into the result.
            result.readFrom(jis);
            return result;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        // Ten slots, one per field in tag order; adding a field means growing this array and
        // updating equals, display, writeTo and readFrom together.
        int[] hCode = new int[10];
        hCode[0] = com.duowan.taf.jce.JceUtil.hashCode(configId);
        hCode[1] = com.duowan.taf.jce.JceUtil.hashCode(intro);
        hCode[2] = com.duowan.taf.jce.JceUtil.hashCode(actText);
        hCode[3] = com.duowan.taf.jce.JceUtil.hashCode(actUrl);
        hCode[4] = com.duowan.taf.jce.JceUtil.hashCode(channel);
        hCode[5] = com.duowan.taf.jce.JceUtil.hashCode(inputHint);
        hCode[6] = com.duowan.taf.jce.JceUtil.hashCode(recTag);
        hCode[7] = com.duowan.taf.jce.JceUtil.hashCode(autoTag);
        hCode[8] = com.duowan.taf.jce.JceUtil.hashCode(implicitTag);
        hCode[9] = com.duowan.taf.jce.JceUtil.hashCode(videoMaterialPackage);

        // Uses the same ten fields that equals compares, so equal objects hash equally.
        return java.util.Arrays.hashCode(hCode);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        // Compares the exact class, so a subclass instance is never equal to this class.
        if (PostTemplateConfig.class != obj.getClass())
            return false;
        PostTemplateConfig other = (PostTemplateConfig) obj;

        // Short-circuits at the first differing field, checking in tag order from configId to
        // videoMaterialPackage.
        return (com.duowan.taf.jce.JceUtil.equals(configId, other.configId) &&
                com.duowan.taf.jce.JceUtil.equals(intro, other.intro) &&
                com.duowan.taf.jce.JceUtil.equals(actText, other.actText) &&
                com.duowan.taf.jce.JceUtil.equals(actUrl, other.actUrl) &&
                com.duowan.taf.jce.JceUtil.equals(channel, other.channel) &&
                com.duowan.taf.jce.JceUtil.equals(inputHint, other.inputHint) &&
                com.duowan.taf.jce.JceUtil.equals(recTag, other.recTag) &&
                com.duowan.taf.jce.JceUtil.equals(autoTag, other.autoTag) &&
                com.duowan.taf.jce.JceUtil.equals(implicitTag, other.implicitTag) &&
                com.duowan.taf.jce.JceUtil.equals(videoMaterialPackage, other.videoMaterialPackage));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(configId, "configId");
        _ds.display(intro, "intro");
        _ds.display(actText, "actText");
        _ds.display(actUrl, "actUrl");
        _ds.display(channel, "channel");
        _ds.display(inputHint, "inputHint");
        _ds.display(recTag, "recTag");
        _ds.display(autoTag, "autoTag");
        _ds.display(implicitTag, "implicitTag");
        _ds.display(videoMaterialPackage, "videoMaterialPackage");
    }

    /**
     * Stores the strings and the three lists as given, without copies or null checks; a null
     * argument is later skipped by writeTo.
     */
    public PostTemplateConfig(long configId, String intro, String actText, String actUrl, String channel, String inputHint, ArrayList<String> recTag, ArrayList<String> autoTag, ArrayList<String> implicitTag, int videoMaterialPackage) {
        this.configId = configId;
        this.intro = intro;
        this.actText = actText;
        this.actUrl = actUrl;
        this.channel = channel;
        this.inputHint = inputHint;
        this.recTag = recTag;
        this.autoTag = autoTag;
        this.implicitTag = implicitTag;
        this.videoMaterialPackage = videoMaterialPackage;
    }

    public String className() {
        return "HUYAVIDEO.PostTemplateConfig";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.PostTemplateConfig";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // configId and videoMaterialPackage are primitives and are always written, even when zero;
        // each reference field is guarded, so a null one produces no entry for its tag.
        _os.write(configId, 0);
        if (null != this.intro) {
            _os.write(intro, 1);
        }
        if (null != this.actText) {
            _os.write(actText, 2);
        }
        if (null != this.actUrl) {
            _os.write(actUrl, 3);
        }
        if (null != this.channel) {
            _os.write(channel, 4);
        }
        if (null != this.inputHint) {
            _os.write(inputHint, 5);
        }
        if (null != this.recTag) {
            _os.write(recTag, 6);
        }
        if (null != this.autoTag) {
            _os.write(autoTag, 7);
        }
        if (null != this.implicitTag) {
            _os.write(implicitTag, 8);
        }
        _os.write(videoMaterialPackage, 9);
    }

    /**
     * Static prototypes shared by all instances. readFrom creates each one once and after that
     * only passes it to the stream.
     */
    public static ArrayList<String> cache_recTag;
    public static ArrayList<String> cache_autoTag;
    public static ArrayList<String> cache_implicitTag;

    @Override
    public void readFrom(JceInputStream _is) {
        this.configId = _is.read(configId, 0, false);
        this.intro = _is.readString(1, false);
        this.actText = _is.readString(2, false);
        this.actUrl = _is.readString(3, false);
        this.channel = _is.readString(4, false);
        this.inputHint = _is.readString(5, false);
        if (null == cache_recTag) {
            cache_recTag = new ArrayList<String>();
            // The single empty string is a sample element that tells the stream to decode strings;
            // the list returned by read is what gets stored in recTag.
            cache_recTag.add("");
        }
        this.recTag = _is.read(cache_recTag, 6, false);
        if (null == cache_autoTag) {
            cache_autoTag = new ArrayList<String>();
            // Same prototype pattern as cache_recTag, this time for tag 7.
            cache_autoTag.add("");
        }
        this.autoTag = _is.read(cache_autoTag, 7, false);
        if (null == cache_implicitTag) {
            cache_implicitTag = new ArrayList<String>();
            // Same prototype pattern for tag 8, checked before each read so the first decode
            // creates it.
            cache_implicitTag.add("");
        }
        this.implicitTag = _is.read(cache_implicitTag, 8, false);
        // Tag 9 is read last, matching the write order in writeTo; the current value serves as the
        // fallback.
        this.videoMaterialPackage = _is.read(videoMaterialPackage, 9, false);
    }
}
