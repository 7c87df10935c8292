/*
 * Carries a request that asks for videos by a list of numeric ids, with three flags choosing
 * whether stream URLs, danmu counts and comment counts are wanted. Fields travel as JCE tags 0 to
 * 4: writeTo encodes them, readFrom decodes them, and the Parcelable path wraps those same bytes
 * in a single byte array. The nested VideoReqHeader is encoded through its own readFrom and
 * writeTo. The static cache fields are shared by every instance and serve the decoder as type
 * templates.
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

public class VideoQueryByIdReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template list holding one 0L, built on the first readFrom and reused afterwards, so the
     * decoder can tell that tag 1 holds Long elements.
     */
    public static ArrayList<Long> cache_ids;
    public static VideoReqHeader cache_reqHeader;
    /**
     * Rebuilds an instance from the byte array written by writeToParcel; createByteArray here must
     * pair with writeByteArray there for the bytes to match.
     */
    public static final Parcelable.Creator<VideoQueryByIdReq> CREATOR = new Parcelable.Creator<VideoQueryByIdReq>() {
        public VideoQueryByIdReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            VideoQueryByIdReq videoQueryByIdReq = new VideoQueryByIdReq();
            // Flags absent from the bytes keep the true set by the no-arg constructor, because
            // readFrom passes each current value as its fallback.
            videoQueryByIdReq.readFrom(jceInputStream);
            return videoQueryByIdReq;
        }

        public VideoQueryByIdReq[] newArray(int size) {
            return new VideoQueryByIdReq[size];
        }
    };

    @Nullable
    public VideoReqHeader reqHeader;
    @Nullable
    public ArrayList<Long> ids;
    public boolean isNeedStreamUrl;
    public boolean isNeedDanmuNum;
    public boolean isNeedCommentNum;

    public VideoQueryByIdReq() {
        this.reqHeader = null;
        this.ids = null;
        this.isNeedStreamUrl = true;
        this.isNeedDanmuNum = true;
        this.isNeedCommentNum = true;
    }

    /**
     * Stores the caller's header and list objects themselves, so later changes to that list show
     * up in this request and in what writeTo emits.
     */
    public VideoQueryByIdReq(VideoReqHeader reqHeader, ArrayList<Long> ids, boolean isNeedStreamUrl, boolean isNeedDanmuNum, boolean isNeedCommentNum) {
        this.reqHeader = null;
        this.ids = null;
        this.isNeedStreamUrl = true;
        this.isNeedDanmuNum = true;
        this.isNeedCommentNum = true;
        this.reqHeader = reqHeader;
        this.ids = ids;
        this.isNeedStreamUrl = isNeedStreamUrl;
        this.isNeedDanmuNum = isNeedDanmuNum;
        this.isNeedCommentNum = isNeedCommentNum;
    }

    public String className() {
        return "HUYAVIDEO.VideoQueryByIdReq";
    }

    public Object clone() {
        try {
            return (VideoQueryByIdReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.reqHeader, "reqHeader");
        jceDisplayer.display(this.ids, "ids");
        jceDisplayer.display(this.isNeedStreamUrl, "isNeedStreamUrl");
        jceDisplayer.display(this.isNeedDanmuNum, "isNeedDanmuNum");
        jceDisplayer.display(this.isNeedCommentNum, "isNeedCommentNum");
    }

    /**
     * Requires exactly this class, so a subclass instance never compares equal; the five fields
     * are compared through JceUtil, and hashCode combines the same five to stay consistent.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && VideoQueryByIdReq.class == obj.getClass()) {
            VideoQueryByIdReq other = (VideoQueryByIdReq) obj;
            return JceUtil.equals(this.reqHeader, other.reqHeader) && JceUtil.equals(this.ids, other.ids) && JceUtil.equals(this.isNeedStreamUrl, other.isNeedStreamUrl) && JceUtil.equals(this.isNeedDanmuNum, other.isNeedDanmuNum) && JceUtil.equals(this.isNeedCommentNum, other.isNeedCommentNum);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.VideoQueryByIdReq";
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode((JceStruct) this.reqHeader), JceUtil.hashCode((Object) this.ids), JceUtil.hashCode(this.isNeedStreamUrl), JceUtil.hashCode(this.isNeedDanmuNum), JceUtil.hashCode(this.isNeedCommentNum)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_reqHeader == null) {
            cache_reqHeader = new VideoReqHeader();
        }
        this.reqHeader = (VideoReqHeader) jceInputStream.read((JceStruct) cache_reqHeader, 0, false);
        if (cache_ids == null) {
            cache_ids = new ArrayList<>();
            cache_ids.add(0L);
        }
        this.ids = (ArrayList) jceInputStream.read(cache_ids, 1, false);
        // Read order follows the tag numbers used by writeTo; the current value is the fallback
        // when tag 2 is missing.
        this.isNeedStreamUrl = jceInputStream.read(this.isNeedStreamUrl, 2, false);
        this.isNeedDanmuNum = jceInputStream.read(this.isNeedDanmuNum, 3, false);
        this.isNeedCommentNum = jceInputStream.read(this.isNeedCommentNum, 4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        VideoReqHeader reqHeader = this.reqHeader;
        // Null objects are skipped rather than written, so the reader sees that tag as absent; for
        // example reqHeader null and ids [5, 9] emits tags 1 to 4 only.
        if (reqHeader != null) {
            jceOutputStream.write((JceStruct) reqHeader, 0);
        }
        ArrayList<Long> ids = this.ids;
        if (ids != null) {
            jceOutputStream.write(ids, 1);
        }
        // The flags are primitives and are always written, whatever their value.
        jceOutputStream.write(this.isNeedStreamUrl, 2);
        jceOutputStream.write(this.isNeedDanmuNum, 3);
        jceOutputStream.write(this.isNeedCommentNum, 4);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo into a fresh stream and writes the bytes as one array for CREATOR to
     * read back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
