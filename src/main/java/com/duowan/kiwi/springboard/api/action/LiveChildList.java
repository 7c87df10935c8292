/*
 * Carries a live category list action as four strings and converts them between JCE binary, an
 * Android Parcel and a readable text dump. writeTo puts each non-null field under tags 0 to 3, and
 * readFrom reads the same tags back in order. writeToParcel and CREATOR wrap that JCE byte form in
 * a single parcel byte array. equals and hashCode both cover all four fields in the same order.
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

/**
 * 直播分类列表页
 */
public class LiveChildList extends JceStruct implements Parcelable, Cloneable{

	//	操作类型。当前值是"livechildlist"。
	public String action = "livechildlist";
	//	游戏id。
	public String gameid = "gameid";
	//	游戏名称
	public String gamename = "gamename";
	//	具体哪个频道的列表
	public String livelisttype = "livelisttype";

	/**
	 * Setters receive the initializers, so a fresh object holds action "livechildlist" and each
	 * other field equals its own name, e.g. gamename is "gamename".
	 */
	public LiveChildList() {
		this.setAction(action);
		this.setGameid(gameid);
		this.setGamename(gamename);
		this.setLivelisttype(livelisttype);
	}

	public LiveChildList(String action, String gameid, String gamename, String livelisttype) {
		this.setAction(action);
		this.setGameid(gameid);
		this.setGamename(gamename);
		this.setLivelisttype(livelisttype);
	}

	public String getJceName() {
		return "HYAction.LiveChildList";
	}

	public String getFullJceName() {
		return "com.duowan.HYAction.LiveChildList";
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getGameid() {
		return gameid;
	}

	public void setGameid(String gameid) {
		this.gameid = gameid;
	}

	public String getGamename() {
		return gamename;
	}

	public void setGamename(String gamename) {
		this.gamename = gamename;
	}

	public String getLivelisttype() {
		return livelisttype;
	}

	public void setLivelisttype(String livelisttype) {
		this.livelisttype = livelisttype;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		LiveChildList that = (LiveChildList) o;

		// The class must match exactly, and any single differing field makes the result false.
		return JceUtil.equals(this.action, that.action)
		    && JceUtil.equals(this.gameid, that.gameid)
				&& JceUtil.equals(this.gamename, that.gamename)
				&& JceUtil.equals(this.livelisttype, that.livelisttype);
	}

	@Override
	public int hashCode() {
		// Folds the four field hashes as 31*result + h starting from 1, using the same fields as
		// equals.
		return Arrays.hashCode(new int[] { 
				JceUtil.hashCode(this.action),
				JceUtil.hashCode(this.gameid),
				JceUtil.hashCode(this.gamename),
				JceUtil.hashCode(this.livelisttype)
		});
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Shallow copy that shares the immutable strings; returns null if the super call
			// throws.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream os) {
		// Null fields are omitted; tags 0 to 3 must stay in step with readFrom.
		if (this.action != null) {
			os.write(this.action, 0);
		}
		if (this.gameid != null) {
			os.write(this.gameid, 1);
		}
		if (this.gamename != null) {
			os.write(this.gamename, 2);
		}
		if (this.livelisttype != null) {
			os.write(this.livelisttype, 3);
		}
	}

	@Override
	public void readFrom(JceInputStream is) {
		// Overwrites all four fields from tags 0 to 3, replacing the constructor defaults.
		this.setAction(is.readString(0, false));
		this.setGameid(is.readString(1, false));
		this.setGamename(is.readString(2, false));
		this.setLivelisttype(is.readString(3, false));
	}

	/**
	 * 可选，向显示缓冲对象输出各个字段内容的字符串
	 */
	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(this.action, "action");
		_ds.display(this.gameid, "gameid");
		_ds.display(this.gamename, "gamename");
		_ds.display(this.livelisttype, "livelisttype");
	}

	/**
	 * 实现Parcelable.Creator，通过Jce支持Parcelable
	 */
	public static final Parcelable.Creator<LiveChildList> CREATOR = new Parcelable.Creator<LiveChildList>() {
		@Override
		public LiveChildList createFromParcel(Parcel in) {
			return readFromParcel(in);
		}

		@Override
		public LiveChildList[] newArray(int size) {
			return newChildListArray(size);
		}

		public LiveChildList[] newChildListArray(int size) {
			return new LiveChildList[size];
		}

		public LiveChildList readFromParcel(Parcel in) {
			// Reads back the single byte array from writeToParcel, then decodes it into a
			// default-filled instance.
			byte[] data = in.createByteArray();
			JceInputStream bs = new JceInputStream();
			bs.warp(data);
			LiveChildList cls = new LiveChildList();
			cls.readFrom(bs);
			return cls;
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The parcel content is the JCE encoding from writeTo, stored as one byte array.
		JceOutputStream os = new JceOutputStream();
		this.writeTo(os);
		dest.writeByteArray(os.toByteArray());
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
