/*
 * Carries an ad slot and its video info as one JCE struct with two optional fields at tags 0 and
 * 1. writeTo encodes only the fields that are non-null, and readFrom decodes the same tags, so the
 * two methods must keep the same tag numbers. Parcel transport reuses that pair: writeToParcel
 * stores the encoded bytes and CREATOR rebuilds an instance by decoding them. equals and hashCode
 * both cover the same two fields.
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
 * 沉浸式广告结构
 */
public class ImmersionAd extends JceStruct implements Cloneable, Parcelable
{
	@Nullable
	public SlotAd tSlotAd = null;
	@Nullable
	public ImmersionAdVideoInfo tAdVideoInfo = null;
	
	public ImmersionAd() {
	}

	public ImmersionAd(SlotAd slotAd, ImmersionAdVideoInfo AdVideoInfo) {
		this.tSlotAd = slotAd;
		this.tAdVideoInfo = AdVideoInfo;
	}

 	@Override
    public Object clone() {
        // o stays null when super.clone throws, so callers get null instead of an exception.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

	public String className() {
		return "HUYA.ImmersionAd";
	}

 	@Override
    public int describeContents() {
        return 0;
    }

 	@Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        parcel.writeByteArray(_jos.toByteArray());
    }

	public static final Parcelable.Creator<ImmersionAd> CREATOR = new Parcelable.Creator<ImmersionAd>() {
		@Override
        public ImmersionAd createFromParcel(Parcel parcel) {
            ImmersionAd _ret = new ImmersionAd();
            // Reads back the byte array that writeToParcel wrote, and warp sets it as the stream's
            // input before readFrom decodes tags 0 and 1.
            byte [] _arg = parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_arg);
            _ret.readFrom(_jis);
            return _ret;
        }

		@Override
        public ImmersionAd[] newArray(int size) {
            return new ImmersionAd[size];
        }
    };

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tSlotAd, "tSlotAd");
        _ds.display(tAdVideoInfo, "tAdVideoInfo");
    }

	@Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass never equals this one.
        if (_o == null || ImmersionAd.class != _o.getClass()) {
            return false;
        }
        ImmersionAd _t = (ImmersionAd) _o;
        return (JceUtil.equals(tSlotAd, _t.tSlotAd) && JceUtil.equals(tAdVideoInfo, _t.tAdVideoInfo) );
    }

	@Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tSlotAd), JceUtil.hashCode(tAdVideoInfo)});
    }

	public String fullClassName() {
		return "com.duowan.HUYA.ImmersionAd";
	}

	/**
	 * Static templates shared by every instance; readFrom creates each one once and passes it to
	 * the stream to fix the type to decode.
	 */
	public static SlotAd cache_tSlotAd;
	public static ImmersionAdVideoInfo cache_tAdVideoInfo;

	@Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tSlotAd) {
            cache_tSlotAd = new SlotAd();
        }
        tSlotAd = _is.read(cache_tSlotAd, 0, false);
        if (null == cache_tAdVideoInfo) {
            cache_tAdVideoInfo = new ImmersionAdVideoInfo();
        }
        tAdVideoInfo = _is.read(cache_tAdVideoInfo, 1, false);
    }

	@Override
    public void writeTo(JceOutputStream _os) {
        // A null field is left out of the encoding rather than written, so a reader finds its tag
        // absent.
        if (null != this.tSlotAd) {
            _os.write(tSlotAd, 0);
        }
        if (null != this.tAdVideoInfo) {
            _os.write(tAdVideoInfo, 1);
        }
    }

}
