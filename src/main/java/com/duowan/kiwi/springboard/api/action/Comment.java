/*
 * Describes a comment action with five strings: the action, defaulting to "comment", a comment id,
 * a moment id, the moment's uid and the moment type. The fields map to JCE tags 0 through 4 in
 * that order. writeTo and readFrom must keep the same mapping, because writeToParcel ships the
 * writeTo bytes inside a Parcel and CREATOR rebuilds a new instance from them with readFrom.
 * equals, hashCode and display all cover the same five fields.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class Comment extends JceStruct implements Parcelable,Cloneable{

	public static final Parcelable.Creator<Comment> CREATOR = new Parcelable.Creator<Comment>()
    {
        public Comment createFromParcel(Parcel in)
        {
            return readFromParcel(in);
        }

        public Comment[] newArray(int size)
        {
            return (new Comment[size]);
        }

        // Reads exactly one byte array from the Parcel, the one writeToParcel wrote, and decodes
        // all five tags from it.
        public Comment readFromParcel(Parcel _is)
        {
            byte[] bis = _is.createByteArray();
            JceInputStream __is = new JceInputStream();
            __is.warp(bis);
            Comment result = new Comment();
            result.readFrom(__is);
            return result;
        }
    };
    
	/**
	 * The field defaults are set before this body runs, so each setter stores its own default
	 * again; for example, commentid stays "commentid".
	 */
	public Comment()
	{
		this.setAction(action);
		this.setCommentid(commentid);
		this.setMomentid(momentid);
		this.setMomentuid(momentuid);
		this.setMomenttype(momenttype);
	}
	/**
	 * Arguments overwrite the defaults one to one; nulls are stored as given and are later left
	 * out by writeTo.
	 */
	public Comment(String action, String commentid, String momentid, String momentuid, String momenttype)
	{
		this.setAction(action);
		this.setCommentid(commentid);
		this.setMomentid(momentid);
		this.setMomentuid(momentuid);
		this.setMomenttype(momenttype);
	}
	
	//行为
	public String action = "comment";
	public String getAction()
	{
		return action;
	}
	public void setAction(String action)
	{
		this.action = action;
	}
	//评论id
	public String commentid = "commentid";
	public String getCommentid()
	{
		return commentid;
	}
	public void setCommentid(String commentid)
	{
		this.commentid = commentid;
	}
	//提到的动态id
	public String momentid = "momentid";
	public String getMomentid()
	{
		return momentid;
	}
	public void setMomentid(String momentid)
	{
		this.momentid = momentid;
	}
	//提到的动态Uid
	public String momentuid = "momentuid";
	public String getMomentuid()
	{
		return momentuid;
	}
	public void setMomentuid(String momentuid)
	{
		this.momentuid = momentuid;
	}
	//动态类型
	public String momenttype = "momenttype";
	public String getMomenttype()
	{
		return momenttype;
	}
	public void setMomenttype(String momenttype)
	{
		this.momenttype = momenttype;
	}
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Comment other = (Comment) obj;
		// Fields are compared in tag order, and the chain stops at the first mismatch.
		return JceUtil.equals(action, other.action)
				&& JceUtil.equals(commentid, other.commentid)
				&& JceUtil.equals(momentid, other.momentid)
				&& JceUtil.equals(momentuid, other.momentuid)
				&& JceUtil.equals(momenttype, other.momenttype) ;
	}

	/**
	 * Combines the five per-field hashes in a fixed order, so swapping two values such as momentid
	 * and momentuid usually changes the hash.
	 */
	public int hashCode()
	{
		return Arrays.hashCode(new int[]{JceUtil.hashCode(action), JceUtil.hashCode(commentid),
				JceUtil.hashCode(momentid), JceUtil.hashCode(momentuid), JceUtil.hashCode(momenttype)});
	}
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			assert (false);
		}
		return o;
	}
	/**
	 * Each non-null field goes out under its own tag; a null one is simply omitted, and the reader
	 * treats every tag as optional.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != action)
		{
			_os.write(action, 0);
		}
		if (null != commentid)
		{
			_os.write(commentid, 1);
		}
		if (null != momentid)
		{
			_os.write(momentid, 2);
		}
		if (null != momentuid)
		{
			_os.write(momentuid, 3);
		}
		if (null != momenttype)
		{
			_os.write(momenttype, 4);
		}
	}
	public void readFrom(JceInputStream _is)
	{
		this.setAction(_is.readString(0, false));
		this.setCommentid(_is.readString(1, false));
		this.setMomentid(_is.readString(2, false));
		this.setMomentuid(_is.readString(3, false));
		this.setMomenttype(_is.readString(4, false));
	}
	/**
	 * Appends each field with its label at the given nesting level, in tag order.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(action, "action");
		_ds.display(commentid, "commentid");
		_ds.display(momentid, "momentid");
		_ds.display(momentuid, "momentuid");
		_ds.display(momenttype, "momenttype");
	}

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel out, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		out.writeByteArray(_os.toByteArray());
	}


	public String getShortName() {
		return "HYAction.Comment";
	}
	public String getFullName() {
		return "com.duowan.HYAction.Comment";
	}
}
