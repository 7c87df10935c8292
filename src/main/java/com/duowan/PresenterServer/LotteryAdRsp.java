/*
 * Holds the reply to a lottery request: a status code and message, two counts, a nested LotteryAd
 * and two icon strings, encoded as JCE tags 0 to 6. writeTo and readFrom define that layout. The
 * Parcelable methods carry the same encoded bytes inside one byte array, so an Android parcel
 * round trip passes through the JCE codec. Nested LotteryAd decoding uses a static template shared
 * by all instances. equals, hashCode and display cover all seven fields in tag order.
 */
package com.duowan.PresenterServer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LotteryAdRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes the byte array written by writeToParcel back into a fresh instance via readFrom.
     */
    public static final Creator<LotteryAdRsp> CREATOR = new Creator<LotteryAdRsp>() {
        @Override
        public LotteryAdRsp createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);

            LotteryAdRsp ret = new LotteryAdRsp();
            ret.readFrom(inputStream);
            return ret;
        }

        @Override
        public LotteryAdRsp[] newArray(int size) {
            return new LotteryAdRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Ignores flags and writes the JCE encoding as one byte array, which createFromParcel
        // expects to read back.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.PresenterServer.LotteryAdRsp";
    }


    public String className() {
        return "PresenterServer.LotteryAdRsp";
    }

    public int code = 0;
    @Nullable
    public String message = "";
    /**
     * The two counts are plain ints written unconditionally at tags 2 and 3, so a zero is sent
     * rather than left out.
     */
    public int beanTotalCnt = 0;
    public int remainCnt = 0;
    @Nullable
    public LotteryAd lotteryAd = null;

    /**
     * The icon strings sit at tags 5 and 6; a null value is omitted from the encoded form.
     */
    @Nullable
    public String sBoxIcon = "";

    @Nullable
    public String sBoxNormalIcon = "";

    public LotteryAdRsp() {
    }

    /**
     * Assigns every argument directly; null strings or a null lotteryAd are kept and later skipped
     * by writeTo.
     */
    public LotteryAdRsp(int code,
                        String message,
                        int beanTotalCnt,
                        int remainCnt,
                        LotteryAd lotteryAd,
                        String sBoxIcon,
                        String sBoxNormalIcon) {
        this.code = code;
        this.message = message;
        this.beanTotalCnt = beanTotalCnt;
        this.remainCnt = remainCnt;
        this.lotteryAd = lotteryAd;
        this.sBoxIcon = sBoxIcon;
        this.sBoxNormalIcon = sBoxNormalIcon;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns the superclass clone, or null if that throws CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _d = new JceDisplayer(sb, level);
        _d.display(code, "code");
        _d.display(message, "message");
        _d.display(beanTotalCnt, "beanTotalCnt");
        _d.display(remainCnt, "remainCnt");

        _d.display(lotteryAd, "lotteryAd");

        _d.display(sBoxIcon, "sBoxIcon");
        _d.display(sBoxNormalIcon, "sBoxNormalIcon");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        // Requires the exact same class, then compares all seven fields through JceUtil.equals.
        if (LotteryAdRsp.class != o.getClass()) return false;

        LotteryAdRsp that = (LotteryAdRsp) o;

        //noinspection SimplifiableIfStatement
        if (!JceUtil.equals(this.code, that.code)) return false;
        if (!JceUtil.equals(this.message, that.message)) return false;
        if (!JceUtil.equals(this.beanTotalCnt, that.beanTotalCnt)) return false;
        if (!JceUtil.equals(this.remainCnt, that.remainCnt)) return false;
        if (!JceUtil.equals(this.lotteryAd, that.lotteryAd)) return false;
        if (!JceUtil.equals(this.sBoxIcon, that.sBoxIcon)) return false;
        if (!JceUtil.equals(this.sBoxNormalIcon, that.sBoxNormalIcon)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Built from the same seven fields equals uses, so equal responses produce the same hash.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.code),
                JceUtil.hashCode(this.message),
                JceUtil.hashCode(this.beanTotalCnt),
                JceUtil.hashCode(this.remainCnt),
                JceUtil.hashCode(this.lotteryAd),
                JceUtil.hashCode(this.sBoxIcon),
                JceUtil.hashCode(this.sBoxNormalIcon),
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read passes false, marking its tag as optional, so a payload lacking one of these
        // tags is not treated as an error.
        this.code = _is.read(this.code, 0, false);
        this.message = _is.readString(1, false);
        this.beanTotalCnt = _is.read(this.beanTotalCnt, 2, false);
        this.remainCnt = _is.read(this.remainCnt, 3, false);
        // The template is built once and then only tells the reader which struct type to decode
        // tag 4 into.
        if (cache_lotteryAd == null) {
            cache_lotteryAd = new LotteryAd();
        }
        this.lotteryAd = _is.read(cache_lotteryAd, 4, false);
        this.sBoxIcon = _is.readString(5, false);
        this.sBoxNormalIcon = _is.readString(6, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // For example, code 0 with a null message, a null lotteryAd and both icons set writes tags
        // 0, 2, 3, 5 and 6.
        _os.write(this.code, 0);
        if (null != this.message) {
            _os.write(this.message, 1);
        }
        _os.write(this.beanTotalCnt, 2);
        _os.write(this.remainCnt, 3);
        if (null != this.lotteryAd) {
            _os.write(this.lotteryAd, 4);
        }
        if (null != this.sBoxIcon) {
            _os.write(this.sBoxIcon, 5);
        }
        if (null != this.sBoxNormalIcon) {
            _os.write(this.sBoxNormalIcon, 6);
        }
    }

    /**
     * Shared by all instances and set lazily on the first readFrom call.
     */
    public static LotteryAd cache_lotteryAd;
}
