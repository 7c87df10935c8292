/*
 * Holds four optional text fields (channel, description, picture and tips, per their comments) and
 * converts them to and from the JCE tagged binary form under tags 0 to 3. writeTo and readFrom are
 * the one encoding path. writeToParcel packs writeTo's bytes into a Parcel, and CREATOR unpacks
 * them into a fresh default instance through readFrom. equals, hashCode and display cover the same
 * four fields, so a new field must be added to each of them and to both stream methods under one
 * new tag.
 */
package com.duowan.HUYAWEB;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 支付渠道详情
 */
public class PayTypeDetail extends JceStruct implements Cloneable, Parcelable {

    //支付渠道
    @Nullable
    public String payChannel = "";
    //支付渠道具体描述
    @Nullable
    public String payDesc = "";
    //支付渠道图片
    @Nullable
    public String channelPic = "";
    //支付渠道提示
    @Nullable
    public String channelTips = "";

    public PayTypeDetail() {
    }

    /**
     * Returns the name used by the JCE runtime, which lacks the Java package prefix that
     * fullClassName adds.
     */
    public String className() {
        return "HUYAWEB.PayTypeDetail";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies field references, so the copy shares its String instances with
            // the original; because the class is Cloneable the catch is not expected to run, and
            // null comes back only if it does.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.payChannel, "payChannel");
        _os.display(this.payDesc, "payDesc");
        _os.display(this.channelPic, "channelPic");
        _os.display(this.channelTips, "channelTips");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;

        // Requires an exact class match, so a subclass instance never equals a PayTypeDetail even
        // when all four fields match.
        if (PayTypeDetail.class != o.getClass()) return false;

        PayTypeDetail other = (PayTypeDetail) o;

        return (JceUtil.equals(this.payChannel, other.payChannel)
                && JceUtil.equals(this.payDesc, other.payDesc)
                && JceUtil.equals(this.channelPic, other.channelPic)
                && JceUtil.equals(this.channelTips, other.channelTips)
                );
    }

    public int hashCode() {
        int[] __h = new int[4];
        __h[0] = JceUtil.hashCode(this.payChannel);
        __h[1] = JceUtil.hashCode(this.payDesc);
        __h[2] = JceUtil.hashCode(this.channelPic);
        __h[3] = JceUtil.hashCode(this.channelTips);
        // Arrays.hashCode folds the hashes h0..h3 as 923521 + 29791*h0 + 961*h1 + 31*h2 + h3, in
        // int arithmetic that wraps on overflow.
        return Arrays.hashCode(__h);
    }

    public void readFrom(JceInputStream _is) {
        // Each field is read as optional (the false flag) under the same tag that writeTo uses,
        // and whatever the stream returns replaces the "" default directly.
        this.payChannel = _is.readString(0, false);

        this.payDesc = _is.readString(1, false);

        this.channelPic = _is.readString(2, false);

        this.channelTips = _is.readString(3, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null field is left out of the output instead of being written as an empty string, so a
        // reader finds that tag absent.
        if (null != this.payChannel) {
            _os.write(this.payChannel, 0);
        }
        if (null != this.payDesc) {
            _os.write(this.payDesc, 1);
        }
        if (null != this.channelPic) {
            _os.write(this.channelPic, 2);
        }
        if (null != this.channelTips) {
            _os.write(this.channelTips, 3);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.PayTypeDetail";
    }


    /**
     * Stores the arguments as given, nulls included; writeTo later skips any that are null.
     */
    public PayTypeDetail(String payChannel, String payDesc, String channelPic, String channelTips) {
        this.payChannel = payChannel;
        this.payDesc = payDesc;
        this.channelPic = channelPic;
        this.channelTips = channelTips;
    }


    /**
     * Parcelable
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    public void writeToParcel(android.os.Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The whole JCE encoding goes in as a single byte array, which createFromParcel reads back
        // with createByteArray; flags are not consulted.
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<PayTypeDetail> CREATOR = new Parcelable.Creator<PayTypeDetail>() {
        @Override
        public PayTypeDetail createFromParcel(android.os.Parcel _source) {
            byte[] bb = _source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bb);
            // Starts from the no-argument instance, so fields keep their "" defaults until
            // readFrom assigns them.
            PayTypeDetail result = new PayTypeDetail();
            result.readFrom(jis);
            return result;
        }

        @Override
        public PayTypeDetail[] newArray(int size) {
            return new PayTypeDetail[size];
        }
    };
}
