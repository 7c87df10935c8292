/*
 * Describes one material record through thirteen fields: a numeric type and id; name, logo, file
 * and MD5 strings; a video length; a travel id and URL; a width and height; and two class names.
 * writeTo and readFrom map the fields to JCE tags 0 through 12 in declaration order. Numeric
 * fields are always written, and each string is written only when it is non-null. Parcel transport
 * reuses that encoding as one byte array, and equals, hashCode and display walk the same thirteen
 * fields, so adding a field means changing all five methods plus the full constructor.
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

public class VideoSDKMaterial extends JceStruct implements Cloneable, Parcelable {
    public int iType = 0;
    public long lId = 0L;
    @Nullable
    public String sName = "";
    @Nullable
    public String sLogoUrl = "";
    @Nullable
    public String sFileUrl = "";
    @Nullable
    public String sMd5 = "";
    public long lVideoLength = 0L;
    public long lTravelId = 0L;
    @Nullable
    public String sTravelUrl = "";
    public int iWidth = 0;
    public int iHeight = 0;
    @Nullable
    public String sFirstClassName = "";
    @Nullable
    public String sSecondClassName = "";

    @Override
    public Object clone() {
        try {
            // The copy is shallow, but every field is a primitive or an immutable String, so the
            // clone can be changed without affecting the original.
            return super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return null;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iType, "iType");
        _ds.display(lId, "lId");
        _ds.display(sName, "sName");
        _ds.display(sLogoUrl, "sLogoUrl");
        _ds.display(sFileUrl, "sFileUrl");
        _ds.display(sMd5, "sMd5");
        _ds.display(lVideoLength, "lVideoLength");
        _ds.display(lTravelId, "lTravelId");
        _ds.display(sTravelUrl, "sTravelUrl");
        _ds.display(iWidth, "iWidth");
        _ds.display(iHeight, "iHeight");
        _ds.display(sFirstClassName, "sFirstClassName");
        _ds.display(sSecondClassName, "sSecondClassName");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o || VideoSDKMaterial.class != _o.getClass()) {
            return false;
        }
        VideoSDKMaterial t = (VideoSDKMaterial) _o;
        // The comparison stops at the first field that differs, checking fields in declaration
        // order from iType to sSecondClassName.
        return JceUtil.equals(iType, t.iType) && JceUtil.equals(lId, t.lId) && JceUtil.equals(sName, t.sName) &&
                JceUtil.equals(sLogoUrl, t.sLogoUrl) && JceUtil.equals(sFileUrl, t.sFileUrl) && JceUtil.equals(sMd5,
                t.sMd5) && JceUtil.equals(lVideoLength, t.lVideoLength) && JceUtil.equals(lTravelId, t.lTravelId) &&
                JceUtil.equals(sTravelUrl, t.sTravelUrl) && JceUtil.equals(iWidth, t.iWidth) && JceUtil.equals(iHeight,
                t.iHeight) && JceUtil.equals(sFirstClassName, t.sFirstClassName) && JceUtil.equals(sSecondClassName,
                t.sSecondClassName);
    }

    public String className() {
        return "HUYA.VideoSDKMaterial";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoSDKMaterial";
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the thirteen per-field hashes left to right, multiplying by 31 at
        // each step, so swapping two entries changes the result; equals does not depend on this
        // order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iType), JceUtil.hashCode(lId), JceUtil.hashCode(sName),
                JceUtil.hashCode(sLogoUrl), JceUtil.hashCode(sFileUrl), JceUtil.hashCode(sMd5),
                JceUtil.hashCode(lVideoLength), JceUtil.hashCode(lTravelId), JceUtil.hashCode(sTravelUrl),
                JceUtil.hashCode(iWidth), JceUtil.hashCode(iHeight), JceUtil.hashCode(sFirstClassName),
                JceUtil.hashCode(sSecondClassName)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 to 12 follow declaration order; ints and longs pass their current value with the
        // tag, while strings use readString.
        iType = _is.read(iType, 0, false);
        lId = _is.read(lId, 1, false);
        sName = _is.readString(2, false);
        sLogoUrl = _is.readString(3, false);
        sFileUrl = _is.readString(4, false);
        sMd5 = _is.readString(5, false);
        // lVideoLength and lTravelId are longs, so changing their Java type changes which read
        // overload handles tags 6 and 7.
        lVideoLength = _is.read(lVideoLength, 6, false);
        lTravelId = _is.read(lTravelId, 7, false);
        sTravelUrl = _is.readString(8, false);
        iWidth = _is.read(iWidth, 9, false);
        iHeight = _is.read(iHeight, 10, false);
        sFirstClassName = _is.readString(11, false);
        sSecondClassName = _is.readString(12, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Numeric fields are always emitted, even when zero; only the string fields can be
        // skipped.
        _os.write(iType, 0);
        _os.write(lId, 1);
        // A null string leaves a gap in the tag sequence; for example, a null sMd5 means tag 6
        // follows tag 4 with no tag 5.
        if (null != sName) {
            _os.write(sName, 2);
        }
        if (null != sLogoUrl) {
            _os.write(sLogoUrl, 3);
        }
        if (null != sFileUrl) {
            _os.write(sFileUrl, 4);
        }
        if (null != sMd5) {
            _os.write(sMd5, 5);
        }
        _os.write(lVideoLength, 6);
        _os.write(lTravelId, 7);
        if (null != sTravelUrl) {
            _os.write(sTravelUrl, 8);
        }
        _os.write(iWidth, 9);
        _os.write(iHeight, 10);
        if (null != sFirstClassName) {
            _os.write(sFirstClassName, 11);
        }
        if (null != sSecondClassName) {
            _os.write(sSecondClassName, 12);
        }
    }

    public VideoSDKMaterial() {
        super();
    }

    /**
     * The arguments are stored in tag order, and null strings are accepted and later skipped by
     * writeTo.
     */
    public VideoSDKMaterial(int iType, long lId, String sName, String sLogoUrl, String sFileUrl, String sMd5, long lVideoLength, long lTravelId, String sTravelUrl, int iWidth, int iHeight, String sFirstClassName, String sSecondClassName) {
        this.iType = iType;
        this.lId = lId;
        this.sName = sName;
        this.sLogoUrl = sLogoUrl;
        this.sFileUrl = sFileUrl;
        this.sMd5 = sMd5;
        this.lVideoLength = lVideoLength;
        this.lTravelId = lTravelId;
        this.sTravelUrl = sTravelUrl;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.sFirstClassName = sFirstClassName;
        this.sSecondClassName = sSecondClassName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream _os = new JceOutputStream();
        // Parceling goes through writeTo, so the null-string skipping above also applies to the
        // Parcel form.
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<VideoSDKMaterial> CREATOR = new Creator<VideoSDKMaterial>() {

        @Override
        public VideoSDKMaterial createFromParcel(Parcel in) {
            byte[] _data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            // A fresh instance starts from the field initializers, and readFrom then reassigns all
            // thirteen fields from the wrapped bytes.
            VideoSDKMaterial _o = new VideoSDKMaterial();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public VideoSDKMaterial[] newArray(int size) {
            return new VideoSDKMaterial[size];
        }
    };
}
