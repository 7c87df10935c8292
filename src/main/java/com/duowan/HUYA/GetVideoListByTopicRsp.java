/*
 * Holds the reply to a topic video query: a MomentInfo list, an int flag, the queried VideoTopic,
 * a map from Long keys to VideoTopic lists and a resource URL string, under JCE tags 0 to 4.
 * writeTo emits the fields in tag order and skips null objects. readFrom decodes them, using
 * static template objects for the generic containers and the struct. The parcel methods carry the
 * encoded bytes as one byte array. equals, hashCode and display all visit the five fields in tag
 * order.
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

/**
 * GetVideoListByTopicReq的回复
 * 
 */
public class GetVideoListByTopicRsp extends JceStruct implements Cloneable,
		Parcelable {
	// 视频信息
	@Nullable
	public ArrayList<MomentInfo> vVideoList = null;

	// 是否还有更多
	public int iLeftFlag = 0;

	// 当前查询话题的信息
	@Nullable
	public VideoTopic tVideoTopic = null;

	// 视频对应的话题
	@Nullable
	public Map<Long, ArrayList<VideoTopic>> mpVide2Topic = null;

	// 资源地址URL
	@Nullable
	public String sResourceUrl = "";

	public GetVideoListByTopicRsp() {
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
		_ds.display(iLeftFlag, "iLeftFlag");
		_ds.display(tVideoTopic, "tVideoTopic");
		_ds.display(mpVide2Topic, "mpVide2Topic");
		_ds.display(sResourceUrl, "sResourceUrl");
	}

	@Override
	public boolean equals(Object _o) {
		if (this == _o) return true;
		if (null == _o) return false;
		if (GetVideoListByTopicRsp.class != _o.getClass()) return false;
		GetVideoListByTopicRsp _t = (GetVideoListByTopicRsp) _o;
		return JceUtil.equals(vVideoList, _t.vVideoList)
				&& JceUtil.equals(iLeftFlag, _t.iLeftFlag)
				&& JceUtil.equals(tVideoTopic, _t.tVideoTopic)
				&& JceUtil.equals(mpVide2Topic, _t.mpVide2Topic)
				&& JceUtil.equals(sResourceUrl, _t.sResourceUrl);
	}

	@Override
	public int hashCode() {
		// Five slots, one per field in tag order, are combined by Arrays.hashCode, matching the
		// fields that equals compares.
		int[] _i = new int[5];
		_i[0] = JceUtil.hashCode(vVideoList);
		_i[1] = JceUtil.hashCode(iLeftFlag);
		_i[2] = JceUtil.hashCode(tVideoTopic);
		_i[3] = JceUtil.hashCode(mpVide2Topic);
		_i[4] = JceUtil.hashCode(sResourceUrl);
		return Arrays.hashCode(_i);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// A static one-element list whose MomentInfo only tells the decoder which element type to
		// build for tag 0; it is created once and reused by every instance.
		if (null == cache_vVideoList) {
			cache_vVideoList = new ArrayList<MomentInfo>();
			MomentInfo _o_tmp_0 = new MomentInfo();
			cache_vVideoList.add(_o_tmp_0);
		}
		vVideoList = _is.read(cache_vVideoList, 0,
				false);
		// If tag 1 is absent, iLeftFlag keeps its current value, because that value is passed as
		// the default.
		iLeftFlag = _is.read(iLeftFlag, 1, false);
		// The shared VideoTopic template tells the decoder which struct to build for tag 2.
		if (null == cache_tVideoTopic) {
			cache_tVideoTopic = new VideoTopic();
		}
		tVideoTopic = _is.read(cache_tVideoTopic, 2, false);
		// Key 0L with a single-entry VideoTopic list is only a type template for the map at tag 3,
		// and it is built once for all instances.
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
		// Unlike the int read above, readString takes no default value, so sResourceUrl does not
		// fall back to its earlier contents.
		sResourceUrl = _is.readString(4, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != vVideoList) {
			_os.write(vVideoList, 0);
		}
		_os.write(iLeftFlag, 1);
		if (null != tVideoTopic) {
			_os.write(tVideoTopic, 2);
		}
		if (null != mpVide2Topic) {
			_os.write(mpVide2Topic, 3);
		}
		// sResourceUrl starts as an empty string but can be set to null through the constructor or
		// field; null omits tag 4, while an empty string is still written.
		if (null != sResourceUrl) {
			_os.write(sResourceUrl, 4);
		}
	}

	public GetVideoListByTopicRsp(ArrayList<MomentInfo> vVideoList,
			int iLeftFlag, VideoTopic tVideoTopic,
			Map<Long, ArrayList<VideoTopic>> mpVide2Topic, String sResourceUrl) {
		this.vVideoList = vVideoList;
		this.iLeftFlag = iLeftFlag;
		this.tVideoTopic = tVideoTopic;
		this.mpVide2Topic = mpVide2Topic;
		this.sResourceUrl = sResourceUrl;
	}

	public String className() {
		return "HUYA.GetVideoListByTopicRsp";
	}

	/**
	 * Static templates shared across all instances, filled in lazily by the first readFrom call.
	 */
	public static ArrayList<MomentInfo> cache_vVideoList;

	public static VideoTopic cache_tVideoTopic;

	public static Map<Long, ArrayList<VideoTopic>> cache_mpVide2Topic;

	public final static Parcelable.Creator<GetVideoListByTopicRsp> CREATOR = new Parcelable.Creator<GetVideoListByTopicRsp>() {
		@Override
		public GetVideoListByTopicRsp createFromParcel(Parcel _p) {
			// Rebuilds a reply from the byte array that writeToParcel wrote, decoding it with
			// readFrom.
			byte[] _b = _p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_b);
			GetVideoListByTopicRsp _j = new GetVideoListByTopicRsp();
			_j.readFrom(_is);
			return _j;
		}

		@Override
		public GetVideoListByTopicRsp[] newArray(int _s) {
			return new GetVideoListByTopicRsp[_s];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel _p, int _f) {
		// Encodes through writeTo and writes the bytes as one array, the form createFromParcel
		// expects.
		JceOutputStream out = new JceOutputStream();
		writeTo(out);
		_p.writeByteArray(out.toByteArray());
	}

	public String fullClassName() {
		return "com.duowan.HUYA.GetVideoListByTopicRsp";
	}
}
