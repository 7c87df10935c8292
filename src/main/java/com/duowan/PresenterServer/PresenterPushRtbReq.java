/*
 * Describes a push request keyed by a long presenter id, a nested UserId and an int game id,
 * encoded as JCE tags 0 to 2. writeTo and readFrom fix that layout, and the Parcelable methods
 * move the same encoded bytes as one byte array. A static UserId template shared by all instances
 * steers readFrom when it decodes the nested struct. equals, hashCode and display walk the three
 * fields in tag order.
 */
package com.duowan.PresenterServer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PresenterPushRtbReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes the byte array produced by writeToParcel back into a new request via readFrom.
     */
    public static final Creator<PresenterPushRtbReq> CREATOR = new Creator<PresenterPushRtbReq>() {
        @Override
        public PresenterPushRtbReq createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);

            PresenterPushRtbReq ret = new PresenterPushRtbReq();
            ret.readFrom(inputStream);
            return ret;
        }

        @Override
        public PresenterPushRtbReq[] newArray(int size) {
            return new PresenterPushRtbReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Flags are ignored; the parcel receives the complete JCE encoding built by writeTo.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.PresenterServer.PresenterPushRtbReq";
    }


    public String className() {
        return "PresenterServer.PresenterPushRtbReq";
    }

    public long presenterId = 0L;
    @Nullable
    public UserId userId = null;
    /**
     * Unlike the string gameId in LotteryAdReq, this one is an int and is always written at tag 2.
     */
    public int gameId = 0;

    public PresenterPushRtbReq() {
    }

    /**
     * Assigns the three arguments as given; a null userId is kept and then left out by writeTo.
     */
    public PresenterPushRtbReq(
            long _presenterId,
            UserId _userId,
            int _gameId
    ) {
        this.presenterId = _presenterId;
        this.userId = _userId;
        this.gameId = _gameId;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns the superclass clone, or null if that throws CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _d = new JceDisplayer(sb, level);
        _d.display(presenterId, "presenterId");
        _d.display(userId, "userId");
        _d.display(gameId, "gameId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        // Only an object of exactly this class can be equal; the three fields are then compared in
        // tag order.
        if (PresenterPushRtbReq.class != o.getClass()) return false;

        PresenterPushRtbReq that = (PresenterPushRtbReq) o;

        //noinspection SimplifiableIfStatement
        if (!JceUtil.equals(this.presenterId, that.presenterId)) return false;
        if (!JceUtil.equals(this.userId, that.userId)) return false;
        if (!JceUtil.equals(this.gameId, that.gameId)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, keeping hash and equality consistent.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.presenterId),
                JceUtil.hashCode(this.userId),
                JceUtil.hashCode(this.gameId),
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.presenterId = _is.read(this.presenterId, 0, false);
        // Created on the first decode and reused afterwards as the type template for tag 1; every
        // instance shares it.
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        this.userId = _is.read(cache_userId, 1, false);
        this.gameId = _is.read(this.gameId, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // presenterId and gameId are always written, even when zero, while userId is written only
        // when non-null, so a request with a null userId encodes just tags 0 and 2.
        _os.write(this.presenterId, 0);
        if (null != this.userId) {
            _os.write(this.userId, 1);
        }
        _os.write(this.gameId, 2);
    }

    /**
     * Template for decoding the nested UserId, shared across instances and set lazily by readFrom.
     */
    public static UserId cache_userId;
}
