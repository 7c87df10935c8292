/*
 * Wraps one nullable response object as the reply to a game reservation and encodes it as JCE tag
 * 0. writeTo omits the tag when the response is null, and readFrom decodes it using a static
 * template object. The parcel methods carry the same JCE bytes as one byte array.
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

/**
 * 预约游戏对应的反馈
 */
public class GameReserveResp  extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public GameCeterResponse response = null;

    public GameReserveResp() {
    }

    public GameReserveResp(GameCeterResponse response) {
        this.response = response;
    }

    public String className() {
        return "GameRelease.GameReserveResp";
    }

    public String fullClassName() {
        return "com.duowan.GameRelease.GameReserveResp";
    }


    /**
     * Static template handed to the stream when the response is decoded. It is built lazily on the
     * first readFrom and shared across all instances.
     */
    public static GameCeterResponse cache_response;

    @Override // java.lang.Object
    public Object clone() {
        // Returns null instead of throwing if cloning is refused.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.response, "response");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can compare equal; its single field is then
        // compared with JceUtil.
        if (obj == null || GameReserveResp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.response, ((GameReserveResp) obj).response);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // For a one-element array, Arrays.hashCode yields 31 + h, where h is
        // JceUtil.hashCode(response). For example, h = 10 gives 41.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_response == null) {
            cache_response = new GameCeterResponse();
        }
        this.response = jceInputStream.read(cache_response, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        GameCeterResponse gameCeterResponse = this.response;
        // When the response is null, nothing at all is written to the stream.
        if (gameCeterResponse != null) {
            jceOutputStream.write(gameCeterResponse, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GameReserveResp> CREATOR = new Parcelable.Creator<GameReserveResp>() {
        @Override
        public GameReserveResp createFromParcel(Parcel parcel) {
            // Expects bytes produced by writeToParcel and decodes them into a fresh instance via
            // readFrom, so an empty array leaves the response at whatever readFrom yields for a
            // missing tag 0.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GameReserveResp gameReserveResp = new GameReserveResp();
            gameReserveResp.readFrom(jceInputStream);
            return gameReserveResp;
        }

        @Override
        public GameReserveResp[] newArray(int size) {
            return new GameReserveResp[size];
        }
    };
}
