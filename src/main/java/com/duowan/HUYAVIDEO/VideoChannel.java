/*
 * Holds one video channel's twelve fields (string ids and names, int set, game and sort values,
 * category, tags, three picture strings, intro) and converts them to and from Jce tagged binary
 * form. writeTo and readFrom must use the same tag for each field, 0 through 11. writeToParcel and
 * CREATOR reuse that encoding, so an Android Parcel carries one Jce byte array rather than
 * separate values. equals and hashCode cover the same twelve fields, and display renders them as
 * named text.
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
 * Video 频道数据结构
 */
public class VideoChannel extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a Parcel: it takes the single byte array written by writeToParcel,
     * wraps it in a Jce input stream and decodes it into a fresh default instance. Any int field
     * whose tag is absent from the bytes therefore stays 0.
     */
    public static final Parcelable.Creator<VideoChannel> CREATOR = new Parcelable.Creator<VideoChannel>() {
        @Override
        public VideoChannel createFromParcel(Parcel parcel) {
            byte[] buff = parcel.createByteArray();
            JceInputStream jceIs = new JceInputStream();
            jceIs.warp(buff);
            VideoChannel data = new VideoChannel();
            data.readFrom(jceIs);
            return data;
        }

        @Override
        public VideoChannel[] newArray(int size) {
            return new VideoChannel[size];
        }
    };

    /**
     * Needed by CREATOR, which decodes into a default instance; all strings start empty and all
     * ints start at 0.
     */
    public VideoChannel() {
    }

    /**
     * Every String field starts as an empty string but is marked nullable because the full
     * constructor stores arguments without checks; writeTo omits the tag of any null string.
     */
    @Nullable
    public String id = "";

    @Nullable
    public String name = "";

    public int setId = 0;

    @Nullable
    public String setName = "";

    public int gameId = 0;

    @Nullable
    public String category = "";

    @Nullable
    public String recTags = "";

    public int sort = 0;

    @Nullable
    public String picUrlPhone = "";

    @Nullable
    public String picUrlPc = "";

    @Nullable
    public String picUrlPhoneMs = "";

    @Nullable
    public String intro = "";

    /**
     * Returns whatever super.clone() produces; a CloneNotSupportedException is swallowed, and in
     * that case the method returns null.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Emits each field under its own name in tag order, passing the caller's nesting level on
        // to JceDisplayer.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(id, "id");
        _ds.display(name, "name");
        _ds.display(setId, "setId");
        _ds.display(setName, "setName");
        _ds.display(gameId, "gameId");
        _ds.display(category, "category");
        _ds.display(recTags, "recTags");
        _ds.display(sort, "sort");
        _ds.display(picUrlPhone, "picUrlPhone");
        _ds.display(picUrlPc, "picUrlPc");
        _ds.display(picUrlPhoneMs, "picUrlPhoneMs");
        _ds.display(intro, "intro");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }

        // Exact class comparison, so a subclass instance never equals a VideoChannel, even with
        // identical fields.
        if (VideoChannel.class != o.getClass()) {
            return false;
        }

        VideoChannel other = (VideoChannel)o;
        // All twelve fields must match in turn; the first mismatch short-circuits the chain to
        // false.
        return JceUtil.equals(id, other.id)
                && JceUtil.equals(name, other.name)
                && JceUtil.equals(setId, other.setId)
                && JceUtil.equals(setName, other.setName)
                && JceUtil.equals(gameId, other.gameId)
                && JceUtil.equals(category, other.category)
                && JceUtil.equals(recTags, other.recTags)
                && JceUtil.equals(sort, other.sort)
                && JceUtil.equals(picUrlPhone, other.picUrlPhone)
                && JceUtil.equals(picUrlPc, other.picUrlPc)
                && JceUtil.equals(picUrlPhoneMs, other.picUrlPhoneMs)
                && JceUtil.equals(intro, other.intro);
    }

    public int hashCode() {
        // Hashes the same twelve fields that equals compares, in the same order, so equal objects
        // get equal hashes; a field added to one method must be added to the other.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(id),
                JceUtil.hashCode(name),
                JceUtil.hashCode(setId),
                JceUtil.hashCode(setName),
                JceUtil.hashCode(gameId),
                JceUtil.hashCode(category),
                JceUtil.hashCode(recTags),
                JceUtil.hashCode(sort),
                JceUtil.hashCode(picUrlPhone),
                JceUtil.hashCode(picUrlPc),
                JceUtil.hashCode(picUrlPhoneMs),
                JceUtil.hashCode(intro)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's tag and false for "required", so a tag missing from the
        // stream is not an error.
        this.id = _is.readString(0, false);
        this.name = _is.readString(1, false);
        // Int reads pass the current value as the default: if tag 2 is missing, setId keeps its
        // existing value, which is 0 for an instance built by CREATOR.
        this.setId = _is.read(this.setId, 2, false);
        this.setName = _is.readString(3, false);
        this.gameId = _is.read(this.gameId, 4, false);
        this.category = _is.readString(5, false);
        this.recTags = _is.readString(6, false);
        this.sort = _is.read(this.sort, 7, false);
        this.picUrlPhone = _is.readString(8, false);
        this.picUrlPc = _is.readString(9, false);
        this.picUrlPhoneMs = _is.readString(10, false);
        this.intro = _is.readString(11, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Strings are written only when non-null, so a null field produces no tag; ints are always
        // written, even at 0. Tags here must match readFrom, for example picUrlPc is tag 9 on both
        // sides.
        if (null != this.id) {
            _os.write(this.id, 0);
        }
        if (null != this.name) {
            _os.write(this.name, 1);
        }
        _os.write(this.setId, 2);
        if (null != this.setName) {
            _os.write(this.setName, 3);
        }
        _os.write(this.gameId, 4);
        if (null != this.category) {
            _os.write(this.category, 5);
        }
        if (null != this.recTags) {
            _os.write(this.recTags, 6);
        }
        _os.write(this.sort, 7);
        if (null != this.picUrlPhone) {
            _os.write(this.picUrlPhone, 8);
        }
        if (null != this.picUrlPc) {
            _os.write(this.picUrlPc, 9);
        }
        if (null != this.picUrlPhoneMs) {
            _os.write(this.picUrlPhoneMs, 10);
        }
        if (null != this.intro) {
            _os.write(this.intro, 11);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried; the Parcel holds only the Jce byte array.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the whole object with writeTo and stores it as one byte array, the layout
        // CREATOR reads back.
        JceOutputStream jceOs = new JceOutputStream();
        writeTo(jceOs);
        byte[] buff = jceOs.toByteArray();
        parcel.writeByteArray(buff);
    }

    /**
     * Stores each argument as given with no null check; a null String passed here is later skipped
     * by writeTo.
     */
    public VideoChannel(String id, String name, int setId, String setName, int gameId, String category, String recTags, int sort, String picUrlPhone, String picUrlPc, String picUrlPhoneMs, String intro) {
        this.id = id;
        this.name = name;
        this.setId = setId;
        this.setName = setName;
        this.gameId = gameId;
        this.category = category;
        this.recTags = recTags;
        this.sort = sort;
        this.picUrlPhone = picUrlPhone;
        this.picUrlPc = picUrlPc;
        this.picUrlPhoneMs = picUrlPhoneMs;
        this.intro = intro;
    }

    /**
     * Fixed struct name without the Java package; fullClassName returns the same name with the
     * package prefix.
     */
    public String className() {
        return "HUYAVIDEO.VideoChannel";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.VideoChannel";
    }
}
