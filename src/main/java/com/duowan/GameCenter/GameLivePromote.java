/*
 * Holds one promotion record of 24 fields and moves it between three forms: the tagged Jce binary
 * form through writeTo and readFrom, an Android Parcel that only wraps those same bytes, and a
 * text dump through display. writeToParcel calls writeTo and stores the resulting byte array, and
 * CREATOR reverses that by wrapping the array in a JceInputStream and calling readFrom on a fresh
 * instance. Because of this, the tag numbers used by the two stream methods must stay in step.
 * readFrom relies on the static cache_tags and cache_gameImgs lists, which all instances share as
 * element-type templates.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GameLivePromote extends JceStruct implements Cloneable , Parcelable {

	public int promoteId = 0;

	public int gameId = 0;

	/**
	 * The string fields start as "" but can become null, either after readFrom or through the full
	 * constructor; writeTo then leaves their tag out of the stream.
	 */
	@Nullable
	public String gameIcon = "";

	/**
	 * Lists start as null rather than empty, so a freshly built instance writes no tag 5 or tag 17
	 * until they are set.
	 */
	@Nullable
	public ArrayList<String> tags = null;

	public int showSec = 0;

	@Nullable
	public String actionTxt = "";

	public int giftCount = 0;

	@Nullable
	public String viewUrl = "";

	@Nullable
	public String actionUrl = "";

	public int channelId = 0;

	@Nullable
	public String gameName = "";

	@Nullable
	public String gameBrief = "";

	@Nullable
	public String entranceIcon = "";

	@Nullable
	public String tagsStr = "";

	public int gameType = 0;

	@Nullable
	public ArrayList<String> gameImgs = null;

	@Nullable
	public String gameIntro = "";

	@Nullable
	public String gameUrl = "";

	public int gamePostStatus = 0;

	public int actionType = 0;

	public int isReserve = 0;

	public int iosPromoteSta = 0;

	public int iosGiftCount = 0;

	@Nullable
	public String authInfo = "";

	public GameLivePromote() {
	}

	/**
	 * Appends every field, each with its name, to _os through JceDisplayer at nesting depth
	 * _level. It only reads fields and never changes them.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.promoteId, "promoteId");
		_ds.display(this.gameId, "gameId");
		_ds.display(this.gameIcon, "gameIcon");
		_ds.display(this.tags, "tags");
		_ds.display(this.showSec, "showSec");
		_ds.display(this.actionTxt, "actionTxt");
		_ds.display(this.giftCount, "giftCount");
		_ds.display(this.viewUrl, "viewUrl");
		_ds.display(this.actionUrl, "actionUrl");
		_ds.display(this.channelId, "channelId");
		_ds.display(this.gameName, "gameName");
		_ds.display(this.gameBrief, "gameBrief");
		_ds.display(this.entranceIcon, "entranceIcon");
		_ds.display(this.tagsStr, "tagsStr");
		_ds.display(this.gameType, "gameType");
		_ds.display(this.gameImgs, "gameImgs");
		_ds.display(this.gameIntro, "gameIntro");
		_ds.display(this.gameUrl, "gameUrl");
		_ds.display(this.gamePostStatus, "gamePostStatus");
		_ds.display(this.actionType, "actionType");
		_ds.display(this.isReserve, "isReserve");
		_ds.display(this.iosPromoteSta, "iosPromoteSta");
		_ds.display(this.iosGiftCount, "iosGiftCount");
		_ds.display(this.authInfo, "authInfo");
	}

	/**
	 * Checks the exact runtime class rather than using instanceof, so an instance never equals a
	 * subclass instance. After that, all 24 fields must match through JceUtil.equals.
	 */
	public boolean equals(Object _o) {
		if (this == _o) {
			 return true; 
		}
		if (_o == null) {
			 return false; 
		}
		if (!(GameLivePromote.class == _o.getClass())) {
			 return false; 
		}
		GameLivePromote _t = (GameLivePromote) _o;
		return ((JceUtil.equals(this.promoteId, _t.promoteId)) && (JceUtil.equals(this.gameId, _t.gameId)) && (JceUtil.equals(this.gameIcon, _t.gameIcon)) && (JceUtil.equals(this.tags, _t.tags)) && (JceUtil.equals(this.showSec, _t.showSec)) && (JceUtil.equals(this.actionTxt, _t.actionTxt)) && (JceUtil.equals(this.giftCount, _t.giftCount)) && (JceUtil.equals(this.viewUrl, _t.viewUrl)) && (JceUtil.equals(this.actionUrl, _t.actionUrl)) && (JceUtil.equals(this.channelId, _t.channelId)) && (JceUtil.equals(this.gameName, _t.gameName)) && (JceUtil.equals(this.gameBrief, _t.gameBrief)) && (JceUtil.equals(this.entranceIcon, _t.entranceIcon)) && (JceUtil.equals(this.tagsStr, _t.tagsStr)) && (JceUtil.equals(this.gameType, _t.gameType)) && (JceUtil.equals(this.gameImgs, _t.gameImgs)) && (JceUtil.equals(this.gameIntro, _t.gameIntro)) && (JceUtil.equals(this.gameUrl, _t.gameUrl)) && (JceUtil.equals(this.gamePostStatus, _t.gamePostStatus)) && (JceUtil.equals(this.actionType, _t.actionType)) && (JceUtil.equals(this.isReserve, _t.isReserve)) && (JceUtil.equals(this.iosPromoteSta, _t.iosPromoteSta)) && (JceUtil.equals(this.iosGiftCount, _t.iosGiftCount)) && (JceUtil.equals(this.authInfo, _t.authInfo)));
	}

	/**
	 * Feeds the hashes of the same 24 fields that equals compares, in the same order, into
	 * Arrays.hashCode, so equal objects get equal hashes. Reordering the array changes every
	 * resulting hash value.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] {
			JceUtil.hashCode(promoteId),
			JceUtil.hashCode(gameId),
			JceUtil.hashCode(gameIcon),
			JceUtil.hashCode(tags),
			JceUtil.hashCode(showSec),
			JceUtil.hashCode(actionTxt),
			JceUtil.hashCode(giftCount),
			JceUtil.hashCode(viewUrl),
			JceUtil.hashCode(actionUrl),
			JceUtil.hashCode(channelId),
			JceUtil.hashCode(gameName),
			JceUtil.hashCode(gameBrief),
			JceUtil.hashCode(entranceIcon),
			JceUtil.hashCode(tagsStr),
			JceUtil.hashCode(gameType),
			JceUtil.hashCode(gameImgs),
			JceUtil.hashCode(gameIntro),
			JceUtil.hashCode(gameUrl),
			JceUtil.hashCode(gamePostStatus),
			JceUtil.hashCode(actionType),
			JceUtil.hashCode(isReserve),
			JceUtil.hashCode(iosPromoteSta),
			JceUtil.hashCode(iosGiftCount),
			JceUtil.hashCode(authInfo)
		});
	}

	/**
	 * Makes a shallow copy through Object.clone: the copy and the original hold the same tags and
	 * gameImgs list objects, so a change to either list shows in both.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		}
		catch(CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * Reads fields in ascending tag order: 0, 1, 3, then 5 through 25. Every call passes false as
	 * the required flag, so an absent tag is not an error. Int reads pass the current field value
	 * as the fallback, so on a new instance a missing tag 6 leaves showSec at 0. String reads take
	 * no fallback, so the field's "" initial value is replaced by whatever readString yields.
	 */
	public void readFrom(JceInputStream _is) {
		this.promoteId = _is.read(this.promoteId, 0, false);
		this.gameId = _is.read(this.gameId, 1, false);
		this.gameIcon = _is.readString(3, false);
		// The one-element list holding "" is a template that tells the stream to decode a list of
		// strings. It is static, built on the first read and then reused by every later readFrom
		// call on any instance, so its contents must not be changed.
		if (cache_tags == null) {
			cache_tags = new ArrayList<String>();
			cache_tags.add("");
		}
		// The decoded list goes into tags; cache_tags itself serves only as the template.
		this.tags = _is.read(cache_tags, 5, false);
		this.showSec = _is.read(this.showSec, 6, false);
		this.actionTxt = _is.readString(7, false);
		this.giftCount = _is.read(this.giftCount, 8, false);
		this.viewUrl = _is.readString(9, false);
		this.actionUrl = _is.readString(10, false);
		this.channelId = _is.read(this.channelId, 11, false);
		this.gameName = _is.readString(12, false);
		this.gameBrief = _is.readString(13, false);
		this.entranceIcon = _is.readString(14, false);
		this.tagsStr = _is.readString(15, false);
		this.gameType = _is.read(this.gameType, 16, false);
		// Uses the same lazy template pattern as cache_tags, here for the string list at tag 17.
		if (cache_gameImgs == null) {
			cache_gameImgs = new ArrayList<String>();
			cache_gameImgs.add("");
		}
		this.gameImgs = _is.read(cache_gameImgs, 17, false);
		this.gameIntro = _is.readString(18, false);
		this.gameUrl = _is.readString(19, false);
		this.gamePostStatus = _is.read(this.gamePostStatus, 20, false);
		this.actionType = _is.read(this.actionType, 21, false);
		this.isReserve = _is.read(this.isReserve, 22, false);
		this.iosPromoteSta = _is.read(this.iosPromoteSta, 23, false);
		this.iosGiftCount = _is.read(this.iosGiftCount, 24, false);
		this.authInfo = _is.readString(25, false);
	}

	/**
	 * Writes ints unconditionally and strings or lists only when they are non-null, using the same
	 * tags readFrom expects. For example, with gameIcon and tags both null, the stream holds tag
	 * 0, then tag 1, then jumps straight to tag 6. The reader then treats tags 3 and 5 as absent.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.promoteId, 0);
		_os.write(this.gameId, 1);
		if (this.gameIcon != null) {
			_os.write(this.gameIcon, 3);
		}
		if (this.tags != null) {
			_os.write(this.tags, 5);
		}
		_os.write(this.showSec, 6);
		if (this.actionTxt != null) {
			_os.write(this.actionTxt, 7);
		}
		_os.write(this.giftCount, 8);
		if (this.viewUrl != null) {
			_os.write(this.viewUrl, 9);
		}
		if (this.actionUrl != null) {
			_os.write(this.actionUrl, 10);
		}
		_os.write(this.channelId, 11);
		if (this.gameName != null) {
			_os.write(this.gameName, 12);
		}
		if (this.gameBrief != null) {
			_os.write(this.gameBrief, 13);
		}
		if (this.entranceIcon != null) {
			_os.write(this.entranceIcon, 14);
		}
		if (this.tagsStr != null) {
			_os.write(this.tagsStr, 15);
		}
		_os.write(this.gameType, 16);
		if (this.gameImgs != null) {
			_os.write(this.gameImgs, 17);
		}
		if (this.gameIntro != null) {
			_os.write(this.gameIntro, 18);
		}
		if (this.gameUrl != null) {
			_os.write(this.gameUrl, 19);
		}
		_os.write(this.gamePostStatus, 20);
		_os.write(this.actionType, 21);
		_os.write(this.isReserve, 22);
		_os.write(this.iosPromoteSta, 23);
		_os.write(this.iosGiftCount, 24);
		if (this.authInfo != null) {
			_os.write(this.authInfo, 25);
		}
	}

	/**
	 * Returns the short name without the Java package prefix; fullClassName returns the name with
	 * the prefix.
	 */
	public String className() {
		return "GameCenter.GameLivePromote";
	}

	public String fullClassName() {
		return "com.duowan.GameCenter.GameLivePromote";
	}

	/**
	 * Rebuilds an instance from a Parcel written by writeToParcel. The whole object travels as one
	 * byte array, which is wrapped in a JceInputStream and decoded by readFrom into a new default
	 * instance. Any tag missing from the bytes is then handled as readFrom handles it.
	 */
	static public final Creator<GameLivePromote> CREATOR = new Creator<GameLivePromote>() {
				@Override
				public GameLivePromote createFromParcel(Parcel source) {
					byte[] _buff = source.createByteArray();
					JceInputStream _is = new JceInputStream();
					_is.warp(_buff);
					GameLivePromote _t = new GameLivePromote();
					_t.readFrom(_is);
					return _t;
				}
	
				@Override
				public GameLivePromote[] newArray(int size) {
					return new GameLivePromote[size];
				}
	};
	
	/**
	 * Returns 0 because no file descriptors are written; the parcel holds only a byte array.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * flags is ignored. The parcel content is exactly the byte array that writeTo produces, and it
	 * must stay readable by CREATOR.createFromParcel.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		dest.writeByteArray(_os.toByteArray());
	}

	/**
	 * Stores each argument as given, without copying or null checks. Lists passed in stay shared
	 * with the caller, and null strings or lists are later skipped by writeTo.
	 */
	public GameLivePromote(int promoteId, int gameId, String gameIcon, ArrayList<String> tags, int showSec, String actionTxt, int giftCount, String viewUrl, String actionUrl, int channelId, String gameName, String gameBrief, String entranceIcon, String tagsStr, int gameType, ArrayList<String> gameImgs, String gameIntro, String gameUrl, int gamePostStatus, int actionType, int isReserve, int iosPromoteSta, int iosGiftCount, String authInfo) {
		this.promoteId = promoteId;
		this.gameId = gameId;
		this.gameIcon = gameIcon;
		this.tags = tags;
		this.showSec = showSec;
		this.actionTxt = actionTxt;
		this.giftCount = giftCount;
		this.viewUrl = viewUrl;
		this.actionUrl = actionUrl;
		this.channelId = channelId;
		this.gameName = gameName;
		this.gameBrief = gameBrief;
		this.entranceIcon = entranceIcon;
		this.tagsStr = tagsStr;
		this.gameType = gameType;
		this.gameImgs = gameImgs;
		this.gameIntro = gameIntro;
		this.gameUrl = gameUrl;
		this.gamePostStatus = gamePostStatus;
		this.actionType = actionType;
		this.isReserve = isReserve;
		this.iosPromoteSta = iosPromoteSta;
		this.iosGiftCount = iosGiftCount;
		this.authInfo = authInfo;
	}

	/**
	 * Shared by all instances of this class and null until the first readFrom call creates it.
	 */
	static public ArrayList<String> cache_tags;

	static public ArrayList<String> cache_gameImgs;

}
