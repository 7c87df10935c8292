/*
 * Holds a reply made of a MomentInfo list, a VideoChannelWithTopic, an int flag and a map from
 * Long keys to VideoTopic lists, and converts it to and from the JCE binary form and Android
 * parcels. writeTo puts each field under tags 0 to 3. readFrom decodes the same tags, using static
 * cache objects as type templates for the generic containers and the struct. writeToParcel and
 * CREATOR wrap that same encoding in one byte array, so a parcel round trip is a JCE encode
 * followed by readFrom on a new instance. equals, hashCode and display all walk the four fields in
 * tag order.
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
import java.util.HashMap;
import java.util.Map;

public class GetVideoListByChannelRsp extends JceStruct implements Cloneable,
		Parcelable {
	@Nullable
	public ArrayList<MomentInfo> vVideoList = null;

	@Nullable
	public VideoChannelWithTopic tVideoChannel = null;

	public int iLeftFlag = 0;

	@Nullable
	public Map<Long, ArrayList<VideoTopic>> mpVide2Topic = null;

	public GetVideoListByChannelRsp() {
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

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vVideoList, "vVideoList");
		_ds.display(tVideoChannel, "tVideoChannel");
		_ds.display(iLeftFlag, "iLeftFlag");
		_ds.display(mpVide2Topic, "mpVide2Topic");
	}

	@Override
	public boolean equals(Object _o) {
		if (this == _o) return true;
		if (null == _o) return false;
		// An exact class comparison means a subclass instance is never equal, even when every
		// field matches.
		if (GetVideoListByChannelRsp.class != _o.getClass()) return false;
		GetVideoListByChannelRsp _t = (GetVideoListByChannelRsp) _o;
		return JceUtil.equals(vVideoList, _t.vVideoList)
				&& JceUtil.equals(tVideoChannel, _t.tVideoChannel)
				&& JceUtil.equals(iLeftFlag, _t.iLeftFlag)
				&& JceUtil.equals(mpVide2Topic, _t.mpVide2Topic);
	}

	@Override
	public int hashCode() {
		// Each field's hash fills one slot in tag order and Arrays.hashCode folds the slots,
		// covering the same fields that equals compares.
		int[] _i = new int[4];
		_i[0] = JceUtil.hashCode(vVideoList);
		_i[1] = JceUtil.hashCode(tVideoChannel);
		_i[2] = JceUtil.hashCode(iLeftFlag);
		_i[3] = JceUtil.hashCode(mpVide2Topic);
		return Arrays.hashCode(_i);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The cache list is built once and shared by all instances; its single MomentInfo only
		// tells the decoder which element type to create for tag 0.
		if (null == cache_vVideoList) {
			cache_vVideoList = new ArrayList<MomentInfo>();
			MomentInfo _o_tmp_0 = new MomentInfo();
			cache_vVideoList.add(_o_tmp_0);
		}
		// The false argument marks tag 0 as optional, so a reply without it does not fail the
		// read.
		vVideoList = _is.read(cache_vVideoList, 0,
				false);
		if (null == cache_tVideoChannel) {
			cache_tVideoChannel = new VideoChannelWithTopic();
		}
		tVideoChannel = _is.read(cache_tVideoChannel,
				1, false);
		// If tag 2 is absent, read returns the value passed in, so iLeftFlag keeps what it held
		// before the call (0 on a new instance).
		iLeftFlag = _is.read(iLeftFlag, 2, false);
		// Key 0L and a one-element VideoTopic list act only as a template that gives the decoder
		// the map's key and value types; the static template is reused by later reads.
		if (null == cache_mpVide2Topic) {
			cache_mpVide2Topic = new HashMap<Long, ArrayList<VideoTopic>>();
			Long _k_tmp_1 = 0L;
			ArrayList<VideoTopic> _v_tmp_1 = new ArrayList<VideoTopic>();
			VideoTopic _o_tmp_2 = new VideoTopic();
			_v_tmp_1.add(_o_tmp_2);
			cache_mpVide2Topic.put(_k_tmp_1, _v_tmp_1);
		}
		mpVide2Topic = _is.read(
				cache_mpVide2Topic, 3, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Null object fields are skipped, so their tags are absent from the output, while the int
		// at tag 2 is always written, zero included.
		if (null != vVideoList) {
			_os.write(vVideoList, 0);
		}
		if (null != tVideoChannel) {
			_os.write(tVideoChannel, 1);
		}
		_os.write(iLeftFlag, 2);
		if (null != mpVide2Topic) {
			_os.write(mpVide2Topic, 3);
		}
	}

	public GetVideoListByChannelRsp(ArrayList<MomentInfo> vVideoList,
			VideoChannelWithTopic tVideoChannel, int iLeftFlag,
			Map<Long, ArrayList<VideoTopic>> mpVide2Topic) {
		this.vVideoList = vVideoList;
		this.tVideoChannel = tVideoChannel;
		this.iLeftFlag = iLeftFlag;
		this.mpVide2Topic = mpVide2Topic;
	}

	public String className() {
		return "HUYA.GetVideoListByChannelRsp";
	}

	/**
	 * Static templates shared by every instance, created lazily by the first readFrom call.
	 */
	public static ArrayList<MomentInfo> cache_vVideoList;

	public static VideoChannelWithTopic cache_tVideoChannel;

	public static Map<Long, ArrayList<VideoTopic>> cache_mpVide2Topic;

	public final static Parcelable.Creator<GetVideoListByChannelRsp> CREATOR = new Parcelable.Creator<GetVideoListByChannelRsp>() {
		@Override
		public GetVideoListByChannelRsp createFromParcel(Parcel _p) {
			// Reads back the byte array that writeToParcel stored and decodes it through readFrom
			// into a new instance.
			byte[] _b = _p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_b);
			GetVideoListByChannelRsp _j = new GetVideoListByChannelRsp();
			_j.readFrom(_is);
			return _j;
		}

		@Override
		public GetVideoListByChannelRsp[] newArray(int _s) {
			return new GetVideoListByChannelRsp[_s];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel _p, int _f) {
		// Encodes through writeTo and stores the result as a single byte array, which
		// createFromParcel reads back with createByteArray.
		JceOutputStream out = new JceOutputStream();
		writeTo(out);
		_p.writeByteArray(out.toByteArray());
	}

	public String fullClassName() {
		return "com.duowan.HUYA.GetVideoListByChannelRsp";
	}
}
