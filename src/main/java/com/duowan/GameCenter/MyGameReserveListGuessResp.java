/*
 * Holds a reply made of a GameCeterResponse at tag 0, a list of GameDetail at tag 1 and a list of
 * MyGameReserveListDetail at tag 2, encoded in the Jce tagged format and passed through Parcels as
 * one byte array. readFrom builds static one-element prototype lists on first use, and the stream
 * uses each prototype's element type to decode the list. The details prototype holds a
 * MyGameReserveListDetail, so that class's own readFrom and caches govern how each detail entry is
 * decoded.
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
import java.util.Arrays;

public class MyGameReserveListGuessResp extends JceStruct implements Cloneable, Parcelable {
    public static GameCeterResponse cache_response;
    public static ArrayList<GameDetail> cache_gameDetailList;
    public static ArrayList<MyGameReserveListDetail> cache_details;
    @Nullable
    public GameCeterResponse response = null;
    @Nullable
    public ArrayList<GameDetail> gameDetailList = null;
    @Nullable
    public ArrayList<MyGameReserveListDetail> details = null;

    public MyGameReserveListGuessResp() {
    }

    /**
     * Shallow copy: the clone shares the response object and both lists with the original, and is
     * null if CloneNotSupportedException is raised.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(java.lang.StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(this.response, "response");
        _os.display(this.gameDetailList, "gameDetailList");
        _os.display(this.details, "details");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || MyGameReserveListGuessResp.class != o.getClass()) {
            return false;
        }

        MyGameReserveListGuessResp t = (MyGameReserveListGuessResp) o;
        // Lists are compared through JceUtil.equals, so the element classes' equals methods decide
        // whether two responses match.
        return (JceUtil.equals(this.response, t.response)
                && JceUtil.equals(this.gameDetailList, t.gameDetailList)
                && JceUtil.equals(this.details, t.details)
        );
    }

    public int hashCode() {
        // Array of three slots, one per field, combined in declaration order with Arrays.hashCode.
        int __result[] = new int[3];
        int _i = 0;
        __result[_i++] = JceUtil.hashCode(this.response);
        __result[_i++] = JceUtil.hashCode(this.gameDetailList);
        __result[_i++] = JceUtil.hashCode(this.details);
        return Arrays.hashCode(__result);
    }

    public void readFrom(JceInputStream _is) {
        // Each prototype is built only while its static field is still null, so after the first
        // decode all instances reuse the same three objects.
        if (cache_response == null) {
            cache_response = new GameCeterResponse();
        }
        this.response = _is.read(cache_response, 0, false);
        if (cache_gameDetailList == null) {
            cache_gameDetailList = new ArrayList<GameDetail>();
            GameDetail temp = new GameDetail();
            cache_gameDetailList.add(temp);
        }
        this.gameDetailList = _is.read(cache_gameDetailList, 1, false);
        // The single MyGameReserveListDetail element only marks the element type of the tag 2
        // list.
        if (cache_details == null) {
            cache_details = new ArrayList<MyGameReserveListDetail>();
            MyGameReserveListDetail temp = new MyGameReserveListDetail();
            cache_details.add(temp);
        }
        this.details = _is.read(cache_details, 2, false);
    }

    /**
     * All three fields are references and each is written only when non-null; readFrom reads every
     * tag as optional, so an omitted list is accepted and leaves that field null on a fresh
     * instance.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.response) {
            _os.write(this.response, 0);
        }
        if (null != this.gameDetailList) {
            _os.write(this.gameDetailList, 1);
        }
        if (null != this.details) {
            _os.write(this.details, 2);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a response from the parcel's single byte array by binding it with warp and running
     * readFrom on a new instance.
     */
    public static final Creator<MyGameReserveListGuessResp> CREATOR = new Creator<MyGameReserveListGuessResp>() {
        @Override
        public MyGameReserveListGuessResp createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);

            MyGameReserveListGuessResp _result = new MyGameReserveListGuessResp();
            _result.readFrom(_is);

            return _result;
        }

        @Override
        public MyGameReserveListGuessResp[] newArray(int size) {
            return new MyGameReserveListGuessResp[size];
        }
    };


    /**
     * Stores the given response and list references directly, without copying them.
     */
    public MyGameReserveListGuessResp(GameCeterResponse response, ArrayList<GameDetail> gameDetailList, ArrayList<MyGameReserveListDetail> details) {
        this.response = response;
        this.gameDetailList = gameDetailList;
        this.details = details;
    }

    public String className() {
        return "GameCenter.MyGameReserveListGuessResp";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.MyGameReserveListGuessResp";
    }
}
