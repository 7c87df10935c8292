/*
 * Holds a session's extra data as a JCE struct that is also Parcelable. Its only field is a map
 * from Long keys to WatchRoomMemberItem. The map uses tag 1 for both reading and writing, so tag 0
 * never appears in its encoding. writeToParcel stores writeTo's bytes, and CREATOR decodes them
 * with readFrom into a new instance.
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

/**
 * 聊天室会话的扩展信息
 */
public class ChatRoomMsgSessionExtraInfo extends JceStruct implements
		Cloneable, Parcelable {

	// 成员信息

	@Nullable
	public Map<Long, WatchRoomMemberItem> mpUid2WatchRoomMember = null;

	/**
	 * A default instance has a null map, so writeTo writes no field for it.
	 */
	public ChatRoomMsgSessionExtraInfo() {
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
		_os_.display(this.mpUid2WatchRoomMember, "mpUid2WatchRoomMember");
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o)
			return false;
		if (ChatRoomMsgSessionExtraInfo.class != o.getClass())
			return false;
		ChatRoomMsgSessionExtraInfo t = (ChatRoomMsgSessionExtraInfo) o;
		// After the exact class check, equality rests only on the map.
		return (JceUtil.equals(this.mpUid2WatchRoomMember, t.mpUid2WatchRoomMember));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil
				.hashCode(this.mpUid2WatchRoomMember) });
	}

	public void readFrom(JceInputStream _is_) {
		// The static map holds one entry, key 0L mapped to a new WatchRoomMemberItem. This gives
		// the map read instances of both the key and the value type, which erased generics cannot
		// supply. It is built on the first call and shared by all instances.
		if (null == cache_mpUid2WatchRoomMember) {
			cache_mpUid2WatchRoomMember = new HashMap<Long, WatchRoomMemberItem>();
			Long _key = 0l;
			WatchRoomMemberItem _value = new WatchRoomMemberItem();
			cache_mpUid2WatchRoomMember.put(_key, _value);
		}
		this.mpUid2WatchRoomMember = _is_.read(
				cache_mpUid2WatchRoomMember, 1, false);
	}

	public void writeTo(JceOutputStream _os_) {
		// A null map means that no tag is written at all.
		if (null != this.mpUid2WatchRoomMember) {
			_os_.write(this.mpUid2WatchRoomMember, 1);
		}
	}

	public static final Parcelable.Creator<ChatRoomMsgSessionExtraInfo> CREATOR = new Parcelable.Creator<ChatRoomMsgSessionExtraInfo>() {
		// 将Parcel对象反序列化为ChatRoomMsgSessionExtraInfo
		public ChatRoomMsgSessionExtraInfo createFromParcel(Parcel source) {
			// 读取字节数组
			byte[] bytes = source.createByteArray();
			// 包装
			JceInputStream jis = new JceInputStream();
			jis.warp(bytes);
			// 反序列化
			ChatRoomMsgSessionExtraInfo info = new ChatRoomMsgSessionExtraInfo();
			info.readFrom(jis);
			return info;
		}

		@Override
		public ChatRoomMsgSessionExtraInfo[] newArray(int size) {
			return new ChatRoomMsgSessionExtraInfo[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	// 将ChatRoomMsgSessionExtraInfo对象序列化为Parcel
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		dest.writeByteArray(jos.toByteArray());
	}

	/**
	 * Keeps the given map reference as it is. Null is allowed and makes writeTo write nothing.
	 */
	public ChatRoomMsgSessionExtraInfo(
			Map<Long, WatchRoomMemberItem> mpUid2WatchRoomMember) {
		this.mpUid2WatchRoomMember = mpUid2WatchRoomMember;
	}

	public static Map<Long, WatchRoomMemberItem> cache_mpUid2WatchRoomMember;

	public String className() {
		return "HUYA.ChatRoomMsgSessionExtraInfo";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.ChatRoomMsgSessionExtraInfo";
	}

}
