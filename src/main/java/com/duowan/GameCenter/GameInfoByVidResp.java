/*
 * Reply pairing a GameCeterResponse with a GameDetail, both optional, encoded as JCE tags 0 and 1
 * and carried through Android Parcels as one byte array. Each nested object is written only when
 * non-null, and readFrom decodes each using its own static template object, created on first use
 * and shared by all GameInfoByVidResp instances. equals and hashCode combine the two nested
 * objects through JceUtil.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameInfoByVidResp extends JceStruct implements Cloneable, Parcelable {
    public GameCeterResponse response;
    public GameDetail gameDetail;

    /**
     * Both parts start null, so a default instance writes no tags at all.
     */
    public GameInfoByVidResp() {
        response = null;
        gameDetail = null;
    }

    /**
     * The null assignments are overwritten at once; the fields hold the arguments, which may
     * themselves be null.
     */
    public GameInfoByVidResp(GameCeterResponse response, GameDetail gameDetail) {
        this.response = null;
        this.gameDetail = null;
        this.response = response;
        this.gameDetail = gameDetail;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Each part is written at its tag only when present, so the bytes may carry either part
        // alone or neither.
        if (null != this.response) {
            stream.write(this.response, 0);
        }
        if (null != this.gameDetail) {
            stream.write(this.gameDetail, 1);
        }
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.response, "response");
        displayer.display(this.gameDetail, "gameDetail");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null != o && GameInfoByVidResp.class == o.getClass()) {
            GameInfoByVidResp other = (GameInfoByVidResp) o;
            return (JceUtil.equals(response, other.response)) && (JceUtil.equals(gameDetail, other.gameDetail));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(response);
        hashes[1] = JceUtil.hashCode(gameDetail);
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The two templates are checked and created independently, each on the first decode that
        // needs it, then reused by every later readFrom.
        if (null == cache_response) {
            cache_response = new GameCeterResponse();
        }
        this.response = stream.read(cache_response, 0, false);
        if (null == cache_gameDetail) {
            cache_gameDetail = new GameDetail();
        }
        // Decoding runs in tag order, 0 then 1, matching writeTo.
        this.gameDetail = stream.read(cache_gameDetail, 1, false);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes via writeTo into one byte array that createFromParcel decodes back into a
        // default instance.
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public static final Parcelable.Creator<GameInfoByVidResp> CREATOR = new Parcelable.Creator<GameInfoByVidResp>() {
        @Override
        public GameInfoByVidResp[] newArray(int size) {
            return new GameInfoByVidResp[size];
        }

        @Override
        public GameInfoByVidResp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GameInfoByVidResp resp = new GameInfoByVidResp();
            resp.readFrom(stream);
            return resp;
        }
    };

    public String className() {
        return "GameCenter.GameInfoByVidResp";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameInfoByVidResp";
    }

    /**
     * Decode templates for tags 0 and 1; null until the first readFrom.
     */
    public static GameCeterResponse cache_response;
    public static GameDetail cache_gameDetail;
}
