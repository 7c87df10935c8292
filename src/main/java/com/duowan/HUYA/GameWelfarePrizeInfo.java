/*
 * Carries a prize id together with an optional nested welfare package struct, and moves both
 * through the tagged JCE binary format. writeTo emits the id under tag 0 and the nested struct
 * under tag 1, and readFrom reads those same tags back. The Parcelable methods reuse these two
 * calls, so an Android Parcel holds one byte array of the encoded form. The static cache_tTencent
 * prototype is created on the first read and then shared by every instance.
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

public class GameWelfarePrizeInfo extends JceStruct implements Cloneable, Parcelable {
    public long lPrizeId;

    @Nullable
    public TencentWelfarePackage tTencent;

    public GameWelfarePrizeInfo() {

        this.lPrizeId = 0L;

        this.tTencent = null;

    }
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }
    public String className() {
        return "HUYA.GameWelfarePrizeInfo";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.GameWelfarePrizeInfo";
    }
    public void display(StringBuilder sb, int level) {
            JceDisplayer displayer = new JceDisplayer(sb, level);
            displayer.display(this.lPrizeId, "lPrizeId");
            displayer.display(this.tTencent, "tTencent");
        }
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The exact runtime class is required, so a subclass instance never equals a
        // GameWelfarePrizeInfo, even when its fields match.
        if (obj == null || GameWelfarePrizeInfo.class != obj.getClass()) {
            return false;
        }
        GameWelfarePrizeInfo t = (GameWelfarePrizeInfo) obj;
        return JceUtil.equals(this.lPrizeId, t.lPrizeId) && JceUtil.equals(this.tTencent, t.tTencent);
    }
    public int hashCode() {
        // Hashes the same two fields that equals compares, in the same order, so equal objects get
        // equal hash codes.
        return Arrays.hashCode(new int[] {        JceUtil.hashCode(this.lPrizeId),        JceUtil.hashCode(this.tTencent),    });
    }
    public void readFrom(JceInputStream _is) {
        // The current value is passed as the default for tag 0; on a fresh instance built by
        // CREATOR that default is 0L.
        this.lPrizeId = _is.read(this.lPrizeId, 0, false);
        // The shared prototype is built lazily on the first call and is then reused by every later
        // read on any instance.
        if (null == cache_tTencent) {
            cache_tTencent = new TencentWelfarePackage();
        }
        this.tTencent = _is.read(cache_tTencent, 1, false);
    }

    public static TencentWelfarePackage cache_tTencent;

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPrizeId, 0);
        // A null nested struct is left out of the stream, so the encoding then holds only tag 0.
        if (null != this.tTencent) {
            _os.write(this.tTencent, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream _os = new JceOutputStream();
        // The Parcel carries the JCE encoding instead of field-by-field writes, so CREATOR must
        // decode it with readFrom using the same tags.
        writeTo(_os);
        byte[] _data = _os.toByteArray();
        p.writeByteArray(_data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GameWelfarePrizeInfo> CREATOR = new Creator<GameWelfarePrizeInfo>() {
        @Override
        public GameWelfarePrizeInfo createFromParcel(Parcel p) {
            byte[] _data = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            GameWelfarePrizeInfo _root = new GameWelfarePrizeInfo();
            _root.readFrom(_is);
            return _root;
        }

        @Override
        public GameWelfarePrizeInfo[] newArray(int size) {
            return new GameWelfarePrizeInfo[size];
        }
    };

    public GameWelfarePrizeInfo(long lPrizeId, TencentWelfarePackage tTencent) {
        this.lPrizeId = lPrizeId;
        this.tTencent = tTencent;
    }
}
