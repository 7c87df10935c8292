/*
 * Carries the data for posting one comment: a UserId, the live id, the comment text and a live
 * timestamp. The four fields map to JCE tags 0 to 3 in readFrom and writeTo, which must agree on
 * those numbers for the bytes to decode. The Parcelable methods store that same JCE encoding as
 * one byte array. equals and hashCode compare all four fields.
 */
package com.duowan.MLIVE;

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
 * POST请求直播间评论
 */
public class PostCommentReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null; //用户信息

    public long lLiveId = 0; //直播id

    @Nullable
    public String sContent = ""; //内容

    public long lLiveTimespan = 0; //直播时间戳

    public PostCommentReq() {
    }

    @Override
    public Object clone() {
        // Shallow copy, so the clone shares the same tId object with the original.
        JceStruct o = null;
        try {
            o = (JceStruct) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lLiveId, "lLiveId");
        jceDisplayer.display(this.sContent, "sContent");
        jceDisplayer.display(this.lLiveTimespan, "lLiveTimespan");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so a subclass instance never compares equal.
        if (null == o || PostCommentReq.class != o.getClass()) {
            return false;
        }

        PostCommentReq r = (PostCommentReq) o;
        return (JceUtil.equals(this.tId, r.tId)
                && JceUtil.equals(this.lLiveId, r.lLiveId)
                && JceUtil.equals(this.sContent, r.sContent)
                && JceUtil.equals(this.lLiveTimespan, r.lLiveTimespan));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId)
                , JceUtil.hashCode(this.lLiveId)
                , JceUtil.hashCode(this.sContent)
                , JceUtil.hashCode(this.lLiveTimespan)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // cache_tId is a static prototype for the struct at tag 0. It is created on the first
        // decode and reused by every instance afterwards.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);

        this.lLiveId = _is.read(this.lLiveId, 1, false);

        // readString takes no default value, unlike the long reads on either side, which pass the
        // current field value.
        this.sContent = _is.readString(2, false);

        this.lLiveTimespan = _is.read(this.lLiveTimespan, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Example: with tId null and sContent "hi", the stream holds only tags 1, 2 and 3. The two
        // long fields are always written.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lLiveId, 1);
        if (null != this.sContent) {
            _os.write(this.sContent, 2);
        }
        _os.write(this.lLiveTimespan, 3);
    }

    public static final Parcelable.Creator<PostCommentReq> CREATOR = new Parcelable.Creator<PostCommentReq>() {

        @Override
        public PostCommentReq createFromParcel(android.os.Parcel _in) {
            PostCommentReq result = new PostCommentReq();
            JceInputStream _is = new JceInputStream();
            // This must be the byte array produced by writeToParcel, because readFrom decodes it
            // as JCE tags.
            byte[] _data = _in.createByteArray();
            _is.warp(_data);
            result.readFrom(_is);
            return result;
        }

        @Override
        public PostCommentReq[] newArray(int size) {
            return new PostCommentReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _out, int _flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _data = _os.toByteArray();
        _out.writeByteArray(_data);
    }

    /**
     * Arguments are stored as given. A null tId or sContent is kept, and writeTo later skips that
     * tag.
     */
    public PostCommentReq(UserId tId, long lLiveId, String sContent, long lLiveTimespan) {
        this.tId = tId;
        this.lLiveId = lLiveId;
        this.sContent = sContent;
        this.lLiveTimespan = lLiveTimespan;
    }

    public String className() {
        return "MLIVE.PostCommentReq";
    }

    public String fullClassName() {
        return "com.duowan.MLIVE.PostCommentReq";
    }

    public static UserId cache_tId;
}
