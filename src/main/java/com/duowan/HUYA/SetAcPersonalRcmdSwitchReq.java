/*
 * Carries a user id and an integer method code for a request that turns personal recommendation on
 * or off. It is encoded as a JCE struct under tags 0 and 1 and passed between Android components
 * as a parcel. writeToParcel wraps the writeTo output in one byte array, and CREATOR feeds that
 * array back through readFrom, so both sides rely on the same tag numbers. equals, hashCode and
 * display all use both fields.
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
 * 推荐关闭/打开标识
 */
public class SetAcPersonalRcmdSwitchReq extends JceStruct implements Cloneable,Parcelable {
	/**
	 * 用户id
	 */
	@Nullable
	public UserId tId = null;

	/**
	 * Sent under tag 1, and written even when it is 0.
	 */
	public int iMethod = 0;

	public SetAcPersonalRcmdSwitchReq() {
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// The shallow copy leaves the clone and the original sharing one tId object. Because
			// the class implements Cloneable, the catch block is not reached.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(tId, "tId");
		_os.display(iMethod, "iMethod");
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		// An exact class test, so a subclass instance is never equal to this one.
		if (SetAcPersonalRcmdSwitchReq.class != other.getClass())
			return false;

		SetAcPersonalRcmdSwitchReq that = (SetAcPersonalRcmdSwitchReq) other;
		return JceUtil.equals(tId, that.tId) && JceUtil.equals(iMethod, that.iMethod);

	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(iMethod)});
	}

	@Override
	public void readFrom(JceInputStream _is) {

		// The static template cache_tId is built once, on the first decode, and is then reused by
		// every instance of this class.
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		this.tId = _is.read(cache_tId, 0, false);

		// The stream read for tag 1 receives the current iMethod, which is 0 on a newly built
		// object.
		this.iMethod = _is.read(iMethod, 1, false);

	}

	@Override
	public void writeTo(JceOutputStream _os) {

		// A null tId is skipped, so only tag 1 is encoded.
		if (null != tId) {
			_os.write(tId, 0);
		}

		_os.write(iMethod, 1);

	}

	public SetAcPersonalRcmdSwitchReq(UserId tId, int iMethod) {
		this.tId = tId;
		this.iMethod = iMethod;
	}


	public String className() {
		return "HUYA.SetAcPersonalRcmdSwitchReq";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.SetAcPersonalRcmdSwitchReq";
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		// This is read back by createByteArray in createFromParcel; the two must stay in step.
		parcel.writeByteArray(_os.toByteArray());
	}

	public static UserId cache_tId;
	public static final Parcelable.Creator<SetAcPersonalRcmdSwitchReq> CREATOR = new Parcelable.Creator<SetAcPersonalRcmdSwitchReq>() {
		@Override
		public SetAcPersonalRcmdSwitchReq createFromParcel(Parcel parcel) {
			byte[] bs = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bs);
			// The bytes are decoded into a new no-arg instance, not into an existing object.
			SetAcPersonalRcmdSwitchReq _mcc = new SetAcPersonalRcmdSwitchReq();
			_mcc.readFrom(_is);
			return _mcc;
		}

		@Override
		public SetAcPersonalRcmdSwitchReq[] newArray(int size) {
			return new SetAcPersonalRcmdSwitchReq[size];
		}
	};
}
