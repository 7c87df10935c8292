/*
 * Holds one on-wall entry (a user's avatar URL, nickname, message, two expiry times, level and
 * UID) and converts it to and from the Jce tagged binary form. writeTo and readFrom use the same
 * tags, 0 to 6, and Android parcelling reuses that encoding. writeToParcel stores the Jce bytes as
 * one byte array, and CREATOR wraps those bytes in a JceInputStream and calls readFrom on a fresh
 * instance. equals, hashCode and display all walk the same seven fields in tag order.
 */
package com.duowan.ActLoveLantern;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WordInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * 上墙用户的头像
     */
    public String sLogoUrl = "";

    /**
     * 上墙用户的名称
     */
    public String sUserNickName = "";

    /**
     * 上墙的留言
     */
    public String sWord = "";

    /**
     * 到期时间
     */
    public long lExpireTime = 0;

    /**
     * 弹幕到期时间
     */
    public long lDanMuExpireTime = 0;

    /**
     * 上墙用户等级
     */
    public int iLevel = 0;

    /**
     * 上墙用户UID
     */
    public long lUid = 0;

    /**
     * Each setter receives the field's own initializer value, so a new instance holds empty
     * strings and zeros.
     */
    public WordInfo() {
        setSLogoUrl(this.sLogoUrl);
        setSUserNickName(this.sUserNickName);
        setSWord(this.sWord);
        setLExpireTime(this.lExpireTime);
        setLDanMuExpireTime(this.lDanMuExpireTime);
        setILevel(this.iLevel);
        setLUid(this.lUid);
    }

    /**
     * Stores every argument through its setter with no checks, so a null string is kept as null
     * and later left out by writeTo.
     */
    public WordInfo(String sLogoUrl, String sUserNickName, String sWord, long lExpireTime, long lDanMuExpireTime, int iLevel, long lUid) {
        setSLogoUrl(sLogoUrl);
        setSUserNickName(sUserNickName);
        setSWord(sWord);
        setLExpireTime(lExpireTime);
        setLDanMuExpireTime(lDanMuExpireTime);
        setILevel(iLevel);
        setLUid(lUid);
    }

    /**
     * Object.clone gives a shallow copy that shares the String references; null is returned only
     * if that call throws.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    /**
     * Same type name as fullClassName without the com.duowan prefix.
     */
    public String className() {
        return "ActLoveLantern.WordInfo";
    }

    public String fullClassName() {
        return "com.duowan.ActLoveLantern.WordInfo";
    }

    /**
     * Each field goes under a fixed tag. The three strings are skipped when null, so a reader sees
     * them as absent, while the four numbers are always written, zero included.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.sLogoUrl) {
            _os.write(this.sLogoUrl, 0);
        }
        if (null != this.sUserNickName) {
            _os.write(this.sUserNickName, 1);
        }
        if (null != this.sWord) {
            _os.write(this.sWord, 2);
        }
        _os.write(this.lExpireTime, 3);
        _os.write(this.lDanMuExpireTime, 4);
        _os.write(this.iLevel, 5);
        _os.write(this.lUid, 6);
    }

    /**
     * Appends each field with its label to the builder at the given indent level, in the same
     * order as the tags.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sLogoUrl, "sLogoUrl");
        _ds.display(this.sUserNickName, "sUserNickName");
        _ds.display(this.sWord, "sWord");
        _ds.display(this.lExpireTime, "lExpireTime");
        _ds.display(this.lDanMuExpireTime, "lDanMuExpireTime");
        _ds.display(this.iLevel, "iLevel");
        _ds.display(this.lUid, "lUid");
    }

    /**
     * The flags are not used. The parcel carries the Jce encoding instead of per-field parcel
     * writes, so any change to writeTo changes what createFromParcel can read back.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<WordInfo> CREATOR = new Creator<WordInfo>() {
        // Reverses writeToParcel: the byte array is read back, wrapped in a stream and decoded
        // into a default instance.
        public WordInfo createFromParcel(Parcel _is) {
            byte[] _data = null;
            _data = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_data);
            WordInfo _result = new WordInfo();
            _result.readFrom(_jis);
            return _result;
        }

        public WordInfo[] newArray(int _n) {
            return new WordInfo[_n];
        }
    };

    /**
     * Requires the exact same class, so an instance of a subclass never compares equal; then each
     * of the seven fields must match through JceUtil.equals.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        if (WordInfo.class != _o.getClass()) {
            return false;
        }

        WordInfo _t = (WordInfo) _o;

        if (!JceUtil.equals(this.sLogoUrl, _t.sLogoUrl)) {
            return false;
        }
        if (!JceUtil.equals(this.sUserNickName, _t.sUserNickName)) {
            return false;
        }
        if (!JceUtil.equals(this.sWord, _t.sWord)) {
            return false;
        }
        if (!JceUtil.equals(this.lExpireTime, _t.lExpireTime)) {
            return false;
        }
        if (!JceUtil.equals(this.lDanMuExpireTime, _t.lDanMuExpireTime)) {
            return false;
        }
        if (!JceUtil.equals(this.iLevel, _t.iLevel)) {
            return false;
        }
        if (!JceUtil.equals(this.lUid, _t.lUid)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Per-field hashes are gathered from the same fields equals compares, so equal objects
        // give equal hashes.
        int[] _array = {JceUtil.hashCode(this.sLogoUrl), JceUtil.hashCode(this.sUserNickName), JceUtil.hashCode(this.sWord), JceUtil.hashCode(this.lExpireTime), JceUtil.hashCode(this.lDanMuExpireTime), JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.lUid)};
        return java.util.Arrays.hashCode(_array);
    }

    /**
     * Every tag is read as optional. For the numbers, the current field value is passed in as the
     * default, which is 0 on an instance built by CREATOR.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.setSLogoUrl(_is.readString(0, false));
        this.setSUserNickName(_is.readString(1, false));
        this.setSWord(_is.readString(2, false));
        this.setLExpireTime(_is.read(this.lExpireTime, 3, false));
        this.setLDanMuExpireTime(_is.read(this.lDanMuExpireTime, 4, false));
        this.setILevel(_is.read(this.iLevel, 5, false));
        this.setLUid(_is.read(this.lUid, 6, false));
    }

    public String getSLogoUrl() {
        return this.sLogoUrl;
    }

    public void setSLogoUrl(String sLogoUrl_) {
        this.sLogoUrl = sLogoUrl_;
    }

    public String getSUserNickName() {
        return this.sUserNickName;
    }

    public void setSUserNickName(String sUserNickName_) {
        this.sUserNickName = sUserNickName_;
    }

    public String getSWord() {
        return this.sWord;
    }

    public void setSWord(String sWord_) {
        this.sWord = sWord_;
    }

    public long getLExpireTime() {
        return this.lExpireTime;
    }

    public void setLExpireTime(long lExpireTime_) {
        this.lExpireTime = lExpireTime_;
    }

    public long getLDanMuExpireTime() {
        return this.lDanMuExpireTime;
    }

    public void setLDanMuExpireTime(long lDanMuExpireTime_) {
        this.lDanMuExpireTime = lDanMuExpireTime_;
    }

    public int getILevel() {
        return this.iLevel;
    }

    public void setILevel(int iLevel_) {
        this.iLevel = iLevel_;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid_) {
        this.lUid = lUid_;
    }

}
