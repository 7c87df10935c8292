/*
 * Wraps one GameCeterResponse as the reply to a cancel-reservation request and moves it through
 * JCE tagged binary at tag 0. Parcelling goes through the same encoding: writeToParcel stores the
 * writeTo bytes and CREATOR decodes them with readFrom.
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

public class GameCancelReserveResp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GameCancelReserveResp> CREATOR = new Parcelable.Creator<GameCancelReserveResp>() {
        // Mirror of writeToParcel: takes the single byte array back out of the parcel and decodes
        // it with readFrom.
        public GameCancelReserveResp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GameCancelReserveResp gameCancelReserveResp = new GameCancelReserveResp();
            gameCancelReserveResp.readFrom(jceInputStream);
            return gameCancelReserveResp;
        }

        public GameCancelReserveResp[] newArray(int size) {
            return new GameCancelReserveResp[size];
        }
    };
    /**
     * Shared by all instances and created on first use in readFrom; it tells the stream which
     * struct type to decode at tag 0.
     */
    public static GameCeterResponse cache_response;
    @Nullable
    public GameCeterResponse response = null;

    public GameCancelReserveResp() {
    }

    public GameCancelReserveResp(GameCeterResponse gameCeterResponse) {
        this.response = gameCeterResponse;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int indent) {
        new JceDisplayer(sb, indent).display(this.response, "response");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GameCancelReserveResp.class != obj.getClass()) {
            return false;
        }
        // Identity and exact class are checked first, so a subclass instance never equals this
        // one; after that only the response field decides.
        return JceUtil.equals(this.response, ((GameCancelReserveResp) obj).response);
    }

    public int hashCode() {
        // With one field, Arrays.hashCode gives 31*1 + h = 31 + h, where h is
        // JceUtil.hashCode(response), keeping hashCode in step with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_response == null) {
            cache_response = new GameCeterResponse();
        }
        this.response = jceInputStream.read(cache_response, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        GameCeterResponse gameCeterResponse = this.response;
        // When response is null nothing is written at all, so the encoded form carries no fields.
        if (gameCeterResponse != null) {
            jceOutputStream.write(gameCeterResponse, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "GameCenter.GameCancelReserveResp";
    }

    /**
     * Returning 0 tells Android the parcel holds no file descriptors; its only content is the
     * encoded byte array.
     */
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameCancelReserveResp";
    }
}
