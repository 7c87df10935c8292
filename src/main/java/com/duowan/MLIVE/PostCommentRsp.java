/*
 * Holds the single text message returned for a comment post and serializes it as JCE tag 0.
 * writeTo drops the tag when the message is null, and readFrom reads it back with readString. The
 * Parcelable methods carry the same encoding as one byte array. equals and hashCode depend only on
 * sMessage.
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
 * POST评论响应
 */
public class PostCommentRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMessage = ""; //提示信息

    public PostCommentRsp() {
    }

    @Override
    public Object clone() {
        // Shallow copy; since String is immutable, sharing sMessage with the clone has no visible
        // effect.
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
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || PostCommentRsp.class != o.getClass()) {
            return false;
        }

        PostCommentRsp r = (PostCommentRsp) o;
        return (JceUtil.equals(this.sMessage, r.sMessage));
    }

    @Override
    public int hashCode() {
        // Wraps the single field hash in Arrays.hashCode, which here yields 31 plus
        // JceUtil.hashCode(sMessage).
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sMessage)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.sMessage = _is.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null message writes nothing, so the encoded bytes are then empty. An empty string is
        // still written as tag 0.
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }
    }

    public static final Parcelable.Creator<PostCommentRsp> CREATOR = new Parcelable.Creator<PostCommentRsp>() {

        @Override
        public PostCommentRsp createFromParcel(android.os.Parcel _in) {
            PostCommentRsp result = new PostCommentRsp();
            JceInputStream _is = new JceInputStream();
            // Reads back the byte array that writeToParcel stored, then decodes it with readFrom.
            byte[] _data = _in.createByteArray();
            _is.warp(_data);
            result.readFrom(_is);
            return result;
        }

        @Override
        public PostCommentRsp[] newArray(int size) {
            return new PostCommentRsp[size];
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

    public PostCommentRsp(String sMessage) {
        this.sMessage = sMessage;
    }

    public String className() {
        return "MLIVE.PostCommentRsp";
    }

    public String fullClassName() {
        return "com.duowan.MLIVE.PostCommentRsp";
    }
}
