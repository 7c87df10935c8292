/*
 * Holds the fields of a request to reserve a game and converts them to and from the tag-numbered
 * JCE binary form. writeTo emits each field under a fixed tag and readFrom reads the same tags
 * back, so the two methods must stay paired. Neither method uses tags 7 and 16. Parcel support
 * reuses the same encoding: writeToParcel stores the JCE bytes as one byte array, and CREATOR
 * decodes them into a fresh instance through readFrom. equals, hashCode and display all cover the
 * same sixteen fields in declaration order.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 预约游戏对应的请求
 */
public class GameReserveReq  extends JceStruct implements Cloneable, Parcelable {
    /**
     * May stay null; writeTo then leaves tag 0 out of the output instead of writing it.
     */
    @Nullable
    public UserId tId = null;
    public int gameId = 0;
    /**
     * The string fields start as empty strings but are marked nullable; writeTo skips a null value
     * and leaves its tag out of the output.
     */
    @Nullable
    public String phone = "";
    @Nullable
    public String qq = "";
    @Nullable
    public String address = "";
    @Nullable
    public String mail = "";
    public int client = 0;
    @Nullable
    public String channelType = "";
    @Nullable
    public String channelSubType = "";
    @Nullable
    public String channelId = "";
    public int gameType = 0;
    public long anchorId = 0L;
    public int appId = 0;
    @Nullable
    public String fromId = "";
    public int area = 0;
    @Nullable
    public String curFromId = "";

    public GameReserveReq() {
    }

    /**
     * Stores each argument exactly as given, with no checks, so a null string or a null tId is
     * kept and later omitted by writeTo.
     */
    public GameReserveReq(UserId tId, int gameId, String phone, String qq, String address, String mail, int client, String channelType, String channelSubType, String channelId, int gameType, long anchorId, int appId, String fromId, int area, String curFromId) {
        this.tId = tId;
        this.gameId = gameId;
        this.phone = phone;
        this.qq = qq;
        this.address = address;
        this.mail = mail;
        this.client = client;
        this.channelType = channelType;
        this.channelSubType = channelSubType;
        this.channelId = channelId;
        this.gameType = gameType;
        this.anchorId = anchorId;
        this.appId = appId;
        this.fromId = fromId;
        this.area = area;
        this.curFromId = curFromId;
    }

    public String className() {
        return "GameCenter.GameReserveReq";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameReserveReq";
    }


    /**
     * Static template handed to the stream when tId is decoded. It is created lazily on the first
     * readFrom and shared by every instance, while tId itself is set to whatever the read returns.
     */
    public static UserId cache_tId;

    @Override // java.lang.Object
    public Object clone() {
        // Returns null instead of throwing when the superclass refuses to clone.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.gameId, "gameId");
        jceDisplayer.display(this.phone, "phone");
        jceDisplayer.display(this.qq, "qq");
        jceDisplayer.display(this.address, "address");
        jceDisplayer.display(this.mail, "mail");
        jceDisplayer.display(this.client, "client");
        jceDisplayer.display(this.channelType, "channelType");
        jceDisplayer.display(this.channelSubType, "channelSubType");
        jceDisplayer.display(this.channelId, "channelId");
        jceDisplayer.display(this.gameType, "gameType");
        jceDisplayer.display(this.anchorId, "anchorId");
        jceDisplayer.display(this.appId, "appId");
        jceDisplayer.display(this.fromId, "fromId");
        jceDisplayer.display(this.area, "area");
        jceDisplayer.display(this.curFromId, "curFromId");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass instance never compares equal to this one, even
        // when every field matches.
        if (obj == null || GameReserveReq.class != obj.getClass()) {
            return false;
        }
        GameReserveReq gameReserveReq = (GameReserveReq) obj;
        return JceUtil.equals(this.tId, gameReserveReq.tId) && JceUtil.equals(this.gameId, gameReserveReq.gameId) && JceUtil.equals(this.phone, gameReserveReq.phone) && JceUtil.equals(this.qq, gameReserveReq.qq) && JceUtil.equals(this.address, gameReserveReq.address) && JceUtil.equals(this.mail, gameReserveReq.mail) && JceUtil.equals(this.client, gameReserveReq.client) && JceUtil.equals(this.channelType, gameReserveReq.channelType) && JceUtil.equals(this.channelSubType, gameReserveReq.channelSubType) && JceUtil.equals(this.channelId, gameReserveReq.channelId) && JceUtil.equals(this.gameType, gameReserveReq.gameType) && JceUtil.equals(this.anchorId, gameReserveReq.anchorId) && JceUtil.equals(this.appId, gameReserveReq.appId) && JceUtil.equals(this.fromId, gameReserveReq.fromId) && JceUtil.equals(this.area, gameReserveReq.area) && JceUtil.equals(this.curFromId, gameReserveReq.curFromId);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same sixteen fields that equals compares, in the same order, so equal
        // requests give equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.phone), JceUtil.hashCode(this.qq), JceUtil.hashCode(this.address), JceUtil.hashCode(this.mail), JceUtil.hashCode(this.client), JceUtil.hashCode(this.channelType), JceUtil.hashCode(this.channelSubType), JceUtil.hashCode(this.channelId), JceUtil.hashCode(this.gameType), JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.fromId), JceUtil.hashCode(this.area), JceUtil.hashCode(this.curFromId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The template is built only once and is then reused by every later decode.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Each numeric read passes the field's current value as the fallback for a missing tag.
        // For example, decoding a stream without tag 1 into a new instance leaves gameId at 0. The
        // false argument marks every tag as optional.
        this.gameId = jceInputStream.read(this.gameId, 1, false);
        // String reads take no fallback value, so the field is overwritten with whatever the
        // stream returns for tag 2.
        this.phone = jceInputStream.readString(2, false);
        this.qq = jceInputStream.readString(3, false);
        this.address = jceInputStream.readString(4, false);
        this.mail = jceInputStream.readString(5, false);
        this.client = jceInputStream.read(this.client, 6, false);
        // Tag 7 is skipped here and in writeTo. The numbering must match writeTo exactly, or a
        // value lands in the wrong member.
        this.channelType = jceInputStream.readString(8, false);
        this.channelSubType = jceInputStream.readString(9, false);
        this.channelId = jceInputStream.readString(10, false);
        this.gameType = jceInputStream.read(this.gameType, 11, false);
        this.anchorId = jceInputStream.read(this.anchorId, 12, false);
        this.appId = jceInputStream.read(this.appId, 13, false);
        this.fromId = jceInputStream.readString(14, false);
        this.area = jceInputStream.read(this.area, 15, false);
        // Tag 16 is skipped, so curFromId sits at tag 17 on both the read and the write side.
        this.curFromId = jceInputStream.readString(17, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each nullable member is copied to a local and written only when non-null, while the int
        // and long members are always written, even when they are 0.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.gameId, 1);
        String phone = this.phone;
        if (phone != null) {
            jceOutputStream.write(phone, 2);
        }
        String qq = this.qq;
        if (qq != null) {
            jceOutputStream.write(qq, 3);
        }
        String address = this.address;
        if (address != null) {
            jceOutputStream.write(address, 4);
        }
        String mail = this.mail;
        if (mail != null) {
            jceOutputStream.write(mail, 5);
        }
        jceOutputStream.write(this.client, 6);
        String channelType = this.channelType;
        if (channelType != null) {
            jceOutputStream.write(channelType, 8);
        }
        String channelSubType = this.channelSubType;
        if (channelSubType != null) {
            jceOutputStream.write(channelSubType, 9);
        }
        String channelId = this.channelId;
        if (channelId != null) {
            jceOutputStream.write(channelId, 10);
        }
        jceOutputStream.write(this.gameType, 11);
        jceOutputStream.write(this.anchorId, 12);
        jceOutputStream.write(this.appId, 13);
        String fromId = this.fromId;
        if (fromId != null) {
            jceOutputStream.write(fromId, 14);
        }
        jceOutputStream.write(this.area, 15);
        String curFromId = this.curFromId;
        if (curFromId != null) {
            jceOutputStream.write(curFromId, 17);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo, so the parcel carries the same JCE bytes as the network form;
        // the flags argument is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GameReserveReq> CREATOR = new Parcelable.Creator<GameReserveReq>() {
        @Override
        public GameReserveReq createFromParcel(Parcel parcel) {
            // Reads back the single byte array written by writeToParcel, wraps it in a stream and
            // decodes it into a new instance. The parcel must therefore come from writeToParcel.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GameReserveReq gameReserveReq = new GameReserveReq();
            gameReserveReq.readFrom(jceInputStream);
            return gameReserveReq;
        }

        @Override
        public GameReserveReq[] newArray(int size) {
            return new GameReserveReq[size];
        }
    };
}
