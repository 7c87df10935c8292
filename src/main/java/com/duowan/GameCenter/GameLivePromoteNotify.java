/*
 * Carries a promotion notification of 24 fields, most of them the same as in GameLivePromote, plus
 * queryRandomTime and without isReserve. It converts the record between the tagged Jce binary
 * form, an Android Parcel and a text dump. writeTo and readFrom must use identical tag numbers,
 * since writeToParcel stores writeTo's bytes and CREATOR feeds them back through readFrom. From
 * tag 17 on, the numbering departs from GameLivePromote: gameUrl is 17, gamePostStatus 18,
 * queryRandomTime 19, gameImgs 20, gameIntro 21 and actionType 22, so the two encodings are not
 * interchangeable. Two static lists act as decode templates shared by every instance.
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

public class GameLivePromoteNotify extends JceStruct implements Cloneable , Parcelable {

	public int promoteId = 0;

	public int gameId = 0;

	/**
	 * Starts as "" but is nullable, because readFrom stores whatever readString returns; a null
	 * value is simply omitted by writeTo.
	 */
	@Nullable
	public String gameIcon = "";

	/**
	 * Starts as null, so tag 5 is absent from the output until a list is assigned.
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
	public String gameUrl = "";

	public int gamePostStatus = 0;

	/**
	 * Like the other int fields, it is always written and defaults to 0 when tag 19 is missing on
	 * read.
	 */
	public int queryRandomTime = 0;

	/**
	 * Starts as null; its tag is 20 in this class, not the 17 used by GameLivePromote.
	 */
	@Nullable
	public ArrayList<String> gameImgs = null;

	@Nullable
	public String gameIntro = "";

	public int actionType = 0;

	public int iosPromoteSta = 0;

	public int iosGiftCount = 0;

	@Nullable
	public String authInfo = "";

	public GameLivePromoteNotify() {
	}

	/**
	 * Dumps all 24 fields by name into _os at indent level _level through JceDisplayer, in
	 * declaration order, which here also follows ascending tag order.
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
		_ds.display(this.gameUrl, "gameUrl");
		_ds.display(this.gamePostStatus, "gamePostStatus");
		_ds.display(this.queryRandomTime, "queryRandomTime");
		_ds.display(this.gameImgs, "gameImgs");
		_ds.display(this.gameIntro, "gameIntro");
		_ds.display(this.actionType, "actionType");
		_ds.display(this.iosPromoteSta, "iosPromoteSta");
		_ds.display(this.iosGiftCount, "iosGiftCount");
		_ds.display(this.authInfo, "authInfo");
	}

	/**
	 * Uses an exact class comparison, so even a subclass with identical field values is unequal.
	 * Otherwise all 24 fields, including queryRandomTime, must match through JceUtil.equals.
	 */
	public boolean equals(Object _o) {
		if (this == _o) {
			 return true; 
		}
		if (_o == null) {
			 return false; 
		}
		if (!(GameLivePromoteNotify.class == _o.getClass())) {
			 return false; 
		}
		GameLivePromoteNotify _t = (GameLivePromoteNotify) _o;
		return ((JceUtil.equals(this.promoteId, _t.promoteId)) && (JceUtil.equals(this.gameId, _t.gameId)) && (JceUtil.equals(this.gameIcon, _t.gameIcon)) && (JceUtil.equals(this.tags, _t.tags)) && (JceUtil.equals(this.showSec, _t.showSec)) && (JceUtil.equals(this.actionTxt, _t.actionTxt)) && (JceUtil.equals(this.giftCount, _t.giftCount)) && (JceUtil.equals(this.viewUrl, _t.viewUrl)) && (JceUtil.equals(this.actionUrl, _t.actionUrl)) && (JceUtil.equals(this.channelId, _t.channelId)) && (JceUtil.equals(this.gameName, _t.gameName)) && (JceUtil.equals(this.gameBrief, _t.gameBrief)) && (JceUtil.equals(this.entranceIcon, _t.entranceIcon)) && (JceUtil.equals(this.tagsStr, _t.tagsStr)) && (JceUtil.equals(this.gameType, _t.gameType)) && (JceUtil.equals(this.gameUrl, _t.gameUrl)) && (JceUtil.equals(this.gamePostStatus, _t.gamePostStatus)) && (JceUtil.equals(this.queryRandomTime, _t.queryRandomTime)) && (JceUtil.equals(this.gameImgs, _t.gameImgs)) && (JceUtil.equals(this.gameIntro, _t.gameIntro)) && (JceUtil.equals(this.actionType, _t.actionType)) && (JceUtil.equals(this.iosPromoteSta, _t.iosPromoteSta)) && (JceUtil.equals(this.iosGiftCount, _t.iosGiftCount)) && (JceUtil.equals(this.authInfo, _t.authInfo)));
	}

	/**
	 * Combines per-field hashes of the same 24 fields that equals checks, so two equal
	 * notifications always hash alike. Changing the field set in one method requires the same
	 * change in the other.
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
			JceUtil.hashCode(gameUrl),
			JceUtil.hashCode(gamePostStatus),
			JceUtil.hashCode(queryRandomTime),
			JceUtil.hashCode(gameImgs),
			JceUtil.hashCode(gameIntro),
			JceUtil.hashCode(actionType),
			JceUtil.hashCode(iosPromoteSta),
			JceUtil.hashCode(iosGiftCount),
			JceUtil.hashCode(authInfo)
		});
	}

	/**
	 * Object.clone copies field references only, so tags and gameImgs remain the same list objects
	 * in the clone and the original.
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
	 * Decodes tags 0, 1, 3, then 5 through 25, all with the optional flag false. For ints, the
	 * existing field value is passed as the fallback: a stream with no tag 19 leaves
	 * queryRandomTime at its current value, which is 0 for a new instance. Strings are overwritten
	 * with whatever readString returns.
	 */
	public void readFrom(JceInputStream _is) {
		this.promoteId = _is.read(this.promoteId, 0, false);
		this.gameId = _is.read(this.gameId, 1, false);
		this.gameIcon = _is.readString(3, false);
		// Creates a single-element string list once, as a static template that tells the stream
		// the element type. All later decodes of tag 5, on any instance, reuse it.
		if (cache_tags == null) {
			cache_tags = new ArrayList<String>();
			cache_tags.add("");
		}
		// The result assigned to tags comes from the stream; cache_tags only guides decoding.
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
		this.gameUrl = _is.readString(17, false);
		this.gamePostStatus = _is.read(this.gamePostStatus, 18, false);
		this.queryRandomTime = _is.read(this.queryRandomTime, 19, false);
		// Same one-time template for the string list read at tag 20.
		if (cache_gameImgs == null) {
			cache_gameImgs = new ArrayList<String>();
			cache_gameImgs.add("");
		}
		this.gameImgs = _is.read(cache_gameImgs, 20, false);
		this.gameIntro = _is.readString(21, false);
		this.actionType = _is.read(this.actionType, 22, false);
		this.iosPromoteSta = _is.read(this.iosPromoteSta, 23, false);
		this.iosGiftCount = _is.read(this.iosGiftCount, 24, false);
		this.authInfo = _is.readString(25, false);
	}

	/**
	 * Emits tags in ascending order, writing every int field and each string or list only when it
	 * is non-null. For example, a default instance writes tags 0 and 1, then 3 with "", skips 5
	 * because tags is null, writes 6 and 7, and skips 20 because gameImgs is null.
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
		if (this.gameUrl != null) {
			_os.write(this.gameUrl, 17);
		}
		_os.write(this.gamePostStatus, 18);
		_os.write(this.queryRandomTime, 19);
		if (this.gameImgs != null) {
			_os.write(this.gameImgs, 20);
		}
		if (this.gameIntro != null) {
			_os.write(this.gameIntro, 21);
		}
		_os.write(this.actionType, 22);
		_os.write(this.iosPromoteSta, 23);
		_os.write(this.iosGiftCount, 24);
		if (this.authInfo != null) {
			_os.write(this.authInfo, 25);
		}
	}

	/**
	 * Returns the name without the Java package prefix; fullClassName includes it.
	 */
	public String className() {
		return "GameCenter.GameLivePromoteNotify";
	}

	public String fullClassName() {
		return "com.duowan.GameCenter.GameLivePromoteNotify";
	}

	/**
	 * Turns a parcel back into an object by reading the single byte array that writeToParcel
	 * stored and decoding it with readFrom into a default-constructed instance.
	 */
	static public final Creator<GameLivePromoteNotify> CREATOR = new Creator<GameLivePromoteNotify>() {
				@Override
				public GameLivePromoteNotify createFromParcel(Parcel source) {
					byte[] _buff = source.createByteArray();
					JceInputStream _is = new JceInputStream();
					_is.warp(_buff);
					GameLivePromoteNotify _t = new GameLivePromoteNotify();
					_t.readFrom(_is);
					return _t;
				}
	
				@Override
				public GameLivePromoteNotify[] newArray(int size) {
					return new GameLivePromoteNotify[size];
				}
	};
	
	/**
	 * Returns 0 because the parcel carries a plain byte array with no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Serializes through writeTo and stores the bytes as one array; flags plays no part. Any
	 * change to writeTo's tags therefore changes the parcel format as well.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		dest.writeByteArray(_os.toByteArray());
	}

	/**
	 * Assigns every argument directly, with no copies or null checks. The argument order follows
	 * the tag order, so queryRandomTime sits between gamePostStatus and gameImgs.
	 */
	public GameLivePromoteNotify(int promoteId, int gameId, String gameIcon, ArrayList<String> tags, int showSec, String actionTxt, int giftCount, String viewUrl, String actionUrl, int channelId, String gameName, String gameBrief, String entranceIcon, String tagsStr, int gameType, String gameUrl, int gamePostStatus, int queryRandomTime, ArrayList<String> gameImgs, String gameIntro, int actionType, int iosPromoteSta, int iosGiftCount, String authInfo) {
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
		this.gameUrl = gameUrl;
		this.gamePostStatus = gamePostStatus;
		this.queryRandomTime = queryRandomTime;
		this.gameImgs = gameImgs;
		this.gameIntro = gameIntro;
		this.actionType = actionType;
		this.iosPromoteSta = iosPromoteSta;
		this.iosGiftCount = iosGiftCount;
		this.authInfo = authInfo;
	}

	/**
	 * Static and public, shared by every instance; readFrom creates these lists on first use.
	 */
	static public ArrayList<String> cache_tags;

	static public ArrayList<String> cache_gameImgs;

}
