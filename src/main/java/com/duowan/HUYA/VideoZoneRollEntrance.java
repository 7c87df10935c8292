/*
 * Groups an album id, an icon, a list of EntranceVideoBase items and one nested VideoZoneEntrance,
 * and converts them to and from the JCE tagged encoding and Android parcels. writeTo always emits
 * the album id at tag 0. It emits the icon, list and nested entrance at tags 1 to 3 only when they
 * are not null. readFrom decodes the same tags, relying on two static prototype objects built on
 * first use to know what to construct for the list and the nested struct. The parcel path carries
 * the whole encoding, nested entrance included, as one byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

public class VideoZoneRollEntrance extends JceStruct implements Cloneable, Parcelable {

    /** 专辑id */
    public int iAlbumId = 0;
    /** 图标 */
    @Nullable
    public String sIcon = "";
    /** 视频信息 */
    @Nullable
    public ArrayList<EntranceVideoBase> vVideoBase = null;
    /** 入口信息 */
    @Nullable
    public VideoZoneEntrance tEntrance = null;

    public VideoZoneRollEntrance() {
    }

    /**
     * Keeps the given list and entrance by reference, so later changes to them show up in this
     * object.
     */
    public VideoZoneRollEntrance(int iAlbumId, String sIcon, ArrayList<EntranceVideoBase> vVideoBase, VideoZoneEntrance tEntrance) {
        this.iAlbumId = iAlbumId;
        this.sIcon = sIcon;
        this.vVideoBase = vVideoBase;
        this.tEntrance = tEntrance;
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
        _os.display(this.iAlbumId, "iAlbumId");
        _os.display(this.sIcon, "sIcon");
        _os.display(this.vVideoBase, "vVideoBase");
        _os.display(this.tEntrance, "tEntrance");
    }

    /**
     * Only exactly this class can match. The list and the nested entrance are compared through
     * JceUtil.equals along with the album id and icon.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if ((null == o) || (o.getClass() != VideoZoneRollEntrance.class))
            return false;

        VideoZoneRollEntrance t = (VideoZoneRollEntrance) o;

        return ((com.duowan.taf.jce.JceUtil.equals(this.iAlbumId, t.iAlbumId))
                && (com.duowan.taf.jce.JceUtil.equals(this.sIcon, t.sIcon))
                && (com.duowan.taf.jce.JceUtil.equals(this.vVideoBase, t.vVideoBase))
                && (com.duowan.taf.jce.JceUtil.equals(this.tEntrance, t.tEntrance)));
    }

    /**
     * Combines the four field hashes in the same order equals compares them.
     */
    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]
                {com.duowan.taf.jce.JceUtil.hashCode(this.iAlbumId),
                        com.duowan.taf.jce.JceUtil.hashCode(this.sIcon),
                        com.duowan.taf.jce.JceUtil.hashCode(this.vVideoBase),
                        com.duowan.taf.jce.JceUtil.hashCode(this.tEntrance)});
    }

    /**
     * Prototype list holding one empty EntranceVideoBase, which gives the stream the element type
     * for decoding tag 2. It is built on the first readFrom call and shared by all instances.
     */
    public static ArrayList<EntranceVideoBase> cache_vVideoBase;
    /**
     * Prototype VideoZoneEntrance that tells the stream which struct type to decode at tag 3. It
     * is built once and shared in the same way as cache_vVideoBase.
     */
    public static VideoZoneEntrance cache_tEntrance;

    /**
     * Each prototype is created just before the read that needs it. The album id passes its
     * current value as the fallback, so bytes without tag 0 leave a fresh instance at 0.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.iAlbumId = _is.read(this.iAlbumId, 0, false);
        this.sIcon = _is.readString(1, false);
        if (null == cache_vVideoBase) {
            cache_vVideoBase = new ArrayList<EntranceVideoBase>();
            EntranceVideoBase tmp = new EntranceVideoBase();
            cache_vVideoBase.add(tmp);
        }
        this.vVideoBase = _is.read(cache_vVideoBase, 2, false);
        if (null == cache_tEntrance) {
            cache_tEntrance = new VideoZoneEntrance();
        }
        this.tEntrance = _is.read(cache_tEntrance, 3, false);
    }

    /**
     * The nested entrance at tag 3 carries its own tags 1 to 5 inside it. Example: with only
     * iAlbumId set and every reference field null, the output holds just tag 0.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iAlbumId, 0);
        if (this.sIcon != null) {
            _os.write(this.sIcon, 1);
        }
        if (this.vVideoBase != null) {
            _os.write(this.vVideoBase, 2);
        }
        if (this.tEntrance != null) {
            _os.write(this.tEntrance, 3);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. The full encoding, including the nested list and entrance, is written as
     * one byte array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }


    public static final Creator<VideoZoneRollEntrance> CREATOR =
            new Creator<VideoZoneRollEntrance>() {
                @Override
                public VideoZoneRollEntrance createFromParcel(Parcel parcel) {
                    // Decodes the byte array from writeToParcel into a fresh instance, which makes
                    // readFrom create the prototypes if this is the first decode.
                    byte[] b = parcel.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.warp(b);
                    VideoZoneRollEntrance _jce = new VideoZoneRollEntrance();
                    _jce.readFrom(_is);

                    return _jce;
                }

                @Override
                public VideoZoneRollEntrance[] newArray(int size) {
                    return new VideoZoneRollEntrance[size];
                }
            };

    public String className() {
        return "HUYA.VideoZoneRollEntrance";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoZoneRollEntrance";
    }
}
