/*
 * Holds fourteen nullable string fields and moves them between the object, the JCE tagged binary
 * format and an Android Parcel. writeTo writes each non-null field under tags 0 to 13 in
 * declaration order, and readFrom reads those tags back in the same order. The parcel path only
 * wraps that pair in one byte array. display, equals and hashCode cover the same fourteen fields
 * in the same order, so any change to the field list has to be made in all five methods and both
 * constructors.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * All fields are public and mutable, with no checks. Apart from action, each field starts with
 * text equal to its own name, and a default-constructed instance writes those values unless a
 * caller changes them first.
 */
public class Communitypublisher extends JceStruct implements Cloneable,Parcelable {
    @Nullable
    public String action = "communitypublisher";

    @Nullable
    public String scene = "scene";

    @Nullable
    public String section_id = "section_id";

    @Nullable
    public String topic_id = "topic_id";

    @Nullable
    public String topic_title = "topic_title";

    @Nullable
    public String materialid = "materialid";

    @Nullable
    public String juHeId = "juHeId";

    @Nullable
    public String listId = "listId";

    @Nullable
    public String channelId = "channelId";

    @Nullable
    public String category = "category";

    @Nullable
    public String implicit_tag = "implicit_tag";

    @Nullable
    public String pid = "pid";

    @Nullable
    public String fromtype = "fromtype";

    @Nullable
    public String juHeData = "juHeData";

    public Communitypublisher() {
    }

    /**
     * Returns a shallow copy from Object.clone, which shares the String values. The class
     * implements Cloneable, so the exception branch is not taken.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.scene, "scene");
        _ds.display(this.section_id, "section_id");
        _ds.display(this.topic_id, "topic_id");
        _ds.display(this.topic_title, "topic_title");
        _ds.display(this.materialid, "materialid");
        _ds.display(this.juHeId, "juHeId");
        _ds.display(this.listId, "listId");
        _ds.display(this.channelId, "channelId");
        _ds.display(this.category, "category");
        _ds.display(this.implicit_tag, "implicit_tag");
        _ds.display(this.pid, "pid");
        _ds.display(this.fromtype, "fromtype");
        _ds.display(this.juHeData, "juHeData");
    }

    /**
     * The exact-class check means a subclass instance never equals a Communitypublisher. After
     * that, all fourteen fields must match pairwise.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || Communitypublisher.class != o.getClass()) return false;
        Communitypublisher that = (Communitypublisher) o;
        return JceUtil.equals(this.action, that.action) && JceUtil.equals(this.scene, that.scene) && JceUtil.equals(this.section_id, that.section_id) && JceUtil.equals(this.topic_id, that.topic_id) && JceUtil.equals(this.topic_title, that.topic_title) && JceUtil.equals(this.materialid, that.materialid) && JceUtil.equals(this.juHeId, that.juHeId) && JceUtil.equals(this.listId, that.listId) && JceUtil.equals(this.channelId, that.channelId) && JceUtil.equals(this.category, that.category) && JceUtil.equals(this.implicit_tag, that.implicit_tag) && JceUtil.equals(this.pid, that.pid) && JceUtil.equals(this.fromtype, that.fromtype) && JceUtil.equals(this.juHeData, that.juHeData) ;
    }

    /**
     * Each field hash goes into its tag slot, and Arrays.hashCode combines them as result = 31 *
     * result + element, starting from 1. Each slot is weighted by a different power of 31. For
     * example, swapping the values of scene and section_id usually changes the hash even though
     * the same strings are present.
     */
    public int hashCode() {
        int[] iArr = new int[14];
        iArr[0] = JceUtil.hashCode(this.action);
        iArr[1] = JceUtil.hashCode(this.scene);
        iArr[2] = JceUtil.hashCode(this.section_id);
        iArr[3] = JceUtil.hashCode(this.topic_id);
        iArr[4] = JceUtil.hashCode(this.topic_title);
        iArr[5] = JceUtil.hashCode(this.materialid);
        iArr[6] = JceUtil.hashCode(this.juHeId);
        iArr[7] = JceUtil.hashCode(this.listId);
        iArr[8] = JceUtil.hashCode(this.channelId);
        iArr[9] = JceUtil.hashCode(this.category);
        iArr[10] = JceUtil.hashCode(this.implicit_tag);
        iArr[11] = JceUtil.hashCode(this.pid);
        iArr[12] = JceUtil.hashCode(this.fromtype);
        iArr[13] = JceUtil.hashCode(this.juHeData);
        return Arrays.hashCode(iArr);
    }

    /**
     * Reads tags 0 to 13 with none required, and every field is assigned whatever readString
     * yields. For example, a stream holding only tags 0 and 1 still overwrites the other twelve
     * fields, so their name-like defaults are not kept.
     */
    public void readFrom(JceInputStream _is) {
        this.action = _is.readString(0, false);
        this.scene = _is.readString(1, false);
        this.section_id = _is.readString(2, false);
        this.topic_id = _is.readString(3, false);
        this.topic_title = _is.readString(4, false);
        this.materialid = _is.readString(5, false);
        this.juHeId = _is.readString(6, false);
        this.listId = _is.readString(7, false);
        this.channelId = _is.readString(8, false);
        this.category = _is.readString(9, false);
        this.implicit_tag = _is.readString(10, false);
        this.pid = _is.readString(11, false);
        this.fromtype = _is.readString(12, false);
        this.juHeData = _is.readString(13, false);
    }

    /**
     * Tags must stay in step with readFrom. A null field produces no bytes at all, so after a
     * round trip it comes back through readFrom's handling of an absent tag.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.action) {
            _os.write(this.action, 0);
        }
        if (null != this.scene) {
            _os.write(this.scene, 1);
        }
        if (null != this.section_id) {
            _os.write(this.section_id, 2);
        }
        if (null != this.topic_id) {
            _os.write(this.topic_id, 3);
        }
        if (null != this.topic_title) {
            _os.write(this.topic_title, 4);
        }
        if (null != this.materialid) {
            _os.write(this.materialid, 5);
        }
        if (null != this.juHeId) {
            _os.write(this.juHeId, 6);
        }
        if (null != this.listId) {
            _os.write(this.listId, 7);
        }
        if (null != this.channelId) {
            _os.write(this.channelId, 8);
        }
        if (null != this.category) {
            _os.write(this.category, 9);
        }
        if (null != this.implicit_tag) {
            _os.write(this.implicit_tag, 10);
        }
        if (null != this.pid) {
            _os.write(this.pid, 11);
        }
        if (null != this.fromtype) {
            _os.write(this.fromtype, 12);
        }
        if (null != this.juHeData) {
            _os.write(this.juHeData, 13);
        }

    }

    /**
     * Returns 0 because only a byte array is placed in the parcel, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a new JCE stream and writes the result as one byte array. Other
     * parcel contents therefore never interleave with the fields, and the flags argument is not
     * used.
     */
    public void writeToParcel(@NonNull Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    @NonNull
    public static final Parcelable.Creator<Communitypublisher> CREATOR = new Parcelable.Creator<Communitypublisher>() {
        @NonNull
        public Communitypublisher createFromParcel(@NonNull Parcel _in) {
            byte[] _data = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            Communitypublisher _model = new Communitypublisher();
            _model.readFrom(_is);
            return _model;
        }

        @NonNull
        public Communitypublisher[] newArray(int size) {
            return new Communitypublisher[size];
        }
    };

    /**
     * Assigns all fourteen arguments unchanged, nulls included. A null field is later omitted by
     * writeTo.
     */
    public Communitypublisher(@Nullable String action, @Nullable String scene, @Nullable String section_id, @Nullable String topic_id, @Nullable String topic_title, @Nullable String materialid, @Nullable String juHeId, @Nullable String listId, @Nullable String channelId, @Nullable String category, @Nullable String implicit_tag, @Nullable String pid, @Nullable String fromtype, @Nullable String juHeData) {
        this.action = action;
        this.scene = scene;
        this.section_id = section_id;
        this.topic_id = topic_id;
        this.topic_title = topic_title;
        this.materialid = materialid;
        this.juHeId = juHeId;
        this.listId = listId;
        this.channelId = channelId;
        this.category = category;
        this.implicit_tag = implicit_tag;
        this.pid = pid;
        this.fromtype = fromtype;
        this.juHeData = juHeData;
    }

    /**
     * Returns a fixed short name without the com.duowan prefix. fullClassName returns the name
     * including the package.
     */
    public String className() {
        return "HYAction.Communitypublisher";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.Communitypublisher";
    }

}
