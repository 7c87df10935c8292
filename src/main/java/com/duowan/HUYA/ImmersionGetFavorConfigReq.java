/*
 * A request struct that carries one optional user id at JCE tag 0. writeTo omits a null id, and
 * readFrom decodes tag 0. writeToParcel and CREATOR move the same encoding through an Android
 * Parcel as a byte array.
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
 * 沉浸式拉取用户喜好配置
 */
public class ImmersionGetFavorConfigReq extends JceStruct implements Cloneable, Parcelable
{
	@Nullable
	public UserId tId = null;
	
	public ImmersionGetFavorConfigReq() {
	}

	public ImmersionGetFavorConfigReq(UserId id) {
		this.tId = id;
	}

 	@Override
    public Object clone() {
        // Returns null if super.clone throws, since the exception is caught and ignored.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

	public String className() {
		return "HUYA.ImmersionGetFavorConfigReq";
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

	public static final Parcelable.Creator<ImmersionGetFavorConfigReq> CREATOR = new Parcelable.Creator<ImmersionGetFavorConfigReq>() {
		@Override
        public ImmersionGetFavorConfigReq createFromParcel(Parcel parcel) {
            ImmersionGetFavorConfigReq _ret = new ImmersionGetFavorConfigReq();
            // Reads back the byte array that writeToParcel wrote, and warp sets it as the stream's
            // input before readFrom runs.
            byte [] _arg = parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_arg);
            _ret.readFrom(_jis);
            return _ret;
        }

		@Override
        public ImmersionGetFavorConfigReq[] newArray(int size) {
            return new ImmersionGetFavorConfigReq[size];
        }
    };

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
    }

	@Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // Needs an exact class match, so subclass instances never compare equal.
        if (_o == null || ImmersionGetFavorConfigReq.class != _o.getClass()) {
            return false;
        }
        ImmersionGetFavorConfigReq _t = (ImmersionGetFavorConfigReq) _o;
        return (JceUtil.equals(tId, _t.tId) );
    }

	@Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId)});
    }

	public String fullClassName() {
		return "com.duowan.HUYA.ImmersionGetFavorConfigReq";
	}

	/**
	 * Static template shared by all instances and created on the first readFrom; it tells the
	 * stream what type tag 0 holds.
	 */
	public static UserId cache_tId;

	@Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        tId = _is.read(cache_tId, 0, false);
    }

	@Override
    public void writeTo(JceOutputStream _os) {
        // A null id writes nothing, so the encoding is empty and readFrom later finds tag 0
        // absent.
        if (null != this.tId) {
            _os.write(tId, 0);
        }
    }

}
