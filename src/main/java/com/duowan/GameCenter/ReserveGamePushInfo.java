/*
 * Describes one game in a reservation push: its gameId, gameName and gameIcon, the adrBundleId and
 * adrDownloadUrl strings, an int appId and a long baseGameId. The seven fields map to JCE tags 0
 * to 6 in declaration order; writeTo always writes the three numeric fields and skips any null
 * string, and readFrom reads every tag as not required. writeToParcel and CREATOR carry these JCE
 * bytes as a single Parcel byte array, so a tag changed in writeTo must be changed in readFrom
 * too, or values land in the wrong fields. Instances also serve as the list elements of
 * ReserveGamePushList.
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

import java.util.Arrays;

public class ReserveGamePushInfo extends JceStruct implements Cloneable, Parcelable {
    public int gameId = 0;
    @Nullable
    public String gameName = "";
    @Nullable
    public String gameIcon = "";
    @Nullable
    public String adrBundleId = "";
    @Nullable
    public String adrDownloadUrl = "";
    public int appId = 0;
    /**
     * Written and read as a JCE long at tag 6, so values beyond the int range survive the round
     * trip, unlike gameId and appId.
     */
    public long baseGameId = 0L;

    public ReserveGamePushInfo() {
    }

    /**
     * Stores the strings as given, so passing null makes writeTo leave that tag out.
     */
    public ReserveGamePushInfo(int gameId, String gameName, String gameIcon, String adrBundleId, String adrDownloadUrl, int appId, long baseGameId) {
        this.gameId = gameId;
        this.gameName = gameName;
        this.gameIcon = gameIcon;
        this.adrBundleId = adrBundleId;
        this.adrDownloadUrl = adrDownloadUrl;
        this.appId = appId;
        this.baseGameId = baseGameId;
    }

    public String className() {
        return "GameCenter.ReserveGamePushInfo";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy; the String fields are immutable, so sharing them between the clone and
            // the original has no visible effect.
            o = super.clone();
        } catch(CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.gameId, 0);
        if(null != this.gameName) {
            _os.write(this.gameName, 1);
        }
        if(null != this.gameIcon) {
            _os.write(this.gameIcon, 2);
        }
        if(null != this.adrBundleId) {
            _os.write(this.adrBundleId, 3);
        }
        if(null != this.adrDownloadUrl) {
            _os.write(this.adrDownloadUrl, 4);
        }
        _os.write(this.appId, 5);
        // Uses the long overload of write, which matches the long read at tag 6 in readFrom.
        _os.write(this.baseGameId, 6);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(this.gameId, "gameId");
        jceDisplayer.display(this.gameName, "gameName");
        jceDisplayer.display(this.gameIcon, "gameIcon");
        jceDisplayer.display(this.adrBundleId, "adrBundleId");
        jceDisplayer.display(this.adrDownloadUrl, "adrDownloadUrl");
        jceDisplayer.display(this.appId, "appId");
        jceDisplayer.display(this.baseGameId, "baseGameId");
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(null == o) {
            return false;
        } else {
            Class<?> otherClass = o.getClass();
            if(ReserveGamePushInfo.class != otherClass) {
                return false;
            } else {
                ReserveGamePushInfo other = (ReserveGamePushInfo)o;
                // Stops at the first of the seven fields that differs, checking them in
                // declaration order.
                return !JceUtil.equals(this.gameId, other.gameId)?false:(!JceUtil.equals(this.gameName, other.gameName)?false:(!JceUtil.equals(this.gameIcon, other.gameIcon)?false:(!JceUtil.equals(this.adrBundleId, other.adrBundleId)?false:(!JceUtil.equals(this.adrDownloadUrl, other.adrDownloadUrl)?false:(!JceUtil.equals(this.appId, other.appId)?false:JceUtil.equals(this.baseGameId, other.baseGameId))))));
            }
        }
    }

    public int hashCode() {
        int[] hashes = new int[7];
        hashes[0] = JceUtil.hashCode(this.gameId);
        hashes[1] = JceUtil.hashCode(this.gameName);
        hashes[2] = JceUtil.hashCode(this.gameIcon);
        hashes[3] = JceUtil.hashCode(this.adrBundleId);
        hashes[4] = JceUtil.hashCode(this.adrDownloadUrl);
        hashes[5] = JceUtil.hashCode(this.appId);
        hashes[6] = JceUtil.hashCode(this.baseGameId);
        // Combines the same seven fields that equals compares, in the same order, through
        // Arrays.hashCode.
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.gameId = _is.read(this.gameId, 0, false);
        // The field is replaced with whatever readString returns, so the "" default set at
        // construction does not survive the read, even when tag 1 is absent.
        this.gameName = _is.readString(1, false);
        this.gameIcon = _is.readString(2, false);
        this.adrBundleId = _is.readString(3, false);
        this.adrDownloadUrl = _is.readString(4, false);
        this.appId = _is.read(this.appId, 5, false);
        this.baseGameId = _is.read(this.baseGameId, 6, false);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ReserveGamePushInfo> CREATOR = new Parcelable.Creator<ReserveGamePushInfo>() {
        public ReserveGamePushInfo createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            ReserveGamePushInfo result = new ReserveGamePushInfo();
            result.readFrom(_is);
            return result;
        }

        public ReserveGamePushInfo[] newArray(int size) {
            return new ReserveGamePushInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.ReserveGamePushInfo";
    }
}
