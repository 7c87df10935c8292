/*
 * Holds an int and a string, and encodes them in JCE tagged form as tags 0 and 1; it has no nested
 * structure and no static prototype. writeTo always writes iRetCode but writes sMessage only when
 * it is non-null, and readFrom reads both tags as optional. Parcel support stores the JCE bytes as
 * a byte array, and CREATOR rebuilds an instance from them through readFrom.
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

public class PostFavorRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * 返回码
     */
    public int iRetCode = 0;

    /**
     * 返回错误信息
     */
    @Nullable
    public String sMessage = "";

    public PostFavorRsp() {
    }

    /**
     * Returns null if super.clone() throws, because the exception is caught and dropped.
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
        displayer.display(this.iRetCode, "iRetCode");
        displayer.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (null == other) {
            return false;
        } else if (PostFavorRsp.class != other.getClass()) {
            // Requires exactly this class, so a subclass instance never compares equal.
            return false;
        } else {
            PostFavorRsp rsp = (PostFavorRsp) other;
            return JceUtil.equals(this.iRetCode, rsp.iRetCode) && JceUtil.equals(this.sMessage, rsp.sMessage);
        }
    }

    public int hashCode() {
        // Combines the hashes of iRetCode and sMessage in the order that equals checks them.
        int[] value = {JceUtil.hashCode(this.iRetCode),
                JceUtil.hashCode(this.sMessage)};
        return Arrays.hashCode(value);
    }

    public void readFrom(JceInputStream is) {
        // The tags read here, 0 and 1, must match the ones that writeTo uses.
        this.iRetCode = is.read(this.iRetCode, 0, false);
        this.sMessage = is.readString(1, false);
    }

    public void writeTo(JceOutputStream os) {
        os.write(this.iRetCode, 0);
        // For example, an instance with sMessage null writes only tag 0, holding iRetCode.
        if (this.sMessage != null) {
            os.write(this.sMessage, 1);
        }
    }

    public PostFavorRsp(int iRetCode, String sMessage) {
        this.iRetCode = iRetCode;
        this.sMessage = sMessage;
    }

    public static final Parcelable.Creator<PostFavorRsp> CREATOR = new Parcelable.Creator<PostFavorRsp>() {
        @Override
        public PostFavorRsp createFromParcel(Parcel in) {
            // Takes the byte array written by writeToParcel, wraps it and decodes it into a new
            // instance.
            byte[] ret = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(ret);
            PostFavorRsp node = new PostFavorRsp();
            node.readFrom(is);
            return node;
        }

        @Override
        public PostFavorRsp[] newArray(int size) {
            return new PostFavorRsp[size];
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
        return "HUYA.PostFavorRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PostFavorRsp";
    }

}
