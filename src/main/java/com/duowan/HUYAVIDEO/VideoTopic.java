/*
 * Holds one album record and converts it to and from JCE tagged binary, using tags 0 to 10 in
 * field order. writeTo emits each field under its tag and readFrom reads the same tags back.
 * Parcel transport wraps those bytes: writeToParcel stores the encoded array, and CREATOR decodes
 * it into a new instance through readFrom. equals and hashCode cover the same eleven fields. The
 * static cache_uids list is shared by every instance and is built on the first readFrom call.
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

/**
 * 专辑数据结构
 */

public class VideoTopic extends JceStruct implements Cloneable, Parcelable {
    // 专辑id
    public int id = 0;

    // 专辑名
    @Nullable
    public String title = "";

    // 专辑封面
    @Nullable
    public String cover = "";

    // 专辑简介
    @Nullable
    public String intro = "";

    // 更新状态
    public int status = 0;

    // 视频数量
    public int videoNum = 0;

    // 最后更新视频 id
    public long lastVid = 0L;

    // 最后更新视频标题
    @Nullable
    public String lastVideoTitle = "";

    // 作者列表
    @Nullable
    public ArrayList<Long> uids = null;

    // 短标题
    @Nullable
    public String shortTitle = "";

    // 权重
    public int weight = 0;

    public VideoTopic() {
    }

    /**
     * Returns the result of super.clone(); the class implements Cloneable, so the catch is not
     * expected to run, but if it does the method returns null instead of throwing.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (VideoTopic.class != o.getClass()) {
            return false;
        } else {
            VideoTopic other = (VideoTopic) o;
            // Compares the fields in tag order and stops at the first mismatch.
            return !JceUtil.equals(this.id, other.id) ? false : (!JceUtil.equals(this.title, other.title) ? false : (!JceUtil.equals(this.cover, other.cover) ? false : (!JceUtil.equals(this.intro, other.intro) ? false : (!JceUtil.equals(this.status, other.status) ? false : (!JceUtil.equals(this.videoNum, other.videoNum) ? false : (!JceUtil.equals(this.lastVid, other.lastVid) ? false : (!JceUtil.equals(this.lastVideoTitle, other.lastVideoTitle) ? false : (!JceUtil.equals(this.uids, other.uids) ? false : (!JceUtil.equals(this.shortTitle, other.shortTitle) ? false : JceUtil.equals(this.weight, other.weight))))))))));
        }
    }

    public int hashCode() {
        // Hashes the same fields in the same order as equals, so equal instances build identical
        // arrays and get the same hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.title), JceUtil.hashCode(this.cover), JceUtil.hashCode(this.intro), JceUtil.hashCode(this.status), JceUtil.hashCode(this.videoNum), JceUtil.hashCode(this.lastVid), JceUtil.hashCode(this.lastVideoTitle), JceUtil.hashCode(this.uids), JceUtil.hashCode(this.shortTitle), JceUtil.hashCode(this.weight)});
    }

    public void readFrom(JceInputStream stream) {
        // Each primitive read passes the field's current value as the fallback for an absent,
        // non-required tag, so a fresh instance decoded from bytes without tag 0 keeps id at 0.
        this.id = stream.read(this.id, 0, false);
        this.title = stream.readString(1, false);
        this.cover = stream.readString(2, false);
        this.intro = stream.readString(3, false);
        this.status = stream.read(this.status, 4, false);
        this.videoNum = stream.read(this.videoNum, 5, false);
        this.lastVid = stream.read(this.lastVid, 6, false);
        this.lastVideoTitle = stream.readString(7, false);
        // The one-element list is only a template that tells the stream the element type for tag
        // 8. Because it is static, it is created once and reused by every later readFrom on any
        // instance.
        if (cache_uids == null) {
            cache_uids = new ArrayList();
            Long uid = 0L;
            cache_uids.add(uid);
        }

        // The raw ArrayList cast is unchecked; the element values come from the stream, not from
        // the template.
        this.uids = (ArrayList) stream.read(cache_uids, 8, false);
        this.shortTitle = stream.readString(9, false);
        this.weight = stream.read(this.weight, 10, false);
    }

    public void writeTo(JceOutputStream stream) {
        // Primitive fields are always written. Each reference field is written only when it is
        // non-null, so a null string or list leaves its tag out of the encoded bytes.
        stream.write(this.id, 0);
        if (title != null) {
            stream.write(this.title, 1);
        }

        if (cover != null) {
            stream.write(this.cover, 2);
        }

        if (intro != null) {
            stream.write(this.intro, 3);
        }

        stream.write(this.status, 4);
        stream.write(this.videoNum, 5);
        stream.write(this.lastVid, 6);
        if (lastVideoTitle != null) {
            stream.write(this.lastVideoTitle, 7);
        }

        if (uids != null) {
            stream.write(this.uids, 8);
        }

        if (shortTitle != null) {
            stream.write(this.shortTitle, 9);
        }

        stream.write(this.weight, 10);
    }

    public void display(StringBuilder builder, int level) {
        // Prints each field with its name at the given indent level, in tag order.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.id, "id");
        displayer.display(this.title, "title");
        displayer.display(this.cover, "cover");
        displayer.display(this.intro, "intro");
        displayer.display(this.status, "status");
        displayer.display(this.videoNum, "videoNum");
        displayer.display(this.lastVid, "lastVid");
        displayer.display(this.lastVideoTitle, "lastVideoTitle");
        displayer.display(this.uids, "uids");
        displayer.display(this.shortTitle, "shortTitle");
        displayer.display(this.weight, "weight");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo and stores the result as a single byte array, which is the form
        // createFromParcel reads back with createByteArray.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public int describeContents() {
        // Returns 0 because the parcel carries only a byte array and no file descriptors.
        return 0;
    }

    public String className() {
        return "HUYAVIDEO.VideoTopic";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.VideoTopic";
    }

    /**
     * Stores every argument as given, including the uids list reference, so later changes to that
     * list show through this object.
     */
    public VideoTopic(int id, String title, String cover, String intro, int status, int videoNum, long lastVid, String lastVideoTitle, ArrayList<Long> uids, String shortTitle, int weight) {
        this.id = id;
        this.title = title;
        this.cover = cover;
        this.intro = intro;
        this.status = status;
        this.videoNum = videoNum;
        this.lastVid = lastVid;
        this.lastVideoTitle = lastVideoTitle;
        this.uids = uids;
        this.shortTitle = shortTitle;
        this.weight = weight;
    }

    /**
     * Created lazily by readFrom and shared by all instances as the decode template for tag 8.
     */
    public static ArrayList<Long> cache_uids;

    public static final Creator<VideoTopic> CREATOR = new Creator<VideoTopic>() {
        @Override
        public VideoTopic createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by wrapping the stored bytes in a stream and filling a
            // default-constructed instance. Primitive fields whose tags are missing keep their
            // declared defaults.
            byte[] buf = parcel.createByteArray();
            JceInputStream jsm = new JceInputStream();
            jsm.warp(buf);
            VideoTopic ret = new VideoTopic();
            ret.readFrom(jsm);

            return ret;
        }

        @Override
        public VideoTopic[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as the Parcelable
            // contract expects.
            return new com.duowan.HUYAVIDEO.VideoTopic[size];
        }
    };
}
