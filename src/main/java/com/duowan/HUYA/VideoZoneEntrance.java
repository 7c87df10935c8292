/*
 * Describes an entrance card with a title, a subtitle, picture and icon addresses, and an album
 * id, and converts it to and from the JCE tagged encoding and Android parcels. Tags run from 1 to
 * 5, with no tag 0. The strings at tags 1 to 4 are written only when they are not null, and the
 * album id at tag 5 is always written. readFrom decodes the same tags, and the parcel path carries
 * this encoding as one byte array. VideoZoneRollEntrance in the same package nests one of these at
 * its tag 3, so this layout is also part of that struct's encoding.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public class VideoZoneEntrance extends JceStruct implements Cloneable, Parcelable {

    /** 标题 */
    @Nullable
    public String sTitle = "";
    /** 副标题 */
    @Nullable
    public String sSubTitle = "";
    /** 图片地址 */
    @Nullable
    public String sPicUrl = "";
    /** 图标地址 */
    @Nullable
    public String sIconUrl = "";
    /** 专辑id */
    public int iAlbumId = 0;

    /**
     * Leaves every string empty and the album id at 0. CREATOR decodes into an instance built this
     * way.
     */
    public VideoZoneEntrance() {
    }

    /**
     * Takes the fields in declaration order. String arguments may be null, and writeTo then skips
     * their tags.
     */
    public VideoZoneEntrance(String sTitle, String sSubTitle, String sPicUrl, String sIconUrl, int iAlbumId) {
        this.sTitle = sTitle;
        this.sSubTitle = sSubTitle;
        this.sPicUrl = sPicUrl;
        this.sIconUrl = sIconUrl;
        this.iAlbumId = iAlbumId;
    }

    /**
     * Returns null instead of throwing if super.clone fails with CloneNotSupportedException.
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

    @Override
    public void display(StringBuilder sb, int level) {
        com.duowan.taf.jce.JceDisplayer _os = new com.duowan.taf.jce.JceDisplayer(sb, level);
        _os.display(this.sTitle, "sTitle");
        _os.display(this.sSubTitle, "sSubTitle");
        _os.display(this.sPicUrl, "sPicUrl");
        _os.display(this.sIconUrl, "sIconUrl");
        _os.display(this.iAlbumId, "iAlbumId");
    }

    /**
     * Only exactly this class can match, and all five fields must be equal under JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if ((null == o) || (o.getClass() != VideoZoneEntrance.class))
            return false;

        VideoZoneEntrance t = (VideoZoneEntrance) o;

        return ((com.duowan.taf.jce.JceUtil.equals(this.sTitle, t.sTitle))
                && (com.duowan.taf.jce.JceUtil.equals(this.sSubTitle, t.sSubTitle))
                && (com.duowan.taf.jce.JceUtil.equals(this.sPicUrl, t.sPicUrl))
                && (com.duowan.taf.jce.JceUtil.equals(this.sIconUrl, t.sIconUrl))
                && (com.duowan.taf.jce.JceUtil.equals(this.iAlbumId, t.iAlbumId)));
    }

    /**
     * Combines the five field hashes in the order equals compares them, so equal entrances share a
     * hash.
     */
    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]
                {com.duowan.taf.jce.JceUtil.hashCode(this.sTitle),
                        com.duowan.taf.jce.JceUtil.hashCode(this.sSubTitle),
                        com.duowan.taf.jce.JceUtil.hashCode(this.sPicUrl),
                        com.duowan.taf.jce.JceUtil.hashCode(this.sIconUrl),
                        com.duowan.taf.jce.JceUtil.hashCode(this.iAlbumId)});
    }

    /**
     * Reading starts at tag 1, matching writeTo. Only the album id passes its current value as the
     * fallback, so if tag 5 is missing, a fresh instance keeps 0.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.sTitle = _is.readString(1, false);
        this.sSubTitle = _is.readString(2, false);
        this.sPicUrl = _is.readString(3, false);
        this.sIconUrl = _is.readString(4, false);
        this.iAlbumId = _is.read(this.iAlbumId, 5, false);
    }

    /**
     * Example: with sSubTitle null and the other fields set, the output holds tags 1, 3, 4 and 5
     * only.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.sTitle != null) {
            _os.write(this.sTitle, 1);
        }
        if (this.sSubTitle != null) {
            _os.write(this.sSubTitle, 2);
        }
        if (this.sPicUrl != null) {
            _os.write(this.sPicUrl, 3);
        }
        if (this.sIconUrl != null) {
            _os.write(this.sIconUrl, 4);
        }
        _os.write(this.iAlbumId, 5);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. The JCE bytes from writeTo are written as one array, which CREATOR reads
     * back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }


    public static final Creator<VideoZoneEntrance> CREATOR =
            new Creator<VideoZoneEntrance>() {
                // Wraps the parcel's byte array in a stream and decodes it into a fresh default
                // instance through readFrom.
                @Override
                public VideoZoneEntrance createFromParcel(Parcel parcel) {
                    byte[] b = parcel.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.warp(b);
                    VideoZoneEntrance _jce = new VideoZoneEntrance();
                    _jce.readFrom(_is);

                    return _jce;
                }

                @Override
                public VideoZoneEntrance[] newArray(int size) {
                    return new VideoZoneEntrance[size];
                }
            };

    public String className() {
        return "HUYA.VideoZoneEntrance";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoZoneEntrance";
    }
}
