/*
 * Represents one ranking entry: a display name, a jump target and a list of related game items,
 * encoded under JCE tags 0 to 2. writeTo and readFrom share those tags, and the Parcelable methods
 * pass the encoded bytes as one byte array. A static list cache, shared by every instance, gives
 * readFrom a sample element for decoding tag 2.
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

/*
 * 需要显示游戏排行榜的时候的单条排行榜数据
 */
public class CommunityGameRankItem extends JceStruct implements Cloneable, Parcelable {

    /**
     * Built lazily by the first readFrom with one default CommunityRelatedGameItem, then reused by
     * all later reads.
     */
    public static ArrayList<CommunityRelatedGameItem> cache_vRelatedGames;
    public static final Parcelable.Creator<CommunityGameRankItem> CREATOR = new Creator();
    //显示的排行榜名称
    @Nullable
    public String sRankName = "";
    //点击排行榜跳转页面
    @Nullable
    public String sJumpUrl = "";
    //点击进入排行榜页面的游戏
    @Nullable
    public ArrayList<CommunityRelatedGameItem> vRelatedGames = null;

    public CommunityGameRankItem() {
    }

    public CommunityGameRankItem(String sRankName, String sJumpUrl, ArrayList<CommunityRelatedGameItem> vRelatedGames) {
        this.sRankName = sRankName;
        this.sJumpUrl = sJumpUrl;
        this.vRelatedGames = vRelatedGames;
    }

    public String className() {
        return "HUYA.CommunityGameRankItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CommunityGameRankItem";
    }

    /**
     * All three fields are references and are skipped when null, so an item whose fields are all
     * null writes nothing at all.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sRankName != null) {
            _os.write(this.sRankName, 0);
        }

        if (this.sJumpUrl != null) {
            _os.write(this.sJumpUrl, 1);
        }

        if (this.vRelatedGames != null) {
            _os.write(this.vRelatedGames, 2);
        }

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sRankName, "sRankName");
        _ds.display(this.sJumpUrl, "sJumpUrl");
        _ds.display(this.vRelatedGames, "vRelatedGames");
    }

    /**
     * Matches only the exact class, then compares name, jump target and list in that order.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (CommunityGameRankItem.class != other.getClass()) {
            return false;
        } else {
            CommunityGameRankItem item = (CommunityGameRankItem) other;
            return !JceUtil.equals(this.sRankName, item.sRankName) ? false : (!JceUtil.equals(this.sJumpUrl, item.sJumpUrl) ? false : JceUtil.equals(this.vRelatedGames, item.vRelatedGames));
        }
    }

    /**
     * With field hashes a, b and c the result is 29791 + 961*a + 31*b + c, computed in int
     * arithmetic that wraps on overflow.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.sRankName);
        result = 31 * result + JceUtil.hashCode(this.sJumpUrl);
        result = 31 * result + JceUtil.hashCode(this.vRelatedGames);
        return result;
    }

    /**
     * Reads tags 0 and 1 as optional strings, then the list under tag 2.
     */
    public void readFrom(JceInputStream _is) {
        this.sRankName = _is.readString(0, false);
        this.sJumpUrl = _is.readString(1, false);
        // The sample list is filled only once, on the first read that finds the cache null.
        if (cache_vRelatedGames == null) {
            cache_vRelatedGames = new ArrayList();
            CommunityRelatedGameItem item = new CommunityRelatedGameItem();
            cache_vRelatedGames.add(item);
        }

        this.vRelatedGames = (ArrayList) _is.read(cache_vRelatedGames, 2, false);
    }

    /**
     * Null comes back if super.clone() throws CloneNotSupportedException.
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
     * Stores the writeTo encoding as one byte array for the Creator to decode.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    private static final class Creator implements Parcelable.Creator<CommunityGameRankItem> {
        Creator() {
        }

        /**
         * Reverses writeToParcel by wrapping the byte array in a JceInputStream and running
         * readFrom on a fresh item.
         */
        @Override
        public CommunityGameRankItem createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            CommunityGameRankItem item = new CommunityGameRankItem();
            item.readFrom(jis);
            return item;
        }

        @Override
        public CommunityGameRankItem[] newArray(int size) {
            return new CommunityGameRankItem[size];
        }
    }
}
