/*
 * Wraps one optional moment info at JCE tag 0. writeTo skips the field when it is null and
 * readFrom decodes tag 0. writeToParcel ships the encoded bytes, and CREATOR decodes them back
 * through readFrom.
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
 * 沉浸式视频信息
 */
public class ImmersionAdVideoInfo extends JceStruct implements Cloneable, Parcelable
{
	@Nullable
	public MomentInfo tMomInfo = null;
	
	public ImmersionAdVideoInfo() {
	}

	public ImmersionAdVideoInfo(MomentInfo momInfo) {
		this.tMomInfo = momInfo;
	}

 	@Override
    public Object clone() {
        // Returns null if super.clone throws, because the exception is swallowed here.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

	public String className() {
		return "HUYA.ImmersionAdVideoInfo";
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

	public static final Parcelable.Creator<ImmersionAdVideoInfo> CREATOR = new Parcelable.Creator<ImmersionAdVideoInfo>() {
		@Override
        public ImmersionAdVideoInfo createFromParcel(Parcel parcel) {
            ImmersionAdVideoInfo _ret = new ImmersionAdVideoInfo();
            // Expects the exact byte array that writeToParcel wrote, so the order of values in the
            // parcel must match on both sides.
            byte [] _arg = parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_arg);
            _ret.readFrom(_jis);
            return _ret;
        }

		@Override
        public ImmersionAdVideoInfo[] newArray(int size) {
            return new ImmersionAdVideoInfo[size];
        }
    };

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tMomInfo, "tMomInfo");
    }

	@Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // Requires the exact same class, so subclasses always compare unequal.
        if (_o == null || ImmersionAdVideoInfo.class != _o.getClass()) {
            return false;
        }
        ImmersionAdVideoInfo _t = (ImmersionAdVideoInfo) _o;
        return (JceUtil.equals(tMomInfo, _t.tMomInfo) );
    }

	@Override
    public int hashCode() {
        // Hashes the same single field that equals compares, which keeps the two consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tMomInfo)});
    }

	public String fullClassName() {
		return "com.duowan.HUYA.ImmersionAdVideoInfo";
	}

	/**
	 * Shared by all instances and created on the first readFrom; it serves only as a type template
	 * for the stream.
	 */
	public static MomentInfo cache_tMomInfo;

	@Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tMomInfo) {
            cache_tMomInfo = new MomentInfo();
        }
        tMomInfo = _is.read(cache_tMomInfo, 0, false);
    }

	@Override
    public void writeTo(JceOutputStream _os) {
        // Omitted when null, so tag 0 is missing from the encoding.
        if (null != this.tMomInfo) {
            _os.write(tMomInfo, 0);
        }
    }

}
