/*
 * Holds one play-mode entry for a video material: a numeric type, a logo address, a title, a web
 * address and a free-form data string. These are encoded as a JCE struct under tags 0 to 4.
 * readFrom and writeTo handle the tag mapping, and equals and hashCode compare all five fields.
 * The Parcelable side reuses the JCE encoding as a single byte array.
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
 * The tags follow declaration order: iType 0, sLogoUrl 1, sTitle 2, sWebURL 3 and sData 4.
 */
public class VideoSDKMaterialPlayModeItem extends JceStruct implements Cloneable, Parcelable {

    /**
     * 类型
     */
    public int iType = 0;

    /**
     * logo地址
     */
    @Nullable
    public String sLogoUrl = "";

    /**
     * 标题
     */
    @Nullable
    public String sTitle = "";

    /**
     * web地址
     */
    @Nullable
    public String sWebURL = "";

    @Nullable
    public String sData = "";

    public VideoSDKMaterialPlayModeItem() {}

    public VideoSDKMaterialPlayModeItem(int iType, String sLogoUrl, String sTitle, String sWebURL, String sData) {
        this.iType = iType;
        this.sLogoUrl = sLogoUrl;
        this.sTitle = sTitle;
        this.sWebURL = sWebURL;
        this.sData = sData;
    }

    public String className() {
        return "HUYA.VideoSDKMaterialPlayModeItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoSDKMaterialPlayModeItem";
    }

    /**
     * If super.clone() throws, the exception is swallowed and the method returns null rather than
     * a copy.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (VideoSDKMaterialPlayModeItem)super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iType, "iType");
        jd.display(this.sLogoUrl, "sLogoUrl");
        jd.display(this.sTitle, "sTitle");
        jd.display(this.sWebURL, "sWebURL");
        jd.display(this.sData, "sData");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        // Only the exact same class passes this check, so subclass instances are never equal to
        // this class.
        if (VideoSDKMaterialPlayModeItem.class != o.getClass()) return false;
        VideoSDKMaterialPlayModeItem other = (VideoSDKMaterialPlayModeItem)o;
        return (
            JceUtil.equals(this.iType, other.iType) && 
            JceUtil.equals(this.sLogoUrl, other.sLogoUrl) && 
            JceUtil.equals(this.sTitle, other.sTitle) && 
            JceUtil.equals(this.sWebURL, other.sWebURL) && 
            JceUtil.equals(this.sData, other.sData)
        );
    }

    @Override
    public int hashCode() {
        // The hash is built from the JceUtil hash of all five fields, in the same order equals
        // compares them.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.iType), 
            JceUtil.hashCode(this.sLogoUrl), 
            JceUtil.hashCode(this.sTitle), 
            JceUtil.hashCode(this.sWebURL), 
            JceUtil.hashCode(this.sData)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current iType is passed as the default argument for the optional tag 0. Each string
        // is read as optional by its own tag.
        this.iType = _is.read(this.iType, 0, false);
        this.sLogoUrl = _is.readString(1, false);
        this.sTitle = _is.readString(2, false);
        this.sWebURL = _is.readString(3, false);
        this.sData = _is.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // iType is always written, even when it is 0. Each string is written only if it is not
        // null, so with sTitle null the encoding holds tags 0, 1, 3 and 4.
        _os.write(this.iType, 0);
        if (null != this.sLogoUrl) {
            _os.write(this.sLogoUrl, 1);
        }
        if (null != this.sTitle) {
            _os.write(this.sTitle, 2);
        }
        if (null != this.sWebURL) {
            _os.write(this.sWebURL, 3);
        }
        if (null != this.sData) {
            _os.write(this.sData, 4);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The flags argument is not used. The parcel holds exactly the bytes that writeTo
        // produces.
        JceOutputStream b = new JceOutputStream();
        this.writeTo(b);
        parcel.writeByteArray(b.toByteArray());
    }

    public static final Creator<VideoSDKMaterialPlayModeItem> CREATOR = new Creator<VideoSDKMaterialPlayModeItem>() {
        @Override
        public VideoSDKMaterialPlayModeItem createFromParcel(Parcel parcel) {
            // This reverses writeToParcel. It takes the byte array, wraps it in a JceInputStream
            // and fills a new instance through readFrom.
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            VideoSDKMaterialPlayModeItem v = new VideoSDKMaterialPlayModeItem();
            v.readFrom(is);
            return v;
        }

        @Override
        public VideoSDKMaterialPlayModeItem[] newArray(int size) {
            // This sizes a typed array for the Parcelable framework. Every slot starts as null.
            return new VideoSDKMaterialPlayModeItem[size];
        }
    };

}
