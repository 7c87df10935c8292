/*
 * Groups a task id, task name, task type and a list of AIMsg entries into one JCE struct, using
 * tags 0 to 3 with the list at tag 2. readFrom and writeTo mirror each other tag by tag, and each
 * nested AIMsg is carried as its own JCE struct. The Parcelable path wraps that encoding:
 * writeToParcel writes the JCE bytes as one array, and CREATOR decodes them into a fresh AIMsgs.
 * The static cache_AIMsgVec is created on the first readFrom and shared by all instances.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AIMsgs extends JceStruct implements Cloneable, android.os.Parcelable {

	public int task_id = 0;

	public java.lang.String task_name = "";

	/**
	 * Null by default. writeTo leaves tag 2 out while it is null, so an empty list and a null list
	 * encode differently.
	 */
	public java.util.ArrayList<AIMsg> AIMsgVec = null;

	public int task_type = 0;

	public AIMsgs()
	{
		setTask_id(this.task_id);
		setTask_name(this.task_name);
		setAIMsgVec(this.AIMsgVec);
		setTask_type(this.task_type);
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
		_os.display(task_id, "task_id");
		_os.display(task_name, "task_name");
		_os.display(AIMsgVec, "AIMsgVec");
		_os.display(task_type, "task_type");
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null) return false;

		if( !obj.getClass().equals(AIMsgs.class) ) return false;

		AIMsgs other_ = (AIMsgs) obj;
		return JceUtil.equals(task_id, other_.task_id)
							&& JceUtil.equals(task_name, other_.task_name)
							&& JceUtil.equals(AIMsgVec, other_.AIMsgVec)
							&& JceUtil.equals(task_type, other_.task_type);
	}

	public java.util.ArrayList<AIMsg> getAIMsgVec()
	{
		return AIMsgVec;
	}

	public int getTask_id()
	{
		return task_id;
	}

	public java.lang.String getTask_name()
	{
		return task_name;
	}

	public int getTask_type()
	{
		return task_type;
	}

	@Override
	public int hashCode()
	{
		// Hashes are taken over the same four fields equals compares, so equal instances hash
		// alike.
		return Arrays.hashCode(new Object[]{
				JceUtil.hashCode(task_id), 
				JceUtil.hashCode(task_name), 
				JceUtil.hashCode(AIMsgVec), 
				JceUtil.hashCode(task_type)});
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		setTask_id(_is.read(this.task_id, 0, false));
		setTask_name(_is.readString(1, false));
		// The list holding a single default AIMsg is a template telling the stream to decode each
		// element of tag 2 as an AIMsg. It is built once and reused by later calls.
		if (null == cache_AIMsgVec) {
			cache_AIMsgVec = new java.util.ArrayList<AIMsg>();
			AIMsg msg = new AIMsg();
			cache_AIMsgVec.add(msg);
		}
		setAIMsgVec(_is.read(cache_AIMsgVec, 2, false));
		// Tags are read in ascending order, the same order writeTo writes them.
		setTask_type(_is.read(this.task_type, 3, false));
	}

	public void setAIMsgVec(java.util.ArrayList<AIMsg> AIMsgVec)
	{
		this.AIMsgVec = AIMsgVec;
	}

	public void setTask_id(int task_id)
	{
		this.task_id = task_id;
	}

	public void setTask_name(java.lang.String task_name)
	{
		this.task_name = task_name;
	}

	public void setTask_type(int task_type)
	{
		this.task_type = task_type;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(task_id, 0);
		// A null task_name is skipped instead of written, even though the field initialiser and
		// the default constructor set it to an empty string.
		if (null != task_name) {
			_os.write(task_name, 1);
		}
		if (null != AIMsgVec) {
			_os.write(AIMsgVec, 2);
		}
		_os.write(task_type, 3);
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
		return "HUYA.AIMsgs";
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.AIMsgs";
	}

	public static java.util.ArrayList<AIMsg> cache_AIMsgVec;
	public static int cache_task_type;
	public static final android.os.Parcelable.Creator<AIMsgs> CREATOR = new android.os.Parcelable.Creator<AIMsgs>(){
		@Override
		public AIMsgs createFromParcel(android.os.Parcel _p)
		{
			byte[] buff = _p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(buff);
			AIMsgs _t = new AIMsgs();
			_t.readFrom(_is);
			return _t;
		}
		@Override
		public AIMsgs[] newArray(int size)
		{
			return new AIMsgs[size];
		}
	};
	public AIMsgs(int task_id, java.lang.String task_name, java.util.ArrayList<AIMsg> AIMsgVec, int task_type)
	{
		setTask_id(task_id);
		setTask_name(task_name);
		setAIMsgVec(AIMsgVec);
		setTask_type(task_type);
	}

}
