/*
 * Defines the wire model of one game card: identity, card text and images, video, welfare,
 * reservation details, tags and an alert id, with each field bound to a fixed numeric tag from 0
 * to 32. writeTo encodes the fields in tag order and readFrom decodes them back by the same tags,
 * so the two methods must always change together. Android parceling uses the same encoding:
 * writeToParcel stores the JCE bytes as one byte array and CREATOR rebuilds an instance from them.
 * equals, hashCode and display all walk the same field list in declaration order. The static cache
 * lists are shared by every instance and serve only as element-type templates while decoding.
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

/**
 * Default values are 0 for numbers and "" for strings, with null only for the two lists, so a
 * freshly constructed card writes every tag except 23 and 31.
 */
public class GameCardInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Each public field is read and written under the tag given for it in readFrom and writeTo,
     * counting up in declaration order from 0 here to 32 for alertId; changing a tag breaks
     * compatibility with data encoded under the old one.
     */
    public int gameId = 0;

    @Nullable
    public String gameIcon = "";

    @Nullable
    public String gameName = "";

    public int gameDownloadCount = 0;

    @Nullable
    public String cardName = "";

    @Nullable
    public String cardIntro = "";

    @Nullable
    public String cardBgPic = "";

    public int cardType = 0;

    public int showType = 0;

    public int welfareType = 0;

    public int welfareShowType = 0;

    public long vid = 0;

    @Nullable
    public String videoUrl = "";

    public int startTime = 0;

    public int endTime = 0;

    public int weight = 0;

    @Nullable
    public String gameScore = "";

    @Nullable
    public String videoDuration = "";

    public int welfareId = 0;

    public int postStatus = 0;

    public int reserveNum = 0;

    public int isReserve = 0;

    @Nullable
    public String reserveInfo = "";

    /**
     * Starts as null, so writeTo leaves tag 23 out until a list is assigned.
     */
    @Nullable
    public ArrayList<ReserveDetail> reserveDetails = null;

    @Nullable
    public String actionUrl = "";

    @Nullable
    public String cardVideoResource = "";

    @Nullable
    public String cardOtherIcon = "";

    @Nullable
    public String buttonPic = "";

    @Nullable
    public String buttonClickedPic = "";

    public int cardImgType = 0;

    public int alertType = 0;

    /**
     * Starts as null, so writeTo leaves tag 31 out until a list is assigned.
     */
    @Nullable
    public ArrayList<String> tags = null;

    public long alertId = 0;

    public GameCardInfo() {
    }

    /**
     * Assigns every argument as given, including both list references, so the caller and this
     * object share those lists and later changes to them show up here.
     */
    public GameCardInfo(int gameId, String gameIcon, String gameName, int gameDownloadCount, String cardName, String cardIntro, String cardBgPic, int cardType, int showType, int welfareType, int welfareShowType, long vid, String videoUrl, int startTime, int endTime, int weight, String gameScore, String videoDuration, int welfareId, int postStatus, int reserveNum, int isReserve, String reserveInfo, ArrayList<ReserveDetail> reserveDetails, String actionUrl, String cardVideoResource, String cardOtherIcon, String buttonPic, String buttonClickedPic, int cardImgType, int alertType, ArrayList<String> tags, long alertId) {
        this.gameId = gameId;
        this.gameIcon = gameIcon;
        this.gameName = gameName;
        this.gameDownloadCount = gameDownloadCount;
        this.cardName = cardName;
        this.cardIntro = cardIntro;
        this.cardBgPic = cardBgPic;
        this.cardType = cardType;
        this.showType = showType;
        this.welfareType = welfareType;
        this.welfareShowType = welfareShowType;
        this.vid = vid;
        this.videoUrl = videoUrl;
        this.startTime = startTime;
        this.endTime = endTime;
        this.weight = weight;
        this.gameScore = gameScore;
        this.videoDuration = videoDuration;
        this.welfareId = welfareId;
        this.postStatus = postStatus;
        this.reserveNum = reserveNum;
        this.isReserve = isReserve;
        this.reserveInfo = reserveInfo;
        this.reserveDetails = reserveDetails;
        this.actionUrl = actionUrl;
        this.cardVideoResource = cardVideoResource;
        this.cardOtherIcon = cardOtherIcon;
        this.buttonPic = buttonPic;
        this.buttonClickedPic = buttonClickedPic;
        this.cardImgType = cardImgType;
        this.alertType = alertType;
        this.tags = tags;
        this.alertId = alertId;
    }

    /**
     * Delegates to the superclass clone and returns null if that throws
     * CloneNotSupportedException, so callers must handle a null result.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Returns the short module-qualified name, while fullClassName returns the Java
     * package-qualified one.
     */
    public String className() {
        return "GameCenter.GameCardInfo";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameCardInfo";
    }

    /**
     * Encodes the whole struct with writeTo and stores the result as a single byte array; flags
     * has no effect on the output.
     */
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        final JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    /**
     * Rebuilds a card from a parcel by reversing writeToParcel: it reads the byte array, wraps it
     * in a JCE input stream and decodes it into a fresh instance with readFrom.
     */
    public static final Creator<GameCardInfo> CREATOR = new Creator<GameCardInfo>() {
        @Override
        public GameCardInfo createFromParcel(final Parcel in) {
            // createByteArray must pair with the writeByteArray call in writeToParcel, or the
            // parcel position and contents go out of step.
            final byte[] buf = in.createByteArray();
            final JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            final GameCardInfo jceStruct = new GameCardInfo();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public GameCardInfo[] newArray(final int size) {
            return new GameCardInfo[size];
        }
    };


    /**
     * Returns 0 because the parceled form is a plain byte array with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Appends each field with its name to the builder at the given indent level, in the same order
     * as the fields are declared.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.gameId, "gameId");
        _ds.display(this.gameIcon, "gameIcon");
        _ds.display(this.gameName, "gameName");
        _ds.display(this.gameDownloadCount, "gameDownloadCount");
        _ds.display(this.cardName, "cardName");
        _ds.display(this.cardIntro, "cardIntro");
        _ds.display(this.cardBgPic, "cardBgPic");
        _ds.display(this.cardType, "cardType");
        _ds.display(this.showType, "showType");
        _ds.display(this.welfareType, "welfareType");
        _ds.display(this.welfareShowType, "welfareShowType");
        _ds.display(this.vid, "vid");
        _ds.display(this.videoUrl, "videoUrl");
        _ds.display(this.startTime, "startTime");
        _ds.display(this.endTime, "endTime");
        _ds.display(this.weight, "weight");
        _ds.display(this.gameScore, "gameScore");
        _ds.display(this.videoDuration, "videoDuration");
        _ds.display(this.welfareId, "welfareId");
        _ds.display(this.postStatus, "postStatus");
        _ds.display(this.reserveNum, "reserveNum");
        _ds.display(this.isReserve, "isReserve");
        _ds.display(this.reserveInfo, "reserveInfo");
        _ds.display(this.reserveDetails, "reserveDetails");
        _ds.display(this.actionUrl, "actionUrl");
        _ds.display(this.cardVideoResource, "cardVideoResource");
        _ds.display(this.cardOtherIcon, "cardOtherIcon");
        _ds.display(this.buttonPic, "buttonPic");
        _ds.display(this.buttonClickedPic, "buttonClickedPic");
        _ds.display(this.cardImgType, "cardImgType");
        _ds.display(this.alertType, "alertType");
        _ds.display(this.tags, "tags");
        _ds.display(this.alertId, "alertId");
    }

    /**
     * Two cards are equal only when every one of the 33 fields matches through JceUtil.equals,
     * including both lists.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        // Requires the exact class, so an instance of any subclass is never equal to a plain
        // GameCardInfo.
        if (GameCardInfo.class != _o.getClass()) {
            return false;
        }
        GameCardInfo _t = (GameCardInfo) _o;
        return JceUtil.equals(this.gameId, _t.gameId) && JceUtil.equals(this.gameIcon, _t.gameIcon) && JceUtil.equals(this.gameName, _t.gameName) && JceUtil.equals(this.gameDownloadCount, _t.gameDownloadCount) && JceUtil.equals(this.cardName, _t.cardName) && JceUtil.equals(this.cardIntro, _t.cardIntro) && JceUtil.equals(this.cardBgPic, _t.cardBgPic) && JceUtil.equals(this.cardType, _t.cardType) && JceUtil.equals(this.showType, _t.showType) && JceUtil.equals(this.welfareType, _t.welfareType) && JceUtil.equals(this.welfareShowType, _t.welfareShowType) && JceUtil.equals(this.vid, _t.vid) && JceUtil.equals(this.videoUrl, _t.videoUrl) && JceUtil.equals(this.startTime, _t.startTime) && JceUtil.equals(this.endTime, _t.endTime) && JceUtil.equals(this.weight, _t.weight) && JceUtil.equals(this.gameScore, _t.gameScore) && JceUtil.equals(this.videoDuration, _t.videoDuration) && JceUtil.equals(this.welfareId, _t.welfareId) && JceUtil.equals(this.postStatus, _t.postStatus) && JceUtil.equals(this.reserveNum, _t.reserveNum) && JceUtil.equals(this.isReserve, _t.isReserve) && JceUtil.equals(this.reserveInfo, _t.reserveInfo) && JceUtil.equals(this.reserveDetails, _t.reserveDetails) && JceUtil.equals(this.actionUrl, _t.actionUrl) && JceUtil.equals(this.cardVideoResource, _t.cardVideoResource) && JceUtil.equals(this.cardOtherIcon, _t.cardOtherIcon) && JceUtil.equals(this.buttonPic, _t.buttonPic) && JceUtil.equals(this.buttonClickedPic, _t.buttonClickedPic) && JceUtil.equals(this.cardImgType, _t.cardImgType) && JceUtil.equals(this.alertType, _t.alertType) && JceUtil.equals(this.tags, _t.tags) && JceUtil.equals(this.alertId, _t.alertId);
    }

    /**
     * Folds every field into the result with the usual 31 multiplier, starting from 1; after the
     * first step the value is 31 + hash(gameId), then each later field multiplies the running
     * value by 31 before adding its own hash. It covers the same fields as equals, so a field
     * added to one must be added to the other.
     */
    @Override
    public int hashCode() {
        int _result = 1;
        _result = 31 * _result + JceUtil.hashCode(this.gameId);
        _result = 31 * _result + JceUtil.hashCode(this.gameIcon);
        _result = 31 * _result + JceUtil.hashCode(this.gameName);
        _result = 31 * _result + JceUtil.hashCode(this.gameDownloadCount);
        _result = 31 * _result + JceUtil.hashCode(this.cardName);
        _result = 31 * _result + JceUtil.hashCode(this.cardIntro);
        _result = 31 * _result + JceUtil.hashCode(this.cardBgPic);
        _result = 31 * _result + JceUtil.hashCode(this.cardType);
        _result = 31 * _result + JceUtil.hashCode(this.showType);
        _result = 31 * _result + JceUtil.hashCode(this.welfareType);
        _result = 31 * _result + JceUtil.hashCode(this.welfareShowType);
        _result = 31 * _result + JceUtil.hashCode(this.vid);
        _result = 31 * _result + JceUtil.hashCode(this.videoUrl);
        _result = 31 * _result + JceUtil.hashCode(this.startTime);
        _result = 31 * _result + JceUtil.hashCode(this.endTime);
        _result = 31 * _result + JceUtil.hashCode(this.weight);
        _result = 31 * _result + JceUtil.hashCode(this.gameScore);
        _result = 31 * _result + JceUtil.hashCode(this.videoDuration);
        _result = 31 * _result + JceUtil.hashCode(this.welfareId);
        _result = 31 * _result + JceUtil.hashCode(this.postStatus);
        _result = 31 * _result + JceUtil.hashCode(this.reserveNum);
        _result = 31 * _result + JceUtil.hashCode(this.isReserve);
        _result = 31 * _result + JceUtil.hashCode(this.reserveInfo);
        _result = 31 * _result + JceUtil.hashCode(this.reserveDetails);
        _result = 31 * _result + JceUtil.hashCode(this.actionUrl);
        _result = 31 * _result + JceUtil.hashCode(this.cardVideoResource);
        _result = 31 * _result + JceUtil.hashCode(this.cardOtherIcon);
        _result = 31 * _result + JceUtil.hashCode(this.buttonPic);
        _result = 31 * _result + JceUtil.hashCode(this.buttonClickedPic);
        _result = 31 * _result + JceUtil.hashCode(this.cardImgType);
        _result = 31 * _result + JceUtil.hashCode(this.alertType);
        _result = 31 * _result + JceUtil.hashCode(this.tags);
        _result = 31 * _result + JceUtil.hashCode(this.alertId);
        return _result;
    }

    /**
     * Static and shared across all instances; created on first decode and never changed
     * afterwards.
     */
    public static ArrayList<ReserveDetail> cache_reserveDetails;

    public static ArrayList<String> cache_tags;

    /**
     * Decodes fields by tag in ascending order; every tag is optional, and each numeric read is
     * given the current field value as its default argument.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.gameId = _is.read(this.gameId, 0, false);
        this.gameIcon = _is.readString(1, false);
        this.gameName = _is.readString(2, false);
        this.gameDownloadCount = _is.read(this.gameDownloadCount, 3, false);
        this.cardName = _is.readString(4, false);
        this.cardIntro = _is.readString(5, false);
        this.cardBgPic = _is.readString(6, false);
        this.cardType = _is.read(this.cardType, 7, false);
        this.showType = _is.read(this.showType, 8, false);
        this.welfareType = _is.read(this.welfareType, 9, false);
        this.welfareShowType = _is.read(this.welfareShowType, 10, false);
        this.vid = _is.read(this.vid, 11, false);
        this.videoUrl = _is.readString(12, false);
        this.startTime = _is.read(this.startTime, 13, false);
        this.endTime = _is.read(this.endTime, 14, false);
        this.weight = _is.read(this.weight, 15, false);
        this.gameScore = _is.readString(16, false);
        this.videoDuration = _is.readString(17, false);
        this.welfareId = _is.read(this.welfareId, 18, false);
        this.postStatus = _is.read(this.postStatus, 19, false);
        this.reserveNum = _is.read(this.reserveNum, 20, false);
        this.isReserve = _is.read(this.isReserve, 21, false);
        this.reserveInfo = _is.readString(22, false);
        // The one-element list tells the stream to decode tag 23 as a list of ReserveDetail; the
        // template itself is not stored in the field.
        if (null == cache_reserveDetails) {
            cache_reserveDetails = new ArrayList<ReserveDetail>();
            cache_reserveDetails.add(new ReserveDetail());
        }
        this.reserveDetails = _is.read(cache_reserveDetails, 23, false);
        this.actionUrl = _is.readString(24, false);
        this.cardVideoResource = _is.readString(25, false);
        this.cardOtherIcon = _is.readString(26, false);
        this.buttonPic = _is.readString(27, false);
        this.buttonClickedPic = _is.readString(28, false);
        this.cardImgType = _is.read(this.cardImgType, 29, false);
        this.alertType = _is.read(this.alertType, 30, false);
        // The single "" element marks tag 31 as a list of strings for the decoder.
        if (null == cache_tags) {
            cache_tags = new ArrayList<String>();
            cache_tags.add("");
        }
        this.tags = _is.read(cache_tags, 31, false);
        this.alertId = _is.read(this.alertId, 32, false);
    }

    /**
     * Writes numeric fields under their tags on every call, while strings and lists are written
     * only when non-null, so a null field becomes a missing tag that readFrom treats as optional.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.gameId, 0);
        // Skipping a null here means the decoded copy gets whatever readString yields for an
        // absent tag 1, not necessarily the "" default.
        if (null != this.gameIcon) {
            _os.write(this.gameIcon, 1);
        }
        if (null != this.gameName) {
            _os.write(this.gameName, 2);
        }
        _os.write(this.gameDownloadCount, 3);
        if (null != this.cardName) {
            _os.write(this.cardName, 4);
        }
        if (null != this.cardIntro) {
            _os.write(this.cardIntro, 5);
        }
        if (null != this.cardBgPic) {
            _os.write(this.cardBgPic, 6);
        }
        _os.write(this.cardType, 7);
        _os.write(this.showType, 8);
        _os.write(this.welfareType, 9);
        _os.write(this.welfareShowType, 10);
        _os.write(this.vid, 11);
        if (null != this.videoUrl) {
            _os.write(this.videoUrl, 12);
        }
        _os.write(this.startTime, 13);
        _os.write(this.endTime, 14);
        _os.write(this.weight, 15);
        if (null != this.gameScore) {
            _os.write(this.gameScore, 16);
        }
        if (null != this.videoDuration) {
            _os.write(this.videoDuration, 17);
        }
        _os.write(this.welfareId, 18);
        _os.write(this.postStatus, 19);
        _os.write(this.reserveNum, 20);
        _os.write(this.isReserve, 21);
        if (null != this.reserveInfo) {
            _os.write(this.reserveInfo, 22);
        }
        if (null != this.reserveDetails) {
            _os.write(this.reserveDetails, 23);
        }
        if (null != this.actionUrl) {
            _os.write(this.actionUrl, 24);
        }
        if (null != this.cardVideoResource) {
            _os.write(this.cardVideoResource, 25);
        }
        if (null != this.cardOtherIcon) {
            _os.write(this.cardOtherIcon, 26);
        }
        if (null != this.buttonPic) {
            _os.write(this.buttonPic, 27);
        }
        if (null != this.buttonClickedPic) {
            _os.write(this.buttonClickedPic, 28);
        }
        _os.write(this.cardImgType, 29);
        _os.write(this.alertType, 30);
        if (null != this.tags) {
            _os.write(this.tags, 31);
        }
        // alertId is the highest tag; a new field would take tag 33 in both this method and
        // readFrom.
        _os.write(this.alertId, 32);
    }

}
