package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * DecorationInfoRsp: response struct. Every field is optional on read, so an absent tag leaves its
 * default.
 */
public class DecorationInfoRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public SenderInfo tUserInfo = null;
    /** decorations shown before the name */
    @Nullable
    public ArrayList<DecorationInfo> vDecorationPrefix = null;
    /** decorations shown after the name */
    @Nullable
    public ArrayList<DecorationInfo> vDecorationSuffix = null;
    @Nullable
    public ContentFormat tFormat = null;
    @Nullable
    public BulletFormat tBulletFormat = null;
    @Nullable
    public ArrayList<DecorationInfo> vBulletSuffix = null;

    // Prototypes that tell the stream which types to decode.
    public static SenderInfo cache_tUserInfo = null;
    public static ArrayList<DecorationInfo> cache_vDecorationPrefix = null;
    public static ArrayList<DecorationInfo> cache_vDecorationSuffix = null;
    public static ContentFormat cache_tFormat = null;
    public static BulletFormat cache_tBulletFormat = null;
    public static ArrayList<DecorationInfo> cache_vBulletSuffix = null;

    public DecorationInfoRsp() {
    }

    public DecorationInfoRsp(SenderInfo tUserInfo, ArrayList<DecorationInfo> vDecorationPrefix, ArrayList<DecorationInfo> vDecorationSuffix, ContentFormat tFormat, BulletFormat tBulletFormat, ArrayList<DecorationInfo> vBulletSuffix) {
        this.tUserInfo = tUserInfo;
        this.vDecorationPrefix = vDecorationPrefix;
        this.vDecorationSuffix = vDecorationSuffix;
        this.tFormat = tFormat;
        this.tBulletFormat = tBulletFormat;
        this.vBulletSuffix = vBulletSuffix;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tUserInfo, "tUserInfo");
        _ds.display(this.vDecorationPrefix, "vDecorationPrefix");
        _ds.display(this.vDecorationSuffix, "vDecorationSuffix");
        _ds.display(this.tFormat, "tFormat");
        _ds.display(this.tBulletFormat, "tBulletFormat");
        _ds.display(this.vBulletSuffix, "vBulletSuffix");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || DecorationInfoRsp.class != o.getClass()) {
            return false;
        }
        DecorationInfoRsp t = (DecorationInfoRsp) o;
        return JceUtil.equals(this.tUserInfo, t.tUserInfo)
                && JceUtil.equals(this.vDecorationPrefix, t.vDecorationPrefix)
                && JceUtil.equals(this.vDecorationSuffix, t.vDecorationSuffix)
                && JceUtil.equals(this.tFormat, t.tFormat)
                && JceUtil.equals(this.tBulletFormat, t.tBulletFormat)
                && JceUtil.equals(this.vBulletSuffix, t.vBulletSuffix);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserInfo), JceUtil.hashCode(this.vDecorationPrefix), JceUtil.hashCode(this.vDecorationSuffix), JceUtil.hashCode(this.tFormat), JceUtil.hashCode(this.tBulletFormat), JceUtil.hashCode(this.vBulletSuffix)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new SenderInfo();
        }
        this.tUserInfo = _is.read(cache_tUserInfo, 0, false);
        if (cache_vDecorationPrefix == null) {
            cache_vDecorationPrefix = new ArrayList<>(Collections.singletonList(new DecorationInfo()));
        }
        this.vDecorationPrefix = _is.read(cache_vDecorationPrefix, 1, false);
        if (cache_vDecorationSuffix == null) {
            cache_vDecorationSuffix = new ArrayList<>(Collections.singletonList(new DecorationInfo()));
        }
        this.vDecorationSuffix = _is.read(cache_vDecorationSuffix, 2, false);
        if (cache_tFormat == null) {
            cache_tFormat = new ContentFormat();
        }
        this.tFormat = _is.read(cache_tFormat, 3, false);
        if (cache_tBulletFormat == null) {
            cache_tBulletFormat = new BulletFormat();
        }
        this.tBulletFormat = _is.read(cache_tBulletFormat, 4, false);
        if (cache_vBulletSuffix == null) {
            cache_vBulletSuffix = new ArrayList<>(Collections.singletonList(new DecorationInfo()));
        }
        this.vBulletSuffix = _is.read(cache_vBulletSuffix, 5, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tUserInfo != null) {
            _os.write(this.tUserInfo, 0);
        }
        if (this.vDecorationPrefix != null) {
            _os.write(this.vDecorationPrefix, 1);
        }
        if (this.vDecorationSuffix != null) {
            _os.write(this.vDecorationSuffix, 2);
        }
        if (this.tFormat != null) {
            _os.write(this.tFormat, 3);
        }
        if (this.tBulletFormat != null) {
            _os.write(this.tBulletFormat, 4);
        }
        if (this.vBulletSuffix != null) {
            _os.write(this.vBulletSuffix, 5);
        }
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<DecorationInfoRsp> CREATOR = new Parcelable.Creator<DecorationInfoRsp>() {
        public DecorationInfoRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            DecorationInfoRsp result = new DecorationInfoRsp();
            result.readFrom(_is);
            return result;
        }

        public DecorationInfoRsp[] newArray(int size) {
            return new DecorationInfoRsp[size];
        }
    };

    public String className() {
        return "HUYA.DecorationInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DecorationInfoRsp";
    }
}
