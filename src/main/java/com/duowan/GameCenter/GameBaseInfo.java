/*
 * Holds one game's catalogue record and moves it between a JCE binary stream, an Android Parcel
 * and a readable text dump. writeTo and readFrom walk the same 44 fields under fixed tags 0 to 43,
 * so a field's tag must stay identical in both methods and in any peer that reads the bytes. The
 * Parcel path adds no format of its own: writeToParcel wraps the writeTo bytes in one byte array,
 * and CREATOR unpacks them through readFrom. readFrom uses six static template objects shared by
 * every instance and creates each one the first time it is needed. equals and hashCode cover the
 * same fields, so equal records hash alike.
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

/**
 * Extends JceStruct for the stream methods and implements Parcelable so instances can be placed in
 * a Parcel in their JCE byte form.
 */
public class GameBaseInfo extends JceStruct implements Cloneable,Parcelable{
	/**
	 * Leaves every field at its declared default: strings empty, ints and the long zero, lists and
	 * nested structs null. CREATOR relies on this constructor before filling the object through
	 * readFrom.
	 */
	public GameBaseInfo() {
	}

	/**
	 * Delegates to the inherited clone. If that throws CloneNotSupportedException, the exception
	 * is swallowed and the method returns null, so callers must handle a null result.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Fields are declared in tag order. gameId is tag 0 and each following field takes the next
	 * tag, up to baseGameId at 43, matching writeTo, readFrom, display, equals and hashCode.
	 */
	public int gameId = 0;
	/**
	 * String fields start as empty strings but are marked nullable, because readFrom stores
	 * whatever readString returns and writeTo has a branch that skips null strings.
	 */
	@Nullable
	public String gameName = "";
	@Nullable
	public String gameIcon = "";
	@Nullable
	public String gameScore = "";
	/**
	 * The three list fields and three struct fields start null, so a fresh instance writes none of
	 * tags 4, 26, 29, 30, 31 and 36 until they are set.
	 */
	@Nullable
	public java.util.ArrayList<GameTag> gameTags = null;
	/**
	 * Primitive fields have no null state, so writeTo always emits their tags, zero values
	 * included.
	 */
	public int isIos = 0;
	public int isAndroid = 0;
	public int gameDownloadCount = 0;
	@Nullable
	public String gamePublisher = "";
	@Nullable
	public String gameDeveloper = "";
	@Nullable
	public String gameBrief = "";
	@Nullable
	public String gameIntro = "";
	@Nullable
	public String gameLatestReleases = "";
	@Nullable
	public String gameLanguages = "";
	@Nullable
	public String gameEnvironments = "";
	@Nullable
	public String gameScreenshots = "";
	@Nullable
	public String gameVideos = "";
	@Nullable
	public String vid = "";
	@Nullable
	public String commentId = "";
	public int isHorizontalScreen = 0;
	@Nullable
	public String gameVideoScreenshot = "";
	@Nullable
	public String gameVideoDuration = "";
	public int postStatus = 0;
	public int reserveNum = 0;
	public int isReserve = 0;
	@Nullable
	public String reserveInfo = "";
	@Nullable
	public java.util.ArrayList<ReserveDetail> reserveDetails = null;
	@Nullable
	public String noticeText = "";
	@Nullable
	public String noticeUrl = "";
	@Nullable
	public GameMediaInfo mediaInfo = null;
	@Nullable
	public GameDynamicInfo dynamicInfo = null;
	@Nullable
	public java.util.ArrayList<GameNoticeInfo> noticeInfo = null;
	@Nullable
	public String tip = "";
	@Nullable
	public String developerWords = "";
	public int recGame = 0;
	public int publishTime = 0;
	@Nullable
	public GameGuideReserve tGuideReserve = null;
	public int joint = 0;
	@Nullable
	public String guideBtnJumpUrl = "";
	@Nullable
	public String guideBtnText = "";
	public int isReserveWifi = 0;
	public int status = 0;
	public int appId = 0;
	/**
	 * The only long field; its type selects the long overloads when it is written and read at tag
	 * 43, the last tag.
	 */
	public long baseGameId = 0L;

	/**
	 * Assigns every argument directly, so lists and nested structs are shared with the caller
	 * rather than copied, and null arguments stay null. Later changes to a passed list show up in
	 * this object and in what writeTo emits.
	 */
	public GameBaseInfo(int gameId, String gameName, String gameIcon,
			String gameScore, ArrayList<GameTag> gameTags, int isIos,
			int isAndroid, int gameDownloadCount, String gamePublisher,
			String gameDeveloper, String gameBrief, String gameIntro,
			String gameLatestReleases, String gameLanguages,
			String gameEnvironments, String gameScreenshots, String gameVideos,
			String vid, String commentId, int isHorizontalScreen,
			String gameVideoScreenshot, String gameVideoDuration,
			int postStatus, int reserveNum, int isReserve, String reserveInfo,
			ArrayList<ReserveDetail> reserveDetails, String noticeText,
			String noticeUrl, GameMediaInfo mediaInfo,
			GameDynamicInfo dynamicInfo, ArrayList<GameNoticeInfo> noticeInfo,
			String tip, String developerWords, int recGame, int publishTime,
			GameGuideReserve tGuideReserve, int joint, String guideBtnJumpUrl,
			String guideBtnText, int isReserveWifi, int status, int appId,
			long baseGameId) {
		this.gameId = gameId;
		this.gameName = gameName;
		this.gameIcon = gameIcon;
		this.gameScore = gameScore;
		this.gameTags = gameTags;
		this.isIos = isIos;
		this.isAndroid = isAndroid;
		this.gameDownloadCount = gameDownloadCount;
		this.gamePublisher = gamePublisher;
		this.gameDeveloper = gameDeveloper;
		this.gameBrief = gameBrief;
		this.gameIntro = gameIntro;
		this.gameLatestReleases = gameLatestReleases;
		this.gameLanguages = gameLanguages;
		this.gameEnvironments = gameEnvironments;
		this.gameScreenshots = gameScreenshots;
		this.gameVideos = gameVideos;
		this.vid = vid;
		this.commentId = commentId;
		this.isHorizontalScreen = isHorizontalScreen;
		this.gameVideoScreenshot = gameVideoScreenshot;
		this.gameVideoDuration = gameVideoDuration;
		this.postStatus = postStatus;
		this.reserveNum = reserveNum;
		this.isReserve = isReserve;
		this.reserveInfo = reserveInfo;
		this.reserveDetails = reserveDetails;
		this.noticeText = noticeText;
		this.noticeUrl = noticeUrl;
		this.mediaInfo = mediaInfo;
		this.dynamicInfo = dynamicInfo;
		this.noticeInfo = noticeInfo;
		this.tip = tip;
		this.developerWords = developerWords;
		this.recGame = recGame;
		this.publishTime = publishTime;
		this.tGuideReserve = tGuideReserve;
		this.joint = joint;
		this.guideBtnJumpUrl = guideBtnJumpUrl;
		this.guideBtnText = guideBtnText;
		this.isReserveWifi = isReserveWifi;
		this.status = status;
		this.appId = appId;
		this.baseGameId = baseGameId;
	}

	/**
	 * Short name with a dot-separated namespace; fullClassName below returns the Java package path
	 * instead.
	 */
	public String className() {
		return "GameCenter.GameBaseInfo";
	}

	public String fullClassName() {
		return "com.duowan.GameCenter.GameBaseInfo";
	}

	/**
	 * Emits fields in ascending tag order. A reference field is written only when it is non-null,
	 * so a null string, list or struct leaves its tag absent from the stream rather than writing
	 * an empty value. For example, a record built with the full constructor, every reference
	 * non-null except gameName, produces tags 0 and 2 through 43 but no tag 1.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(gameId, 0);
		if (null != gameName) {
			_os.write(gameName, 1);
		}
		if (null != gameIcon) {
			_os.write(gameIcon, 2);
		}
		if (null != gameScore) {
			_os.write(gameScore, 3);
		}
		if (null != gameTags) {
			_os.write(gameTags, 4);
		}
		_os.write(isIos, 5);
		_os.write(isAndroid, 6);
		_os.write(gameDownloadCount, 7);
		if (null != gamePublisher) {
			_os.write(gamePublisher, 8);
		}
		if (null != gameDeveloper) {
			_os.write(gameDeveloper, 9);
		}
		if (null != gameBrief) {
			_os.write(gameBrief, 10);
		}
		if (null != gameIntro) {
			_os.write(gameIntro, 11);
		}
		if (null != gameLatestReleases) {
			_os.write(gameLatestReleases, 12);
		}
		if (null != gameLanguages) {
			_os.write(gameLanguages, 13);
		}
		if (null != gameEnvironments) {
			_os.write(gameEnvironments, 14);
		}
		if (null != gameScreenshots) {
			_os.write(gameScreenshots, 15);
		}
		if (null != gameVideos) {
			_os.write(gameVideos, 16);
		}
		if (null != vid) {
			_os.write(vid, 17);
		}
		if (null != commentId) {
			_os.write(commentId, 18);
		}
		_os.write(isHorizontalScreen, 19);
		if (null != gameVideoScreenshot) {
			_os.write(gameVideoScreenshot, 20);
		}
		if (null != gameVideoDuration) {
			_os.write(gameVideoDuration, 21);
		}
		_os.write(postStatus, 22);
		_os.write(reserveNum, 23);
		_os.write(isReserve, 24);
		if (null != reserveInfo) {
			_os.write(reserveInfo, 25);
		}
		if (null != reserveDetails) {
			_os.write(reserveDetails, 26);
		}
		if (null != noticeText) {
			_os.write(noticeText, 27);
		}
		if (null != noticeUrl) {
			_os.write(noticeUrl, 28);
		}
		if (null != mediaInfo) {
			_os.write(mediaInfo, 29);
		}
		if (null != dynamicInfo) {
			_os.write(dynamicInfo, 30);
		}
		if (null != noticeInfo) {
			_os.write(noticeInfo, 31);
		}
		if (null != tip) {
			_os.write(tip, 32);
		}
		if (null != developerWords) {
			_os.write(developerWords, 33);
		}
		_os.write(recGame, 34);
		_os.write(publishTime, 35);
		if (null != tGuideReserve) {
			_os.write(tGuideReserve, 36);
		}
		_os.write(joint, 37);
		if (null != guideBtnJumpUrl) {
			_os.write(guideBtnJumpUrl, 38);
		}
		if (null != guideBtnText) {
			_os.write(guideBtnText, 39);
		}
		_os.write(isReserveWifi, 40);
		_os.write(status, 41);
		_os.write(appId, 42);
		_os.write(baseGameId, 43);
	}

	/**
	 * Templates shared by every instance and created on first need inside readFrom. readFrom hands
	 * them to the stream's read calls to describe the type to decode, then stores the returned
	 * value, not the template itself, in the field.
	 */
	public static java.util.ArrayList<GameTag> cache_gameTags;
	public static java.util.ArrayList<ReserveDetail> cache_reserveDetails;
	public static GameMediaInfo cache_mediaInfo;
	public static GameDynamicInfo cache_dynamicInfo;
	public static java.util.ArrayList<GameNoticeInfo> cache_noticeInfo;
	public static GameGuideReserve cache_tGuideReserve;

	/**
	 * Reads tags in the same order and with the same types that writeTo uses. Changing a tag
	 * number or a field type in one method without the other breaks the round trip, including the
	 * Parcel path, which depends on both.
	 */
	public void readFrom(JceInputStream _is) {
		this.gameId = _is.read(this.gameId, 0, false);
		this.gameName = _is.readString(1, false);
		this.gameIcon = _is.readString(2, false);
		this.gameScore = _is.readString(3, false);
		// List templates hold one default element because generic types are erased at runtime. The
		// sample element is therefore the only way the list carries its element type into the read
		// call.
		if (null == cache_gameTags) {
			cache_gameTags = new java.util.ArrayList<GameTag>();
			GameTag vhcgameTag = new GameTag();
			cache_gameTags.add(vhcgameTag);
		}
		this.gameTags = _is.read(cache_gameTags,
				4, false);
		this.isIos = _is.read(this.isIos, 5, false);
		this.isAndroid = _is.read(this.isAndroid, 6, false);
		this.gameDownloadCount = _is.read(this.gameDownloadCount, 7, false);
		this.gamePublisher = _is.readString(8, false);
		this.gameDeveloper = _is.readString(9, false);
		this.gameBrief = _is.readString(10, false);
		this.gameIntro = _is.readString(11, false);
		this.gameLatestReleases = _is.readString(12, false);
		this.gameLanguages = _is.readString(13, false);
		this.gameEnvironments = _is.readString(14, false);
		this.gameScreenshots = _is.readString(15, false);
		this.gameVideos = _is.readString(16, false);
		this.vid = _is.readString(17, false);
		this.commentId = _is.readString(18, false);
		this.isHorizontalScreen = _is.read(this.isHorizontalScreen, 19, false);
		this.gameVideoScreenshot = _is.readString(20, false);
		this.gameVideoDuration = _is.readString(21, false);
		this.postStatus = _is.read(this.postStatus, 22, false);
		this.reserveNum = _is.read(this.reserveNum, 23, false);
		this.isReserve = _is.read(this.isReserve, 24, false);
		this.reserveInfo = _is.readString(25, false);
		// Seeded the same way as cache_gameTags, with one default ReserveDetail standing for the
		// element type of tag 26.
		if (null == cache_reserveDetails) {
			cache_reserveDetails = new java.util.ArrayList<ReserveDetail>();
			ReserveDetail vhcreserveDetail = new ReserveDetail();
			cache_reserveDetails.add(vhcreserveDetail);
		}
		this.reserveDetails = _is.read(
				cache_reserveDetails, 26, false);
		this.noticeText = _is.readString(27, false);
		this.noticeUrl = _is.readString(28, false);
		// Struct templates need no element; a bare default instance is enough to describe the
		// type.
		if (null == cache_mediaInfo) {
			cache_mediaInfo = new GameMediaInfo();
		}
		this.mediaInfo = _is.read(cache_mediaInfo, 29, false);
		if (null == cache_dynamicInfo) {
			cache_dynamicInfo = new GameDynamicInfo();
		}
		this.dynamicInfo = _is.read(cache_dynamicInfo, 30,
				false);
		if (null == cache_noticeInfo) {
			cache_noticeInfo = new java.util.ArrayList<GameNoticeInfo>();
			GameNoticeInfo vhcgameNoticeInfo = new GameNoticeInfo();
			cache_noticeInfo.add(vhcgameNoticeInfo);
		}
		this.noticeInfo = _is.read(
				cache_noticeInfo, 31, false);
		this.tip = _is.readString(32, false);
		this.developerWords = _is.readString(33, false);
		this.recGame = _is.read(this.recGame, 34, false);
		this.publishTime = _is.read(this.publishTime, 35, false);
		// Last template to be created; like the other five, it is built once and then reused by
		// every later readFrom on any instance.
		if (null == cache_tGuideReserve) {
			cache_tGuideReserve = new GameGuideReserve();
		}
		this.tGuideReserve = _is.read(cache_tGuideReserve,
				36, false);
		this.joint = _is.read(this.joint, 37, false);
		this.guideBtnJumpUrl = _is.readString(38, false);
		this.guideBtnText = _is.readString(39, false);
		this.isReserveWifi = _is.read(this.isReserveWifi, 40, false);
		this.status = _is.read(this.status, 41, false);
		this.appId = _is.read(this.appId, 42, false);
		// The long field type selects the long overload of read, matching the long that writeTo
		// emits at tag 43.
		this.baseGameId = _is.read(this.baseGameId, 43, false);
	}

	/**
	 * Appends each field with its name through one JceDisplayer at the given indent level, in tag
	 * order. Null fields are passed as well, so how they appear depends on the displayer.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(gameId, "gameId");
		_ds.display(gameName, "gameName");
		_ds.display(gameIcon, "gameIcon");
		_ds.display(gameScore, "gameScore");
		_ds.display(gameTags, "gameTags");
		_ds.display(isIos, "isIos");
		_ds.display(isAndroid, "isAndroid");
		_ds.display(gameDownloadCount, "gameDownloadCount");
		_ds.display(gamePublisher, "gamePublisher");
		_ds.display(gameDeveloper, "gameDeveloper");
		_ds.display(gameBrief, "gameBrief");
		_ds.display(gameIntro, "gameIntro");
		_ds.display(gameLatestReleases, "gameLatestReleases");
		_ds.display(gameLanguages, "gameLanguages");
		_ds.display(gameEnvironments, "gameEnvironments");
		_ds.display(gameScreenshots, "gameScreenshots");
		_ds.display(gameVideos, "gameVideos");
		_ds.display(vid, "vid");
		_ds.display(commentId, "commentId");
		_ds.display(isHorizontalScreen, "isHorizontalScreen");
		_ds.display(gameVideoScreenshot, "gameVideoScreenshot");
		_ds.display(gameVideoDuration, "gameVideoDuration");
		_ds.display(postStatus, "postStatus");
		_ds.display(reserveNum, "reserveNum");
		_ds.display(isReserve, "isReserve");
		_ds.display(reserveInfo, "reserveInfo");
		_ds.display(reserveDetails, "reserveDetails");
		_ds.display(noticeText, "noticeText");
		_ds.display(noticeUrl, "noticeUrl");
		_ds.display(mediaInfo, "mediaInfo");
		_ds.display(dynamicInfo, "dynamicInfo");
		_ds.display(noticeInfo, "noticeInfo");
		_ds.display(tip, "tip");
		_ds.display(developerWords, "developerWords");
		_ds.display(recGame, "recGame");
		_ds.display(publishTime, "publishTime");
		_ds.display(tGuideReserve, "tGuideReserve");
		_ds.display(joint, "joint");
		_ds.display(guideBtnJumpUrl, "guideBtnJumpUrl");
		_ds.display(guideBtnText, "guideBtnText");
		_ds.display(isReserveWifi, "isReserveWifi");
		_ds.display(status, "status");
		_ds.display(appId, "appId");
		_ds.display(baseGameId, "baseGameId");
	}

	/**
	 * Requires an exact class match through getClass, so a subclass instance never equals a
	 * GameBaseInfo. Fields are compared in tag order, and short-circuit evaluation stops at the
	 * first mismatch.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o) {
			return false;
		}
		if (GameBaseInfo.class != o.getClass()) {
			return false;
		}
		GameBaseInfo t = (GameBaseInfo) o;
		return (JceUtil.equals(this.gameId, t.gameId)
				&& JceUtil.equals(this.gameName, t.gameName)
				&& JceUtil.equals(this.gameIcon, t.gameIcon)
				&& JceUtil.equals(this.gameScore, t.gameScore)
				&& JceUtil.equals(this.gameTags, t.gameTags)
				&& JceUtil.equals(this.isIos, t.isIos)
				&& JceUtil.equals(this.isAndroid, t.isAndroid)
				&& JceUtil.equals(this.gameDownloadCount, t.gameDownloadCount)
				&& JceUtil.equals(this.gamePublisher, t.gamePublisher)
				&& JceUtil.equals(this.gameDeveloper, t.gameDeveloper)
				&& JceUtil.equals(this.gameBrief, t.gameBrief)
				&& JceUtil.equals(this.gameIntro, t.gameIntro)
				&& JceUtil.equals(this.gameLatestReleases,
						t.gameLatestReleases)
				&& JceUtil.equals(this.gameLanguages, t.gameLanguages)
				&& JceUtil.equals(this.gameEnvironments, t.gameEnvironments)
				&& JceUtil.equals(this.gameScreenshots, t.gameScreenshots)
				&& JceUtil.equals(this.gameVideos, t.gameVideos)
				&& JceUtil.equals(this.vid, t.vid)
				&& JceUtil.equals(this.commentId, t.commentId)
				&& JceUtil.equals(this.isHorizontalScreen,
						t.isHorizontalScreen)
				&& JceUtil.equals(this.gameVideoScreenshot,
						t.gameVideoScreenshot)
				&& JceUtil.equals(this.gameVideoDuration,
						t.gameVideoDuration)
				&& JceUtil.equals(this.postStatus, t.postStatus)
				&& JceUtil.equals(this.reserveNum, t.reserveNum)
				&& JceUtil.equals(this.isReserve, t.isReserve)
				&& JceUtil.equals(this.reserveInfo, t.reserveInfo)
				&& JceUtil.equals(this.reserveDetails, t.reserveDetails)
				&& JceUtil.equals(this.noticeText, t.noticeText)
				&& JceUtil.equals(this.noticeUrl, t.noticeUrl)
				&& JceUtil.equals(this.mediaInfo, t.mediaInfo)
				&& JceUtil.equals(this.dynamicInfo, t.dynamicInfo)
				&& JceUtil.equals(this.noticeInfo, t.noticeInfo)
				&& JceUtil.equals(this.tip, t.tip)
				&& JceUtil.equals(this.developerWords,
						t.developerWords)
				&& JceUtil.equals(this.recGame, t.recGame)
				&& JceUtil.equals(this.publishTime, t.publishTime)
				&& JceUtil.equals(this.tGuideReserve, t.tGuideReserve)
				&& JceUtil.equals(this.joint, t.joint)
				&& JceUtil.equals(this.guideBtnJumpUrl,
						t.guideBtnJumpUrl)
				&& JceUtil.equals(this.guideBtnText, t.guideBtnText)
				&& JceUtil.equals(this.isReserveWifi, t.isReserveWifi)
				&& JceUtil.equals(this.status, t.status)
				&& JceUtil.equals(this.appId, t.appId)
				&& JceUtil.equals(this.baseGameId, t.baseGameId));
	}

	/**
	 * Packs one hash per field into an int array, in the same 44-field order that equals uses, and
	 * folds it with Arrays.hashCode. That fold starts at 1 and computes 31 * result + element for
	 * each entry; for two entries a and b it gives 961 + 31a + b. Keeping this field list
	 * identical to the one in equals keeps equal objects hashing alike.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] {
				JceUtil.hashCode(gameId),
				JceUtil.hashCode(gameName),
				JceUtil.hashCode(gameIcon),
				JceUtil.hashCode(gameScore),
				JceUtil.hashCode(gameTags),
				JceUtil.hashCode(isIos),
				JceUtil.hashCode(isAndroid),
				JceUtil.hashCode(gameDownloadCount),
				JceUtil.hashCode(gamePublisher),
				JceUtil.hashCode(gameDeveloper),
				JceUtil.hashCode(gameBrief),
				JceUtil.hashCode(gameIntro),
				JceUtil.hashCode(gameLatestReleases),
				JceUtil.hashCode(gameLanguages),
				JceUtil.hashCode(gameEnvironments),
				JceUtil.hashCode(gameScreenshots),
				JceUtil.hashCode(gameVideos),
				JceUtil.hashCode(vid),
				JceUtil.hashCode(commentId),
				JceUtil.hashCode(isHorizontalScreen),
				JceUtil.hashCode(gameVideoScreenshot),
				JceUtil.hashCode(gameVideoDuration),
				JceUtil.hashCode(postStatus),
				JceUtil.hashCode(reserveNum),
				JceUtil.hashCode(isReserve),
				JceUtil.hashCode(reserveInfo),
				JceUtil.hashCode(reserveDetails),
				JceUtil.hashCode(noticeText),
				JceUtil.hashCode(noticeUrl),
				JceUtil.hashCode(mediaInfo),
				JceUtil.hashCode(dynamicInfo),
				JceUtil.hashCode(noticeInfo),
				JceUtil.hashCode(tip),
				JceUtil.hashCode(developerWords),
				JceUtil.hashCode(recGame),
				JceUtil.hashCode(publishTime),
				JceUtil.hashCode(tGuideReserve),
				JceUtil.hashCode(joint),
				JceUtil.hashCode(guideBtnJumpUrl),
				JceUtil.hashCode(guideBtnText),
				JceUtil.hashCode(isReserveWifi),
				JceUtil.hashCode(status),
				JceUtil.hashCode(appId),
				JceUtil.hashCode(baseGameId) });
	}

	/**
	 * Returns 0 because the parcel carries only a byte array and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Serializes through writeTo into a fresh JceOutputStream and writes the result as a single
	 * length-prefixed byte array; flags are ignored. Any field that writeTo skips, such as a null
	 * string, is also absent after the parcel round trip.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jos=new JceOutputStream();
		this.writeTo(jos);
		dest.writeByteArray(jos.toByteArray());
	}

	/**
	 * Reverses writeToParcel: createByteArray reads back the array written there, warp points a
	 * new JceInputStream at it, and readFrom fills a default instance. The two sides must stay
	 * symmetric, since the parcel holds nothing but that one array.
	 */
	public static final Parcelable.Creator<GameBaseInfo> CREATOR=new Parcelable.Creator<GameBaseInfo>() {
		@Override
		public GameBaseInfo createFromParcel(Parcel source) {
			byte[] data=source.createByteArray();
			JceInputStream jis=new JceInputStream();
			jis.warp(data);
			GameBaseInfo info=new GameBaseInfo();
			info.readFrom(jis);
			return info;
		}

		@Override
		public GameBaseInfo[] newArray(int size) {
			return new GameBaseInfo[size];
		}
	};
}
