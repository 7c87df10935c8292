/*
 * Response struct holding a status code, a message and a string-to-string parameter map under Jce
 * tags 0, 1 and 2, carried across Android Parcels as its Jce byte encoding. readFrom and writeTo
 * share these tag numbers, and the parcel methods are thin wrappers around them. readFrom decodes
 * the map with the help of a static template map, which it fills on first use and every instance
 * shares.
 */
package com.duowan.OpenLiveLink;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetMiniPlatformPageParamResp extends JceStruct implements Cloneable, Parcelable
{

	/** 结果状态 */
	public int status = 0;
	/** 描述信息 */
	@Nullable
	public String msg = "";
	/** 小程序参数 */
	@Nullable
	public Map<String, String> params = null;

	public GetMiniPlatformPageParamResp(){
	}

	/**
	 * Object.clone copies shallowly, so the clone and the original share the same params map.
	 */
	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(status, "status");
		_os.display(msg, "msg");
		_os.display(params, "params");
	}

	/**
	 * Matches only the exact same class, then compares status, msg and params through JceUtil.
	 */
	@Override
	public boolean equals(Object other) {
		if(this == other) return true;
		else if(null == other || GetMiniPlatformPageParamResp.class != other.getClass()) return false;
		else {
			GetMiniPlatformPageParamResp o = (GetMiniPlatformPageParamResp)other;
			return JceUtil.equals(status, o.status) && JceUtil.equals(msg, o.msg) && JceUtil.equals(params, o.params);
		}
	}

	/**
	 * Hashes the same three fields in the same order as equals, keeping equal responses on equal
	 * hash codes.
	 */
	@Override
	public int hashCode() {
		int[] result = new int[3];
		result[0] = JceUtil.hashCode(status);
		result[1] = JceUtil.hashCode(msg);
		result[2] = JceUtil.hashCode(params);
		return Arrays.hashCode(result);
	}

	/**
	 * Status passes its current value in as the fallback, so a fresh object keeps 0 when tag 0 is
	 * absent.
	 */
	public void readFrom(JceInputStream _is) {
		status = _is.read(status, 0, false);
		msg = _is.readString(1, false);
		// One entry with an empty-string key and value tells the stream the key and value types of
		// the map under tag 2. The template is created on the first call and reused by all later
		// calls and instances.
		if(null == cache_params) {
			cache_params = new HashMap<>();
			String _k = "";
			String _v = "";
			cache_params.put(_k, _v);
		}
		params = (Map)_is.read(cache_params, 2, false);
	}

	/**
	 * Status is always written, even when it is 0, while msg and params are skipped when null and
	 * then arrive absent at the reader.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(status, 0);
		if(null != msg) {
			_os.write(msg, 1);
		}
		if(null != params) {
			_os.write(params, 2);
		}
	}

	/**
	 * Stores the caller's map reference as-is; later changes to that map show through this object.
	 */
	public GetMiniPlatformPageParamResp(int status, String msg, Map<String, String> params){
		this.status = status;
		this.msg = msg;
		this.params = params;
	}

	public String className() {
		return "OpenLiveLink.GetMiniPlatformPageParamResp";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String fullClassName() {
		return "com.duowan.OpenLiveLink.GetMiniPlatformPageParamResp";
	}

	/**
	 * Decoding template for params; it stays null until readFrom first runs.
	 */
	public static Map<String, String> cache_params = null;


    /**
     * Reverses writeToParcel: it takes the byte array from the parcel, wraps it in a Jce input
     * stream, and fills a new default instance through readFrom.
     */
    public static final Parcelable.Creator<GetMiniPlatformPageParamResp> CREATOR = new Parcelable.Creator<GetMiniPlatformPageParamResp>() {

        @Override
        public GetMiniPlatformPageParamResp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            com.duowan.taf.jce.JceInputStream bis = new com.duowan.taf.jce.JceInputStream();
            bis.warp(data);
            GetMiniPlatformPageParamResp data_ = new GetMiniPlatformPageParamResp();
            data_.readFrom(bis);
            return data_;
        }

        @Override
        public GetMiniPlatformPageParamResp[] newArray(int size) {
            return new GetMiniPlatformPageParamResp[size];
        }
    };

    /**
     * Encodes with writeTo and stores the result as one byte array, which createFromParcel reads
     * back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        com.duowan.taf.jce.JceOutputStream bos = new com.duowan.taf.jce.JceOutputStream();
        writeTo(bos);
        parcel.writeByteArray(bos.toByteArray());
    }


}
