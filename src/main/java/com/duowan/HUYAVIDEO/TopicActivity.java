/*
 * Holds one activity entry and converts it to and from JCE tagged binary, giving each of its ten
 * fields a fixed tag from 0 to 9 in declaration order. writeTo and readFrom must use the same tag
 * for each field. Parcel support is built on them: writeToParcel encodes through writeTo into one
 * byte array, and CREATOR decodes that array through readFrom into a fresh instance. display,
 * equals and hashCode visit the same ten fields, so a new field has to be added to all five
 * methods with one new tag.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 活动结构
 */
public class TopicActivity extends JceStruct implements Cloneable,Parcelable {
    /**
     * Encoded under tag 0. The int fields' initial values matter when decoding, because readFrom
     * passes each one's current value as the fallback for its optional tag.
     */
    public int id = 0;
    /**
     * 话题id
     */
    public int topicId = 0;
    /**
     * 活动类型
     */
    public int actType = 0;
    /**
     * 活动标题
     */
    @Nullable
    public String actTitle = "";
    /**
     * 二级标题
     */
    @Nullable
    public String subTitle = "";
    /**
     * 按钮文案
     */
    @Nullable
    public String btnText = "";
    /**
     * 跳转地址
     */
    @Nullable
    public String btnLink = "";
    /**
     * 头像地址
     */
    @Nullable
    public String avatarUrl = "";
    /**
     * 带tag的话题是否要隐藏
     */
    public int tagHidden = 0;
    /**
     * 话题banner大图url
     */
    @Nullable
    public String bannerUrl = "";


    /**
     * Object.clone makes a shallow copy, so the string fields of the copy refer to the same String
     * objects as the original.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {
            // not thrown: this class implements Cloneable
        }
        return o;
    }

    public TopicActivity() {
    }

    /**
     * Stores every argument as given, nulls included; a null string field is later left out by
     * writeTo instead of being encoded.
     */
    public TopicActivity(int id, int topicId, int actType, String actTitle, String subTitle, String btnText, String btnLink, String avatarUrl, int tagHidden, String bannerUrl) {
        this.id = id;
        this.topicId = topicId;
        this.actType = actType;
        this.actTitle = actTitle;
        this.subTitle = subTitle;
        this.btnText = btnText;
        this.btnLink = btnLink;
        this.avatarUrl = avatarUrl;
        this.tagHidden = tagHidden;
        this.bannerUrl = bannerUrl;
    }

    /**
     * Short type name without the package prefix; fullClassName below gives the package-qualified
     * one.
     */
    public String className() {
        return "HUYAVIDEO.TopicActivity";
    }
    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.TopicActivity";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its label at indentation _level into _os, in the same order as
        // the tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.topicId, "topicId");
        _ds.display(this.actType, "actType");
        _ds.display(this.actTitle, "actTitle");
        _ds.display(this.subTitle, "subTitle");
        _ds.display(this.btnText, "btnText");
        _ds.display(this.btnLink, "btnLink");
        _ds.display(this.avatarUrl, "avatarUrl");
        _ds.display(this.tagHidden, "tagHidden");
        _ds.display(this.bannerUrl, "bannerUrl");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;

        // Compares exact classes rather than using instanceof, so an instance of a subclass is
        // never equal to a TopicActivity, even with identical fields.
        if (!(_o.getClass() == TopicActivity.class)) return false;

        TopicActivity _t = (TopicActivity) _o;
        // Equal only when all ten fields match; hashCode must stay built from these same fields so
        // that equal objects hash alike.
        return JceUtil.equals(this.id, _t.id)
                && JceUtil.equals(this.topicId, _t.topicId)
                && JceUtil.equals(this.actType, _t.actType)
                && JceUtil.equals(this.actTitle, _t.actTitle)
                && JceUtil.equals(this.subTitle, _t.subTitle)
                && JceUtil.equals(this.btnText, _t.btnText)
                && JceUtil.equals(this.btnLink, _t.btnLink)
                && JceUtil.equals(this.avatarUrl, _t.avatarUrl)
                && JceUtil.equals(this.tagHidden, _t.tagHidden)
                && JceUtil.equals(this.bannerUrl, _t.bannerUrl);
    }

    public int hashCode() {
        // One slot per field, in the same order as equals. Arrays.hashCode folds them as 31 *
        // result + slot, starting from 1, so changing the slot order changes the hash.
        int [] _h = new int [10];
        _h[0] = JceUtil.hashCode(this.id);
        _h[1] = JceUtil.hashCode(this.topicId);
        _h[2] = JceUtil.hashCode(this.actType);
        _h[3] = JceUtil.hashCode(this.actTitle);
        _h[4] = JceUtil.hashCode(this.subTitle);
        _h[5] = JceUtil.hashCode(this.btnText);
        _h[6] = JceUtil.hashCode(this.btnLink);
        _h[7] = JceUtil.hashCode(this.avatarUrl);
        _h[8] = JceUtil.hashCode(this.tagHidden);
        _h[9] = JceUtil.hashCode(this.bannerUrl);
        return Arrays.hashCode(_h);
    }

    /**
     * The optional reads run in ascending tag order, 0 to 9, matching the order in which writeTo
     * emits them.
     */
    public void readFrom(JceInputStream _is) {
        this.id = _is.read(this.id, 0, false);
        this.topicId = _is.read(this.topicId, 1, false);
        this.actType = _is.read(this.actType, 2, false);
        // readString takes no fallback argument, so the "" initializer is not what an absent
        // string tag produces; the field takes whatever the stream returns.
        this.actTitle = _is.readString(3, false);
        this.subTitle = _is.readString(4, false);
        this.btnText = _is.readString(5, false);
        this.btnLink = _is.readString(6, false);
        this.avatarUrl = _is.readString(7, false);
        this.tagHidden = _is.read(this.tagHidden, 8, false);
        this.bannerUrl = _is.readString(9, false);
    }

    /**
     * Int fields are always written. String fields are written only when non-null, so a null
     * string reaches the reader as an absent tag.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        _os.write(this.topicId, 1);
        _os.write(this.actType, 2);
        if (null != this.actTitle) {
            _os.write(this.actTitle, 3);
        }
        if (null != this.subTitle) {
            _os.write(this.subTitle, 4);
        }
        if (null != this.btnText) {
            _os.write(this.btnText, 5);
        }
        if (null != this.btnLink) {
            _os.write(this.btnLink, 6);
        }
        if (null != this.avatarUrl) {
            _os.write(this.avatarUrl, 7);
        }
        _os.write(this.tagHidden, 8);
        if (null != this.bannerUrl) {
            _os.write(this.bannerUrl, 9);
        }
    }

    /**
     * 0 declares that the parcel content holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the whole struct travels as one JCE-encoded byte array, which
     * Parcel.writeByteArray stores with its length.
     */
    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        _parcel.writeByteArray(_os.toByteArray());
    }
    public final static Creator<TopicActivity> CREATOR = new Creator<TopicActivity>() {
        public TopicActivity createFromParcel(Parcel _input) {
            // Reads back the byte array written by writeToParcel; this must be the first read on
            // _input, matching the single write on the sending side.
            byte [] _tmp = _input.createByteArray();
            JceInputStream _is = new JceInputStream();
            // The bytes are handed to the stream through warp before readFrom runs, so decoding
            // sees exactly what writeToParcel produced.
            _is.warp(_tmp);
            TopicActivity _t = new TopicActivity();
            _t.readFrom(_is);

            return _t;
        }

        // Returns an array of _n null slots, as the Parcelable.Creator contract expects.
        public TopicActivity[] newArray(int _n) {
            return new TopicActivity[_n];
        }
    };
}
