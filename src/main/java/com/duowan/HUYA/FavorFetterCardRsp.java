/*
 * Carries the message string of the fan-card like response, encoded as one optional JCE field
 * under tag 0.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FavorFetterCardRsp extends JceStruct implements Cloneable
{
	public String sMsg = "";

	public FavorFetterCardRsp()
	{
		setSMsg(sMsg);
	}
	
	public FavorFetterCardRsp(String sMsg)
	{
		setSMsg(sMsg);
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// The class is Cloneable, so Object.clone succeeds and returns a shallow copy sharing
			// the same string.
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
		_ds.display(this.sMsg, "sMsg");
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
		
		FavorFetterCardRsp other = (FavorFetterCardRsp)o;

		return (JceUtil.equals(this.sMsg, other.sMsg));
	}

	@Override
	public int hashCode()
	{
		// With one field the result is 31 plus the string's hash; a field hash of 5 gives 36.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg)});
	}

	public String getSMsg()
	{
		return sMsg;
	}

	public void setSMsg(String sMsg)
	{
		this.sMsg = sMsg;
	}

	public String className()
	{
		return "HUYA.FavorFetterCardRsp";
	}
	
	public String fullClassName()
	{
		return "com.duowan.HUYA.FavorFetterCardRsp";
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Tag 0 must stay equal to the tag used in writeTo; false marks the field as optional.
		setSMsg(_is.readString(0, false));
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// A null message is left out, so the reader finds no tag 0.
		if (null != this.sMsg)
		{
			_os.write(this.sMsg, 0);
		}
	}
}
