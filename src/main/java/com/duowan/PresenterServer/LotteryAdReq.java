/*
 * Carries a lottery request made of a long uid, a nested UserId, a game id string, an os int and a
 * string-to-string map, encoded as a JCE struct with tags 0 to 4. writeTo and readFrom fix that
 * tag layout. writeToParcel and CREATOR reuse them by storing the encoded bytes as one byte array,
 * so a parcel round trip goes through the same codec as the wire. readFrom decodes nested values
 * through static template objects shared by every instance. equals, hashCode and display walk the
 * same five fields in tag order.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 主播抽奖
 */
public class LotteryAdReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds an instance by wrapping the byte array that writeToParcel stored and decoding it
     * with readFrom; the bytes must come from this class's writeTo or the tags will not line up.
     */
    public static final Creator<LotteryAdReq> CREATOR = new Creator<LotteryAdReq>() {
        @Override
        public LotteryAdReq createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);

            LotteryAdReq ret = new LotteryAdReq();
            ret.readFrom(inputStream);
            return ret;
        }

        @Override
        public LotteryAdReq[] newArray(int size) {
            return new LotteryAdReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Flags are ignored and the whole struct travels as a single JCE-encoded array, so a new
        // field needs changes only in writeTo and readFrom to reach parcels too.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.PresenterServer.LotteryAdReq";
    }


    public String className() {
        return "PresenterServer.LotteryAdReq";
    }

    public long presenterUid = 0L;
    @Nullable
    public UserId userId = null;
    @Nullable
    public String gameId = "";
    public int os = 0;

    /**
     * When null, writeTo leaves tag 4 out entirely rather than writing an empty map.
     */
    @Nullable
    public Map<String, String> abGroup = null;

    public LotteryAdReq() {
    }

    /**
     * Stores the arguments as given, including null references, which writeTo later skips.
     */
    public LotteryAdReq(
            long presenterUid,
            UserId _userId,
            String _gameId,
            int _os,
            Map<String, String> _abGroup) {
        this.presenterUid = presenterUid;
        this.userId = _userId;
        this.gameId = _gameId;
        this.os = _os;
        this.abGroup = _abGroup;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Delegates to the superclass clone and returns null if that throws
            // CloneNotSupportedException, so callers get either a copy or null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _d = new JceDisplayer(sb, level);
        _d.display(presenterUid, "presenterUid");
        _d.display(userId, "userId");
        _d.display(gameId, "gameId");
        _d.display(os, "os");
        _d.display(abGroup, "abGroup");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        // Comparing exact classes means a subclass instance never equals a LotteryAdReq, which
        // keeps equals symmetric.
        if (LotteryAdReq.class != o.getClass()) return false;

        LotteryAdReq that = (LotteryAdReq) o;

        //noinspection SimplifiableIfStatement
        if (!JceUtil.equals(this.presenterUid, that.presenterUid)) return false;
        if (!JceUtil.equals(this.userId, that.userId)) return false;
        if (!JceUtil.equals(this.gameId, that.gameId)) return false;
        if (!JceUtil.equals(this.os, that.os)) return false;
        if (!JceUtil.equals(this.abGroup, that.abGroup)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so two structs that are equal also
        // hash alike.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.presenterUid),
                JceUtil.hashCode(this.userId),
                JceUtil.hashCode(this.gameId),
                JceUtil.hashCode(this.os),
                JceUtil.hashCode(this.abGroup),
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.presenterUid = _is.read(this.presenterUid, 0, false);
        // The static template is created on the first readFrom call and then passed to the reader
        // as the type to decode tag 1 into; it is shared by every instance of the class.
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        this.userId = _is.read(cache_userId, 1, false);
        this.gameId = _is.readString(2, false);
        this.os = _is.read(this.os, 3, false);
        if (cache_abGroup == null) {
            // The single sample entry gives the reader String key and value types for decoding tag
            // 4 into a map.
            cache_abGroup = new HashMap<>();
            cache_abGroup.put("", "");
        }
        this.abGroup = _is.read(cache_abGroup, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags here must match readFrom and the peer's definition. Primitives are always written,
        // while a null reference field is omitted: with a non-null userId and abGroup but a null
        // gameId, the output holds tags 0, 1, 3 and 4 only.
        _os.write(this.presenterUid, 0);
        if (null != this.userId) {
            _os.write(this.userId, 1);
        }
        if (null != this.gameId) {
            _os.write(this.gameId, 2);
        }
        _os.write(this.os, 3);
        if (null != this.abGroup) {
            _os.write(this.abGroup, 4);
        }
    }

    /**
     * Templates used only by readFrom, created lazily on first use and shared across all
     * instances.
     */
    public static UserId cache_userId;
    public static Map<String, String> cache_abGroup;
}
