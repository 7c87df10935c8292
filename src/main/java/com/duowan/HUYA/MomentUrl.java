/*
 * Describes one media item of a moment and converts it between JCE tags and an Android Parcel. The
 * item has cover and content addresses, direction and duration codes, a file hash, text, a
 * violation flag, cover size and optional original-picture metadata. readFrom and writeTo map the
 * fields to tags 0 to 7, 9 and 10; tag 8 is neither read nor written here. The nested metadata is
 * decoded through a lazily created static prototype shared by all instances. equals, hashCode and
 * display cover all ten fields.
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
 * 动态URL
 */
public class MomentUrl extends JceStruct implements Cloneable, Parcelable {
    /**
     * 封面URL
     */
    @Nullable
    public String sCover = "";

    /**
     * URL
     */
    @Nullable
    public String sUrl = "";

    /**
     * 方向
     */
    public int iDirection = 0;

    /**
     * 时长
     */
    public int iDuration = 0;

    /**
     * 文件md5
     */
    @Nullable
    public String sFileMD5 = "";

    /**
     * 文案
     */
    @Nullable
    public String sText = "";

    /**
     * 是否违规
     */
    public int iIsIllegal = 0;

    /**
     * 封面宽度
     */
    public int iCoverWidth = 0;

    /**
     * 封面高度
     */
    public int iCoverHeight = 0;

    /**
     * 原始图片元数据
     */
    @Nullable
    public MomentOriginalPicMetaData tOriPicMeta = null;

    /**
     * Leaves the strings empty, the ints at 0 and the metadata null.
     */
    public MomentUrl() {}

    /**
     * Assigns every argument directly, so the metadata object is shared with the caller, and a
     * null string is later skipped by writeTo.
     */
    public MomentUrl(
            @Nullable String sCover,
            @Nullable String sUrl,
            int iDirection,
            int iDuration,
            @Nullable String sFileMD5,
            @Nullable String sText,
            int iIsIllegal,
            int iCoverWidth,
            int iCoverHeight,
            @Nullable MomentOriginalPicMetaData tOriPicMeta) {
        this.sCover = sCover;
        this.sUrl = sUrl;
        this.iDirection = iDirection;
        this.iDuration = iDuration;
        this.sFileMD5 = sFileMD5;
        this.sText = sText;
        this.iIsIllegal = iIsIllegal;
        this.iCoverWidth = iCoverWidth;
        this.iCoverHeight = iCoverHeight;
        this.tOriPicMeta = tOriPicMeta;
    }

    /**
     * Delegates to super.clone(); if CloneNotSupportedException is thrown it is swallowed and null
     * is returned.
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

    public String className() {
        return "HUYA.MomentUrl";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MomentUrl";
    }

    /**
     * Lists the fields in tag order, and the nested metadata is rendered by JceDisplayer at the
     * same depth l.
     */
    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(sCover, "sCover");
        _os.display(sUrl, "sUrl");
        _os.display(iDirection, "iDirection");
        _os.display(iDuration, "iDuration");
        _os.display(sFileMD5, "sFileMD5");
        _os.display(sText, "sText");
        _os.display(iIsIllegal, "iIsIllegal");
        _os.display(iCoverWidth, "iCoverWidth");
        _os.display(iCoverHeight, "iCoverHeight");
        _os.display(tOriPicMeta, "tOriPicMeta");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            // Requires the exact runtime class, so a subclass instance is never equal.
            if (MomentUrl.class != o.getClass()) {
                return false;
            }
            MomentUrl that = (MomentUrl) o;
            // All ten fields must match, with the nested metadata compared through JceUtil.equals.
            // hashCode folds the same ten fields in the same order.
            return JceUtil.equals(sCover, that.sCover) && JceUtil.equals(sUrl, that.sUrl) && JceUtil.equals(iDirection, that.iDirection) && JceUtil.equals(iDuration, that.iDuration) && JceUtil.equals(sFileMD5, that.sFileMD5) && JceUtil.equals(sText, that.sText) && JceUtil.equals(iIsIllegal, that.iIsIllegal) && JceUtil.equals(iCoverWidth, that.iCoverWidth) && JceUtil.equals(iCoverHeight, that.iCoverHeight) && JceUtil.equals(tOriPicMeta, that.tOriPicMeta);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sCover), JceUtil.hashCode(sUrl), JceUtil.hashCode(iDirection), JceUtil.hashCode(iDuration), JceUtil.hashCode(sFileMD5), JceUtil.hashCode(sText), JceUtil.hashCode(iIsIllegal), JceUtil.hashCode(iCoverWidth), JceUtil.hashCode(iCoverHeight), JceUtil.hashCode(tOriPicMeta)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.sCover = _is.readString(0, false);
        this.sUrl = _is.readString(1, false);
        // Int reads pass the current value as the fallback for an absent optional tag, which is 0
        // on a freshly built instance.
        this.iDirection = _is.read(iDirection, 2, false);
        this.iDuration = _is.read(iDuration, 3, false);
        this.sFileMD5 = _is.readString(4, false);
        this.sText = _is.readString(5, false);
        this.iIsIllegal = _is.read(iIsIllegal, 6, false);
        this.iCoverWidth = _is.read(iCoverWidth, 7, false);
        // iCoverHeight uses tag 9, not 8. This number must match writeTo and the peer schema, and
        // changing it would stop existing encoded data from decoding into this field.
        this.iCoverHeight = _is.read(iCoverHeight, 9, false);
        // The prototype only supplies the struct type for decoding. It is created on the first
        // read and then shared by every instance.
        if (cache_tOriPicMeta == null) {
            cache_tOriPicMeta = new MomentOriginalPicMetaData();
        }
        this.tOriPicMeta = _is.read(cache_tOriPicMeta, 10, false);
    }

    /**
     * Static prototype used only by readFrom and shared across all instances.
     */
    public static MomentOriginalPicMetaData cache_tOriPicMeta;

    @Override
    public void writeTo(JceOutputStream _os) {
        String sCover = this.sCover;
        if (sCover != null) {
            _os.write(sCover, 0);
        }
        String sUrl = this.sUrl;
        if (sUrl != null) {
            _os.write(sUrl, 1);
        }
        // The int fields are written unconditionally, so a zero direction, duration, flag, width
        // or height is still encoded.
        _os.write(iDirection, 2);
        _os.write(iDuration, 3);
        String sFileMD5 = this.sFileMD5;
        if (sFileMD5 != null) {
            _os.write(sFileMD5, 4);
        }
        String sText = this.sText;
        if (sText != null) {
            _os.write(sText, 5);
        }
        _os.write(iIsIllegal, 6);
        _os.write(iCoverWidth, 7);
        _os.write(iCoverHeight, 9);
        // Null metadata is omitted, which leaves tag 10 absent from the output.
        MomentOriginalPicMetaData tOriPicMeta = this.tOriPicMeta;
        if (tOriPicMeta != null) {
            _os.write(tOriPicMeta, 10);
        }
    }

    /**
     * Turns the byte array from writeToParcel back into an instance by wrapping it in a
     * JceInputStream and calling readFrom.
     */
    public static final Creator<MomentUrl> CREATOR = new Creator<MomentUrl>() {

        @Override
        public MomentUrl createFromParcel(Parcel in) {
            byte[] bs;
            bs = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bs);
            MomentUrl javaBean = new MomentUrl();
            javaBean.readFrom(is);
            return javaBean;
        }

        @Override
        public MomentUrl[] newArray(int size) {
            return new MomentUrl[size];
        }
    };

    /**
     * Returns 0 because the parcel holds only a byte array.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and writes the bytes as one array, which CREATOR reads back with
     * createByteArray. The flag argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flag) {

            JceOutputStream os = new JceOutputStream();

            writeTo(os);
            byte[] bs = os.toByteArray();
            parcel.writeByteArray(bs);
    }
}
