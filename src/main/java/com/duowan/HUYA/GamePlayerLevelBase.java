/*
 * Holds a player's uid, game level, status and name, and carries them over JCE and Android
 * parcels. Tags 0 to 3 follow field order in both readFrom and writeTo. The parcel path stores
 * that JCE encoding as a single byte array. equals and hashCode use all four fields.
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

/**
 * 玩家基本等级信息
 */
public class GamePlayerLevelBase extends JceStruct implements Cloneable, Parcelable {

    // 玩家Uid
    public long lUid = 0;
    // 玩家游戏等级
    public int iLevel = 0;
    // 状态
    public int iStatus = 0;
    // 名称
    @Nullable
    public String sName = "";

    public GamePlayerLevelBase() {
        super();
    }

    /**
     * Stores the arguments as given; a null name is allowed, and writeTo then leaves it out.
     */
    public GamePlayerLevelBase(long lUid, int iLevel, int iStatus, String sName) {
        super();
        this.lUid = lUid;
        this.iLevel = iLevel;
        this.iStatus = iStatus;
        this.sName = sName;
    }

    /**
     * Returns null when super.clone throws, because the exception is swallowed.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GamePlayerLevelBase";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GamePlayerLevelBase";
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.iLevel, "iLevel");
        displayer.display(this.iStatus, "iStatus");
        displayer.display(this.sName, "sName");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so a subclass instance never compares equal.
        if (null == o || GamePlayerLevelBase.class != o.getClass()) {
            return false;
        }
        GamePlayerLevelBase other = (GamePlayerLevelBase) o;
        return JceUtil.equals(this.lUid, other.lUid)
                && JceUtil.equals(this.iLevel, other.iLevel)
                && JceUtil.equals(this.iStatus, other.iStatus)
                && JceUtil.equals(this.sName, other.sName);
    }

    public int hashCode() {
        // Folds lUid, iLevel, iStatus and sName in that order as result*31+hash, giving 31 * (31 *
        // (31 * (31 + h(lUid)) + h(iLevel)) + h(iStatus)) + h(sName).
        int result = 1;

        result = result * 31 + JceUtil.hashCode(this.lUid);
        result = result * 31 + JceUtil.hashCode(this.iLevel);
        result = result * 31 + JceUtil.hashCode(this.iStatus);
        result = result * 31 + JceUtil.hashCode(this.sName);

        return result;
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each numeric read hands in the field's current value with required set to false; these
        // tags must stay in step with writeTo.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.iLevel = jceInputStream.read(this.iLevel, 1, false);
        this.iStatus = jceInputStream.read(this.iStatus, 2, false);
        // The name is read by tag alone, without the field's value as a default.
        this.sName = jceInputStream.readString(3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.iLevel, 1);
        jceOutputStream.write(this.iStatus, 2);
        // A null name is skipped, leaving tag 3 absent from the output.
        if (null != this.sName) {
            jceOutputStream.write(this.sName, 3);
        }
    }

    public static final Creator<GamePlayerLevelBase> CREATOR = new Creator<GamePlayerLevelBase>() {

        @Override
        public GamePlayerLevelBase[] newArray(int size) {
            return new GamePlayerLevelBase[size];
        }

        @Override
        public GamePlayerLevelBase createFromParcel(Parcel in) {
            // Decodes the byte array stored by writeToParcel into a fresh instance.
            byte bytes[] = in.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(bytes);
            GamePlayerLevelBase base = new GamePlayerLevelBase();
            base.readFrom(input);
            return base;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes with writeTo first, so the parcel bytes are exactly the JCE form.
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }

}
