/*
 * A response struct that carries an optional list of config items at JCE tag 0. writeTo encodes
 * the list only when it is non-null, and readFrom decodes it using a one-element static template
 * list. writeToParcel stores the encoding as a byte array and CREATOR decodes it back, so both
 * directions depend on the same tag.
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 沉浸式用户喜好配置
 */
public class ImmersionGetFavorConfigRsp extends JceStruct implements Cloneable, Parcelable
{
	@Nullable
	public ArrayList<ImmersionUserFavorConfigItemAt> vFavor = null;
	
	public ImmersionGetFavorConfigRsp() {
	}

	/**
	 * The list is stored by reference, so later changes to the caller's list appear here too.
	 */
	public ImmersionGetFavorConfigRsp(ArrayList<ImmersionUserFavorConfigItemAt> favor) {
		this.vFavor = favor;
	}

 	@Override
    public Object clone() {
        // null comes back if super.clone throws, because the catch leaves o unset.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

	public String className() {
		return "HUYA.ImmersionGetFavorConfigRsp";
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

	public static final Parcelable.Creator<ImmersionGetFavorConfigRsp> CREATOR = new Parcelable.Creator<ImmersionGetFavorConfigRsp>() {
		@Override
        public ImmersionGetFavorConfigRsp createFromParcel(Parcel parcel) {
            ImmersionGetFavorConfigRsp _ret = new ImmersionGetFavorConfigRsp();
            // Must read the byte array written by writeToParcel, which holds only tag 0.
            byte [] _arg = parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_arg);
            _ret.readFrom(_jis);
            return _ret;
        }

		@Override
        public ImmersionGetFavorConfigRsp[] newArray(int size) {
            return new ImmersionGetFavorConfigRsp[size];
        }
    };

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vFavor, "vFavor");
    }

	@Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || ImmersionGetFavorConfigRsp.class != _o.getClass()) {
            return false;
        }
        ImmersionGetFavorConfigRsp _t = (ImmersionGetFavorConfigRsp) _o;
        // Compares the lists through JceUtil.equals, and the other object must be exactly this
        // class.
        return (JceUtil.equals(vFavor, _t.vFavor) );
    }

	@Override
    public int hashCode() {
        // Hashes the same list that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vFavor)});
    }

	public String fullClassName() {
		return "com.duowan.HUYA.ImmersionGetFavorConfigRsp";
	}

	/**
	 * Shared by all instances; its single default item gives the stream the element type for tag
	 * 0.
	 */
	public static ArrayList<ImmersionUserFavorConfigItemAt> cache_vFavor;

	@Override
    public void readFrom(JceInputStream _is) {
        // Built only on the first decode, and later reads reuse it.
        if (null == cache_vFavor) {
            cache_vFavor = new ArrayList<ImmersionUserFavorConfigItemAt>();
            ImmersionUserFavorConfigItemAt _item = new ImmersionUserFavorConfigItemAt();
            cache_vFavor.add(_item);
        }
        vFavor = _is.read(cache_vFavor, 0, false);
    }

	@Override
    public void writeTo(JceOutputStream _os) {
        // A null list writes no tag, while an empty but non-null list is still written.
        if (null != this.vFavor) {
            _os.write(vFavor, 0);
        }
    }

}
