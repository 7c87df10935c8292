/*
 * Carries a chat room message push as a JCE struct that is also Parcelable. It holds a room id,
 * lPid, one MsgItem and one WatchRoomMemberItem, under tags 0 to 3 in both readFrom and writeTo.
 * Both constructors and readFrom set fields only through the setters. The Parcelable path stores
 * writeTo's bytes and rebuilds a new instance with readFrom, and the two static caches are shared
 * by all instances.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 聊天室消息推送
 */
public class ChatRoomMsgNotify extends JceStruct implements Cloneable,
		Parcelable {

	// 房间号

	public String sRoomId = "";
	/**
	 * Tag 1. It is always written, unlike the three reference fields, which writeTo skips when
	 * null.
	 */
	public long lPid = 0;
	// 新的消息

	public MsgItem tMsgItem = null;
	// 成员信息

	public WatchRoomMemberItem tMemberInfo = null;

	/**
	 * Field initializers run before this body, so each setter puts back the value the field
	 * already holds. The object keeps its defaults: an empty room id, zero lPid and null items.
	 */
	public ChatRoomMsgNotify() {
		this.setSRoomId(sRoomId);
		this.setLPid(lPid);
		this.setTMsgItem(tMsgItem);
		this.setTMemberInfo(tMemberInfo);
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _os_ = new JceDisplayer(sb, level);
		_os_.display(sRoomId, "sRoomId");
		_os_.display(lPid, "lPid");
		_os_.display(tMsgItem, "tMsgItem");
		_os_.display(tMemberInfo, "tMemberInfo");
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o)
			return false;
		if (ChatRoomMsgNotify.class != o.getClass())
			return false;
		ChatRoomMsgNotify t = (ChatRoomMsgNotify) o;
		return (JceUtil.equals(sRoomId, t.sRoomId)
				&& JceUtil.equals(lPid, t.lPid)
				&& JceUtil.equals(tMsgItem, t.tMsgItem) && JceUtil.equals(
					tMemberInfo, t.tMemberInfo));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(sRoomId),
				JceUtil.hashCode(lPid), JceUtil.hashCode(tMsgItem),
				JceUtil.hashCode(tMemberInfo) });
	}

	public long getLPid() {
		return lPid;
	}

	public String getSRoomId() {
		return sRoomId;
	}

	public WatchRoomMemberItem getTMemberInfo() {
		return tMemberInfo;
	}

	public MsgItem getTMsgItem() {
		return tMsgItem;
	}

	/**
	 * Each nested struct read is given a static instance of its type, made on the first call and
	 * then reused by every instance.
	 */
	public void readFrom(JceInputStream _is_) {
		this.setSRoomId(_is_.readString(0, false));
		this.setLPid(_is_.read(lPid, 1, false));
		if (null == cache_tMsgItem) {
			cache_tMsgItem = new MsgItem();
		}
		this.setTMsgItem(_is_.read(cache_tMsgItem, 2, false));
		if (null == cache_tMemberInfo) {
			cache_tMemberInfo = new WatchRoomMemberItem();
		}
		this.setTMemberInfo(_is_.read(cache_tMemberInfo,
				3, false));
	}

	public void setLPid(long lPid) {
		this.lPid = lPid;
	}

	public void setSRoomId(String sRoomId) {
		this.sRoomId = sRoomId;
	}

	public void setTMemberInfo(WatchRoomMemberItem tMemberInfo) {
		this.tMemberInfo = tMemberInfo;
	}

	public void setTMsgItem(MsgItem tMsgItem) {
		this.tMsgItem = tMsgItem;
	}

	/**
	 * A default instance writes only tags 0 and 1, because both item fields start null.
	 */
	public void writeTo(JceOutputStream _os_) {
		if (null != this.sRoomId) {
			_os_.write(this.sRoomId, 0);
		}
		_os_.write(this.lPid, 1);
		if (null != this.tMsgItem) {
			_os_.write(this.tMsgItem, 2);
		}
		if (null != this.tMemberInfo) {
			_os_.write(this.tMemberInfo, 3);
		}
	}

	public static final Parcelable.Creator<ChatRoomMsgNotify> CREATOR = new Parcelable.Creator<ChatRoomMsgNotify>() {
		// 将Parcel对象反序列化为ChatRoomMsgNotify
		public ChatRoomMsgNotify createFromParcel(Parcel source) {
			// 读取字节数组
			byte[] bytes = source.createByteArray();
			// 包装
			JceInputStream jis = new JceInputStream();
			jis.warp(bytes);
			// 反序列化
			ChatRoomMsgNotify info = new ChatRoomMsgNotify();
			info.readFrom(jis);
			return info;
		}

		@Override
		public ChatRoomMsgNotify[] newArray(int size) {
			return new ChatRoomMsgNotify[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	// 将ChatRoomMsgNotify对象序列化为Parcel
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		dest.writeByteArray(jos.toByteArray());
	}

	/**
	 * Nulls are accepted, and writeTo then leaves those tags out.
	 */
	public ChatRoomMsgNotify(String sRoomId, long lPid, MsgItem tMsgItem,
			WatchRoomMemberItem tMemberInfo) {
		this.setSRoomId(sRoomId);
		this.setLPid(lPid);
		this.setTMsgItem(tMsgItem);
		this.setTMemberInfo(tMemberInfo);
	}

	/**
	 * Static instances used by readFrom, shared across all objects rather than held per object.
	 */
	public static MsgItem cache_tMsgItem;

	public static WatchRoomMemberItem cache_tMemberInfo;

	public String className() {
		return "HUYA.ChatRoomMsgNotify";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.ChatRoomMsgNotify";
	}

}
