/*
 * Holds two long play-time counters, the all-time total and the current-lobby figure, and carries
 * them through the JCE tagged binary format and Android parcels. writeTo and readFrom form the one
 * codec: writeToParcel stores writeTo's bytes as a single parcel byte array, and CREATOR decodes
 * that array back through readFrom into a new instance. Tag 0 belongs to totalPlayedTime and tag 1
 * to curLobbyPlayedTime, so both methods must keep the same numbers. equals and hashCode cover
 * exactly these two fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 玩家游戏时长信息
 */
public class SMsgPlayedTime extends JceStruct implements Cloneable, Parcelable {
    /**
     * 玩家历史总的游戏时长
     */
    public long totalPlayedTime = 0L;
    /**
     * 玩家当前lobby的游戏时长
     */
    public long curLobbyPlayedTime = 0L;
    
    public SMsgPlayedTime() {
        setTotalPlayedTime(this.totalPlayedTime);
        setCurLobbyPlayedTime(this.curLobbyPlayedTime);
    }
    
    public SMsgPlayedTime(long totalPlayedTime, long curLobbyPlayedTime) {
        setTotalPlayedTime(totalPlayedTime);
        setCurLobbyPlayedTime(curLobbyPlayedTime);
    }
    
    public String className() {
        return "HUYA.SMsgPlayedTime";
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.SMsgPlayedTime";
    }
    
    public void setTotalPlayedTime(long totalPlayedTime) {
        this.totalPlayedTime = totalPlayedTime;
    }
    
    public long getTotalPlayedTime() {
        return this.totalPlayedTime;
    }
    
    public void setCurLobbyPlayedTime(long curLobbyPlayedTime) {
        this.curLobbyPlayedTime = curLobbyPlayedTime;
    }
    
    public long getCurLobbyPlayedTime() {
        return this.curLobbyPlayedTime;
    }
    
    /**
     * Both longs are always written, zero included, so the encoding always holds tags 0 and 1.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.totalPlayedTime, 0);
        _os.write(this.curLobbyPlayedTime, 1);
    }
    
    /**
     * The false argument marks each tag as optional, and the field's current value is passed as
     * the value to use when that tag is absent, so a freshly built instance keeps 0 for any
     * missing counter.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setTotalPlayedTime(_is.read(this.totalPlayedTime, 0, false));
        setCurLobbyPlayedTime(_is.read(this.curLobbyPlayedTime, 1, false));
    }
    
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.totalPlayedTime, "totalPlayedTime");
        _ds.display(this.curLobbyPlayedTime, "curLobbyPlayedTime");
    }
    
    /**
     * The exact runtime class must match, so a subclass instance is never equal to a plain one;
     * after that both counters are compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || SMsgPlayedTime.class != o.getClass()) return false;
        SMsgPlayedTime other = (SMsgPlayedTime) o;
        return ((JceUtil.equals(this.totalPlayedTime, other.totalPlayedTime)) && (JceUtil.equals(this.curLobbyPlayedTime, other.curLobbyPlayedTime)));
    }
    
    /**
     * Arrays.hashCode folds the two per-field hashes in field order, so objects that are equal by
     * the two counters get the same hash.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.totalPlayedTime), JceUtil.hashCode(this.curLobbyPlayedTime)});
    }
    
    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned instead of a copy.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (SMsgPlayedTime) super.clone();
        } catch (CloneNotSupportedException cno) {
        }
        return o;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * The whole struct travels as one byte array holding its JCE encoding rather than as separate
     * parcel fields; flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream _p = new JceOutputStream();
        writeTo(_p);
        _os.writeByteArray(_p.toByteArray());
    }
    
    /**
     * Reverses writeToParcel by reading the byte array, wrapping it in a JceInputStream and
     * filling a default-constructed instance through readFrom.
     */
    public static final Parcelable.Creator<SMsgPlayedTime> CREATOR = new Parcelable.Creator<SMsgPlayedTime>() {
        @Override
        public SMsgPlayedTime createFromParcel(Parcel _is) {
            byte[] bb = _is.createByteArray();
            JceInputStream _p = new JceInputStream();
            _p.warp(bb);
            SMsgPlayedTime _e = new SMsgPlayedTime();
            _e.readFrom(_p);
            return _e;
        }
        
        @Override
        public SMsgPlayedTime[] newArray(int size) {
            return new SMsgPlayedTime[size];
        }
    };
}
