/*
 * Holds five integer encoding settings for a video stream, and converts them to and from JCE
 * binary form and Android parcels. writeTo always writes all five values under tags 0 to 4, in
 * field order. readFrom reads the same tags back through the setters, each as optional.
 * writeToParcel stores the encoded bytes as one parcel byte array, and CREATOR decodes that array
 * into a new default instance, so the tag numbers in writeTo and readFrom must stay matched.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VideoCodecParams extends JceStruct implements Cloneable, Parcelable {
    public int iVideoCodec;
    public int iWidth;
    public int iHeight;
    public int iFps;
    public int iBitrate;

    @Override
    public Object clone() {
        // Left null and returned as null when the superclass throws CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public VideoCodecParams() {
        iVideoCodec = 0;
        iWidth = 0;
        iHeight = 0;
        iFps = 0;
        iBitrate = 0;
    }

    public VideoCodecParams(int iVideoCodec, int iWidth, int iHeight, int iFps, int iBitrate) {
        this.iVideoCodec = iVideoCodec;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.iFps = iFps;
        this.iBitrate = iBitrate;
    }

    public String className() {
        return "HUYA.VideoCodecParams";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoCodecParams";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iVideoCodec, "iVideoCodec");
        _ds.display(this.iWidth, "iWidth");
        _ds.display(this.iHeight, "iHeight");
        _ds.display(this.iFps, "iFps");
        _ds.display(this.iBitrate, "iBitrate");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Demands the exact class, so subclass instances never compare equal.
        if (VideoCodecParams.class != o.getClass()) {
            return false;
        }
        VideoCodecParams _oth = (VideoCodecParams) o;
        if (!JceUtil.equals(this.iVideoCodec, _oth.iVideoCodec)) {
            return false;
        }
        if (!JceUtil.equals(this.iWidth, _oth.iWidth)) {
            return false;
        }
        if (!JceUtil.equals(this.iHeight, _oth.iHeight)) {
            return false;
        }
        if (!JceUtil.equals(this.iFps, _oth.iFps)) {
            return false;
        }
        if (!JceUtil.equals(this.iBitrate, _oth.iBitrate)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the hashes of the same five fields that equals compares, so equal objects get
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iVideoCodec), JceUtil.hashCode(iWidth),
                JceUtil.hashCode(iHeight), JceUtil.hashCode(iFps), JceUtil.hashCode(iBitrate)});
    }

    public int getIVideoCodec() {
        return iVideoCodec;
    }

    public void setIVideoCodec(int iVideoCodec) {
        this.iVideoCodec = iVideoCodec;
    }

    public int getIWidth() {
        return iWidth;
    }

    public void setIWidth(int iWidth) {
        this.iWidth = iWidth;
    }

    public int getIHeight() {
        return iHeight;
    }

    public void setIHeight(int iHeight) {
        this.iHeight = iHeight;
    }

    public int getIFps() {
        return iFps;
    }

    public void setIFps(int iFps) {
        this.iFps = iFps;
    }

    public int getIBitrate() {
        return iBitrate;
    }

    public void setIBitrate(int iBitrate) {
        this.iBitrate = iBitrate;
    }

    public void writeTo(JceOutputStream _os) {
        // Primitives have no null case, so all five tags are written every time. For example, a
        // 1280 by 720 stream at 30 fps puts 1280 under tag 1, 720 under tag 2 and 30 under tag 3.
        _os.write(this.iVideoCodec, 0);
        _os.write(this.iWidth, 1);
        _os.write(this.iHeight, 2);
        _os.write(this.iFps, 3);
        _os.write(this.iBitrate, 4);
    }

    public void readFrom(JceInputStream _is) {
        // Each read passes the current value as the fallback for a missing optional tag. On the
        // zeroed instance that CREATOR makes, an absent tag therefore leaves that field at zero.
        setIVideoCodec(_is.read(this.iVideoCodec, 0, false));
        setIWidth(_is.read(this.iWidth, 1, false));
        setIHeight(_is.read(this.iHeight, 2, false));
        setIFps(_is.read(this.iFps, 3, false));
        setIBitrate(_is.read(this.iBitrate, 4, false));
    }

    public static final Parcelable.Creator<VideoCodecParams> CREATOR = new Parcelable.Creator<VideoCodecParams>() {

        public VideoCodecParams createFromParcel(Parcel _p) {
            // Expects exactly the byte array that writeToParcel wrote, so the parcel must be
            // positioned at it.
            byte[] _buf = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            VideoCodecParams _jc = new VideoCodecParams();
            _jc.readFrom(_is);
            return _jc;
        }

        public VideoCodecParams[] newArray(int _size) {
            return new VideoCodecParams[_size];
        }

    };

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a new JCE buffer, so the parcel content always matches the wire
     * format. The flags argument is not used.
     */
    public void writeToParcel(Parcel _p, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _p.writeByteArray(_os.toByteArray());
    }

}
