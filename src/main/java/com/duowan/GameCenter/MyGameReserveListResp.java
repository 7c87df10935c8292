/*
 * Carries the reply to the reserved game list request and encodes it to and from JCE bytes. It
 * holds a status object at tag 0 and a list of reservation details at tag 1. Decoding in readFrom
 * and encoding in writeTo must agree on these tags, and the Parcelable methods reuse them by
 * storing the encoded bytes as one array. Two static samples, shared by every instance, are built
 * on the first decode and passed to the stream reader so it knows which types to produce.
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

public class MyGameReserveListResp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads the byte array from the parcel and decodes it through readFrom into a fresh instance.
     */
    public static final Parcelable.Creator<MyGameReserveListResp> CREATOR = new Parcelable.Creator<MyGameReserveListResp>() {
        public MyGameReserveListResp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            MyGameReserveListResp result = new MyGameReserveListResp();
            result.readFrom(inputStream);
            return result;
        }

        public MyGameReserveListResp[] newArray(int size) {
            return new MyGameReserveListResp[size];
        }
    };
    public static GameCeterResponse cache_response;
    @Nullable
    public GameCeterResponse response = null;
    public static ArrayList<MyGameReserveListDetail> cache_gameDetailList;
    @Nullable
    public ArrayList<MyGameReserveListDetail> gameDetailList = null;

    public MyGameReserveListResp() {
    }

    public MyGameReserveListResp(GameCeterResponse response, ArrayList<MyGameReserveListDetail> gameDetailList) {
        this.response = response;
        this.gameDetailList = gameDetailList;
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
        } else if (other != null && MyGameReserveListResp.class == other.getClass()) {
            MyGameReserveListResp that = (MyGameReserveListResp) other;
            // Both fields must match, and the class check uses the exact type, so a subclass
            // instance is never equal.
            return JceUtil.equals(this.response, that.response) && JceUtil.equals(this.gameDetailList, that.gameDetailList);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Combines the two field hashes as Arrays.hashCode does: with hashes a and b the result is
        // 961 + 31a + b.
        int[] hashes = new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.gameDetailList)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream inputStream) {
        if (cache_response == null) {
            cache_response = new GameCeterResponse();
        }

        this.response = inputStream.read(cache_response, 0, false);
        // The sample list holds one detail so the reader has an element of the right type to
        // decode list entries into.
        if (cache_gameDetailList == null) {
            cache_gameDetailList = new ArrayList<>();
            MyGameReserveListDetail detail = new MyGameReserveListDetail();
            cache_gameDetailList.add(detail);
        }

        this.gameDetailList = (ArrayList) inputStream.read(cache_gameDetailList, 1, false);
    }

    /**
     * Fields left null are not written at all, so a null list and an empty list differ on the
     * wire.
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
     * Flags are ignored; the whole object is carried as one JCE byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }


    public String className() {
        return "GameCenter.MyGameReserveListResp";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.MyGameReserveListResp";
    }
}
