/*
 * Holds a long id, an int game id, a name string and three nested parts under JCE tags 0 to 5: an
 * AnchorInfo, the HotGameInfo struct from this package, and a list of GameTrendInfo. readFrom
 * decodes the tags in the order writeTo writes them. The Parcelable methods carry the same JCE
 * bytes inside a Parcel. readFrom depends on three static templates built on first use.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class HotGameRecInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Tag 0 and the only long field. writeTo always writes it, together with gameId.
     */
    public long id = 0L;
    public int gameId = 0;
    public String gameName = "";
    public AnchorInfo anchorInfo = null;
    public HotGameInfo hotGameInfo = null;
    public ArrayList<GameTrendInfo> trends = null;

    /**
     * Stores the references as given, so the nested objects and the trends list stay shared with
     * the caller.
     */
    public HotGameRecInfo(long id, int gameId, String gameName, AnchorInfo anchorInfo, HotGameInfo hotGameInfo, ArrayList<GameTrendInfo> trends) {
        this.id = id;
        this.gameId = gameId;
        this.gameName = gameName;
        this.anchorInfo = anchorInfo;
        this.hotGameInfo = hotGameInfo;
        this.trends = trends;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.id, "id");
        displayer.display(this.gameId, "gameId");
        displayer.display(this.gameName, "gameName");
        displayer.display(this.anchorInfo, "anchorInfo");
        displayer.display(this.hotGameInfo, "hotGameInfo");
        displayer.display(this.trends, "trends");
    }

    /**
     * Requires exactly this class, then compares all six fields through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null != obj) {
            if (HotGameRecInfo.class != obj.getClass())
                return false;
            HotGameRecInfo t = (HotGameRecInfo) obj;
            return JceUtil.equals(this.id, t.id) && JceUtil.equals(this.gameId, t.gameId) && JceUtil.equals(this.gameName, t.gameName) && JceUtil.equals(this.anchorInfo, t.anchorInfo) && JceUtil.equals(this.hotGameInfo, t.hotGameInfo) && JceUtil.equals(this.trends, t.trends);
        }
        return false;
    }

    /**
     * Folds the six field hashes as ret = 31 * ret + h from 1, through Arrays.hashCode. The order
     * must match the field list in equals.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.id), JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.gameName), JceUtil.hashCode(this.anchorInfo), JceUtil.hashCode(this.hotGameInfo), JceUtil.hashCode(this.trends) });
    }

    /**
     * Reads tags 0 to 5 in the same order writeTo writes them, all with the required flag false.
     */
    public void readFrom(JceInputStream _is) {
        this.id = _is.read(this.id, 0, false);
        this.gameId = _is.read(this.gameId, 1, false);
        this.gameName = _is.readString(2, false);
        // Each template is created only when still null, so only the first readFrom on any
        // instance allocates it.
        if (cache_anchorInfo == null) {
            cache_anchorInfo = new AnchorInfo();
        }
        this.anchorInfo = _is.read(cache_anchorInfo, 3, false);
        // The template comes from the HotGameInfo no-argument constructor, so it starts with empty
        // strings, null tags and adrInfo, and zero ints.
        if (cache_hotGameInfo == null) {
            cache_hotGameInfo = new HotGameInfo();
        }
        this.hotGameInfo = _is.read(cache_hotGameInfo, 4, false);
        // The one-element list gives the read call a GameTrendInfo element for tag 5.
        if (cache_trends == null) {
            cache_trends = new ArrayList<>();
            cache_trends.add(new GameTrendInfo());
        }
        this.trends = _is.read(cache_trends, 5, false);
    }

    /**
     * id and gameId are always written. The name, both nested structs and the list are written
     * only when non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        _os.write(this.gameId, 1);
        if (this.gameName != null) {
            _os.write(this.gameName, 2);
        }
        if (this.anchorInfo != null) {
            _os.write(this.anchorInfo, 3);
        }
        if (this.hotGameInfo != null) {
            _os.write(this.hotGameInfo, 4);
        }
        if (this.trends != null) {
            _os.write(this.trends, 5);
        }
    }

    /**
     * Shallow copy, so anchorInfo, hotGameInfo and trends are shared with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the JCE encoding as one byte array, matching createByteArray in createFromParcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Leaves the nested fields and trends null, gameName empty and both numbers 0.
     */
    public HotGameRecInfo() {
    }

    public static final Creator<HotGameRecInfo> CREATOR = new Creator<HotGameRecInfo>() {
        // Decodes the parcel's byte array into a fresh default instance through readFrom.
        public HotGameRecInfo createFromParcel(Parcel parcel) {
            byte[] bup = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bup);
            HotGameRecInfo result = new HotGameRecInfo();
            result.readFrom(_is);
            return result;
        }

        public HotGameRecInfo[] newArray(int size) {
            return new HotGameRecInfo[size];
        }
    };

    /**
     * These three static templates are shared by every HotGameRecInfo and are created by the first
     * readFrom call.
     */
    public static AnchorInfo cache_anchorInfo;
    public static HotGameInfo cache_hotGameInfo;
    public static ArrayList<GameTrendInfo> cache_trends;

    public String fullClassName() {
        return "com.duowan.GameCenter.HotGameRecInfo";
    }

    public String className() {
        return "GameCenter.HotGameRecInfo";
    }
}
