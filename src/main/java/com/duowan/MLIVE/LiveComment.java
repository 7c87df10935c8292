/*
 * Holds one comment on a live stream, with its id, author and text, and encodes it in JCE tagged
 * form at tags 0, 1 and 2. readFrom decodes those tags in order into the fields, and writeTo emits
 * them with the same numbers. The Parcel methods reuse both to pass a comment as one byte array.
 * All three fields feed equals and hashCode.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveComment extends JceStruct implements Cloneable, Parcelable
{

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException e)
		{
		}
		return o;
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(lCommentId, "lCommentId");
		_os.display(tAuthor, "tAuthor");
		_os.display(sContent, "sContent");
	}

	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (null == o)
			return false;
		if (LiveComment.class != o.getClass())
			return false;
		LiveComment t = (LiveComment) o;
		return (JceUtil.equals(this.lCommentId, t.lCommentId)
				&& JceUtil.equals(this.tAuthor, t.tAuthor) && JceUtil.equals(this.sContent, t.sContent));
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lCommentId), JceUtil.hashCode(this.tAuthor),
				JceUtil.hashCode(this.sContent)});
	}

	public void readFrom(JceInputStream _is)
	{

		this.lCommentId = _is.read(this.lCommentId, 0, false);

		// cache_tAuthor is a static UserInfo shared across instances. It is made on first use and
		// given to the stream as the template for decoding tag 1.
		if (cache_tAuthor == null) {
			cache_tAuthor = new UserInfo();
		}
		this.tAuthor = _is.read(cache_tAuthor, 1, false);

		this.sContent = _is.readString(2, false);
	}

	public void writeTo(JceOutputStream _os)
	{
		// The id is a primitive and is always written. The two reference fields below are written
		// only when non-null, so a comment without an author or text still encodes tag 0.
		_os.write(this.lCommentId, 0);
		if (null != this.tAuthor) {
			_os.write(this.tAuthor, 1);
		}
		if (null != this.sContent) {
			_os.write(this.sContent, 2);
		}
	}

	public LiveComment() {
	}

	public LiveComment(long lCommentId, UserInfo tAuthor, String sContent) {
		this.lCommentId = lCommentId;
		this.tAuthor = tAuthor;
		this.sContent = sContent;
	}


	public String className() {
		return "MLIVE.LiveComment";
	}


	static public final Creator<LiveComment> CREATOR = new Creator<LiveComment>(){
		public LiveComment createFromParcel(Parcel parcel) {
			final byte[] buffer = parcel.createByteArray();
			final JceInputStream _is = new JceInputStream();
			_is.warp(buffer);
			final LiveComment proto = new LiveComment();
			proto.readFrom(_is);
			return proto;
		}

		public LiveComment[] newArray(int size) {
			return new LiveComment[size];
		}
	};


	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		// The whole comment, author included, is serialized through writeTo into one byte array,
		// which CREATOR decodes with readFrom.
		final JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public String fullClassName() {
		return "com.duowan.MLIVE.LiveComment";
	}
	
	/**
	 * 评论id
	 */
	public long lCommentId = 0L;
	/**
	 * <p>
	 * 评论作者信息
	 * </p>
	 */
	@Nullable
	public UserInfo tAuthor = null;
	/**
	 * <p>
	 * 评论内容
	 * </p>
	 */
	@Nullable
	public String sContent = "";
	static public UserInfo cache_tAuthor;

}
