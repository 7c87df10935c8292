/*
 * Pairs a long instanceId with a Player object and encodes them as JCE tags 0 and 1 for network or
 * parcel transport. writeTo always writes the id but writes the player only when it is non-null.
 * readFrom decodes the player through a static Player template that is created on the first read
 * and shared by all instances. Parcel transport wraps writeTo's bytes in one byte array, and
 * CREATOR rebuilds a new instance from it with readFrom.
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

public class SMsgUpdatePlayer extends JceStruct implements Cloneable, Parcelable {
    public long instanceId = 0L;
    public Player player = null;
    
    public SMsgUpdatePlayer() {
        setInstanceId(this.instanceId);
        setPlayer(this.player);
    }
    
    public SMsgUpdatePlayer(long instanceId, Player player) {
        setInstanceId(instanceId);
        setPlayer(player);
    }
    
    public String className() {
        return "HUYA.SMsgUpdatePlayer";
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.SMsgUpdatePlayer";
    }
    
    public void setInstanceId(long instanceId) {
        this.instanceId = instanceId;
    }
    
    public long getInstanceId() {
        return this.instanceId;
    }
    
    public void setPlayer(Player player) {
        this.player = player;
    }
    
    public Player getPlayer() {
        return this.player;
    }
    
    /**
     * instanceId at tag 0 is always sent; tag 1 is left out when player is null, so a reader sees
     * it as missing.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.instanceId, 0);
        if (null != this.player) {
            _os.write(this.player, 1);
        }
    }
    
    /**
     * Static Player template for decoding tag 1; it is created lazily and shared by every
     * instance.
     */
    public static Player cache_player;
    
    /**
     * The id falls back to its current value when tag 0 is absent, and the player is set to
     * whatever read returns for the template, which is created only if still null.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setInstanceId(_is.read(this.instanceId, 0, false));
        if (null == cache_player) {
            cache_player = new Player();
        }
        setPlayer(_is.read(cache_player, 1, false));
    }
    
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.instanceId, "instanceId");
        _ds.display(this.player, "player");
    }
    
    /**
     * Equality needs the exact same class, an equal instanceId and players equal by
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || SMsgUpdatePlayer.class != o.getClass()) return false;
        SMsgUpdatePlayer other = (SMsgUpdatePlayer) o;
        return ((JceUtil.equals(this.instanceId, other.instanceId)) && (JceUtil.equals(this.player, other.player)));
    }
    
    /**
     * Hashes instanceId and player in that order, covering the same fields as equals.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.instanceId), JceUtil.hashCode(this.player)});
    }
    
    /**
     * If super.clone raises CloneNotSupportedException, null is returned; otherwise the copy holds
     * the same Player reference.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (SMsgUpdatePlayer) super.clone();
        } catch (CloneNotSupportedException cno) {
        }
        return o;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Encodes through writeTo into a new JceOutputStream and stores the result as one parcel byte
     * array; flags is not read.
     */
    @Override
    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream _p = new JceOutputStream();
        writeTo(_p);
        _os.writeByteArray(_p.toByteArray());
    }
    
    /**
     * Decodes the byte array with readFrom into a default instance, whose id starts at 0 and
     * player at null before any tag is applied.
     */
    public static final Parcelable.Creator<SMsgUpdatePlayer> CREATOR = new Parcelable.Creator<SMsgUpdatePlayer>() {
        @Override
        public SMsgUpdatePlayer createFromParcel(Parcel _is) {
            byte[] bb = _is.createByteArray();
            JceInputStream _p = new JceInputStream();
            _p.warp(bb);
            SMsgUpdatePlayer _e = new SMsgUpdatePlayer();
            _e.readFrom(_p);
            return _e;
        }
        
        @Override
        public SMsgUpdatePlayer[] newArray(int size) {
            return new SMsgUpdatePlayer[size];
        }
    };
}
