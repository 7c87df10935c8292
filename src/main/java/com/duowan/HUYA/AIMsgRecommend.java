/*
 * Holds a partner uid, a message id and a list of recommended strings as a JCE struct under tags
 * 0, 1 and 2. Encoding goes through writeTo and decoding through readFrom, and the Parcelable path
 * wraps both. writeToParcel stores the JCE bytes as one array, and CREATOR decodes them into a new
 * instance. Decoding the list depends on the class-wide cache_vRecommendMsg, which readFrom
 * creates on first use and every instance then shares.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AIMsgRecommend extends JceStruct implements Cloneable, android.os.Parcelable {

	public long lAIParnerUid = 0L;

	public long lMsgId = 0L;

	/**
	 * Starts null, and writeTo skips tag 2 while it is null.
	 */
	public java.util.ArrayList<java.lang.String> vRecommendMsg = null;

	public AIMsgRecommend()
	{
		setLAIParnerUid(this.lAIParnerUid);
		setLMsgId(this.lMsgId);
		setVRecommendMsg(this.vRecommendMsg);
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException ex)
		{
		}
		return o;
	}

	public void display(java.lang.StringBuilder sb, int level)
	{
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(lAIParnerUid, "lAIParnerUid");
		_os.display(lMsgId, "lMsgId");
		_os.display(vRecommendMsg, "vRecommendMsg");
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null) return false;

		if( !obj.getClass().equals(AIMsgRecommend.class) ) return false;

		AIMsgRecommend other_ = (AIMsgRecommend) obj;
		return JceUtil.equals(lAIParnerUid, other_.lAIParnerUid)
							&& JceUtil.equals(lMsgId, other_.lMsgId)
							&& JceUtil.equals(vRecommendMsg, other_.vRecommendMsg);
	}

	public long getLAIParnerUid()
	{
		return lAIParnerUid;
	}

	public long getLMsgId()
	{
		return lMsgId;
	}

	public java.util.ArrayList<java.lang.String> getVRecommendMsg()
	{
		return vRecommendMsg;
	}

	@Override
	public int hashCode()
	{
		// Each field is hashed through JceUtil and the three results are combined by
		// Arrays.hashCode, covering the same fields equals compares.
		return Arrays.hashCode(new Object[]{
				JceUtil.hashCode(lAIParnerUid), 
				JceUtil.hashCode(lMsgId), 
				JceUtil.hashCode(vRecommendMsg)});
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Each long read gets the field's current value as its default, so an absent tag leaves
		// that field unchanged.
		setLAIParnerUid(_is.read(this.lAIParnerUid, 0, false));
		setLMsgId(_is.read(this.lMsgId, 1, false));
		// The one-element list holding an empty string is passed as a template from which the
		// stream takes String as the element type. The list stored in the field is the one read
		// returns.
		if (null == cache_vRecommendMsg) {
			cache_vRecommendMsg = new java.util.ArrayList<java.lang.String>();
			cache_vRecommendMsg.add("");
		}
		setVRecommendMsg(_is.read(cache_vRecommendMsg, 2, false));
	}

	public void setLAIParnerUid(long lAIParnerUid)
	{
		this.lAIParnerUid = lAIParnerUid;
	}

	public void setLMsgId(long lMsgId)
	{
		this.lMsgId = lMsgId;
	}

	public void setVRecommendMsg(java.util.ArrayList<java.lang.String> vRecommendMsg)
	{
		this.vRecommendMsg = vRecommendMsg;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(lAIParnerUid, 0);
		_os.write(lMsgId, 1);
		if (null != vRecommendMsg) {
			_os.write(vRecommendMsg, 2);
		}
	}

	@Override
	public void writeToParcel(android.os.Parcel dest, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		dest.writeByteArray(_os.toByteArray());
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public String className()
	{
		return "HUYA.AIMsgRecommend";
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.AIMsgRecommend";
	}

	/**
	 * Static and filled lazily, so it is shared by all instances and created by whichever readFrom
	 * call runs first.
	 */
	public static java.util.ArrayList<java.lang.String> cache_vRecommendMsg;
	public static final android.os.Parcelable.Creator<AIMsgRecommend> CREATOR = new android.os.Parcelable.Creator<AIMsgRecommend>(){
		@Override
		public AIMsgRecommend createFromParcel(android.os.Parcel _p)
		{
			byte[] buff = _p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(buff);
			AIMsgRecommend _t = new AIMsgRecommend();
			_t.readFrom(_is);
			return _t;
		}
		@Override
		public AIMsgRecommend[] newArray(int size)
		{
			return new AIMsgRecommend[size];
		}
	};
	public AIMsgRecommend(long lAIParnerUid, long lMsgId, java.util.ArrayList<java.lang.String> vRecommendMsg)
	{
		setLAIParnerUid(lAIParnerUid);
		setLMsgId(lMsgId);
		setVRecommendMsg(vRecommendMsg);
	}

}
