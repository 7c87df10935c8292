/*
 * Holds the reply to a game reservation and encodes it to and from JCE bytes. It carries a status
 * at tag 0 and a list of game details at tag 1. Unlike its siblings it routes every assignment, in
 * both constructors and in readFrom, through the public setters, so a subclass overriding
 * setResponse or setGameDetailList also sees decoded values. Parcel transport stores the writeTo
 * output as one byte array that CREATOR feeds back into readFrom. Static samples for both fields
 * are shared by all instances and built on the first decode.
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

public class MyGameReserveResp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<MyGameReserveResp> CREATOR = new Parcelable.Creator<MyGameReserveResp>() {
        public MyGameReserveResp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            MyGameReserveResp result = new MyGameReserveResp();
            result.readFrom(inputStream);
            return result;
        }

        public MyGameReserveResp[] newArray(int size) {
            return new MyGameReserveResp[size];
        }
    };
    public GameCeterResponse response = null;
    public ArrayList<GameDetail> gameDetailList = null;
    public static GameCeterResponse cache_response;
    public static ArrayList<GameDetail> cache_gameDetailList;

    /**
     * Both calls leave the fields null, because gameDetailList is still at its null initializer
     * when it is passed to its own setter.
     */
    public MyGameReserveResp() {
        this.setResponse(null);
        this.setGameDetailList(this.gameDetailList);
    }

    public MyGameReserveResp(GameCeterResponse response, ArrayList<GameDetail> list) {
        this.setResponse(response);
        this.setGameDetailList(list);
    }

    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException ignored) {

        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.response, "response");
        displayer.display(this.gameDetailList, "gameDetailList");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && MyGameReserveResp.class == other.getClass()) {
            MyGameReserveResp that = (MyGameReserveResp) other;
            // Both fields must compare equal, and the other object must be of exactly this class.
            return JceUtil.equals(this.response, that.response) && JceUtil.equals(this.gameDetailList, that.gameDetailList);
        } else {
            return false;
        }
    }

    public ArrayList<GameDetail> getGameDetailList() {
        return this.gameDetailList;
    }

    public GameCeterResponse getResponse() {
        return this.response;
    }

    public int hashCode() {
        // Mixes the two field hashes as Arrays.hashCode does; hashes a and b give 961 + 31a + b.
        int[] hashes = new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.gameDetailList)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream inputStream) {
        if (cache_response == null) {
            cache_response = new GameCeterResponse();
        }

        this.setResponse(inputStream.read(cache_response, 0, false));
        // One sample GameDetail tells the reader which element type to build for the list at tag
        // 1.
        if (cache_gameDetailList == null) {
            cache_gameDetailList = new ArrayList<>();
            GameDetail detail = new GameDetail();
            cache_gameDetailList.add(detail);
        }

        // The decoded list is cast to a raw ArrayList before it reaches the setter.
        this.setGameDetailList((ArrayList) inputStream.read(cache_gameDetailList, 1, false));
    }

    public void setGameDetailList(ArrayList<GameDetail> gameDetailList) {
        this.gameDetailList = gameDetailList;
    }

    public void setResponse(GameCeterResponse response) {
        this.response = response;
    }

    /**
     * A null field is left out of the output, so whatever is present is written in tag order, 0
     * then 1.
     */
    public void writeTo(JceOutputStream outputStream) {
        if (this.response != null) {
            outputStream.write(this.response, 0);
        }

        if (this.gameDetailList != null) {
            outputStream.write(this.gameDetailList, 1);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused; only the encoded bytes go into the parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public String className() {
        return "GameCenter.MyGameReserveResp";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.MyGameReserveResp";
    }
}
