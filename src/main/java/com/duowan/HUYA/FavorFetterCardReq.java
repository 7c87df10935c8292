/*
 * Models a request to like or unlike a fan card and converts it to and from the JCE tagged binary
 * format. writeTo puts tId, sCardType and iOp under tags 0, 1 and 2, and readFrom reads them back
 * from the same tags, so the two methods must change together; equals, hashCode and display all
 * walk these three fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FavorFetterCardReq extends JceStruct implements Cloneable
{
	//点赞人
	public UserId tId = null;
	//粉卡类型
	public String sCardType = "";
	//操作类型 0:取消点赞，1:点赞
	public int iOp = 0;

	/**
	 * Leaves tId null, sCardType empty and iOp 0, the values the field initializers already gave.
	 */
	public FavorFetterCardReq()
	{
		setTId(tId);
		setSCardType(sCardType);
		setIOp(iOp);
	}
	
	public FavorFetterCardReq(UserId tId, String sCardType, int iOp)
	{
		setTId(tId);
		setSCardType(sCardType);
		setIOp(iOp);
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// Object.clone makes a shallow copy, so the clone shares the same UserId object.
			o = super.clone();
		}
		catch(CloneNotSupportedException e)
		{
		}
		return o;
	}

	@Override
	public void display(StringBuilder sb, int l) 
	{
		JceDisplayer _ds = new JceDisplayer(sb, l);
		_ds.display(this.tId, "tId");
		_ds.display(this.sCardType, "sCardType");
		_ds.display(this.iOp, "iOp");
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
		
		FavorFetterCardReq other = (FavorFetterCardReq)o;

		return (JceUtil.equals(this.tId, other.tId)
				&& JceUtil.equals(this.sCardType, other.sCardType)
				&& JceUtil.equals(this.iOp, other.iOp));
	}

	@Override
	public int hashCode()
	{
		// Arrays.hashCode folds the field hashes a, b, c into ((31 + a) * 31 + b) * 31 + c, so
		// objects equal by equals hash alike.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sCardType), JceUtil.hashCode(this.iOp)});
	}

	public UserId getTId()
	{
		return tId;
	}

	public void setTId(UserId tId)
	{
		this.tId = tId;
	}
	

	public String getSCardType()
	{
		return sCardType;
	}

	public void setSCardType(String sCardType)
	{
		this.sCardType = sCardType;
	}
	

	public int getIOp()
	{
		return iOp;
	}

	public void setIOp(int iOp)
	{
		this.iOp = iOp;
	}

	public String className()
	{
		return "HUYA.FavorFetterCardReq";
	}
	
	public String fullClassName()
	{
		return "com.duowan.HUYA.FavorFetterCardReq";
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		if (null == cache_tId)
		{
			cache_tId = new UserId();
		}
		setTId(_is.read(cache_tId, 0, false));
		setSCardType(_is.readString(1, false));
		// The current iOp is passed as the value to keep when tag 2 is absent.
		setIOp(_is.read(this.iOp, 2, false));
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// A null field is not written, so a reader sees its tag as missing; iOp is always written,
		// even when it is 0.
		if (null != this.tId)
		{
			_os.write(this.tId, 0);
		}

		if (null != this.sCardType)
		{
			_os.write(this.sCardType, 1);
		}

		_os.write(this.iOp, 2);
	}

	/**
	 * Built on the first readFrom and shared by every instance; it tells the stream what type tag
	 * 0 holds.
	 */
	public static UserId cache_tId;
}
