/*
 * Request struct with two optional fields, a UserId under Jce tag 0 and the gameIdList string
 * under tag 1, which crosses Android Parcels as its Jce bytes. writeTo and readFrom must agree on
 * these tags, and both writeToParcel and CREATOR go through them. A static UserId template is
 * built on the first readFrom and shared by all instances.
 */
package com.duowan.OpenLiveLink;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.HUYAWEB.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetMiniPlatformPageParamReq extends JceStruct implements Cloneable, Parcelable
{

	@Nullable
	public UserId userId = null;
	@Nullable
	public String gameIdList = "";

	public GetMiniPlatformPageParamReq(){
	}

	/**
	 * Object.clone copies shallowly, so the clone and the original share one UserId object.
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
		_os.display(userId, "userId");
		_os.display(gameIdList, "gameIdList");
	}

	/**
	 * Matches only the exact same class, then compares both fields through JceUtil.
	 */
	@Override
	public boolean equals(Object other) {
		if(this == other) return true;
		else if(null == other || GetMiniPlatformPageParamReq.class != other.getClass()) return false;
		else {
			GetMiniPlatformPageParamReq o = (GetMiniPlatformPageParamReq)other;
			return JceUtil.equals(userId, o.userId) && JceUtil.equals(gameIdList, o.gameIdList);
		}
	}

	/**
	 * Combines the hashes of the same two fields that equals compares, so equal requests hash
	 * alike.
	 */
	@Override
	public int hashCode() {
		int[] result = new int[2];
		result[0] = JceUtil.hashCode(userId);
		result[1] = JceUtil.hashCode(gameIdList);
		return Arrays.hashCode(result);
	}

	public void readFrom(JceInputStream _is) {
		// The stream decodes the nested struct using cache_userId as its type template. The
		// template is created once, on first use, and reused afterwards.
		if(null == cache_userId) {
			cache_userId = new UserId();
		}
		userId = _is.read(cache_userId, 0, false);
		gameIdList = _is.readString(1, false);
	}

	/**
	 * A null field is left out entirely, so readFrom on the other side sees that tag as missing.
	 */
	public void writeTo(JceOutputStream _os) {
		if(null != userId) {
			_os.write(userId, 0);
		}
		if(null != gameIdList) {
			_os.write(gameIdList, 1);
		}
	}

	/**
	 * Keeps the caller's UserId reference rather than a copy.
	 */
	public GetMiniPlatformPageParamReq(UserId userId, String gameIdList){
		this.userId = userId;
		this.gameIdList = gameIdList;
	}

	public String className() {
		return "OpenLiveLink.GetMiniPlatformPageParamReq";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String fullClassName() {
		return "com.duowan.OpenLiveLink.GetMiniPlatformPageParamReq";
	}

	public static UserId cache_userId = null;


    /**
     * Unpacks the byte array written by writeToParcel and decodes it with readFrom into a new
     * default instance.
     */
    public static final Parcelable.Creator<GetMiniPlatformPageParamReq> CREATOR = new Parcelable.Creator<GetMiniPlatformPageParamReq>() {

        @Override
        public GetMiniPlatformPageParamReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            com.duowan.taf.jce.JceInputStream bis = new com.duowan.taf.jce.JceInputStream();
            bis.warp(data);
            GetMiniPlatformPageParamReq data_ = new GetMiniPlatformPageParamReq();
            data_.readFrom(bis);
            return data_;
        }

        @Override
        public GetMiniPlatformPageParamReq[] newArray(int size) {
            return new GetMiniPlatformPageParamReq[size];
        }
    };

    /**
     * Wraps the writeTo encoding in a single byte array, the form that createFromParcel expects to
     * read back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        com.duowan.taf.jce.JceOutputStream bos = new com.duowan.taf.jce.JceOutputStream();
        writeTo(bos);
        parcel.writeByteArray(bos.toByteArray());
    }


}
