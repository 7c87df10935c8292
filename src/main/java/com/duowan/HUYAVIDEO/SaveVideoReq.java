/*
 * Models a request carrying a header, a long vid, several text fields, an optional cover byte
 * array, a string tag list and an int topic id, and converts it to and from JCE tagged binary.
 * writeTo and readFrom number the fields 0 to 8 in declaration order, and both must keep that
 * order. Object fields that are null are left out of the encoding and read back as optional.
 * readFrom relies on three static templates (header, byte array, string list) that are built on
 * first use and shared by all instances. The Parcelable methods wrap the whole JCE encoding in one
 * Parcel byte array.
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

import java.util.ArrayList;
import java.util.Arrays;

public class SaveVideoReq extends JceStruct implements Cloneable, Parcelable {
    @Override
    public Object clone() {
        // Object.clone is shallow, so the copy shares the header, coverFile array and tags list
        // with the original; null only if cloning throws.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Nullable
    public VideoReqHeader reqHeader;
    /**
     * Decoding template for tag 0; static, so it is shared by every instance.
     */
    public static VideoReqHeader cache_reqHeader;

    public long vid;
    @Nullable
    public String title;
    @Nullable
    public String videoIntro;
    @Nullable
    public byte[] coverFile;
    @Nullable
    public String subTitle;
    @Nullable
    public String channel;
    @Nullable
    public ArrayList<String> tags;
    public int topicId;

    public SaveVideoReq() {
        reqHeader = null;
        // Strings default to empty, but coverFile and tags default to null, so a default instance
        // omits tags 4 and 7 when written.
        vid = 0;
        title = "";
        videoIntro = "";
        coverFile = null;
        subTitle = "";
        channel = "";
        tags = null;
        topicId = 0;
    }

    public SaveVideoReq(VideoReqHeader reqHeader, long vid, String title, String videoIntro, byte[] coverFile, String subTitle, String channel, ArrayList<String> tags, int topicId) {
        this.reqHeader = reqHeader;
        this.vid = vid;
        this.title = title;
        this.videoIntro = videoIntro;
        this.coverFile = coverFile;
        this.subTitle = subTitle;
        this.channel = channel;
        this.tags = tags;
        this.topicId = topicId;
    }

    public String className() {
        return "HUYAVIDEO.SaveVideoReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(reqHeader, "reqHeader");
        _ds.display(vid, "vid");
        _ds.display(title, "title");
        _ds.display(videoIntro, "videoIntro");
        _ds.display(coverFile, "coverFile");
        _ds.display(subTitle, "subTitle");
        _ds.display(channel, "channel");
        _ds.display(tags, "tags");
        _ds.display(topicId, "topicId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Requires the exact class, so subclasses never compare equal.
        if (null == o || SaveVideoReq.class != o.getClass()) {
            return false;
        }

        SaveVideoReq _o = (SaveVideoReq) o;
        // Compares every field in tag order through JceUtil, including the coverFile bytes and the
        // tags list.
        return JceUtil.equals(reqHeader, _o.reqHeader)
                && JceUtil.equals(vid, _o.vid)
                && JceUtil.equals(title, _o.title)
                && JceUtil.equals(videoIntro, _o.videoIntro)
                && JceUtil.equals(coverFile, _o.coverFile)
                && JceUtil.equals(subTitle, _o.subTitle)
                && JceUtil.equals(channel, _o.channel)
                && JceUtil.equals(tags, _o.tags)
                && JceUtil.equals(topicId, _o.topicId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(reqHeader),
                JceUtil.hashCode(vid),
                JceUtil.hashCode(title),
                JceUtil.hashCode(videoIntro),
                JceUtil.hashCode(coverFile),
                JceUtil.hashCode(subTitle),
                JceUtil.hashCode(channel),
                JceUtil.hashCode(tags),
                JceUtil.hashCode(topicId),
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_reqHeader == null) {
            cache_reqHeader = new VideoReqHeader();
        }
        // The result is cast back to VideoReqHeader because the stream's struct read is passed the
        // template.
        reqHeader = (VideoReqHeader) _is.read(cache_reqHeader, 0, false);
        vid = _is.read(vid, 1, false);
        title = _is.readString(2, false);
        videoIntro = _is.readString(3, false);
        // A one-element byte array serves only as the type template for decoding a byte array at
        // tag 4.
        if (cache_coverFile == null) {
            cache_coverFile = new byte[] {0};
        }
        coverFile = _is.read(cache_coverFile, 4, false);
        subTitle = _is.readString(5, false);
        channel = _is.readString(6, false);
        // A list holding one empty string tells the stream that the elements at tag 7 are strings;
        // the cast to ArrayList of String is unchecked.
        if (cache_tags == null) {
            cache_tags = new ArrayList<>();
            cache_tags.add("");
        }
        tags = (ArrayList<String>) _is.read(cache_tags, 7, false);
        topicId = _is.read(topicId, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each object field is written only when non-null, so an empty instance omits tags 0, 4
        // and 7; vid and topicId are always written.
        if (null != reqHeader) {
            _os.write(reqHeader, 0);
        }

        _os.write(vid, 1);

        if (null != title) {
            _os.write(title, 2);
        }

        if (null != videoIntro) {
            _os.write(videoIntro, 3);
        }

        if (null != coverFile) {
            _os.write(coverFile, 4);
        }

        if (null != subTitle) {
            _os.write(subTitle, 5);
        }

        if (null != channel) {
            _os.write(channel, 6);
        }

        if (null != tags) {
            // tags is written as a whole list under tag 7, and readFrom decodes that tag with the
            // string-list template.
            _os.write(tags, 7);
        }

        _os.write(topicId, 8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SaveVideoReq> CREATOR = new Creator<SaveVideoReq>() {
        public SaveVideoReq createFromParcel(Parcel in) {
            // Decodes the byte array that writeToParcel wrote into a new default instance via
            // readFrom.
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);

            SaveVideoReq msg = new SaveVideoReq();
            msg.readFrom(is);
            return msg;
        }

        public SaveVideoReq[] newArray(int size) {
            return new SaveVideoReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        // Reusing writeTo keeps the Parcel payload identical to the JCE encoding, cover bytes
        // included.
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.SaveVideoReq";
    }

    /**
     * Static templates filled lazily by readFrom and shared across instances; they are declared
     * last but are ready before any decode needs them.
     */
    public static byte[] cache_coverFile;

    public static ArrayList<String> cache_tags;
}
