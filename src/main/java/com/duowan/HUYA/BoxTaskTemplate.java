/*
 * Describes a box task template made of ints, image and link strings, four BoxInfoTemplate
 * structs, an sMd5 string, three maps and a gift-icon struct, all under JCE tags 0 to 14. writeTo
 * always emits the three int fields and emits every other field only when it is non-null; readFrom
 * reads the tags in the same ascending order. Before each nested struct or map is read, readFrom
 * lazily creates a static cache object, shared by all instances, that tells the stream what type
 * to decode into. Parcel support stores the whole JCE encoding as one byte array, and CREATOR
 * rebuilds an instance by running readFrom over it.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class BoxTaskTemplate extends JceStruct implements Cloneable, Parcelable {
    /**
     * The static templates are created on demand inside readFrom and are never written to the
     * stream; they only supply types for decoding, and each is reused by every later readFrom
     * call.
     */
    public static BoxInfoTemplate cache_tUserBoxTemplate;
    public static BoxInfoTemplate cache_tCustomBoxTemplate;
    public static BoxInfoTemplate cache_tLotteryAdBoxBoxTemplate;
    public static BoxInfoTemplate cache_tFansBoxTemplate;
    /**
     * Given one 0L to 0 placeholder entry, so the reader decodes tag 10 as Long keys with Integer
     * values.
     */
    public static Map<Long, Integer> cache_mPid;
    public static Map<Integer, Integer> cache_mGid;
    /**
     * Its placeholder maps an empty string to an empty BoxInfoTemplate, so the values under tag 12
     * decode as nested BoxInfoTemplate structs.
     */
    public static Map<String, BoxInfoTemplate> cache_mBoxTemplate;
    public static BoxTaskTemplateGiftIcon cache_tGiftIcon;

    public int iTemplateId = 0;
    public String sTopImageUrl = "";
    public String sTopLinkUrl = "";
    /**
     * A plain int that writeTo writes every time, unlike the nullable fields; it stays 0 unless it
     * is set or decoded.
     */
    public int iBackGroundcolor = 0;
    public String sBackGroundImage = "";
    public BoxInfoTemplate tUserBoxTemplate = null;
    public BoxInfoTemplate tCustomBoxTemplate = null;
    public BoxInfoTemplate tLotteryAdBoxBoxTemplate = null;
    public BoxInfoTemplate tFansBoxTemplate = null;
    public String sMd5 = "";
    public Map<Long, Integer> mPid = null;
    public Map<Integer, Integer> mGid = null;
    public Map<String, BoxInfoTemplate> mBoxTemplate = null;
    /**
     * Like iTemplateId and iBackGroundcolor, it is always written, under tag 13.
     */
    public int iTemplateFirst = 0;
    public BoxTaskTemplateGiftIcon tGiftIcon = null;

    public BoxTaskTemplate() {
    }

    /**
     * Stores the given references directly, so the maps and nested structs passed in stay shared
     * with the caller.
     */
    public BoxTaskTemplate(int iTemplateId, String sTopImageUrl, String sTopLinkUrl, int iBackGroundcolor, String sBackGroundImage, BoxInfoTemplate tUserBoxTemplate, BoxInfoTemplate tCustomBoxTemplate, BoxInfoTemplate tLotteryAdBoxBoxTemplate, BoxInfoTemplate tFansBoxTemplate, String sMd5, Map<Long, Integer> mPid, Map<Integer, Integer> mGid, Map<String, BoxInfoTemplate> mBoxTemplate, int iTemplateFirst, BoxTaskTemplateGiftIcon tGiftIcon) {
        this.iTemplateId = iTemplateId;
        this.sTopImageUrl = sTopImageUrl;
        this.sTopLinkUrl = sTopLinkUrl;
        this.iBackGroundcolor = iBackGroundcolor;
        this.sBackGroundImage = sBackGroundImage;
        this.tUserBoxTemplate = tUserBoxTemplate;
        this.tCustomBoxTemplate = tCustomBoxTemplate;
        this.tLotteryAdBoxBoxTemplate = tLotteryAdBoxBoxTemplate;
        this.tFansBoxTemplate = tFansBoxTemplate;
        this.sMd5 = sMd5;
        this.mPid = mPid;
        this.mGid = mGid;
        this.mBoxTemplate = mBoxTemplate;
        this.iTemplateFirst = iTemplateFirst;
        this.tGiftIcon = tGiftIcon;
    }

    /**
     * Shallow copy: the four BoxInfoTemplate fields, the three maps and tGiftIcon are shared
     * between the clone and the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.BoxTaskTemplate";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BoxTaskTemplate";
    }

    /**
     * Lists all fifteen fields in tag order, each with its name, at the given indent level; nested
     * structs and maps are passed to JceDisplayer as they are.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iTemplateId, "iTemplateId");
        _os.display(this.sTopImageUrl, "sTopImageUrl");
        _os.display(this.sTopLinkUrl, "sTopLinkUrl");
        _os.display(this.iBackGroundcolor, "iBackGroundcolor");
        _os.display(this.sBackGroundImage, "sBackGroundImage");
        _os.display(this.tUserBoxTemplate, "tUserBoxTemplate");
        _os.display(this.tCustomBoxTemplate, "tCustomBoxTemplate");
        _os.display(this.tLotteryAdBoxBoxTemplate, "tLotteryAdBoxBoxTemplate");
        _os.display(this.tFansBoxTemplate, "tFansBoxTemplate");
        _os.display(this.sMd5, "sMd5");
        _os.display(this.mPid, "mPid");
        _os.display(this.mGid, "mGid");
        _os.display(this.mBoxTemplate, "mBoxTemplate");
        _os.display(this.iTemplateFirst, "iTemplateFirst");
        _os.display(this.tGiftIcon, "tGiftIcon");
    }

    /**
     * After the exact-class check, all fifteen fields are compared in tag order, and the first
     * mismatch returns false.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (BoxTaskTemplate.class != o.getClass()) {
            return false;
        } else {
            BoxTaskTemplate other = (BoxTaskTemplate) o;
            return JceUtil.equals(this.iTemplateId, other.iTemplateId) && JceUtil.equals(this.sTopImageUrl, other.sTopImageUrl) && JceUtil.equals(this.sTopLinkUrl, other.sTopLinkUrl) && JceUtil.equals(this.iBackGroundcolor, other.iBackGroundcolor) && JceUtil.equals(this.sBackGroundImage, other.sBackGroundImage) && JceUtil.equals(this.tUserBoxTemplate, other.tUserBoxTemplate) && JceUtil.equals(this.tCustomBoxTemplate, other.tCustomBoxTemplate) && JceUtil.equals(this.tLotteryAdBoxBoxTemplate, other.tLotteryAdBoxBoxTemplate) && JceUtil.equals(this.tFansBoxTemplate, other.tFansBoxTemplate) && JceUtil.equals(this.sMd5, other.sMd5) && JceUtil.equals(this.mPid, other.mPid) && JceUtil.equals(this.mGid, other.mGid) && JceUtil.equals(this.mBoxTemplate, other.mBoxTemplate) && JceUtil.equals(this.iTemplateFirst, other.iTemplateFirst) && JceUtil.equals(this.tGiftIcon, other.tGiftIcon);
        }
    }

    /**
     * Built from the same fifteen fields as equals, in the same order, so equal templates always
     * produce equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTemplateId), JceUtil.hashCode(this.sTopImageUrl), JceUtil.hashCode(this.sTopLinkUrl), JceUtil.hashCode(this.iBackGroundcolor), JceUtil.hashCode(this.sBackGroundImage), JceUtil.hashCode(this.tUserBoxTemplate), JceUtil.hashCode(this.tCustomBoxTemplate), JceUtil.hashCode(this.tLotteryAdBoxBoxTemplate), JceUtil.hashCode(this.tFansBoxTemplate), JceUtil.hashCode(this.sMd5), JceUtil.hashCode(this.mPid), JceUtil.hashCode(this.mGid), JceUtil.hashCode(this.mBoxTemplate), JceUtil.hashCode(this.iTemplateFirst), JceUtil.hashCode(this.tGiftIcon)});
    }

    public void readFrom(JceInputStream _is) {
        // Int reads pass the current value as the fallback, so an absent tag 0, 3 or 13 leaves
        // that field unchanged.
        this.iTemplateId = _is.read(this.iTemplateId, 0, false);
        this.sTopImageUrl = _is.readString(1, false);
        this.sTopLinkUrl = _is.readString(2, false);
        this.iBackGroundcolor = _is.read(this.iBackGroundcolor, 3, false);
        this.sBackGroundImage = _is.readString(4, false);
        // The cache object must exist before the read call, because the reader decodes into the
        // type of the object it is given.
        if (null == cache_tUserBoxTemplate) {
            cache_tUserBoxTemplate = new BoxInfoTemplate();
        }

        this.tUserBoxTemplate = _is.read(cache_tUserBoxTemplate, 5, false);
        if (null == cache_tCustomBoxTemplate) {
            cache_tCustomBoxTemplate = new BoxInfoTemplate();
        }

        this.tCustomBoxTemplate = _is.read(cache_tCustomBoxTemplate, 6, false);
        if (null == cache_tLotteryAdBoxBoxTemplate) {
            cache_tLotteryAdBoxBoxTemplate = new BoxInfoTemplate();
        }

        this.tLotteryAdBoxBoxTemplate = _is.read(cache_tLotteryAdBoxBoxTemplate, 7, false);
        if (null == cache_tFansBoxTemplate) {
            cache_tFansBoxTemplate = new BoxInfoTemplate();
        }

        this.tFansBoxTemplate = _is.read(cache_tFansBoxTemplate, 8, false);
        this.sMd5 = _is.readString(9, false);
        // The 0L key and 0 value fix Long keys and Integer values; a key of plain 0 would autobox
        // to Integer instead.
        if (null == cache_mPid) {
            cache_mPid = new HashMap();
            cache_mPid.put(0L, 0);
        }

        this.mPid = (Map) _is.read(cache_mPid, 10, false);
        // Here both the key and the value are Integer placeholders, matching the Map<Integer,
        // Integer> field.
        if (null == cache_mGid) {
            cache_mGid = new HashMap();
            cache_mGid.put(0, 0);
        }

        this.mGid = (Map) _is.read(cache_mGid, 11, false);
        // The empty BoxInfoTemplate value is what makes each map value decode as a nested struct.
        if (null == cache_mBoxTemplate) {
            cache_mBoxTemplate = new HashMap();
            BoxInfoTemplate template = new BoxInfoTemplate();
            cache_mBoxTemplate.put("", template);
        }

        this.mBoxTemplate = (Map) _is.read(cache_mBoxTemplate, 12, false);
        // Read between tags 12 and 14, keeping the same ascending order that writeTo uses.
        this.iTemplateFirst = _is.read(this.iTemplateFirst, 13, false);
        if (null == cache_tGiftIcon) {
            cache_tGiftIcon = new BoxTaskTemplateGiftIcon();
        }

        this.tGiftIcon = _is.read(cache_tGiftIcon, 14, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Tag numbers here must equal those in readFrom; renumbering only one side breaks the
        // decoding of data written by the other.
        _os.write(this.iTemplateId, 0);
        if (null != this.sTopImageUrl) {
            _os.write(this.sTopImageUrl, 1);
        }

        if (null != this.sTopLinkUrl) {
            _os.write(this.sTopLinkUrl, 2);
        }

        // Ints have no null case, so tags 0, 3 and 13 are present in every encoding.
        _os.write(this.iBackGroundcolor, 3);
        if (null != this.sBackGroundImage) {
            _os.write(this.sBackGroundImage, 4);
        }

        if (null != this.tUserBoxTemplate) {
            _os.write(this.tUserBoxTemplate, 5);
        }

        if (null != this.tCustomBoxTemplate) {
            _os.write(this.tCustomBoxTemplate, 6);
        }

        if (null != this.tLotteryAdBoxBoxTemplate) {
            _os.write(this.tLotteryAdBoxBoxTemplate, 7);
        }

        if (null != this.tFansBoxTemplate) {
            _os.write(this.tFansBoxTemplate, 8);
        }

        if (null != this.sMd5) {
            _os.write(this.sMd5, 9);
        }

        // A null map emits nothing at all rather than an empty map, so the tag is simply missing
        // from the output.
        if (null != this.mPid) {
            _os.write(this.mPid, 10);
        }

        if (null != this.mGid) {
            _os.write(this.mGid, 11);
        }

        if (null != this.mBoxTemplate) {
            _os.write(this.mBoxTemplate, 12);
        }

        _os.write(this.iTemplateFirst, 13);
        if (null != this.tGiftIcon) {
            _os.write(this.tGiftIcon, 14);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Runs writeTo into a fresh buffer and stores the result as one byte array; flags is not
        // used.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<BoxTaskTemplate> CREATOR = new Creator<BoxTaskTemplate>() {
        @Override
        public BoxTaskTemplate createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            BoxTaskTemplate result = new BoxTaskTemplate();
            result.readFrom(jis);
            return result;
        }

        @Override
        public BoxTaskTemplate[] newArray(int size) {
            return new BoxTaskTemplate[size];
        }
    };
}
