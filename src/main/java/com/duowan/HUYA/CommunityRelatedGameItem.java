/*
 * Represents one related-game entry as a JCE struct with seven tagged fields, numbered 0 to 6, and
 * converts it between JCE bytes and an Android Parcel. writeTo and readFrom must use the same tag
 * numbers and types. On the Parcel path, writeToParcel writes the writeTo output as one byte
 * array, and the Creator rebuilds the object from that array through readFrom. The two static
 * cache fields are shared by every instance and are created lazily the first time readFrom runs.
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
import java.util.Arrays;

public class CommunityRelatedGameItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template object handed to the input stream when decoding tag 6; created on the first
     * readFrom and reused by every later decode, across all instances.
     */
    public static GameCenterWrapData cache_tGameCenter;
    /**
     * One-element String list handed to the stream as the template for tag 4, so the decoder knows
     * what element type to build.
     */
    public static ArrayList<String> cache_vGameTag;
    public int iGameId = 0;
    @Nullable
    public String sGameIcon = "";
    @Nullable
    public String sGameName = "";
    /**
     * Stored as a double and written unconditionally at tag 3, since a primitive has no null to
     * skip.
     */
    public double sGameScore = 0.0d;
    @Nullable
    public ArrayList<String> vGameTag = null;
    @Nullable
    public String sJumpUrl = "";
    @Nullable
    public GameCenterWrapData tGameCenter = null;

    public CommunityRelatedGameItem() {
    }

    /**
     * Stores each argument as given, including nulls; a null reference field is later left out by
     * writeTo.
     */
    public CommunityRelatedGameItem(int iGameId, String sGameIcon, String sGameName, double sGameScore, ArrayList<String> vGameTag, String sJumpUrl, GameCenterWrapData tGameCenter) {
        this.iGameId = iGameId;
        this.sGameIcon = sGameIcon;
        this.sGameName = sGameName;
        this.sGameScore = sGameScore;
        this.vGameTag = vGameTag;
        this.sJumpUrl = sJumpUrl;
        this.tGameCenter = tGameCenter;
    }

    @Override
    public void writeToParcel(Parcel _parcel, int _flag) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        _parcel.writeByteArray(_jos.toByteArray());
    }

    public static final Parcelable.Creator<CommunityRelatedGameItem> CREATOR = new Parcelable.Creator<CommunityRelatedGameItem>() {
        @Override
        public CommunityRelatedGameItem createFromParcel(Parcel _parcel) {
            // Reads back the byte array written by writeToParcel, so readFrom sees exactly the
            // tagged bytes writeTo produced.
            byte[] _bytes = _parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_bytes);
            CommunityRelatedGameItem _object = new CommunityRelatedGameItem();
            _object.readFrom(_jis);
            return _object;
        }

        @Override
        public CommunityRelatedGameItem[] newArray(int size) {
            return new CommunityRelatedGameItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CommunityRelatedGameItem";
    }

    public String className() {
        return "HUYA.CommunityRelatedGameItem";
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing if the superclass refuses to clone.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.sGameIcon, "sGameIcon");
        _ds.display(this.sGameName, "sGameName");
        _ds.display(this.sGameScore, "sGameScore");
        _ds.display(this.vGameTag, "vGameTag");
        _ds.display(this.sJumpUrl, "sJumpUrl");
        _ds.display(this.tGameCenter, "tGameCenter");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Exact class comparison means a subclass instance never equals this type, even when all
        // fields match.
        if (object == null || CommunityRelatedGameItem.class != object.getClass()) {
            return false;
        }
        CommunityRelatedGameItem _o = (CommunityRelatedGameItem) object;
        return JceUtil.equals(this.iGameId, _o.iGameId) && JceUtil.equals(this.sGameIcon, _o.sGameIcon) && JceUtil.equals(this.sGameName, _o.sGameName) && JceUtil.equals(this.sGameScore, _o.sGameScore) && JceUtil.equals(this.vGameTag, _o.vGameTag) && JceUtil.equals(this.sJumpUrl, _o.sJumpUrl) && JceUtil.equals(this.tGameCenter, _o.tGameCenter);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal objects yield equal hashes.
        int[] result = {JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.sGameIcon), JceUtil.hashCode(this.sGameName), JceUtil.hashCode(this.sGameScore), JceUtil.hashCode(this.vGameTag), JceUtil.hashCode(this.sJumpUrl), JceUtil.hashCode(this.tGameCenter)};
        return Arrays.hashCode(result);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read passes required=false; for primitives the current value is passed as the
        // default, so a missing tag 0 leaves iGameId at 0 on a freshly constructed object.
        this.iGameId = _is.read(this.iGameId, 0, false);
        this.sGameIcon = _is.readString(1, false);
        this.sGameName = _is.readString(2, false);
        this.sGameScore = _is.read(this.sGameScore, 3, false);
        // Built once with a single empty string so the list read at tag 4 has a known element
        // type; later calls reuse it.
        if (cache_vGameTag == null) {
            cache_vGameTag = new ArrayList<>();
            cache_vGameTag.add("");
        }
        // The raw cast is unchecked; the returned list is taken to hold Strings because the
        // template does.
        this.vGameTag = (ArrayList) _is.read(cache_vGameTag, 4, false);
        this.sJumpUrl = _is.readString(5, false);
        if (cache_tGameCenter == null) {
            cache_tGameCenter = new GameCenterWrapData();
        }
        this.tGameCenter = _is.read(cache_tGameCenter, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iGameId, 0);
        // Null references are skipped, so their tags are absent from the output; readFrom
        // tolerates this because no tag is required.
        if (this.sGameIcon != null) {
            _os.write(this.sGameIcon, 1);
        }
        if (this.sGameName != null) {
            _os.write(this.sGameName, 2);
        }
        _os.write(this.sGameScore, 3);
        if (this.vGameTag != null) {
            _os.write(this.vGameTag, 4);
        }
        if (this.sJumpUrl != null) {
            _os.write(this.sJumpUrl, 5);
        }
        if (this.tGameCenter != null) {
            _os.write(this.tGameCenter, 6);
        }
    }
}
