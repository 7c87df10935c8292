/*
 * Holds the display data of one chat room session as a JCE struct with tags 0 to 6, made
 * Parcelable on top of that encoding. The fields are a MsgItem list, a new-message count, the room
 * id, title and icon, extra info and the last marked message id. Constructors and readFrom set
 * fields only through the setters, while equals, hashCode and display read the fields directly in
 * tag order. writeToParcel puts writeTo's bytes into the Parcel, and CREATOR rebuilds an instance
 * with readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 聊天室会话展示数据
 */
public class ChatRoomMsgSession extends JceStruct implements Cloneable,
		Parcelable {

	// 消息列表

	public ArrayList<MsgItem> vMsgItem = null;
	// 新消息条数

	public int iNewMsgCount = 0;
	//房间id

	public String sRoomId = "";
	// 房间标题

	public String sTitle = "";
	// 房间图标

	public String sIcon = "";
	// 扩展业务数据

	public ChatRoomMsgSessionExtraInfo tExtra = null;
	// 上次标记的消息id

	public long lLastMarkMsgId = 0;

	/**
	 * The field initializers have already run, so these setters write back the same defaults. A
	 * new session has a null list and null tExtra, zero numbers and empty strings.
	 */
	public ChatRoomMsgSession() {
		this.setVMsgItem(vMsgItem);
		this.setINewMsgCount(iNewMsgCount);
		this.setSRoomId(sRoomId);
		this.setSTitle(sTitle);
		this.setSIcon(sIcon);
		this.setTExtra(tExtra);
		this.setLLastMarkMsgId(lLastMarkMsgId);
	}
	@Override
	public Object clone() {
		Object o = null;
		try {
			// Returns null instead of throwing if super.clone() fails.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer _os_ = new JceDisplayer(sb, level);
		_os_.display(this.vMsgItem, "vMsgItem");
		_os_.display(this.iNewMsgCount, "iNewMsgCount");
		_os_.display(sRoomId, "sRoomId");
		_os_.display(this.sTitle, "sTitle");
		_os_.display(this.sIcon, "sIcon");
		_os_.display(this.tExtra, "tExtra");
		_os_.display(this.lLastMarkMsgId, "lLastMarkMsgId");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o)
			return false;
		// Exact class match, so a subclass instance never compares equal.
		if (ChatRoomMsgSession.class != o.getClass())
			return false;
		ChatRoomMsgSession t = (ChatRoomMsgSession) o;
		return (JceUtil.equals(this.vMsgItem, t.vMsgItem)
				&& JceUtil.equals(this.iNewMsgCount, t.iNewMsgCount)
				&& JceUtil.equals(this.sRoomId, t.sRoomId)
				&& JceUtil.equals(this.sTitle, t.sTitle)
				&& JceUtil.equals(this.sIcon, t.sIcon)
				&& JceUtil.equals(this.tExtra, t.tExtra) && JceUtil.equals(
				this.lLastMarkMsgId, t.lLastMarkMsgId));
	}

	@Override
	public int hashCode() {
		// Uses the seven fields that equals compares, so equal sessions hash alike.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.vMsgItem),
				JceUtil.hashCode(this.iNewMsgCount),
				JceUtil.hashCode(this.sRoomId), JceUtil.hashCode(this.sTitle),
				JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.tExtra),
				JceUtil.hashCode(this.lLastMarkMsgId) });
	}

	public int getINewMsgCount() {
		return iNewMsgCount;
	}

	public long getLLastMarkMsgId() {
		return lLastMarkMsgId;
	}

	public String getSIcon() {
		return sIcon;
	}
	
	public String getSRoomId() {
		return sRoomId;
	}

	public String getSTitle() {
		return sTitle;
	}

	public ChatRoomMsgSessionExtraInfo getTExtra() {
		return tExtra;
	}

	public ArrayList<MsgItem> getVMsgItem() {
		return vMsgItem;
	}

	@Override
	public void readFrom(JceInputStream _is_) {
		// The static list holds one MsgItem because generic types are erased at runtime, so the
		// list read needs an element instance to work from. It is built once and shared by all
		// sessions.
		if (null == cache_vMsgItem) {
			cache_vMsgItem = new ArrayList<MsgItem>();
			MsgItem _tmp_MsgItem = new MsgItem();
			cache_vMsgItem.add(_tmp_MsgItem);
		}
		this.setVMsgItem(_is_.read(cache_vMsgItem, 0, false));
		// The count and lLastMarkMsgId pass their current values to read. The three strings go
		// through readString with only the tag and the flag.
		this.setINewMsgCount(_is_.read(iNewMsgCount, 1, false));
		this.setSRoomId(_is_.readString(2, false));
		this.setSTitle(_is_.readString(3, false));
		this.setSIcon(_is_.readString(4, false));
		if (null == cache_tExtra) {
			cache_tExtra = new ChatRoomMsgSessionExtraInfo();
		}
		// tExtra is read with the shared static instance, built on the first readFrom of any
		// session.
		this.setTExtra(_is_.read(cache_tExtra, 5, false));
		this.setLLastMarkMsgId(_is_.read(lLastMarkMsgId, 6, false));
	}

	public void setINewMsgCount(int iNewMsgCount) {
		this.iNewMsgCount = iNewMsgCount;
	}

	public void setLLastMarkMsgId(long lLastMarkMsgId) {
		this.lLastMarkMsgId = lLastMarkMsgId;
	}

	public void setSIcon(String sIcon) {
		this.sIcon = sIcon;
	}

	public void setSRoomId(String sRoomId) {
		this.sRoomId = sRoomId;
	}

	public void setSTitle(String sTitle) {
		this.sTitle = sTitle;
	}

	public void setTExtra(ChatRoomMsgSessionExtraInfo tExtra) {
		this.tExtra = tExtra;
	}

	public void setVMsgItem(ArrayList<MsgItem> vMsgItem) {
		this.vMsgItem = vMsgItem;
	}

	@Override
	public void writeTo(JceOutputStream _os_) {
		// Reference fields are written only when non-null, and primitives always. A default
		// session writes tags 1, 2, 3, 4 and 6, skipping the null list and the null extra.
		if (null != this.vMsgItem) {
			_os_.write(this.vMsgItem, 0);
		}
		_os_.write(this.iNewMsgCount, 1);
		if (null != this.sRoomId) {
			_os_.write(this.sRoomId, 2);
		}
		if (null != this.sTitle) {
			_os_.write(this.sTitle, 3);
		}
		if (null != this.sIcon) {
			_os_.write(this.sIcon, 4);
		}
		if (null != this.tExtra) {
			_os_.write(this.tExtra, 5);
		}
		_os_.write(this.lLastMarkMsgId, 6);
	}

	public static final Parcelable.Creator<ChatRoomMsgSession> CREATOR = new Parcelable.Creator<ChatRoomMsgSession>() {
		// 将Parcel对象反序列化为ChatRoomMsgSession
		public ChatRoomMsgSession createFromParcel(Parcel source) {
			// 读取字节数组
			byte[] bytes = source.createByteArray();
			// 包装
			JceInputStream jis = new JceInputStream();
			// Wraps the bytes that writeToParcel stored, so readFrom meets the same tag layout
			// that writeTo produced.
			jis.warp(bytes);
			// 反序列化
			ChatRoomMsgSession info = new ChatRoomMsgSession();
			info.readFrom(jis);
			return info;
		}

		@Override
		public ChatRoomMsgSession[] newArray(int size) {
			return new ChatRoomMsgSession[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	// 将ChatRoomMsgSession对象序列化为Parcel
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		// One byte array per session. The flags argument is not used.
		dest.writeByteArray(jos.toByteArray());
	}

	/**
	 * Arguments pass through the setters unchecked, so nulls are kept and later skipped by
	 * writeTo.
	 */
	public ChatRoomMsgSession(ArrayList<MsgItem> vMsgItem, int iNewMsgCount,
			String sRoomId, String sTitle, String sIcon,
			ChatRoomMsgSessionExtraInfo tExtra, long lLastMarkMsgId) {
		this.setVMsgItem(vMsgItem);
		this.setINewMsgCount(iNewMsgCount);
		this.setSRoomId(sRoomId);
		this.setSTitle(sTitle);
		this.setSIcon(sIcon);
		this.setTExtra(tExtra);
		this.setLLastMarkMsgId(lLastMarkMsgId);
	}

	/**
	 * Shared by every ChatRoomMsgSession and filled once by readFrom, not per instance.
	 */
	public static ArrayList<MsgItem> cache_vMsgItem;

	public static ChatRoomMsgSessionExtraInfo cache_tExtra;

	public String className() {
		return "HUYA.ChatRoomMsgSession";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.ChatRoomMsgSession";
	}

}
