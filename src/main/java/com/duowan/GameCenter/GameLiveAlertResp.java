/*
 * Holds a GameCeterResponse, a list of GameCardDetail entries, four integers (showPage, viewTime,
 * limitTimes, showTimes) and a string key, and encodes them with JCE under tags 0 to 6. Its
 * constructors and readFrom assign fields directly rather than through setters, and it has no
 * accessors, so callers work with the public fields. readFrom decodes the nested struct and the
 * list using static templates created on first use. writeTo skips each of the three reference
 * fields when it is null. writeToParcel and CREATOR carry the same JCE bytes through a Parcel.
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

public class GameLiveAlertResp extends JceStruct implements Cloneable, Parcelable{
    @Nullable
    public GameCeterResponse response = null;

    @Nullable
    public ArrayList<GameCardDetail> gameCardDetailList = null;

    public int showPage = 0;

    public int viewTime = 0;

    public int limitTimes = 0;

    public int showTimes = 0;

    @Nullable
    public String alertBizKey = "";

    /**
     * Leaves every field at its initializer: null response and list, zero integers and an empty
     * key.
     */
    public GameLiveAlertResp() {
    }

    public GameLiveAlertResp(GameCeterResponse response, ArrayList<GameCardDetail> gameCardDetailList, int showPage, int viewTime, int limitTimes, int showTimes, String alertBizKey) {
        this.response = response;
        this.gameCardDetailList = gameCardDetailList;
        this.showPage = showPage;
        this.viewTime = viewTime;
        this.limitTimes = limitTimes;
        this.showTimes = showTimes;
        this.alertBizKey = alertBizKey;
    }

    public String fullClassName() {
        return "com.duowan.GameRelease.GameLiveAlertResp";
    }

    public String className() {
        return "GameRelease.GameLiveAlertResp";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.response, "response");
        _ds.display(this.gameCardDetailList, "gameCardDetailList");
        _ds.display(this.showPage, "showPage");
        _ds.display(this.viewTime, "viewTime");
        _ds.display(this.limitTimes, "limitTimes");
        _ds.display(this.showTimes, "showTimes");
        _ds.display(this.alertBizKey, "alertBizKey");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        // Requires the exact class, so a subclass instance is never equal.
        if (_o.getClass() != GameLiveAlertResp.class) {
            return false;
        }

        GameLiveAlertResp _t = (GameLiveAlertResp) _o;
        return JceUtil.equals(this.response, _t.response)
                && JceUtil.equals(this.gameCardDetailList, _t.gameCardDetailList)
                && JceUtil.equals(this.showPage, _t.showPage)
                && JceUtil.equals(this.viewTime, _t.viewTime)
                && JceUtil.equals(this.limitTimes, _t.limitTimes)
                && JceUtil.equals(this.showTimes, _t.showTimes)
                && JceUtil.equals(this.alertBizKey, _t.alertBizKey);
    }

    @Override
    public int hashCode() {
        // Hashes the seven fields that equals compares, in the same order, each step computing 31
        // * _r + h.
        int _r = 1;
        _r = 31 * _r + JceUtil.hashCode(this.response);
        _r = 31 * _r + JceUtil.hashCode(this.gameCardDetailList);
        _r = 31 * _r + JceUtil.hashCode(this.showPage);
        _r = 31 * _r + JceUtil.hashCode(this.viewTime);
        _r = 31 * _r + JceUtil.hashCode(this.limitTimes);
        _r = 31 * _r + JceUtil.hashCode(this.showTimes);
        _r = 31 * _r + JceUtil.hashCode(this.alertBizKey);
        return _r;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Template for the nested struct at tag 0, created once and reused by every later decode.
        if (null == cache_response) {
            cache_response = new GameCeterResponse();
        }
        this.response = _is.read(cache_response, 0, false);

        // One placeholder GameCardDetail gives the stream the list's element type, which the
        // erased ArrayList type cannot supply.
        if (null == cache_gameCardDetailList) {
            cache_gameCardDetailList = new ArrayList<GameCardDetail>();
            GameCardDetail tempclass1 = new GameCardDetail();
            cache_gameCardDetailList.add(tempclass1);
        }
        this.gameCardDetailList = _is.read(cache_gameCardDetailList, 1, false);
        // The four integers fall back to their current values when their tags are absent.
        this.showPage = _is.read(this.showPage, 2, false);
        this.viewTime = _is.read(this.viewTime, 3, false);
        this.limitTimes = _is.read(this.limitTimes, 4, false);
        this.showTimes = _is.read(this.showTimes, 5, false);
        // alertBizKey is read without a default, so its stored value comes only from readString.
        this.alertBizKey = _is.readString(6, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.response) {
            _os.write(this.response, 0);
        }
        // A null list or a null key is skipped so that tag 1 or 6 is absent; the integers at tags
        // 2 to 5 are always written.
        if (null != this.gameCardDetailList) {
            _os.write(this.gameCardDetailList, 1);
        }
        _os.write(this.showPage, 2);
        _os.write(this.viewTime, 3);
        _os.write(this.limitTimes, 4);
        _os.write(this.showTimes, 5);
        if (null != this.alertBizKey) {
            _os.write(this.alertBizKey, 6);
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes with writeTo and stores the bytes as one array, matching the createByteArray
        // call in createFromParcel.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GameLiveAlertResp> CREATOR = new Creator<GameLiveAlertResp>() {

        @Override
        public GameLiveAlertResp createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            GameLiveAlertResp _tmp = new GameLiveAlertResp();
            _tmp.readFrom(_is);
            return _tmp;
        }

        @Override
        public GameLiveAlertResp[] newArray(int size) {
            return new GameLiveAlertResp[size];
        }
    };

    /**
     * Static templates shared by all instances and set lazily in readFrom.
     */
    public static GameCeterResponse cache_response;

    public static ArrayList<GameCardDetail> cache_gameCardDetailList;

}
