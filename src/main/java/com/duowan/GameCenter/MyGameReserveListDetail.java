/*
 * Holds a flat record of 27 fields (numbers, strings, two lists of structs, a list of strings and
 * one nested struct) and converts it to and from the Jce tagged binary format. readFrom and
 * writeTo tie each field to a fixed numeric tag, and writeToParcel and CREATOR wrap those two
 * methods, so a Parcel carries exactly the bytes writeTo produces. The static cache_ fields are
 * shared by every instance and act as prototypes that tell the input stream what to build for
 * nested lists and structs. equals, hashCode, display, readFrom and writeTo all walk the fields in
 * declaration order.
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

public class MyGameReserveListDetail extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static prototypes handed to JceInputStream.read in readFrom; each is created on the first
     * decode that needs it and is then reused by all later decodes of any instance.
     */
    public static GameNoticeInfo cache_gameNoticeInfo;
    public static int cache_reserveType;
    public static ArrayList<GameWelfareInfoContent> cache_welConList;
    public static ArrayList<String> cache_gameTags;
    public static ArrayList<GameWelfareList> cache_vWelfareList;
    /**
     * For every numeric field, the initial value is also the fallback in readFrom, because
     * readFrom passes the field's current value as the default for an absent tag.
     */
    public int gameId = 0;
    /**
     * Nullable because the full constructor may store null here; writeTo then leaves tag 1 out of
     * the stream instead of writing it.
     */
    @Nullable
    public String gameName = "";
    @Nullable
    public String gameIcon = "";
    @Nullable
    public String dynamicInfoText = "";
    @Nullable
    public String adrDownloadUrl = "";
    @Nullable
    public String adrFileSize = "";
    @Nullable
    public String adrPackageName = "";
    public int reserveType = 0;
    public int welfareCount = 0;
    @Nullable
    public ArrayList<GameWelfareInfoContent> welConList = null;
    public int dlNumShow = 0;
    @Nullable
    public String gameBrief = "";
    public long adrVersionCode = 0;
    public int canReceivedCouponCnt = 0;
    @Nullable
    public String iosAppstoreId = "";
    @Nullable
    public String iosDownloadUrl = "";
    @Nullable
    public String iosFileSize = "";
    @Nullable
    public String iosVersion = "";
    public int appId = 0;
    public long baseGameId = 0;
    public long gameUid = 0;
    @Nullable
    public ArrayList<String> gameTags = null;
    public double dOverallScore = 0;
    @Nullable
    public ArrayList<GameWelfareList> vWelfareList = null;
    @Nullable
    public GameNoticeInfo gameNoticeInfo = null;
    public int isReserve = 0;
    public int postStatus = 0;

    public MyGameReserveListDetail() {
    }

    /**
     * Shallow copy from Object.clone, so the copy shares the same list and GameNoticeInfo objects
     * with this one; returns null if CloneNotSupportedException is raised.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Passes sb and l to a JceDisplayer and appends every field under its own name in declaration
     * order, for readable dumps of the struct.
     */
    public void display(java.lang.StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(this.gameId, "gameId");
        _os.display(this.gameName, "gameName");
        _os.display(this.gameIcon, "gameIcon");
        _os.display(this.dynamicInfoText, "dynamicInfoText");
        _os.display(this.adrDownloadUrl, "adrDownloadUrl");
        _os.display(this.adrFileSize, "adrFileSize");
        _os.display(this.adrPackageName, "adrPackageName");
        _os.display(this.reserveType, "reserveType");
        _os.display(this.welfareCount, "welfareCount");
        _os.display(this.welConList, "welConList");
        _os.display(this.dlNumShow, "dlNumShow");
        _os.display(this.gameBrief, "gameBrief");
        _os.display(this.adrVersionCode, "adrVersionCode");
        _os.display(this.canReceivedCouponCnt, "canReceivedCouponCnt");
        _os.display(this.iosAppstoreId, "iosAppstoreId");
        _os.display(this.iosDownloadUrl, "iosDownloadUrl");
        _os.display(this.iosFileSize, "iosFileSize");
        _os.display(this.iosVersion, "iosVersion");
        _os.display(this.appId, "appId");
        _os.display(this.baseGameId, "baseGameId");
        _os.display(this.gameUid, "gameUid");
        _os.display(this.gameTags, "gameTags");
        _os.display(this.dOverallScore, "dOverallScore");
        _os.display(this.vWelfareList, "vWelfareList");
        _os.display(this.gameNoticeInfo, "gameNoticeInfo");
        _os.display(this.isReserve, "isReserve");
        _os.display(this.postStatus, "postStatus");
    }

    /**
     * The exact class comparison makes a subclass instance never equal to this class, even with
     * identical fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || MyGameReserveListDetail.class != o.getClass()) {
            return false;
        }

        MyGameReserveListDetail t = (MyGameReserveListDetail) o;
        // Compares all 27 fields through JceUtil.equals; the field set must stay identical to the
        // one in hashCode so equal objects hash alike.
        return (JceUtil.equals(this.gameId, t.gameId)
                && JceUtil.equals(this.gameName, t.gameName)
                && JceUtil.equals(this.gameIcon, t.gameIcon)
                && JceUtil.equals(this.dynamicInfoText, t.dynamicInfoText)
                && JceUtil.equals(this.adrDownloadUrl, t.adrDownloadUrl)
                && JceUtil.equals(this.adrFileSize, t.adrFileSize)
                && JceUtil.equals(this.adrPackageName, t.adrPackageName)
                && JceUtil.equals(this.reserveType, t.reserveType)
                && JceUtil.equals(this.welfareCount, t.welfareCount)
                && JceUtil.equals(this.welConList, t.welConList)
                && JceUtil.equals(this.dlNumShow, t.dlNumShow)
                && JceUtil.equals(this.gameBrief, t.gameBrief)
                && JceUtil.equals(this.adrVersionCode, t.adrVersionCode)
                && JceUtil.equals(this.canReceivedCouponCnt, t.canReceivedCouponCnt)
                && JceUtil.equals(this.iosAppstoreId, t.iosAppstoreId)
                && JceUtil.equals(this.iosDownloadUrl, t.iosDownloadUrl)
                && JceUtil.equals(this.iosFileSize, t.iosFileSize)
                && JceUtil.equals(this.iosVersion, t.iosVersion)
                && JceUtil.equals(this.appId, t.appId)
                && JceUtil.equals(this.baseGameId, t.baseGameId)
                && JceUtil.equals(this.gameUid, t.gameUid)
                && JceUtil.equals(this.gameTags, t.gameTags)
                && JceUtil.equals(this.dOverallScore, t.dOverallScore)
                && JceUtil.equals(this.vWelfareList, t.vWelfareList)
                && JceUtil.equals(this.gameNoticeInfo, t.gameNoticeInfo)
                && JceUtil.equals(this.isReserve, t.isReserve)
                && JceUtil.equals(this.postStatus, t.postStatus)
        );
    }

    /**
     * Collects one hash per field into an array and combines them with Arrays.hashCode, so the
     * result depends on field order as well as values.
     */
    public int hashCode() {
        // The array length must equal the number of fields hashed below; adding a field without
        // enlarging it throws ArrayIndexOutOfBoundsException.
        int __result[] = new int[27];
        int _i = 0;
        __result[_i++] = JceUtil.hashCode(this.gameId);
        __result[_i++] = JceUtil.hashCode(this.gameName);
        __result[_i++] = JceUtil.hashCode(this.gameIcon);
        __result[_i++] = JceUtil.hashCode(this.dynamicInfoText);
        __result[_i++] = JceUtil.hashCode(this.adrDownloadUrl);
        __result[_i++] = JceUtil.hashCode(this.adrFileSize);
        __result[_i++] = JceUtil.hashCode(this.adrPackageName);
        __result[_i++] = JceUtil.hashCode(this.reserveType);
        __result[_i++] = JceUtil.hashCode(this.welfareCount);
        __result[_i++] = JceUtil.hashCode(this.welConList);
        __result[_i++] = JceUtil.hashCode(this.dlNumShow);
        __result[_i++] = JceUtil.hashCode(this.gameBrief);
        __result[_i++] = JceUtil.hashCode(this.adrVersionCode);
        __result[_i++] = JceUtil.hashCode(this.canReceivedCouponCnt);
        __result[_i++] = JceUtil.hashCode(this.iosAppstoreId);
        __result[_i++] = JceUtil.hashCode(this.iosDownloadUrl);
        __result[_i++] = JceUtil.hashCode(this.iosFileSize);
        __result[_i++] = JceUtil.hashCode(this.iosVersion);
        __result[_i++] = JceUtil.hashCode(this.appId);
        __result[_i++] = JceUtil.hashCode(this.baseGameId);
        __result[_i++] = JceUtil.hashCode(this.gameUid);
        __result[_i++] = JceUtil.hashCode(this.gameTags);
        __result[_i++] = JceUtil.hashCode(this.dOverallScore);
        __result[_i++] = JceUtil.hashCode(this.vWelfareList);
        __result[_i++] = JceUtil.hashCode(this.gameNoticeInfo);
        __result[_i++] = JceUtil.hashCode(this.isReserve);
        __result[_i++] = JceUtil.hashCode(this.postStatus);
        return Arrays.hashCode(__result);
    }

    /**
     * Reads every field as optional (false), in ascending tag order matching writeTo; on a reused
     * instance, absent numeric tags keep the values from before the call.
     */
    public void readFrom(JceInputStream _is) {
        this.gameId = _is.read(this.gameId, 0, false);
        // Unlike the numeric reads, the string reads pass no fallback value, so the "" initializer
        // is not handed to the stream here.
        this.gameName = _is.readString(1, false);
        this.gameIcon = _is.readString(2, false);
        this.dynamicInfoText = _is.readString(3, false);
        this.adrDownloadUrl = _is.readString(4, false);
        this.adrFileSize = _is.readString(5, false);
        this.adrPackageName = _is.readString(6, false);
        this.reserveType = _is.read(this.reserveType, 7, false);
        // Tag 9 follows tag 7; no field of this class uses tag 8, 12 or 26, so reader and writer
        // must both skip them.
        this.welfareCount = _is.read(this.welfareCount, 9, false);
        // Builds a one-element prototype list the first time; its GameWelfareInfoContent element
        // is what tells the stream which struct type each decoded element is.
        if (cache_welConList == null) {
            cache_welConList = new ArrayList<GameWelfareInfoContent>();
            GameWelfareInfoContent temp = new GameWelfareInfoContent();
            cache_welConList.add(temp);
        }
        // Unchecked cast: read returns the list as the prototype's type without generic checking.
        this.welConList = (ArrayList<GameWelfareInfoContent>) _is.read(cache_welConList, 10, false);
        this.dlNumShow = _is.read(this.dlNumShow, 11, false);
        this.gameBrief = _is.readString(13, false);
        this.adrVersionCode = _is.read(this.adrVersionCode, 14, false);
        this.canReceivedCouponCnt = _is.read(this.canReceivedCouponCnt, 15, false);
        this.iosAppstoreId = _is.readString(16, false);
        this.iosDownloadUrl = _is.readString(17, false);
        this.iosFileSize = _is.readString(18, false);
        this.iosVersion = _is.readString(19, false);
        this.appId = _is.read(this.appId, 20, false);
        this.baseGameId = _is.read(this.baseGameId, 21, false);
        this.gameUid = _is.read(this.gameUid, 22, false);
        // Same prototype scheme for a list of strings; the single "" element only marks the
        // element type.
        if (cache_gameTags == null) {
            cache_gameTags = new ArrayList<String>();
            String temp = "";
            cache_gameTags.add(temp);
        }
        this.gameTags = (ArrayList<String>) _is.read(cache_gameTags, 23, false);
        this.dOverallScore = _is.read(this.dOverallScore, 24, false);
        if (cache_vWelfareList == null) {
            cache_vWelfareList = new ArrayList<GameWelfareList>();
            GameWelfareList temp = new GameWelfareList();
            cache_vWelfareList.add(temp);
        }
        this.vWelfareList = (ArrayList<GameWelfareList>) _is.read(cache_vWelfareList, 25, false);
        // A plain struct prototype, with no wrapping list, for the single nested GameNoticeInfo at
        // tag 27.
        if (cache_gameNoticeInfo == null) {
            cache_gameNoticeInfo = new GameNoticeInfo();
        }
        this.gameNoticeInfo = (GameNoticeInfo) _is.read(cache_gameNoticeInfo, 27, false);
        this.isReserve = _is.read(this.isReserve, 28, false);
        this.postStatus = _is.read(this.postStatus, 29, false);
    }

    /**
     * Primitive fields are always written; reference fields are written only when non-null, and
     * because readFrom treats every tag as optional, an omitted tag decodes without error.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.gameId, 0);
        if (null != this.gameName) {
            _os.write(this.gameName, 1);
        }
        if (null != this.gameIcon) {
            _os.write(this.gameIcon, 2);
        }
        if (null != this.dynamicInfoText) {
            _os.write(this.dynamicInfoText, 3);
        }
        if (null != this.adrDownloadUrl) {
            _os.write(this.adrDownloadUrl, 4);
        }
        if (null != this.adrFileSize) {
            _os.write(this.adrFileSize, 5);
        }
        if (null != this.adrPackageName) {
            _os.write(this.adrPackageName, 6);
        }
        _os.write(this.reserveType, 7);
        _os.write(this.welfareCount, 9);
        if (null != this.welConList) {
            _os.write(this.welConList, 10);
        }
        _os.write(this.dlNumShow, 11);
        if (null != this.gameBrief) {
            _os.write(this.gameBrief, 13);
        }
        _os.write(this.adrVersionCode, 14);
        _os.write(this.canReceivedCouponCnt, 15);
        if (null != this.iosAppstoreId) {
            _os.write(this.iosAppstoreId, 16);
        }
        if (null != this.iosDownloadUrl) {
            _os.write(this.iosDownloadUrl, 17);
        }
        if (null != this.iosFileSize) {
            _os.write(this.iosFileSize, 18);
        }
        if (null != this.iosVersion) {
            _os.write(this.iosVersion, 19);
        }
        _os.write(this.appId, 20);
        _os.write(this.baseGameId, 21);
        _os.write(this.gameUid, 22);
        if (null != this.gameTags) {
            _os.write(this.gameTags, 23);
        }
        _os.write(this.dOverallScore, 24);
        if (null != this.vWelfareList) {
            _os.write(this.vWelfareList, 25);
        }
        if (null != this.gameNoticeInfo) {
            _os.write(this.gameNoticeInfo, 27);
        }
        _os.write(this.isReserve, 28);
        _os.write(this.postStatus, 29);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reverses writeToParcel: reads the byte array, binds it to a new JceInputStream with warp,
     * then fills a fresh instance through readFrom.
     */
    public static final Creator<MyGameReserveListDetail> CREATOR = new Creator<MyGameReserveListDetail>() {
        @Override
        public MyGameReserveListDetail createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);

            // A fresh instance means any numeric tag missing from the bytes decodes to the class's
            // initial value, such as 0 for gameId.
            MyGameReserveListDetail _result = new MyGameReserveListDetail();
            _result.readFrom(_is);

            return _result;
        }

        @Override
        public MyGameReserveListDetail[] newArray(int size) {
            return new MyGameReserveListDetail[size];
        }
    };


    /**
     * Stores each argument as given, including the caller's list and GameNoticeInfo references, so
     * later changes to those objects show through this instance.
     */
    public MyGameReserveListDetail(int gameId, String gameName, String gameIcon, String dynamicInfoText, String adrDownloadUrl, String adrFileSize, String adrPackageName, int reserveType, int welfareCount, ArrayList<GameWelfareInfoContent> welConList, int dlNumShow, String gameBrief, long adrVersionCode, int canReceivedCouponCnt, String iosAppstoreId, String iosDownloadUrl, String iosFileSize, String iosVersion, int appId, long baseGameId, long gameUid, ArrayList<String> gameTags, double dOverallScore, ArrayList<GameWelfareList> vWelfareList, GameNoticeInfo gameNoticeInfo, int isReserve, int postStatus) {
        this.gameId = gameId;
        this.gameName = gameName;
        this.gameIcon = gameIcon;
        this.dynamicInfoText = dynamicInfoText;
        this.adrDownloadUrl = adrDownloadUrl;
        this.adrFileSize = adrFileSize;
        this.adrPackageName = adrPackageName;
        this.reserveType = reserveType;
        this.welfareCount = welfareCount;
        this.welConList = welConList;
        this.dlNumShow = dlNumShow;
        this.gameBrief = gameBrief;
        this.adrVersionCode = adrVersionCode;
        this.canReceivedCouponCnt = canReceivedCouponCnt;
        this.iosAppstoreId = iosAppstoreId;
        this.iosDownloadUrl = iosDownloadUrl;
        this.iosFileSize = iosFileSize;
        this.iosVersion = iosVersion;
        this.appId = appId;
        this.baseGameId = baseGameId;
        this.gameUid = gameUid;
        this.gameTags = gameTags;
        this.dOverallScore = dOverallScore;
        this.vWelfareList = vWelfareList;
        this.gameNoticeInfo = gameNoticeInfo;
        this.isReserve = isReserve;
        this.postStatus = postStatus;
    }

    /**
     * Returns the struct name without the Java package prefix; fullClassName below returns it with
     * the package.
     */
    public String className() {
        return "GameCenter.MyGameReserveListDetail";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.MyGameReserveListDetail";
    }
}
