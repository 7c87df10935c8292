/*
 * Carries a presenter slot query made of a presenter uid, a game id string, a platform integer and
 * a UserId, stored under JCE tags 0 to 3. writeTo and readFrom are the two halves of the wire
 * format and must keep the same tag numbers and types. The Parcelable side reuses that encoding by
 * packing the JCE bytes into a single byte array, so each hop between Android components costs one
 * full encode and decode. readFrom relies on the static cache_userId as the template it hands the
 * stream for tag 3.
 */
package com.duowan.AdTimeServer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QuerySlotByPresenterReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds an instance from the byte array that writeToParcel wrote: the bytes are wrapped in
     * a JceInputStream and decoded by readFrom, so the parcel must hold exactly one byte array at
     * this position.
     */
    public static final Creator<QuerySlotByPresenterReq> CREATOR = new Creator<QuerySlotByPresenterReq>() {

        @Override
        public QuerySlotByPresenterReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            QuerySlotByPresenterReq result = new QuerySlotByPresenterReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public QuerySlotByPresenterReq[] newArray(int size) {
            return new QuerySlotByPresenterReq[size];
        }
    };

    public long presenterUid = 0L;

    public String gameId = "";

    public int platform = 0;

    public UserId userId = null;

    /**
     * Passes the field initializer values back through the setters, so a default instance holds
     * uid 0, an empty game id, platform 0 and a null userId.
     */
    public QuerySlotByPresenterReq() {
        setPresenterUid(presenterUid);
        setGameId(gameId);
        setPlatform(platform);
        setUserId(userId);
    }

    public QuerySlotByPresenterReq(long presenterUid, String gameId, int platform, UserId userId) {
        setPresenterUid(presenterUid);
        setGameId(gameId);
        setPlatform(platform);
        setUserId(userId);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // cannot happen, the class implements Cloneable
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.presenterUid, "presenterUid");
        _ds.display(this.gameId, "gameId");
        _ds.display(this.platform, "platform");
        _ds.display(this.userId, "userId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never compares equal even when its
        // fields match.
        if (null == o || QuerySlotByPresenterReq.class != o.getClass()) {
            return false;
        }

        QuerySlotByPresenterReq t = (QuerySlotByPresenterReq) o;
        return (JceUtil.equals(this.presenterUid, t.presenterUid)
                && JceUtil.equals(this.gameId, t.gameId)
                && JceUtil.equals(this.platform, t.platform)
                && JceUtil.equals(this.userId, t.userId));
    }

    public String fullClassName() {
        return "com.duowan.AdTimeServer.QuerySlotByPresenterReq";
    }

    public String className() {
        return "AdTimeServer.QuerySlotByPresenterReq";
    }

    public String getGameId() {
        return this.gameId;
    }

    public int getPlatform() {
        return this.platform;
    }

    public long getPresenterUid() {
        return this.presenterUid;
    }

    public UserId getUserId() {
        return this.userId;
    }

    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal requests hash alike.
        int[] iResult = new int[4];

        iResult[0] = JceUtil.hashCode(this.presenterUid);
        iResult[1] = JceUtil.hashCode(this.gameId);
        iResult[2] = JceUtil.hashCode(this.platform);
        iResult[3] = JceUtil.hashCode(this.userId);

        return Arrays.hashCode(iResult);
    }

    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the current field value as the fallback and false as the
        // required flag, so an absent tag keeps that value instead of failing the decode.
        setPresenterUid(_is.read(this.presenterUid, 0, false));
        setGameId(_is.readString(1, false));
        setPlatform(_is.read(this.platform, 2, false));

        // The cached UserId is created on the first decode and then reused by every instance as
        // the template passed to the stream for tag 3.
        if (cache_userId == null) {
            cache_userId = new UserId();
        }

        setUserId(_is.read(cache_userId, 3, false));

    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setPresenterUid(long presenterUid) {
        this.presenterUid = presenterUid;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public void writeTo(JceOutputStream _os) {
        // Primitive fields are always written; gameId and userId are skipped when null, leaving
        // their tags out of the encoding.
        _os.write(this.presenterUid, 0);

        if (null != this.gameId) {
            _os.write(this.gameId, 1);
        }
        _os.write(this.platform, 2);

        if (null != this.userId) {
            _os.write(this.userId, 3);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // Encodes to JCE first and then writes the bytes as one array, which is the exact form
        // CREATOR reads back.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] data = jos.toByteArray();
        out.writeByteArray(data);
    }

    public static UserId cache_userId;
}
