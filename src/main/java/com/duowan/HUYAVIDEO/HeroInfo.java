/*
 * Holds a character's numeric state: a network id plus current and maximum HP and MP. It converts
 * that state to and from the JCE tagged binary format on tags 0 to 4. Every field is a primitive,
 * so writeTo emits all five tags unconditionally and readFrom needs no prototype objects. The
 * Parcelable methods carry the JCE encoding as one byte array and rebuild the object through
 * readFrom. equals, hashCode and display cover the same five fields in tag order.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 人物数据
 */
public class HeroInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * 用户Id
     */
    public long netId = 0;
    /**
     * 人物生命值
     */
    public float HP = 0;
    /**
     * 人物生命最大值
     */
    public float HP_MAX = 0;
    /**
     * 人物魔法值
     */
    public float MP = 0;
    /**
     * 人物魔法最大值
     */
    public float MP_MAX = 0;

    /**
     * Leaves every field at 0, which is also what a decode keeps for any tag missing from the
     * input.
     */
    public HeroInfo() {
    }

    public HeroInfo(long netId, float HP, float HP_MAX, float MP, float MP_MAX) {
        this.netId = netId;
        this.HP = HP;
        this.HP_MAX = HP_MAX;
        this.MP = MP;
        this.MP_MAX = MP_MAX;
    }

    /**
     * Uses the superclass clone and returns null if it throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Parcels contain only the JCE bytes, so reading back depends on the CREATOR decoding them
     * with readFrom.
     */
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        p.writeByteArray(os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<HeroInfo> CREATOR = new Creator<HeroInfo>() {
        // Decodes into a new zeroed instance, so a value absent from the bytes comes back as 0.
        public HeroInfo createFromParcel(Parcel p) {
            byte[] b = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(b);
            HeroInfo t = new HeroInfo();
            t.readFrom(is);
            return t;
        }

        public HeroInfo[] newArray(int size) {
            return new HeroInfo[size];
        }
    };

    public String className() {
        return "HUYAVIDEO.HeroInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.HeroInfo";
    }

    public void display(StringBuilder display, int level) {
        JceDisplayer displayer = new JceDisplayer(display, level);
        displayer.display(this.netId, "netId");
        displayer.display(this.HP, "HP");
        displayer.display(this.HP_MAX, "HP_MAX");
        displayer.display(this.MP, "MP");
        displayer.display(this.MP_MAX, "MP_MAX");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (HeroInfo.class != o.getClass()) {
            return false;
        } else {
            HeroInfo t = (HeroInfo)o;
            // Exact class is required; the id and the four float values are compared in tag order
            // until one differs.
            return !JceUtil.equals(this.netId, t.netId) ? false : (!JceUtil.equals(this.HP, t.HP) ? false : (!JceUtil.equals(this.HP_MAX, t.HP_MAX) ? false : (!JceUtil.equals(this.MP, t.MP) ? false : JceUtil.equals(this.MP_MAX, t.MP_MAX))));
        }
    }

    public int hashCode() {
        // Folds five field hashes as 31 * result + hash from 1, giving 31^5 = 28629151 when every
        // field hash is 0.
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.netId);
        result = 31 * result + JceUtil.hashCode(this.HP);
        result = 31 * result + JceUtil.hashCode(this.HP_MAX);
        result = 31 * result + JceUtil.hashCode(this.MP);
        result = 31 * result + JceUtil.hashCode(this.MP_MAX);
        return result;
    }

    /**
     * Each read passes the current field value as the fallback, so an absent optional tag leaves
     * that field unchanged.
     */
    public void readFrom(JceInputStream is) {
        this.netId = is.read(this.netId, 0, false);
        this.HP = is.read(this.HP, 1, false);
        this.HP_MAX = is.read(this.HP_MAX, 2, false);
        this.MP = is.read(this.MP, 3, false);
        this.MP_MAX = is.read(this.MP_MAX, 4, false);
    }

    /**
     * No null checks are needed here because all five fields are primitives; each tag is always
     * present in the output.
     */
    public void writeTo(JceOutputStream os) {
        os.write(this.netId, 0);
        os.write(this.HP, 1);
        os.write(this.HP_MAX, 2);
        os.write(this.MP, 3);
        os.write(this.MP_MAX, 4);
    }

}
