/*
 * Bundles a moment, an ad card and a slot ad into one JCE struct at tags 0, 1 and 2, each field
 * being another JCE struct encoded through its own writer. readFrom decodes each nested struct
 * with a lazily created static prototype that tells the JCE reader which type to build, then casts
 * the result back to the field type. Writing to an Android Parcel reuses the same JCE bytes, so
 * the nested structs travel with the parent in a single byte array.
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

public class ImmersionVideoAd extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public MomentInfo tMoment = null;
    @Nullable
    public ImmersionVideoAdCardInfo tAdInfo = null;
    @Nullable
    public SlotAd tSlotAd = null;
    /**
     * Type prototypes shared by all instances and created on the first decode; readFrom hands them
     * to the reader rather than storing them in the fields.
     */
    public static MomentInfo cache_tMoment;
    public static ImmersionVideoAdCardInfo cache_tAdInfo;
    public static SlotAd cache_tSlotAd;

    public ImmersionVideoAd() {

    }

    public ImmersionVideoAd(MomentInfo tMoment, ImmersionVideoAdCardInfo tAdInfo, SlotAd tSlotAd) {
        this.tMoment = tMoment;
        this.tAdInfo = tAdInfo;
        this.tSlotAd = tSlotAd;
    }

    public String className() {
        return "HUYA.ImmersionVideoAd";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ImmersionVideoAd";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tMoment) {
            _os.write(this.tMoment, 0);
        }
        if (null != this.tAdInfo) {
            _os.write(this.tAdInfo, 1);
        }
        if (null != this.tSlotAd) {
            _os.write(this.tSlotAd, 2);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tMoment, "tMoment");
        _ds.display(this.tAdInfo, "tAdInfo");
        _ds.display(this.tSlotAd, "tSlotAd");
    }

    /**
     * Requires the exact class, then compares the three nested structs through JceUtil; hashCode
     * combines the same three fields.
     */
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }

        if (_o == null) {
            return false;
        }
        if (ImmersionVideoAd.class != _o.getClass()) {
            return false;
        }
        ImmersionVideoAd t = (ImmersionVideoAd) _o;

        return (JceUtil.equals(this.tMoment, t.tMoment))
                && (JceUtil.equals(this.tAdInfo, t.tAdInfo))
                && (JceUtil.equals(this.tSlotAd, t.tSlotAd));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tMoment), JceUtil.hashCode(this.tAdInfo),
                JceUtil.hashCode(this.tSlotAd)});
    }

    /**
     * Shallow copy via Object.clone: the copy shares the nested moment, card and slot ad objects,
     * and null is returned if cloning is refused.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void readFrom(JceInputStream _is) {
        // Each prototype is checked and created separately, so the first decode builds all three
        // and later decodes reuse them.
        if (cache_tMoment == null) {
            cache_tMoment = new MomentInfo();
        }
        this.tMoment = (MomentInfo) _is.read(cache_tMoment, 0, false);

        if (cache_tAdInfo == null) {
            cache_tAdInfo = new ImmersionVideoAdCardInfo();
        }
        this.tAdInfo = (ImmersionVideoAdCardInfo) _is.read(cache_tAdInfo, 1, false);

        if (cache_tSlotAd == null) {
            cache_tSlotAd = new SlotAd();
        }
        this.tSlotAd = (SlotAd) _is.read(cache_tSlotAd, 2, false);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Flags are unused; the parcel carries one byte array of the full JCE encoding, nested structs
     * included, which CREATOR turns back into an object through readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<ImmersionVideoAd> CREATOR = new Creator<ImmersionVideoAd>() {
        public ImmersionVideoAd createFromParcel(Parcel parcel) {
            byte[] _bs = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bs);
            ImmersionVideoAd _t = new ImmersionVideoAd();
            _t.readFrom(_is);
            return _t;
        }

        public ImmersionVideoAd[] newArray(int size) {
            return new ImmersionVideoAd[size];
        }
    };
}
