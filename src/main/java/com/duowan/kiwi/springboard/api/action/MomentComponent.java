/*
 * Holds fifteen string fields for an action that defaults to "momentcomponent". The other fourteen
 * default to strings equal to their own names. writeTo and readFrom bind the fields to JCE tags 0
 * through 14 in declaration order. writeToParcel and CREATOR move the encoded bytes through an
 * Android Parcel as one byte array. equals, hashCode and display list the same fifteen fields in
 * the same order, so adding or removing a field means editing each of them, the constructors, and
 * both serialization methods together.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MomentComponent extends JceStruct implements Parcelable, Cloneable {

	/**
	 * Every field is public and may be read or assigned directly, which bypasses the setters.
	 */
	public String action = "momentcomponent";

	public String deletecomment = "deletecomment";

	public String blockcommenter = "blockcommenter";

	public String deletebarrage = "deletebarrage";

	public String subaction = "subaction";

	public String parentid = "parentid";

	public String momid = "momid";

	public String comid = "comid";

	public String uid = "uid";

	public String presenteruid = "presenteruid";

	public String content = "content";

	public String nick = "nick";

	public String vid = "vid";

	public String msgid = "msgid";

	public String msguid = "msguid";

	/**
	 * Each setter receives the value its field initializer already set, so a fresh instance
	 * carries the fifteen default strings.
	 */
	public MomentComponent() {
		this.setAction(this.action);
		this.setDeletecomment(this.deletecomment);
		this.setBlockcommenter(this.blockcommenter);
		this.setDeletebarrage(this.deletebarrage);
		this.setSubaction(this.subaction);
		this.setParentid(this.parentid);
		this.setMomid(this.momid);
		this.setComid(this.comid);
		this.setUid(this.uid);
		this.setPresenteruid(this.presenteruid);
		this.setContent(this.content);
		this.setNick(this.nick);
		this.setVid(this.vid);
		this.setMsgid(this.msgid);
		this.setMsguid(this.msguid);
	}

	/**
	 * Parameters follow the tag order used by writeTo, from action at tag 0 to msguid at tag 14;
	 * callers that pass arguments positionally depend on this order.
	 */
	public MomentComponent(String action, String deletecomment, String blockcommenter, String deletebarrage, String subaction, String parentid, String momid,
			String comid, String uid, String presenteruid, String content, String nick, String vid, String msgid, String msguid) {
		this.setAction(action);
		this.setDeletecomment(deletecomment);
		this.setBlockcommenter(blockcommenter);
		this.setDeletebarrage(deletebarrage);
		this.setSubaction(subaction);
		this.setParentid(parentid);
		this.setMomid(momid);
		this.setComid(comid);
		this.setUid(uid);
		this.setPresenteruid(presenteruid);
		this.setContent(content);
		this.setNick(nick);
		this.setVid(vid);
		this.setMsgid(msgid);
		this.setMsguid(msguid);
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getDeletecomment() {
		return deletecomment;
	}

	public void setDeletecomment(String deletecomment) {
		this.deletecomment = deletecomment;
	}

	public String getBlockcommenter() {
		return blockcommenter;
	}

	public void setBlockcommenter(String blockcommenter) {
		this.blockcommenter = blockcommenter;
	}

	public String getDeletebarrage() {
		return deletebarrage;
	}

	public void setDeletebarrage(String deletebarrage) {
		this.deletebarrage = deletebarrage;
	}

	public String getSubaction() {
		return subaction;
	}

	public void setSubaction(String subaction) {
		this.subaction = subaction;
	}

	public String getParentid() {
		return parentid;
	}

	public void setParentid(String parentid) {
		this.parentid = parentid;
	}

	public String getMomid() {
		return momid;
	}

	public void setMomid(String momid) {
		this.momid = momid;
	}

	public String getComid() {
		return comid;
	}

	public void setComid(String comid) {
		this.comid = comid;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getPresenteruid() {
		return presenteruid;
	}

	public void setPresenteruid(String presenteruid) {
		this.presenteruid = presenteruid;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getVid() {
		return vid;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public String getMsgid() {
		return msgid;
	}

	public void setMsgid(String msgid) {
		this.msgid = msgid;
	}

	public String getMsguid() {
		return msguid;
	}

	public void setMsguid(String msguid) {
		this.msguid = msguid;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		MomentComponent other = (MomentComponent)o;
		// Fields are compared in declaration order with JceUtil.equals, and evaluation stops at
		// the first mismatch; the getClass check above means subclasses never compare equal.
		return (JceUtil.equals(action, other.action) && JceUtil.equals(deletecomment, other.deletecomment) && JceUtil.equals(blockcommenter, other.blockcommenter)
				&& JceUtil.equals(deletebarrage, other.deletebarrage) && JceUtil.equals(subaction, other.subaction)
				&& JceUtil.equals(parentid, other.parentid) && JceUtil.equals(momid, other.momid) && JceUtil.equals(comid, other.comid)
				&& JceUtil.equals(uid, other.uid) && JceUtil.equals(presenteruid, other.presenteruid) && JceUtil.equals(content, other.content)
				&& JceUtil.equals(nick, other.nick) && JceUtil.equals(vid, other.vid) && JceUtil.equals(msgid, other.msgid) && JceUtil.equals(msguid, other.msguid));
	}

	@Override
	public int hashCode() {
		// Arrays.hashCode folds the fifteen field hashes as result = 31 * result + h, starting
		// from 1, so action's hash is weighted by 31 to the fourteenth power and the int sum wraps
		// on overflow; with two fields a and b the result would be 961 + 31a + b.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(action), JceUtil.hashCode(deletecomment), JceUtil.hashCode(blockcommenter), JceUtil.hashCode(deletebarrage),
				JceUtil.hashCode(subaction), JceUtil.hashCode(parentid), JceUtil.hashCode(momid), JceUtil.hashCode(comid), JceUtil.hashCode(uid),
				JceUtil.hashCode(presenteruid), JceUtil.hashCode(content), JceUtil.hashCode(nick), JceUtil.hashCode(vid), JceUtil.hashCode(msgid),
				JceUtil.hashCode(msguid) });
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// If CloneNotSupportedException is thrown, the assert only fires when assertions are
			// enabled; otherwise null is returned.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Each null field is skipped, so the encoded size shrinks with every unset field and the
		// matching tag is absent on read.
		if (null != action) {
			_os.write(action, 0);
		}
		if (null != deletecomment) {
			_os.write(deletecomment, 1);
		}
		if (null != blockcommenter) {
			_os.write(blockcommenter, 2);
		}
		if (null != deletebarrage) {
			_os.write(deletebarrage, 3);
		}
		if (null != subaction) {
			_os.write(subaction, 4);
		}
		if (null != parentid) {
			_os.write(parentid, 5);
		}
		if (null != momid) {
			_os.write(momid, 6);
		}
		if (null != comid) {
			_os.write(comid, 7);
		}
		if (null != uid) {
			_os.write(uid, 8);
		}
		if (null != presenteruid) {
			_os.write(presenteruid, 9);
		}
		if (null != content) {
			// The content string is written with no length check here; its size limits, if any,
			// belong to JceOutputStream.
			_os.write(content, 10);
		}
		if (null != nick) {
			_os.write(nick, 11);
		}
		if (null != vid) {
			_os.write(vid, 12);
		}
		if (null != msgid) {
			_os.write(msgid, 13);
		}
		if (null != msguid) {
			_os.write(msguid, 14);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Every setter runs, so any tag missing from the stream replaces that field's default with
		// what readString yields for an absent optional tag, and a default-constructed instance
		// reused here keeps none of its defaults.
		this.setAction(_is.readString(0, false));
		this.setDeletecomment(_is.readString(1, false));
		this.setBlockcommenter(_is.readString(2, false));
		this.setDeletebarrage(_is.readString(3, false));
		this.setSubaction(_is.readString(4, false));
		this.setParentid(_is.readString(5, false));
		this.setMomid(_is.readString(6, false));
		this.setComid(_is.readString(7, false));
		this.setUid(_is.readString(8, false));
		this.setPresenteruid(_is.readString(9, false));
		this.setContent(_is.readString(10, false));
		this.setNick(_is.readString(11, false));
		this.setVid(_is.readString(12, false));
		this.setMsgid(_is.readString(13, false));
		this.setMsguid(_is.readString(14, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// Fields are printed in tag order, each labelled with its name, at the indent level passed
		// in.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(action, "action");
		_ds.display(deletecomment, "deletecomment");
		_ds.display(blockcommenter, "blockcommenter");
		_ds.display(deletebarrage, "deletebarrage");
		_ds.display(subaction, "subaction");
		_ds.display(parentid, "parentid");
		_ds.display(momid, "momid");
		_ds.display(comid, "comid");
		_ds.display(uid, "uid");
		_ds.display(presenteruid, "presenteruid");
		_ds.display(content, "content");
		_ds.display(nick, "nick");
		_ds.display(vid, "vid");
		_ds.display(msgid, "msgid");
		_ds.display(msguid, "msguid");
	}

	@Override
	public int describeContents() {
		// Zero marks that the parcel holds only a byte array and no file descriptors.
		return 0;
	}

	/**
	 * Android finds this static field by the name CREATOR when it rebuilds a MomentComponent from
	 * a Parcel.
	 */
	public static final Parcelable.Creator<MomentComponent> CREATOR = new Parcelable.Creator<MomentComponent>() {

		@Override
		public MomentComponent createFromParcel(android.os.Parcel in) {
			return this.deserialize(in);
		}

		@Override
		public MomentComponent[] newArray(int size) {
			return new MomentComponent[size];
		}

		// The instance starts from the default constructor, and readFrom then overwrites all
		// fifteen fields from the wrapped bytes.
		public MomentComponent deserialize(android.os.Parcel in) {
			byte[] data = in.createByteArray();
			JceInputStream dBjceInputStream = new JceInputStream();
			dBjceInputStream.warp(data);
			MomentComponent eo = new MomentComponent();
			eo.readFrom(dBjceInputStream);
			return eo;
		}
	};

	@Override
	public void writeToParcel(android.os.Parcel out, int flags) {
		// A fresh JceOutputStream is used on each call, so nothing is shared between parcels;
		// flags is ignored.
		JceOutputStream dbout = new JceOutputStream();
		this.writeTo(dbout);
		out.writeByteArray(dbout.toByteArray());
	}

	/**
	 * Both names are constants unaffected by the action field, and the qualified name is the short
	 * one with a package-style prefix.
	 */
	public String getActionName() {
		return "HYAction.MomentComponent";
	}

	public String getQualifiedActionName() {
		return "com.duowan.HYAction.MomentComponent";
	}
}
