/*
 * Likes or unlikes a moment on behalf of a user, carrying the interaction scene and a string map
 * of custom report metrics. The five fields map to JCE tags 0 to 4: writeTo skips the three object
 * fields when null and always writes the two primitives, and readFrom decodes each object tag with
 * a static sample object that is created once and shared by all instances. The Parcel form is the
 * same JCE byte array, produced by writeTo and read back through readFrom by CREATOR.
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
import java.util.HashMap;
import java.util.Map;

public class FavorMomentReq extends JceStruct implements Cloneable, Parcelable
{
	//点赞人
	@Nullable
	public UserId tId = null;
	//动态ID
	public long lMomId = 0L;
	//操作类型 0:取消点赞，1:点赞
	public int iOp = 0;
	//交互场景
	@Nullable
	public MomentIntertactionScene tScene = null;
	//动态自定义上报
	@Nullable
	public Map<String, String> mpReportMetrics = null;

	public FavorMomentReq()
	{
	}
	
	/**
	 * The map and other objects are stored by reference, so later changes the caller makes to the
	 * map show up in what writeTo sends.
	 */
	public FavorMomentReq(UserId tId, long lMomId, int iOp, MomentIntertactionScene tScene, Map<String, String> mpReportMetrics)
	{
		this.tId = tId;
		this.lMomId = lMomId;
		this.iOp = iOp;
		this.tScene = tScene;
		this.mpReportMetrics = mpReportMetrics;
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// Shallow copy: tId, tScene and the metrics map are shared with the original.
			o = super.clone();
		}
		catch(CloneNotSupportedException ignore)
		{
		}
		return o;
	}

	@Override
	public void display(StringBuilder sb, int l) 
	{
		JceDisplayer _ds = new JceDisplayer(sb, l);
		_ds.display(this.tId, "tId");
		_ds.display(this.lMomId, "lMomId");
		_ds.display(this.iOp, "iOp");
		_ds.display(this.tScene, "tScene");
		_ds.display(this.mpReportMetrics, "mpReportMetrics");
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}

		if (null == o || getClass() != o.getClass())
		{
			return false;
		}
		
		FavorMomentReq other = (FavorMomentReq)o;

		return (JceUtil.equals(this.tId, other.tId)
				&& JceUtil.equals(this.lMomId, other.lMomId)
				&& JceUtil.equals(this.iOp, other.iOp)
				&& JceUtil.equals(this.tScene, other.tScene)
				&& JceUtil.equals(this.mpReportMetrics, other.mpReportMetrics));
	}

	@Override
	public int hashCode()
	{
		// The five field hashes are folded in order with multiplier 31, starting from 1, so field
		// order affects the result.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lMomId), JceUtil.hashCode(this.iOp), JceUtil.hashCode(this.tScene), JceUtil.hashCode(this.mpReportMetrics)});
	}

	public String className()
	{
		return "HUYA.FavorMomentReq";
	}
	
	public String fullClassName()
	{
		return "com.duowan.HUYA.FavorMomentReq";
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Each sample object is made only when its static field is still null, so decodes after
		// the first reuse it.
		if (null == cache_tId)
		{
			cache_tId = new UserId();
		}
		this.tId = _is.read(cache_tId, 0, false);
		this.lMomId = _is.read(this.lMomId, 1, false);
		// lMomId and iOp fall back to their current values when their tags are missing, 0 on a
		// fresh instance.
		this.iOp = _is.read(this.iOp, 2, false);
		if (null == cache_tScene)
		{
			cache_tScene = new MomentIntertactionScene();
		}
		this.tScene = _is.read(cache_tScene, 3, false);
		if (null == cache_mpReportMetrics)
		{
			// The single empty-string entry shows the stream the key and value types to decode for
			// tag 4.
			cache_mpReportMetrics = new HashMap<>();
			cache_mpReportMetrics.put("", "");
		}
		this.mpReportMetrics = _is.read(cache_mpReportMetrics, 4, false);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != this.tId)
		{
			_os.write(this.tId, 0);
		}

		// The primitives are always written, so an unlike with iOp 0 is still sent explicitly.
		_os.write(this.lMomId, 1);

		_os.write(this.iOp, 2);

		if (null != this.tScene)
		{
			_os.write(this.tScene, 3);
		}

		// A null map is left out; an empty map is still written under tag 4.
		if (null != this.mpReportMetrics)
		{
			_os.write(this.mpReportMetrics, 4);
		}
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);

		// One byte array holds the whole request, and createFromParcel expects exactly that.
		dest.writeByteArray(jos.toByteArray());
	}

	public static final Creator<FavorMomentReq> CREATOR = new Creator<FavorMomentReq>()
	{
		@Override
		public FavorMomentReq createFromParcel(Parcel source)
		{
			byte[] bytes = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(bytes);
			FavorMomentReq rsp = new FavorMomentReq();
			rsp.readFrom(jis);
			return rsp;
		}

		@Override
		public FavorMomentReq[] newArray(int size)
		{
			return new FavorMomentReq[size];
		}
	};
	
	public static UserId cache_tId;
	public static MomentIntertactionScene cache_tScene;
	public static Map<String, String> cache_mpReportMetrics;
}
