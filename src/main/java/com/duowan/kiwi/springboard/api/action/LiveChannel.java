/*
 * Holds the parameters of a live channel action as nineteen string fields and moves them between
 * three forms: JCE binary, an Android Parcel and a readable text dump. writeTo emits each non-null
 * field under a fixed tag from 0 to 18, and readFrom reads the same tags back in the same order,
 * so the tag numbers in the two methods must stay paired. Parcel support sits on top of that:
 * writeToParcel stores the JCE bytes as one byte array, and CREATOR unwraps that array into a
 * fresh instance before calling readFrom. equals and hashCode both walk all nineteen fields in the
 * same order, which keeps them consistent with each other.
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
 * 直播频道页
 */
public class LiveChannel extends JceStruct implements Parcelable, Cloneable{

	//	操作类型。当前值是"live_channel"。
	public String action = "live_channel";
	//	主播uid。
	public String liveuid = "liveuid";
	/**
	 * Like the other fields without comments, the default is the field's own name; it travels as
	 * tag 2.
	 */
	public String sourcetype = "sourcetype";
	//	横竖屏标记
	public String screentype = "screentype";
	//	频道ID。
	public String channelid = "channelid";
	//	 子频道ID。
	public String subid = "subid";
	//	追踪id。
	public String traceid = "traceid";
	//	是否是房间密码进入。
	public String bIsRoomSecret = "bIsRoomSecret";
	/**
	 * From here to from_push the fields map to tags 8 through 18 in declaration order, and every
	 * default is again the field's name, e.g. gameid starts as "gameid".
	 */
	public String isliving = "isliving";
	public String isopenwithminimode = "isopenwithminimode";
	public String gameid = "gameid";
	public String report_type = "report_type";
	public String uid = "uid";
	public String fullscreen = "fullscreen";
	public String isfullscreen = "isfullscreen";
	public String llivecompatibleflag = "llivecompatibleflag";
	public String live_compatible_flag = "live_compatible_flag";
	public String force_go_floating = "force_go_floating";
	public String from_push = "from_push";

	/**
	 * Each setter is handed the field's current value, which is its initializer, so a new instance
	 * holds the declared defaults: action is "live_channel" and every other field equals its own
	 * name. readFromParcel builds on this constructor before readFrom overwrites the fields.
	 */
	public LiveChannel() {
		this.setAction(action);
		this.setLiveuid(liveuid);
		this.setSourcetype(sourcetype);
		this.setScreentype(screentype);
		this.setChannelid(channelid);
		this.setSubid(subid);
		this.setTraceid(traceid);
		this.setBIsRoomSecret(bIsRoomSecret);
		this.setIsliving(isliving);
		this.setIsopenwithminimode(isopenwithminimode);
		this.setGameid(gameid);
		this.setReportType(report_type);
		this.setUid(uid);
		this.setFullscreen(fullscreen);
		this.setIsfullscreen(isfullscreen);
		this.setLlivecompatibleflag(llivecompatibleflag);
		this.setLiveCompatibleFlag(live_compatible_flag);
		this.setForceGoFloating(force_go_floating);
		this.setFromPush(from_push);
	}

	/**
	 * Assigns the arguments in parameter order; nulls are stored as given, and writeTo later
	 * leaves such fields out of the stream.
	 */
	public LiveChannel(String action, String liveuid, String sourcetype, String screentype, String channelid,
			String subid, String traceid, String bIsRoomSecret, String isliving, String isopenwithminimode,
			String gameid, String report_type, String uid, String fullscreen, String isfullscreen,
			String llivecompatibleflag, String live_compatible_flag, String force_go_floating, String from_push) {
		this.setAction(action);
		this.setLiveuid(liveuid);
		this.setSourcetype(sourcetype);
		this.setScreentype(screentype);
		this.setChannelid(channelid);
		this.setSubid(subid);
		this.setTraceid(traceid);
		this.setBIsRoomSecret(bIsRoomSecret);
		this.setIsliving(isliving);
		this.setIsopenwithminimode(isopenwithminimode);
		this.setGameid(gameid);
		this.setReportType(report_type);
		this.setUid(uid);
		this.setFullscreen(fullscreen);
		this.setIsfullscreen(isfullscreen);
		this.setLlivecompatibleflag(llivecompatibleflag);
		this.setLiveCompatibleFlag(live_compatible_flag);
		this.setForceGoFloating(force_go_floating);
		this.setFromPush(from_push);
	}

	/**
	 * Short type name for the JCE layer; getFullJceName returns the same name with the package
	 * prefix.
	 */
	public String getJceName() {
		return "HYAction.LiveChannel";
	}

	public String getFullJceName() {
		return "com.duowan.HYAction.LiveChannel";
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getLiveuid() {
		return liveuid;
	}

	public void setLiveuid(String liveuid) {
		this.liveuid = liveuid;
	}

	public String getSourcetype() {
		return sourcetype;
	}

	public void setSourcetype(String sourcetype) {
		this.sourcetype = sourcetype;
	}

	public String getScreentype() {
		return screentype;
	}

	public void setScreentype(String screentype) {
		this.screentype = screentype;
	}

	public String getChannelid() {
		return channelid;
	}

	public void setChannelid(String channelid) {
		this.channelid = channelid;
	}

	public String getSubid() {
		return subid;
	}

	public void setSubid(String subid) {
		this.subid = subid;
	}

	public String getTraceid() {
		return traceid;
	}

	public void setTraceid(String traceid) {
		this.traceid = traceid;
	}

	public String getBIsRoomSecret() {
		return bIsRoomSecret;
	}

	public void setBIsRoomSecret(String bIsRoomSecret) {
		this.bIsRoomSecret = bIsRoomSecret;
	}

	public String getIsliving() {
		return isliving;
	}

	public void setIsliving(String isliving) {
		this.isliving = isliving;
	}

	public String getIsopenwithminimode() {
		return isopenwithminimode;
	}

	public void setIsopenwithminimode(String isopenwithminimode) {
		this.isopenwithminimode = isopenwithminimode;
	}

	public String getGameid() {
		return gameid;
	}

	public void setGameid(String gameid) {
		this.gameid = gameid;
	}

	public String getReportType() {
		return report_type;
	}

	public void setReportType(String report_type) {
		this.report_type = report_type;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getFullscreen() {
		return fullscreen;
	}

	public void setFullscreen(String fullscreen) {
		this.fullscreen = fullscreen;
	}

	public String getIsfullscreen() {
		return isfullscreen;
	}

	public void setIsfullscreen(String isfullscreen) {
		this.isfullscreen = isfullscreen;
	}

	public String getLlivecompatibleflag() {
		return llivecompatibleflag;
	}

	public void setLlivecompatibleflag(String llivecompatibleflag) {
		this.llivecompatibleflag = llivecompatibleflag;
	}

	public String getLiveCompatibleFlag() {
		return live_compatible_flag;
	}

	public void setLiveCompatibleFlag(String live_compatible_flag) {
		this.live_compatible_flag = live_compatible_flag;
	}

	public String getForceGoFloating() {
		return force_go_floating;
	}

	public void setForceGoFloating(String force_go_floating) {
		this.force_go_floating = force_go_floating;
	}

	public String getFromPush() {
		return from_push;
	}

	public void setFromPush(String from_push) {
		this.from_push = from_push;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// getClass is used rather than instanceof, so an instance of a subclass never equals a
		// LiveChannel, even with identical fields.
		if (o == null || getClass() != o.getClass()) return false;

		LiveChannel that = (LiveChannel) o;

		// Compares field by field with JceUtil.equals and stops at the first mismatch.
		return JceUtil.equals(this.action, that.action)
				&& JceUtil.equals(this.liveuid, that.liveuid)
				&& JceUtil.equals(this.sourcetype, that.sourcetype)
				&& JceUtil.equals(this.screentype, that.screentype)
				&& JceUtil.equals(this.channelid, that.channelid)
				&& JceUtil.equals(this.subid, that.subid)
				&& JceUtil.equals(this.traceid, that.traceid)
				&& JceUtil.equals(this.bIsRoomSecret, that.bIsRoomSecret)
				&& JceUtil.equals(this.isliving, that.isliving)
				&& JceUtil.equals(this.isopenwithminimode, that.isopenwithminimode)
				&& JceUtil.equals(this.gameid, that.gameid)
				&& JceUtil.equals(this.report_type, that.report_type)
				&& JceUtil.equals(this.uid, that.uid)
				&& JceUtil.equals(this.fullscreen, that.fullscreen)
				&& JceUtil.equals(this.isfullscreen, that.isfullscreen)
				&& JceUtil.equals(this.llivecompatibleflag, that.llivecompatibleflag)
				&& JceUtil.equals(this.live_compatible_flag, that.live_compatible_flag)
				&& JceUtil.equals(this.force_go_floating, that.force_go_floating)
				&& JceUtil.equals(this.from_push, that.from_push);
	}

	@Override
	public int hashCode() {
		// Arrays.hashCode folds the per-field hashes as 31*result + h, starting from 1, so field
		// order matters; with only two hashes a and b the result would be 961 + 31a + b. It uses
		// the same nineteen fields as equals, so equal objects give equal hashes.
		return Arrays.hashCode(new int[] { 
				JceUtil.hashCode(this.action),
				JceUtil.hashCode(this.liveuid),
				JceUtil.hashCode(this.sourcetype),
				JceUtil.hashCode(this.screentype),
				JceUtil.hashCode(this.channelid),
				JceUtil.hashCode(this.subid),
				JceUtil.hashCode(this.traceid),
				JceUtil.hashCode(this.bIsRoomSecret),
				JceUtil.hashCode(this.isliving),
				JceUtil.hashCode(this.isopenwithminimode),
				JceUtil.hashCode(this.gameid),
				JceUtil.hashCode(this.report_type),
				JceUtil.hashCode(this.uid),
				JceUtil.hashCode(this.fullscreen),
				JceUtil.hashCode(this.isfullscreen),
				JceUtil.hashCode(this.llivecompatibleflag),
				JceUtil.hashCode(this.live_compatible_flag),
				JceUtil.hashCode(this.force_go_floating),
				JceUtil.hashCode(this.from_push)
		});
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Shallow copy: the clone shares the same String instances, and since String is
			// immutable neither copy can change the other's values through them.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			// If the super call throws, o stays null and clone returns null; the assert only fails
			// when assertions are enabled.
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream os) {
		// Null fields are skipped rather than written, so the stream carries tags only for set
		// fields; each tag number here must match the one readFrom uses for that field.
		if (this.action != null) {
			os.write(this.action, 0);
		}
		if (this.liveuid != null) {
			os.write(this.liveuid, 1);
		}
		if (this.sourcetype != null) {
			os.write(this.sourcetype, 2);
		}
		if (this.screentype != null) {
			os.write(this.screentype, 3);
		}
		if (this.channelid != null) {
			os.write(this.channelid, 4);
		}
		if (this.subid != null) {
			os.write(this.subid, 5);
		}
		if (this.traceid != null) {
			os.write(this.traceid, 6);
		}
		if (this.bIsRoomSecret != null) {
			os.write(this.bIsRoomSecret, 7);
		}
		if (this.isliving != null) {
			os.write(this.isliving, 8);
		}
		if (this.isopenwithminimode != null) {
			os.write(this.isopenwithminimode, 9);
		}
		if (this.gameid != null) {
			os.write(this.gameid, 10);
		}
		if (this.report_type != null) {
			os.write(this.report_type, 11);
		}
		if (this.uid != null) {
			os.write(this.uid, 12);
		}
		if (this.fullscreen != null) {
			os.write(this.fullscreen, 13);
		}
		if (this.isfullscreen != null) {
			os.write(this.isfullscreen, 14);
		}
		if (this.llivecompatibleflag != null) {
			os.write(this.llivecompatibleflag, 15);
		}
		if (this.live_compatible_flag != null) {
			os.write(this.live_compatible_flag, 16);
		}
		if (this.force_go_floating != null) {
			os.write(this.force_go_floating, 17);
		}
		if (this.from_push != null) {
			os.write(this.from_push, 18);
		}
	}

	@Override
	public void readFrom(JceInputStream is) {
		// Reads tags 0 to 18 in the same ascending order that writeTo wrote them. Whatever
		// readString returns replaces the field, so the constructor defaults are not kept as
		// fallbacks.
		this.setAction(is.readString(0, false));
		this.setLiveuid(is.readString(1, false));
		this.setSourcetype(is.readString(2, false));
		this.setScreentype(is.readString(3, false));
		this.setChannelid(is.readString(4, false));
		this.setSubid(is.readString(5, false));
		this.setTraceid(is.readString(6, false));
		this.setBIsRoomSecret(is.readString(7, false));
		this.setIsliving(is.readString(8, false));
		this.setIsopenwithminimode(is.readString(9, false));
		this.setGameid(is.readString(10, false));
		this.setReportType(is.readString(11, false));
		this.setUid(is.readString(12, false));
		this.setFullscreen(is.readString(13, false));
		this.setIsfullscreen(is.readString(14, false));
		this.setLlivecompatibleflag(is.readString(15, false));
		this.setLiveCompatibleFlag(is.readString(16, false));
		this.setForceGoFloating(is.readString(17, false));
		this.setFromPush(is.readString(18, false));
	}

	/**
	 * 可选，向显示缓冲对象输出各个字段内容的字符串
	 */
	@Override
	public void display(StringBuilder sb, int level) {
		// Emits each field with its label in tag order; level is handed to JceDisplayer unchanged.
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(this.action, "action");
		_ds.display(this.liveuid, "liveuid");
		_ds.display(this.sourcetype, "sourcetype");
		_ds.display(this.screentype, "screentype");
		_ds.display(this.channelid, "channelid");
		_ds.display(this.subid, "subid");
		_ds.display(this.traceid, "traceid");
		_ds.display(this.bIsRoomSecret, "bIsRoomSecret");
		_ds.display(this.isliving, "isliving");
		_ds.display(this.isopenwithminimode, "isopenwithminimode");
		_ds.display(this.gameid, "gameid");
		_ds.display(this.report_type, "report_type");
		_ds.display(this.uid, "uid");
		_ds.display(this.fullscreen, "fullscreen");
		_ds.display(this.isfullscreen, "isfullscreen");
		_ds.display(this.llivecompatibleflag, "llivecompatibleflag");
		_ds.display(this.live_compatible_flag, "live_compatible_flag");
		_ds.display(this.force_go_floating, "force_go_floating");
		_ds.display(this.from_push, "from_push");
	}

	/**
	 * 实现Parcelable.Creator，通过Jce支持Parcelable
	 */
	public static final Parcelable.Creator<LiveChannel> CREATOR = new Parcelable.Creator<LiveChannel>() {
		@Override
		public LiveChannel createFromParcel(Parcel in) {
			// Delegates to readFromParcel below, which expects the single byte array written by
			// writeToParcel.
			return readFromParcel(in);
		}

		@Override
		public LiveChannel[] newArray(int size) {
			// Returns an array of the requested size in which every slot is null.
			return newChannelArray(size);
		}

		public LiveChannel[] newChannelArray(int size) {
			return new LiveChannel[size];
		}

		public LiveChannel readFromParcel(Parcel in) {
			// createByteArray pairs with writeByteArray in writeToParcel; a parcel laid out any
			// other way will not decode here.
			byte[] data = in.createByteArray();
			JceInputStream bs = new JceInputStream();
			bs.warp(data);
			// Starts from the default-filled instance, then readFrom replaces every field with the
			// decoded values.
			LiveChannel cls = new LiveChannel();
			cls.readFrom(bs);
			return cls;
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Serializes through writeTo first and then stores the bytes as one array, so JCE and
		// Parcel transport share one encoding.
		JceOutputStream os = new JceOutputStream();
		this.writeTo(os);
		dest.writeByteArray(os.toByteArray());
	}

	@Override
	public int describeContents() {
		// 0 means no special contents, such as file descriptors, are flagged.
		return 0;
	}
}
