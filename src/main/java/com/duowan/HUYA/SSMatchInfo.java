/*
 * Describes one match and moves it through JCE tags 0 to 8 and Android parcels: id, title, start
 * and end times, links, logo and live-room link, plus a list of round records and a video album.
 * The round list and album are decoded through static prototype objects. readFrom creates these on
 * first use and then reuses them for every instance. writeToParcel and CREATOR only wrap writeTo
 * and readFrom, so the two tag maps must stay in step.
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

public class SSMatchInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * These statics are shared by all instances and filled lazily in readFrom. They give the
     * reader the type to decode at tags 5 and 6 and are not per-object data.
     */
    public static SSVideoAlbumInfo cache_tMatchVideoAlbum;
    public static ArrayList<SSMatchRoundInfo> cache_vRound;
    public int iMatchId;
    @Nullable
    public String sMatchTitle;
    public int iStartTime;
    public int iEndTime;
    @Nullable
    public String sMatchUrl;
    @Nullable
    public ArrayList<SSMatchRoundInfo> vRound;
    @Nullable
    public SSVideoAlbumInfo tMatchVideoAlbum;
    @Nullable
    public String sMatchLogo;//比赛logoUrl
    @Nullable
    public String sMatchRoomUrl;//比赛直播间Url

    /**
     * Unlike the strings, vRound and tMatchVideoAlbum start as null, so a fresh instance writes
     * neither tag 5 nor tag 6.
     */
    public SSMatchInfo() {
        this.iMatchId = 0;
        this.sMatchTitle = "";
        this.iStartTime = 0;
        this.iEndTime = 0;
        this.sMatchUrl = "";
        this.vRound = null;
        this.tMatchVideoAlbum = null;
        this.sMatchLogo = "";
        this.sMatchRoomUrl = "";
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // The copy is shallow: the clone and the original share the same vRound list and album
            // object, so changing the contents of one shows in the other.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iMatchId, "iMatchId");
        _os.display(this.sMatchTitle, "sMatchTitle");
        _os.display(this.iStartTime, "iStartTime");
        _os.display(this.iEndTime, "iEndTime");
        _os.display(this.sMatchUrl, "sMatchUrl");
        _os.display(this.vRound, "vRound");
        _os.display(this.tMatchVideoAlbum, "tMatchVideoAlbum");
        _os.display(this.sMatchLogo, "sMatchLogo");
        _os.display(this.sMatchRoomUrl, "sMatchRoomUrl");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SSMatchInfo.class != obj.getClass()) {
            return false;
        }
        SSMatchInfo tmp = (SSMatchInfo) obj;
        return (JceUtil.equals(this.iMatchId, tmp.iMatchId))
                && (JceUtil.equals(this.sMatchTitle, tmp.sMatchTitle))
                && (JceUtil.equals(this.iStartTime, tmp.iStartTime))
                && (JceUtil.equals(this.iEndTime, tmp.iEndTime))
                && (JceUtil.equals(this.sMatchUrl, tmp.sMatchUrl))
                && (JceUtil.equals(this.vRound, tmp.vRound))
                && (JceUtil.equals(this.tMatchVideoAlbum, tmp.tMatchVideoAlbum))
                && (JceUtil.equals(this.sMatchLogo, tmp.sMatchLogo))
                && (JceUtil.equals(this.sMatchRoomUrl, tmp.sMatchRoomUrl));
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields in the same order that equals checks them, which keeps equal
        // objects at equal hashes.
        return (Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iMatchId),
                JceUtil.hashCode(this.sMatchTitle),
                JceUtil.hashCode(this.iStartTime),
                JceUtil.hashCode(this.iEndTime),
                JceUtil.hashCode(this.sMatchUrl),
                JceUtil.hashCode(this.vRound),
                JceUtil.hashCode(this.tMatchVideoAlbum),
                JceUtil.hashCode(this.sMatchLogo),
                JceUtil.hashCode(this.sMatchRoomUrl)
        }));
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag numbers follow writeTo exactly. Each int read takes its current value as the
        // fallback for a missing tag.
        this.iMatchId = _is.read(this.iMatchId, 0, false);
        this.sMatchTitle = _is.readString(1, false);
        this.iStartTime = _is.read(this.iStartTime, 2, false);
        this.iEndTime = _is.read(this.iEndTime, 3, false);
        this.sMatchUrl = _is.readString(4, false);
        // Builds the list prototype once, as a list holding one empty SSMatchRoundInfo. That
        // element shows the reader which type to decode for each entry at tag 5.
        if (null == cache_vRound) {
            cache_vRound = new ArrayList<SSMatchRoundInfo>();
            SSMatchRoundInfo tmp0 = new SSMatchRoundInfo();
            cache_vRound.add(tmp0);
        }
        this.vRound = _is.read(cache_vRound, 5, false);
        // Same lazy prototype for the album at tag 6; every later call reuses the object made on
        // the first call.
        if (null == cache_tMatchVideoAlbum) {
            cache_tMatchVideoAlbum = new SSVideoAlbumInfo();
        }
        this.tMatchVideoAlbum = _is.read(cache_tMatchVideoAlbum, 6, false);
        this.sMatchLogo = _is.readString(7, false);
        this.sMatchRoomUrl = _is.readString(8, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // iMatchId, iStartTime and iEndTime are always written, and each object field only when
        // non-null. For example, a default-built instance writes tags 0 to 4, 7 and 8 but not 5 or
        // 6.
        _os.write(this.iMatchId, 0);
        if (null != this.sMatchTitle) {
            _os.write(this.sMatchTitle, 1);
        }
        _os.write(this.iStartTime, 2);
        _os.write(this.iEndTime, 3);
        if (null != this.sMatchUrl) {
            _os.write(this.sMatchUrl, 4);
        }
        if (null != this.vRound) {
            _os.write(this.vRound, 5);
        }
        if (null != this.tMatchVideoAlbum) {
            _os.write(this.tMatchVideoAlbum, 6);
        }
        if (null != this.sMatchLogo) {
            _os.write(this.sMatchLogo, 7);
        }
        if (null != this.sMatchRoomUrl) {
            _os.write(this.sMatchRoomUrl, 8);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo into one byte array, so the parcel carries the JCE tag layout.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<SSMatchInfo> CREATOR = new Creator<SSMatchInfo>() {
        @Override
        public SSMatchInfo createFromParcel(Parcel source) {
            // Mirrors writeToParcel by taking the byte array back and decoding it into a
            // default-built instance through readFrom.
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            SSMatchInfo _o = new SSMatchInfo();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public com.duowan.HUYA.SSMatchInfo[] newArray(int size) {
            return new com.duowan.HUYA.SSMatchInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Keeps the given list and album references as they are, so later changes to the caller's list
     * or album also show up in this object.
     */
    public SSMatchInfo(int iMatchId, String sMatchTitle, int iStartTime, int iEndTime, String sMatchUrl, ArrayList<SSMatchRoundInfo> vRound, SSVideoAlbumInfo tMatchVideoAlbum, String sMatchLogo, String sMatchRoomUrl) {
        this.iMatchId = iMatchId;
        this.sMatchTitle = sMatchTitle;
        this.iStartTime = iStartTime;
        this.iEndTime = iEndTime;
        this.sMatchUrl = sMatchUrl;
        this.vRound = vRound;
        this.tMatchVideoAlbum = tMatchVideoAlbum;
        this.sMatchLogo = sMatchLogo;
        this.sMatchRoomUrl = sMatchRoomUrl;
    }

    public String className() {
        return "HUYA.SSMatchInfo";
    }

    /**
     * Returns the package-qualified name, next to the shorter form from className.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.SSMatchInfo";
    }
}
