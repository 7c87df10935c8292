/*
 * Describes one death event with a float time, the net id of the one who died, the killer's net id
 * and a list of assist net ids, stored at JCE tags 0 to 3. writeTo always writes the three
 * primitives and writes the list only when it is non-null. readFrom reads all four as optional
 * tags in the same order. A static one-element list, shared by every instance, gives readFrom the
 * element type, and the Parcelable code ships the encoded bytes as a byte array.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class NotifyDead extends JceStruct implements Cloneable, Parcelable {

    //发生时间戳
    public float time = 0.0F;

    //角色唯一ID
    public long netId = 0L;

    //击杀者id
    public long killerNetId = 0L;

    //助攻者id列表
    public ArrayList<Long> assistNetIds = null;

    public NotifyDead() {
    }

    public NotifyDead(float time, long netId, long killerNetId, ArrayList<Long> assistNetIds) {
        this.time = time;
        this.netId = netId;
        this.killerNetId = killerNetId;
        this.assistNetIds = assistNetIds;
    }

    /**
     * Shallow copy: the clone and the original share one assistNetIds list, so an id added through
     * one shows in both.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (NotifyDead) super.clone();
        } catch (CloneNotSupportedException ignored) {
            // never happen
        }

        return o;
    }

    public String className() {
        return "HUYAVIDEO.NotifyDead";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.NotifyDead";
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.time, "time");
        jd.display(this.netId, "netId");
        jd.display(this.killerNetId, "killerNetId");
        jd.display(this.assistNetIds, "assistNetIds");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || NotifyDead.class != o.getClass()) return false;
        NotifyDead you = (NotifyDead) o;
        return JceUtil.equals(this.time, you.time) &&
                JceUtil.equals(this.netId, you.netId) &&
                JceUtil.equals(this.killerNetId, you.killerNetId) &&
                JceUtil.equals(this.assistNetIds, you.assistNetIds);
    }

    /**
     * The four field hashes go through Arrays.hashCode, which starts at 1 and multiplies by 31
     * before adding each one.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.time),
                JceUtil.hashCode(this.netId),
                JceUtil.hashCode(this.killerNetId),
                JceUtil.hashCode(this.assistNetIds)
        });
    }

    /**
     * Its single 0L element exists only so that the list read at tag 3 is known to hold longs.
     */
    public static ArrayList<Long> cache_assistNetIds;

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0, 1 and 2 are read with the current values passed in as fallbacks, so missing tags
        // keep their defaults.
        this.time = _is.read(this.time, 0, false);
        this.netId = _is.read(this.netId, 1, false);
        this.killerNetId = _is.read(this.killerNetId, 2, false);
        if (cache_assistNetIds == null) {
            cache_assistNetIds = new ArrayList<>();
            Long assistNetId = 0L;
            cache_assistNetIds.add(assistNetId);
        }
        this.assistNetIds = _is.read(cache_assistNetIds, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.time, 0);
        _os.write(this.netId, 1);

        _os.write(this.killerNetId, 2);
        // A null list writes nothing at tag 3, while an empty list is still written as tag 3, so
        // the two cases stay distinct in the encoding.
        if (this.assistNetIds != null) {
            _os.write(this.assistNetIds, 3);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<NotifyDead> CREATOR = new Creator<NotifyDead>() {
        @Override
        public NotifyDead createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();

            JceInputStream is = new JceInputStream();
            is.warp(data);
            NotifyDead dead = new NotifyDead();
            dead.readFrom(is);

            return dead;
        }

        @Override
        public NotifyDead[] newArray(int size) {
            return new NotifyDead[size];
        }
    };
}
