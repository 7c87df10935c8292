/*
 * Holds a float and a long hero id as a JCE struct that can move through tagged binary encoding
 * and through Android Parcels. writeTo and readFrom define the encoded form with tags 0 and 1, and
 * the Parcel path reuses them. writeToParcel stores the encoded bytes as one byte array, and
 * CREATOR decodes that array into a fresh instance. equals, hashCode and display cover the same
 * two fields.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * 三杀通知
 */
public class NotifyTripleKill extends JceStruct implements Cloneable, Parcelable {
    public float time = 0.0f;

    // 英雄id
    public long heroId = 0;

    public NotifyTripleKill() {
    }

    @Override
    public Object clone() {
        // Stays null only when super.clone() throws CloneNotSupportedException, because the empty
        // catch below swallows it.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The whole struct goes in as one length-prefixed byte array, so createFromParcel must
        // read it back with createByteArray.
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<NotifyTripleKill> CREATOR = new Parcelable.Creator<NotifyTripleKill>() {

        @Override
        public NotifyTripleKill[] newArray(int size) {
            return new NotifyTripleKill[size];
        }

        @Override
        public NotifyTripleKill createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            // Points the stream at the parcel's bytes; readFrom then decodes them from the start.
            jis.warp(bytes);
            NotifyTripleKill result = new NotifyTripleKill();
            result.readFrom(jis);
            return result;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        int[] hCode = new int[2];
        hCode[0] = com.duowan.taf.jce.JceUtil.hashCode(time);
        hCode[1] = com.duowan.taf.jce.JceUtil.hashCode(heroId);

        // Combines the per-field hashes in a fixed order; it uses the same fields as equals, so
        // equal objects give equal hashes.
        return java.util.Arrays.hashCode(hCode);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        // Compares the exact class, so an instance of a subclass never equals an instance of this
        // class.
        if (NotifyTripleKill.class != obj.getClass())
            return false;
        NotifyTripleKill other = (NotifyTripleKill) obj;

        return (com.duowan.taf.jce.JceUtil.equals(time, other.time) &&
                com.duowan.taf.jce.JceUtil.equals(heroId, other.heroId));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(time, "time");
        _ds.display(heroId, "heroId");
    }

    public NotifyTripleKill(float time, long heroId) {
        this.time = time;
        this.heroId = heroId;
    }

    public String className() {
        return "HUYAVIDEO.NotifyTripleKill";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.NotifyTripleKill";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0 and 1 must stay in step with readFrom; changing one side alone breaks decoding of
        // bytes written by the other.
        _os.write(time, 0);
        _os.write(heroId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current value is passed as the fallback, and false marks the tag optional, so
        // missing tags do not stop decoding.
        this.time = _is.read(time, 0, false);
        this.heroId = _is.read(heroId, 1, false);
    }
}
