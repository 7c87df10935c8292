/*
 * Holds a nested CommentInfo, a message string and an int, and converts them to and from JCE
 * tagged form under tags 0, 1 and 2. writeTo omits tComment and sMsg when they are null but always
 * writes iOptStatus, and readFrom reads all three tags as optional. tComment is decoded through a
 * static CommentInfo prototype that is created on the first readFrom call and shared by every
 * instance. Parcel support stores the JCE bytes as one byte array, and CREATOR rebuilds an
 * instance from them.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PostCommentRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public CommentInfo tComment = null;

    /**
     * 提示消息
     */
    @Nullable
    public String sMsg = "";

    public int iOptStatus = 0;

    public PostCommentRsp() {
    }


    /**
     * Returns null when super.clone() throws, because the exception is caught and ignored.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tComment, "tComment");
        displayer.display(this.sMsg, "sMsg");
        displayer.display(this.iOptStatus, "iOptStatus");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (null == other) {
            return false;
        } else if (PostCommentRsp.class != other.getClass()) {
            // Only an object of exactly this class can compare equal.
            return false;
        } else {
            PostCommentRsp rsp = (PostCommentRsp) other;
            return JceUtil.equals(this.tComment, rsp.tComment) && JceUtil.equals(this.sMsg, rsp.sMsg) && JceUtil.equals(this.iOptStatus, rsp.iOptStatus);
        }
    }

    public int hashCode() {
        // Hashes the three fields in the order that equals checks them, so the two methods stay
        // consistent.
        int[] value = {JceUtil.hashCode(this.tComment),
                JceUtil.hashCode(this.sMsg),
                JceUtil.hashCode(this.iOptStatus)};
        return Arrays.hashCode(value);
    }

    public void readFrom(JceInputStream is) {
        // The static prototype is built once and then reused by all later reads, across instances.
        if (cache_tComment == null) {
            cache_tComment = new CommentInfo();
        }
        this.tComment = is.read(cache_tComment, 0, false);
        this.sMsg = is.readString(1, false);
        this.iOptStatus = is.read(this.iOptStatus, 2, false);
    }

    public void writeTo(JceOutputStream os) {
        // For example, an instance with tComment null and sMsg set writes only tags 1 and 2.
        if (this.tComment != null) {
            os.write(this.tComment, 0);
        }
        if (this.sMsg != null) {
            os.write(this.sMsg, 1);
        }
        os.write(this.iOptStatus, 2);
    }

    public PostCommentRsp(CommentInfo tComment, String sMsg, int iOptStatus) {
        this.tComment = tComment;
        this.sMsg = sMsg;
        this.iOptStatus = iOptStatus;
    }

    public static CommentInfo cache_tComment;

    public static final Parcelable.Creator<PostCommentRsp> CREATOR = new Parcelable.Creator<PostCommentRsp>() {
        @Override
        public PostCommentRsp createFromParcel(Parcel in) {
            byte[] ret = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(ret);
            PostCommentRsp node = new PostCommentRsp();
            node.readFrom(is);
            return node;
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
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "HUYA.PostCommentRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PostCommentRsp";
    }

}
