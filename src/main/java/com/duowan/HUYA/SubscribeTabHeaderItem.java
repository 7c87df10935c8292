/*
 * Carries one header entry of a subscription tab: a long id, a nickname, an avatar URL, a status,
 * an action string and a red-dot time, with the same JCE, parcel, equality and display handling as
 * a plain struct. writeTo and readFrom share tags 0, 1, 2, 4, 5 and 6, and no field uses tag 3.
 * Parcel transfer serializes through writeTo into one byte array and rebuilds through readFrom, so
 * the tag lists on both sides decide what survives. Strings may be null, which changes what is
 * written.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SubscribeTabHeaderItem extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<SubscribeTabHeaderItem> CREATOR = new Parcelable.Creator<SubscribeTabHeaderItem>() {
        public SubscribeTabHeaderItem createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            SubscribeTabHeaderItem subscribeTabHeaderItem = new SubscribeTabHeaderItem();
            subscribeTabHeaderItem.readFrom(jceInputStream);
            return subscribeTabHeaderItem;
        }

        public SubscribeTabHeaderItem[] newArray(int size) {
            return new SubscribeTabHeaderItem[size];
        }
    };
    public long lPid = 0L;
    /**
     * The three string fields start as empty strings but are marked nullable, and the full
     * constructor stores whatever it is given, including null.
     */
    @Nullable
    public String sNick = "";
    @Nullable
    public String sAvatarUrl = "";
    public int iStatus = 0;
    @Nullable
    public String sAction = "";
    public long lRedDotTime = 0L;

    public SubscribeTabHeaderItem() {
    }

    /**
     * super.clone gives a shallow copy, so the clone shares the same String objects with the
     * original; Strings cannot change, so the two copies stay independent.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SubscribeTabHeaderItem";
    }

    public String className() {
        return "HUYA.SubscribeTabHeaderItem";
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.sNick, "sNick");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.sAction, "sAction");
        jceDisplayer.display(this.lRedDotTime, "lRedDotTime");
    }

    /**
     * equals requires the exact same class, and all six fields must match through JceUtil.equals.
     * hashCode hashes the same six values in the same order, so two equal items give the same
     * hash.
     */
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SubscribeTabHeaderItem.class != obj.getClass()) {
            return false;
        }
        SubscribeTabHeaderItem subscribeTabHeaderItem = (SubscribeTabHeaderItem) obj;
        return JceUtil.equals(this.lPid, subscribeTabHeaderItem.lPid) && JceUtil.equals(this.sNick, subscribeTabHeaderItem.sNick) && JceUtil.equals(this.sAvatarUrl, subscribeTabHeaderItem.sAvatarUrl) && JceUtil.equals(this.iStatus, subscribeTabHeaderItem.iStatus) && JceUtil.equals(this.sAction, subscribeTabHeaderItem.sAction) && JceUtil.equals(this.lRedDotTime, subscribeTabHeaderItem.lRedDotTime);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.lRedDotTime)});
    }

    /**
     * Each tag here must equal the tag writeTo uses for the same field. For example, iStatus is
     * tag 4 on both sides, so changing a tag on one side alone breaks the match between written
     * and read fields.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.lPid = jceInputStream.read(this.lPid, 0, false);
        this.sNick = jceInputStream.readString(1, false);
        this.sAvatarUrl = jceInputStream.readString(2, false);
        this.iStatus = jceInputStream.read(this.iStatus, 4, false);
        this.sAction = jceInputStream.readString(5, false);
        this.lRedDotTime = jceInputStream.read(this.lRedDotTime, 6, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lPid, 0);
        // A null string is skipped rather than written, so its tag is absent from the bytes, while
        // the numeric fields are always written. For example, an item whose sNick is null writes
        // tags 0, 2, 4, 5 and 6 only.
        String nick = this.sNick;
        if (nick != null) {
            jceOutputStream.write(nick, 1);
        }
        String avatarUrl = this.sAvatarUrl;
        if (avatarUrl != null) {
            jceOutputStream.write(avatarUrl, 2);
        }
        jceOutputStream.write(this.iStatus, 4);
        String action = this.sAction;
        if (action != null) {
            jceOutputStream.write(action, 5);
        }
        jceOutputStream.write(this.lRedDotTime, 6);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public SubscribeTabHeaderItem(long lPid, String sNick, String sAvatarUrl, int iStatus, String sAction, long lRedDotTime) {
        this.lPid = lPid;
        this.sNick = sNick;
        this.sAvatarUrl = sAvatarUrl;
        this.iStatus = iStatus;
        this.sAction = sAction;
        this.lRedDotTime = lRedDotTime;
    }
}
