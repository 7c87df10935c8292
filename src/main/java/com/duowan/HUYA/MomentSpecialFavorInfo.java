/*
 * Holds five optional text values for a moment's special like effect and moves them between a JCE
 * binary stream and an Android Parcel. writeTo emits each non-null string under tags 0 to 4, and
 * readFrom reads the same tags back in the same order, so the two methods must change together.
 * The Parcel path reuses that encoding: writeToParcel stores the JCE bytes as one byte array, and
 * CREATOR rebuilds a fresh instance from it. equals, hashCode and display walk the same five
 * fields.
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

/**
 * 专属点赞效果信息
 */
public class MomentSpecialFavorInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * 点赞图标地址
     */
    @Nullable
    public String sFavorIcon = "";

    /**
     * 点赞文案
     */
    @Nullable
    public String sFavorText = "";

    /**
     * 沉浸式图片地址
     */
    @Nullable
    public String sFavorImmersionPic = "";

    /**
     * 动态列表图片地址
     */
    @Nullable
    public String sFavorMomentListPic = "";

    /**
     * 背景图片地址
     */
    @Nullable
    public String sFavorBackgroundPic = "";

    /**
     * Keeps every field at its empty-string default; CREATOR builds an instance this way before
     * calling readFrom on it.
     */
    public MomentSpecialFavorInfo() {}

    /**
     * Stores the arguments as given, so null is accepted here and is later skipped by writeTo
     * rather than encoded.
     */
    public MomentSpecialFavorInfo(
        @Nullable String sFavorIcon,
        @Nullable String sFavorText,
        @Nullable String sFavorImmersionPic,
        @Nullable String sFavorMomentListPic,
        @Nullable String sFavorBackgroundPic) {
        this.sFavorIcon = sFavorIcon;
        this.sFavorText = sFavorText;
        this.sFavorImmersionPic = sFavorImmersionPic;
        this.sFavorMomentListPic = sFavorMomentListPic;
        this.sFavorBackgroundPic = sFavorBackgroundPic;
    }

    /**
     * Delegates to super.clone(); if CloneNotSupportedException is thrown it is swallowed and null
     * is returned, so callers must be ready for a null result.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    /**
     * Schema-level name for the JCE runtime, which differs from the Java package name returned by
     * fullClassName.
     */
    public String className() {
        return "HUYA.MomentSpecialFavorInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MomentSpecialFavorInfo";
    }

    /**
     * Appends one labelled entry per field in tag order and passes the depth l straight through to
     * JceDisplayer.
     */
    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(sFavorIcon, "sFavorIcon");
        _os.display(sFavorText, "sFavorText");
        _os.display(sFavorImmersionPic, "sFavorImmersionPic");
        _os.display(sFavorMomentListPic, "sFavorMomentListPic");
        _os.display(sFavorBackgroundPic, "sFavorBackgroundPic");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            // Requires the exact runtime class, so an instance of a subclass is never equal to
            // this one.
            if (MomentSpecialFavorInfo.class != o.getClass()) {
                return false;
            }
            MomentSpecialFavorInfo that = (MomentSpecialFavorInfo) o;
            // All five fields must match. hashCode mixes the same five fields, so objects that are
            // equal here also hash alike.
            return JceUtil.equals(sFavorIcon, that.sFavorIcon) && JceUtil.equals(sFavorText, that.sFavorText) && JceUtil.equals(sFavorImmersionPic, that.sFavorImmersionPic) && JceUtil.equals(sFavorMomentListPic, that.sFavorMomentListPic) && JceUtil.equals(sFavorBackgroundPic, that.sFavorBackgroundPic);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the five per-field hashes in order, starting from 1 and
        // multiplying by 31 before each one is added.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sFavorIcon), JceUtil.hashCode(sFavorText), JceUtil.hashCode(sFavorImmersionPic), JceUtil.hashCode(sFavorMomentListPic), JceUtil.hashCode(sFavorBackgroundPic)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 to 4 must agree with writeTo and with the peer schema. The false flag marks each
        // tag as optional.
        this.sFavorIcon = _is.readString(0, false);
        this.sFavorText = _is.readString(1, false);
        this.sFavorImmersionPic = _is.readString(2, false);
        this.sFavorMomentListPic = _is.readString(3, false);
        this.sFavorBackgroundPic = _is.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each field is copied into a local before the null check. A null field is simply not
        // written, so its tag is absent from the output.
        String sFavorIcon = this.sFavorIcon;
        if (sFavorIcon != null) {
            _os.write(sFavorIcon, 0);
        }
        String sFavorText = this.sFavorText;
        if (sFavorText != null) {
            _os.write(sFavorText, 1);
        }
        String sFavorImmersionPic = this.sFavorImmersionPic;
        if (sFavorImmersionPic != null) {
            _os.write(sFavorImmersionPic, 2);
        }
        String sFavorMomentListPic = this.sFavorMomentListPic;
        if (sFavorMomentListPic != null) {
            _os.write(sFavorMomentListPic, 3);
        }
        String sFavorBackgroundPic = this.sFavorBackgroundPic;
        if (sFavorBackgroundPic != null) {
            _os.write(sFavorBackgroundPic, 4);
        }
    }

    /**
     * Reads back the byte array written by writeToParcel, wraps it in a JceInputStream, and
     * decodes it into a new default instance.
     */
    public static final Creator<MomentSpecialFavorInfo> CREATOR = new Creator<MomentSpecialFavorInfo>() {

        @Override
        public MomentSpecialFavorInfo createFromParcel(Parcel in) {
            byte[] bs = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bs);
            MomentSpecialFavorInfo javaBean = new MomentSpecialFavorInfo();
            javaBean.readFrom(is);
            return javaBean;
        }

        @Override
        public MomentSpecialFavorInfo[] newArray(int size) {
            return new MomentSpecialFavorInfo[size];
        }
    };

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serialises through writeTo and writes the result as one byte array. The flag argument is not
     * consulted, and CREATOR must read the data back with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flag) {

            JceOutputStream os = new JceOutputStream();

            writeTo(os);
            byte[] bs = os.toByteArray();
            parcel.writeByteArray(bs);
    }
}
