/*
 * Carries a rank-list reply (a GameCeterResponse, a list of GameRankListDetail entries and an int
 * total) and converts it to and from JCE bytes and Android Parcels. writeTo puts the fields under
 * tags 0, 1 and 2, and readFrom reads the same tags back. readFrom uses two static instances,
 * shared by every object, as the values handed to the reads of the two object fields. Parcelling
 * goes through the same pair: writeToParcel stores the writeTo output as one byte array, and
 * CREATOR feeds that array to readFrom on a new object.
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

public class GameRankListV2Resp extends JceStruct implements Cloneable,Parcelable{

    public GameCeterResponse response = null;

    public ArrayList<GameRankListDetail> gameDetailList = null;

    public int total = 0;

    public GameRankListV2Resp() {
    }

    public GameRankListV2Resp(GameCeterResponse response, ArrayList<GameRankListDetail> gameDetailList, int total) {
        this.response = response;
        this.gameDetailList = gameDetailList;
        this.total = total;
    }

    /**
     * Returns null instead of throwing if the superclass clone raises CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "GameCenter.GameRankListV2Resp";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameRankListV2Resp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(response, "response");
        _ds.display(gameDetailList, "gameDetailList");
        _ds.display(total, "total");
    }

    /**
     * Requires the exact same class, then compares response, the detail list and total through
     * JceUtil.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || GameRankListV2Resp.class != o.getClass())
            return false;

        GameRankListV2Resp t = (GameRankListV2Resp) o;
        return (JceUtil.equals(response, t.response) && JceUtil.equals(gameDetailList, t.gameDetailList)
                && JceUtil.equals(total, t.total));
    }

    /**
     * Hashes the same three fields that equals compares, keeping the two consistent.
     */
    @Override
    public int hashCode() {
        int[] a = new int[] { JceUtil.hashCode(response),
                JceUtil.hashCode(gameDetailList),
                JceUtil.hashCode(total), };
        return Arrays.hashCode(a);
    }

    /**
     * Created on the first readFrom and then reused by every instance of the class.
     */
    public static GameCeterResponse cache_response;
    public static ArrayList<GameRankListDetail> cache_gameDetailList;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_response == null) {
            cache_response = new GameCeterResponse();
        }
        this.response = _is.read(cache_response, 0, false);
        // The list is seeded with one GameRankListDetail because generic element types are erased
        // at runtime, so the read for tag 1 gets a concrete element instance to go by.
        if (cache_gameDetailList == null) {
            cache_gameDetailList = new ArrayList<GameRankListDetail>();
            cache_gameDetailList.add(new GameRankListDetail());
        }
        this.gameDetailList = _is.read(cache_gameDetailList, 1, false);
        this.total = _is.read(total, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null response or list is omitted from the stream, while total is always written, so a
        // reader can find tag 0 or 1 absent.
        if (null != response) {
            _os.write(response, 0);
        }
        if (null != gameDetailList) {
            _os.write(gameDetailList, 1);
        }
        _os.write(total, 2);
    }

    public static final Parcelable.Creator<GameRankListV2Resp> CREATOR = new Parcelable.Creator<GameRankListV2Resp>() {
        @Override
        public GameRankListV2Resp createFromParcel(Parcel parcel) {
            // Expects the parcel to hold exactly what writeToParcel wrote: one byte array of JCE
            // data.
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            GameRankListV2Resp t = new GameRankListV2Resp();
            t.readFrom(_is);
            return t;
        }

        @Override
        public GameRankListV2Resp[] newArray(int size) {
            return new GameRankListV2Resp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
