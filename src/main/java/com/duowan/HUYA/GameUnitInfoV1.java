/*
 * Holds one bet unit, made of an int ID, a name, odds, and an exchange amount that exists both as
 * an int and as a long. It is encoded in JCE form under tags 0 to 4, and readFrom and writeTo must
 * keep the same tag order and types. Parcelable support stores the JCE bytes as one byte array and
 * rebuilds the object from them. There are no nested structs, so this class needs no static type
 * templates. equals and hashCode cover all five fields.
 */
package com.duowan.HUYA;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 游戏项的基本信息
 */
public class GameUnitInfoV1 extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds an instance from the byte array that writeToParcel wrote. No other parcel layout is
     * handled.
     */
    public static final android.os.Parcelable.Creator<GameUnitInfoV1> CREATOR = new android.os.Parcelable.Creator<GameUnitInfoV1>() {

        public GameUnitInfoV1 createFromParcel(android.os.Parcel p) {
            byte[] b = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            // Binds the stream to the parcel bytes before readFrom decodes them.
            jis.warp(b);
            GameUnitInfoV1 d = new GameUnitInfoV1();
            d.readFrom(jis);
            return d;
        }

        public GameUnitInfoV1[] newArray(int size) {
            return new GameUnitInfoV1[size];
        }
    };

    public int iGameUnitId = 0;

    @Nullable
    public String sGameUnitName = "";

    /**
     * 赔率
     */
    public int iBetOdds = 0;

    /**
     * 兑换金额
     */
    public int iBetExchangeAmount = 0;

    /**
     * Long-typed exchange amount at tag 4. Nothing in this class keeps it in step with
     * iBetExchangeAmount at tag 3, because each is read and written separately.
     */
    public long lBetExchangeAmount = 0L;

    public GameUnitInfoV1() {
    }

    /**
     * Assigns all five fields as given. A null name is allowed and causes tag 1 to be skipped on
     * write.
     */
    public GameUnitInfoV1(int iGameUnitId, String sGameUnitName, int iBetOdds, int iBetExchangeAmount, long lBetExchangeAmount) {
        this.iGameUnitId = iGameUnitId;
        this.sGameUnitName = sGameUnitName;
        this.iBetOdds = iBetOdds;
        this.iBetExchangeAmount = iBetExchangeAmount;
        this.lBetExchangeAmount = lBetExchangeAmount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns super.clone(), or null if that call throws CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iGameUnitId, "iGameUnitId");
        _os.display(this.sGameUnitName, "sGameUnitName");
        _os.display(this.iBetOdds, "iBetOdds");
        _os.display(this.iBetExchangeAmount, "iBetExchangeAmount");
        _os.display(this.lBetExchangeAmount, "lBetExchangeAmount");
    }

    @Override
    public boolean equals(Object _o) {
        if(this == _o) {
            return true;
        } else if(_o == null) {
            return false;
        } else if(GameUnitInfoV1.class != _o.getClass()) {
            return false;
        } else {
            GameUnitInfoV1 t = (GameUnitInfoV1)_o;
            return JceUtil.equals(this.iGameUnitId, t.iGameUnitId) && JceUtil.equals(this.sGameUnitName, t.sGameUnitName) && JceUtil.equals(this.iBetOdds, t.iBetOdds) && JceUtil.equals(this.iBetExchangeAmount, t.iBetExchangeAmount) && JceUtil.equals(this.lBetExchangeAmount, t.lBetExchangeAmount);
        }
    }

    @Override
    public int hashCode() {
        // JceUtil.hashCode turns each field into an int, including the long at tag 4, and
        // Arrays.hashCode combines the five results in tag order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iGameUnitId), JceUtil.hashCode(this.sGameUnitName), JceUtil.hashCode(this.iBetOdds), JceUtil.hashCode(this.iBetExchangeAmount), JceUtil.hashCode(this.lBetExchangeAmount)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the field's current value as its default, so a missing tag
        // leaves that field unchanged (0 or 0L on a new object).
        this.iGameUnitId = _is.read(this.iGameUnitId, 0, false);
        // Tag 1 is read as a string.
        this.sGameUnitName = _is.readString(1, false);
        this.iBetOdds = _is.read(this.iBetOdds, 2, false);
        this.iBetExchangeAmount = _is.read(this.iBetExchangeAmount, 3, false);
        this.lBetExchangeAmount = _is.read(this.lBetExchangeAmount, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // All four numeric tags are always written. Only the name can be left out.
        _os.write(this.iGameUnitId, 0);
        // A null name is not encoded, so tag 1 is absent in the output.
        if (null != this.sGameUnitName) {
            _os.write(this.sGameUnitName, 1);
        }
        _os.write(this.iBetOdds, 2);
        _os.write(this.iBetExchangeAmount, 3);
        _os.write(this.lBetExchangeAmount, 4);
    }

    @Override
    public void writeToParcel(android.os.Parcel _os, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        // Stores the JCE encoding as one byte array for createFromParcel.
        _os.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "HUYA.GameUnitInfoV1";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GameUnitInfoV1";
    }
}
