/*
 * Carries one game's base record (id, name, avatar URL, extra string arguments, download data,
 * intro, tags and short intro) and converts it to and from the tagged JCE binary encoding. writeTo
 * emits each field under a fixed tag from 0 to 7, and readFrom reads the same tags back, so the
 * two must stay paired. Parcel transport reuses that encoding: writeToParcel stores the encoded
 * bytes as one byte array, and the Creator decodes them into a new instance. The static cache
 * fields are shared by every instance and give readFrom sample objects for the nested map, struct
 * and list.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommunityGameBaseInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Lazily created on the first readFrom and then reused by every later read; it holds one
     * String-to-String entry so the stream has a sample of the map's key and value types.
     */
    public static Map<String, String> cache_mpExtArgs;
    public static CommunityGameBaseDownloadData cache_tDown;
    public static ArrayList<GameDescriptTag> cache_vTag;
    public static final Parcelable.Creator<CommunityGameBaseInfo> CREATOR = new Creator();
    /**
     * Tag 0 and the only field written unconditionally, since a primitive cannot be null.
     */
    public int iHYGameBaseId = 0;
    @Nullable
    public String sGameName = "";
    @Nullable
    public String sAvatarURL = "";
    @Nullable
    public Map<String, String> mpExtArgs = null;

    //Down的信息
    @Nullable
    public CommunityGameBaseDownloadData tDown = null;

    //游戏简介
    @Nullable
    public String sGameIntro = "";
    @Nullable
    public ArrayList<GameDescriptTag> vTag = null;

    //游戏短简介
    @Nullable
    public String sGameShortIntro = "";

    public CommunityGameBaseInfo() {
    }

    /**
     * Stores every argument as given, nulls included; a null reference field is later left out of
     * writeTo.
     */
    public CommunityGameBaseInfo(int iHYGameBaseId, String sGameName, String sAvatarURL, Map<String, String> mpExtArgs, CommunityGameBaseDownloadData tDown, String sGameIntro, ArrayList<GameDescriptTag> vTag, String sGameShortIntro) {
        this.iHYGameBaseId = iHYGameBaseId;
        this.sGameName = sGameName;
        this.sAvatarURL = sAvatarURL;
        this.mpExtArgs = mpExtArgs;
        this.tDown = tDown;
        this.sGameIntro = sGameIntro;
        this.vTag = vTag;
        this.sGameShortIntro = sGameShortIntro;
    }

    public String className() {
        return "HUYA.CommunityGameBaseInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CommunityGameBaseInfo";
    }

    /**
     * Each reference field is written only when non-null, so a null leaves its tag out of the
     * stream instead of encoding an empty value. These tags must match readFrom, because the tag,
     * not the field name, identifies each value.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iHYGameBaseId, 0);
        if (this.sGameName != null) {
            _os.write(this.sGameName, 1);
        }

        if (this.sAvatarURL != null) {
            _os.write(this.sAvatarURL, 2);
        }

        if (this.mpExtArgs != null) {
            _os.write(this.mpExtArgs, 3);
        }

        if (this.tDown != null) {
            _os.write(this.tDown, 4);
        }

        if (this.sGameIntro != null) {
            _os.write(this.sGameIntro, 5);
        }

        if (this.vTag != null) {
            _os.write(this.vTag, 6);
        }

        if (this.sGameShortIntro != null) {
            _os.write(this.sGameShortIntro, 7);
        }

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iHYGameBaseId, "iHYGameBaseId");
        _ds.display(this.sGameName, "sGameName");
        _ds.display(this.sAvatarURL, "sAvatarURL");
        _ds.display(this.mpExtArgs, "mpExtArgs");
        _ds.display(this.tDown, "tDown");
        _ds.display(this.sGameIntro, "sGameIntro");
        _ds.display(this.vTag, "vTag");
        _ds.display(this.sGameShortIntro, "sGameShortIntro");
    }

    /**
     * Requires an exact class match, so a subclass instance never equals a CommunityGameBaseInfo;
     * fields are then compared in tag order, and the chain stops at the first mismatch.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (CommunityGameBaseInfo.class != other.getClass()) {
            return false;
        } else {
            CommunityGameBaseInfo info = (CommunityGameBaseInfo) other;
            return !JceUtil.equals(this.iHYGameBaseId, info.iHYGameBaseId) ? false : (!JceUtil.equals(this.sGameName, info.sGameName) ? false : (!JceUtil.equals(this.sAvatarURL, info.sAvatarURL) ? false : (!JceUtil.equals(this.mpExtArgs, info.mpExtArgs) ? false : (!JceUtil.equals(this.tDown, info.tDown) ? false : (!JceUtil.equals(this.sGameIntro, info.sGameIntro) ? false : (!JceUtil.equals(this.vTag, info.vTag) ? false : JceUtil.equals(this.sGameShortIntro, info.sGameShortIntro)))))));
        }
    }

    /**
     * Folds each field's hash in tag order as result = 31 * result + h; with hashes h0 and h1 for
     * the first two fields, the value after two steps is 961 + 31*h0 + h1.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.iHYGameBaseId);
        result = 31 * result + JceUtil.hashCode(this.sGameName);
        result = 31 * result + JceUtil.hashCode(this.sAvatarURL);
        result = 31 * result + JceUtil.hashCode(this.mpExtArgs);
        result = 31 * result + JceUtil.hashCode(this.tDown);
        result = 31 * result + JceUtil.hashCode(this.sGameIntro);
        result = 31 * result + JceUtil.hashCode(this.vTag);
        result = 31 * result + JceUtil.hashCode(this.sGameShortIntro);
        return result;
    }

    /**
     * Reads every tag with required set to false; the current id is passed along with tag 0 for
     * the primitive read.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.iHYGameBaseId = _is.read(this.iHYGameBaseId, 0, false);
        this.sGameName = _is.readString(1, false);
        this.sAvatarURL = _is.readString(2, false);
        if (cache_mpExtArgs == null) {
            cache_mpExtArgs = new HashMap();
            cache_mpExtArgs.put("", "");
        }

        this.mpExtArgs = (Map) _is.read(cache_mpExtArgs, 3, false);
        if (cache_tDown == null) {
            cache_tDown = new CommunityGameBaseDownloadData();
        }

        this.tDown = _is.read(cache_tDown, 4, false);
        this.sGameIntro = _is.readString(5, false);
        // The list cache holds one default GameDescriptTag so the stream has a sample element type
        // to decode for tag 6.
        if (cache_vTag == null) {
            cache_vTag = new ArrayList();
            GameDescriptTag tag = new GameDescriptTag();
            cache_vTag.add(tag);
        }

        this.vTag = (ArrayList) _is.read(cache_vTag, 6, false);
        this.sGameShortIntro = _is.readString(7, false);
    }

    /**
     * Delegates to super.clone(); if that throws CloneNotSupportedException, the exception is
     * swallowed and null is returned.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh stream and writes the result as one byte array; flags
     * are not consulted.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    private static final class Creator implements Parcelable.Creator<CommunityGameBaseInfo> {
        Creator() {
        }

        /**
         * Mirrors writeToParcel: reads the byte array back, wraps it in a JceInputStream and fills
         * a new default-constructed instance through readFrom, so a change to one side must be
         * made to the other.
         */
        @Override
        public CommunityGameBaseInfo createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            CommunityGameBaseInfo info = new CommunityGameBaseInfo();
            info.readFrom(jis);
            return info;
        }

        @Override
        public CommunityGameBaseInfo[] newArray(int size) {
            return new CommunityGameBaseInfo[size];
        }
    }
}
