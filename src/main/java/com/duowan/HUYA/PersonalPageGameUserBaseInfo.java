/*
 * Describes a game user's base info: a name, an avatar URL, integer and double scores, a tip,
 * string extension arguments, a base id and two nested structures. It serializes all of this with
 * JCE tags 0 to 8. readFrom decodes the nested structs and the map by handing the stream a
 * prototype from the static cache_ fields, which it builds lazily on first use and shares between
 * all instances. writeTo omits null references and always writes the three numeric fields.
 * writeToParcel and CREATOR carry the same JCE bytes through an Android Parcel, so the tags in
 * readFrom and writeTo must stay identical.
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
import java.util.Map;

public class PersonalPageGameUserBaseInfo extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sGameName = "";
    @Nullable
    public String sAvatarURL = "";
    /**
     * Tag 2; dScore at tag 6 is a separate double, and both are primitives that writeTo always
     * emits.
     */
    public int iScore = 0;
    @Nullable
    public CommonTip tTip = null;

    /**
     * Tag 4; when null, writeTo leaves the tag out instead of writing an empty map.
     */
    @Nullable
    public Map<String, String> mpExtArgs = null;


    public int iGameBaseId = 0;
    public double dScore = 0d;
    @Nullable
    public GameBaseDynamicInfo tDynamicInfo = null;
    @Nullable
    public GameCenterWrapData tGameCenterWrap = null;


    public PersonalPageGameUserBaseInfo() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Delegates to super.clone; a CloneNotSupportedException is swallowed and null is
            // returned.
            o = (PersonalPageGameUserBaseInfo) super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sGameName, "sGameName");
        _ds.display(this.sAvatarURL, "sAvatarURL");
        _ds.display(this.iScore, "iScore");
        _ds.display(this.tTip, "tTip");
        _ds.display(this.mpExtArgs, "mpExtArgs");
        _ds.display(this.iGameBaseId, "iGameBaseId");
        _ds.display(this.dScore, "dScore");
        _ds.display(this.tDynamicInfo, "tDynamicInfo");
        _ds.display(this.tGameCenterWrap, "tGameCenterWrap");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // The exact-class check keeps subclasses from comparing equal to this type.
        if (_o == null || PersonalPageGameUserBaseInfo.class != _o.getClass()) {
            return false;
        }
        PersonalPageGameUserBaseInfo t = (PersonalPageGameUserBaseInfo) _o;
        return (JceUtil.equals(this.sGameName, t.sGameName)) && (JceUtil.equals(this.sAvatarURL, t.sAvatarURL)) && (JceUtil.equals(this.iScore, t.iScore)) && (JceUtil.equals(this.tTip, t.tTip)) && (JceUtil.equals(this.mpExtArgs, t.mpExtArgs)) && (JceUtil.equals(this.iGameBaseId, t.iGameBaseId)) && (JceUtil.equals(this.dScore, t.dScore)) && (JceUtil.equals(this.tDynamicInfo, t.tDynamicInfo)) && (JceUtil.equals(this.tGameCenterWrap, t.tGameCenterWrap));
    }

    @Override
    public int hashCode() {
        // Nine slots, one per field, in the same order as equals; adding or removing a field means
        // changing the array size, this list and the equals chain together.
        int[] arrayOfInt = new int[9];
        arrayOfInt[0] = JceUtil.hashCode(this.sGameName);
        arrayOfInt[1] = JceUtil.hashCode(this.sAvatarURL);
        arrayOfInt[2] = JceUtil.hashCode(this.iScore);
        arrayOfInt[3] = JceUtil.hashCode(this.tTip);
        arrayOfInt[4] = JceUtil.hashCode(this.mpExtArgs);
        arrayOfInt[5] = JceUtil.hashCode(this.iGameBaseId);
        arrayOfInt[6] = JceUtil.hashCode(this.dScore);
        arrayOfInt[7] = JceUtil.hashCode(this.tDynamicInfo);
        arrayOfInt[8] = JceUtil.hashCode(this.tGameCenterWrap);
        return Arrays.hashCode(arrayOfInt);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.sGameName = _is.readString(0, false);
        this.sAvatarURL = _is.readString(1, false);
        this.iScore = _is.read(this.iScore, 2, false);
        // The prototype is created only the first time any instance decodes, then reused by every
        // later readFrom call.
        if (cache_tTip == null) {
            cache_tTip = new com.duowan.HUYA.CommonTip();
        }
        this.tTip = _is.read(cache_tTip, 3, false);
        if (cache_mpExtArgs == null) {
            cache_mpExtArgs = new java.util.HashMap<String, String>();
            // The single String-to-String entry gives the reader the map's key and value types; it
            // is a type marker, not data.
            cache_mpExtArgs.put("", "");
        }
        this.mpExtArgs = _is.read(cache_mpExtArgs, 4, false);
        this.iGameBaseId = _is.read(this.iGameBaseId, 5, false);
        // Passing the field itself as the default keeps its existing value when tag 6 is missing
        // from the stream.
        this.dScore = _is.read(this.dScore, 6, false);
        if (cache_tDynamicInfo == null) {
            cache_tDynamicInfo = new com.duowan.HUYA.GameBaseDynamicInfo();
        }
        this.tDynamicInfo = _is.read(cache_tDynamicInfo, 7, false);
        if (cache_tGameCenterWrap == null) {
            cache_tGameCenterWrap = new com.duowan.HUYA.GameCenterWrapData();
        }
        this.tGameCenterWrap = _is.read(cache_tGameCenterWrap, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.sGameName) {
            _os.write(this.sGameName, 0);
        }
        if (null != this.sAvatarURL) {
            _os.write(this.sAvatarURL, 1);
        }
        // Primitives have no null state, so tags 2, 5 and 6 are written on every call, even when
        // they are 0.
        _os.write(this.iScore, 2);
        if (null != this.tTip) {
            _os.write(this.tTip, 3);
        }
        if (null != this.mpExtArgs) {
            _os.write(this.mpExtArgs, 4);
        }
        _os.write(this.iGameBaseId, 5);
        _os.write(this.dScore, 6);
        if (null != this.tDynamicInfo) {
            _os.write(this.tDynamicInfo, 7);
        }
        if (null != this.tGameCenterWrap) {
            _os.write(this.tGameCenterWrap, 8);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PersonalPageGameUserBaseInfo";
    }

    public String className() {
        return "HUYA.PersonalPageGameUserBaseInfo";
    }

    /**
     * Stores each argument reference as given, so the map and nested structs stay shared with the
     * caller.
     */
    public PersonalPageGameUserBaseInfo(String sGameName, String sAvatarURL, int iScore, CommonTip tTip, Map<String, String> mpExtArgs, int iGameBaseId, double dScore, GameBaseDynamicInfo tDynamicInfo, GameCenterWrapData tGameCenterWrap) {
        this.sGameName = sGameName;
        this.sAvatarURL = sAvatarURL;
        this.iScore = iScore;
        this.tTip = tTip;
        this.mpExtArgs = mpExtArgs;
        this.iGameBaseId = iGameBaseId;
        this.dScore = dScore;
        this.tDynamicInfo = tDynamicInfo;
        this.tGameCenterWrap = tGameCenterWrap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        // The Parcel sees only this opaque byte array; CREATOR must decode it with the matching
        // readFrom.
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    public static final Parcelable.Creator<PersonalPageGameUserBaseInfo> CREATOR = new Parcelable.Creator<PersonalPageGameUserBaseInfo>() {
        @Override
        public PersonalPageGameUserBaseInfo createFromParcel(Parcel source) {
            // Reverses writeToParcel: unwraps the byte array and lets readFrom fill a fresh
            // default instance.
            byte[] bytes = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            PersonalPageGameUserBaseInfo a = new PersonalPageGameUserBaseInfo();
            a.readFrom(inputStream);
            return a;
        }

        @Override
        public PersonalPageGameUserBaseInfo[] newArray(int size) {
            return new PersonalPageGameUserBaseInfo[size];
        }
    };

    // Prototypes that tell readFrom which types to decode.
    public static CommonTip cache_tTip;
    /**
     * These are public and static, so every instance sees the same prototypes; they stay null
     * until the first readFrom fills them.
     */
    public static Map<String, String> cache_mpExtArgs;
    public static GameBaseDynamicInfo cache_tDynamicInfo;
    public static GameCenterWrapData cache_tGameCenterWrap;
}
