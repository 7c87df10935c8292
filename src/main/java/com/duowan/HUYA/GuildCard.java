/*
 * Holds a four-field JCE struct that ties a guild id and a user id to an integer position and a
 * URL string. writeTo and readFrom encode and decode the fields under tags 0 to 3. The Parcelable
 * support reuses them by passing the encoded bytes through a parcel as a single byte array.
 * equals, hashCode and display all work over the same four fields.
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

public class GuildCard extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes from the byte array written by writeToParcel. Numeric fields whose tags are absent
     * keep the fresh object's starting value of 0.
     */
    public static final Creator<GuildCard> CREATOR = new Creator<GuildCard>() {
        @Override
        public GuildCard createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);

            GuildCard guildCard = new GuildCard();
            guildCard.readFrom(inputStream);

            return guildCard;
        }

        @Override
        public GuildCard[] newArray(int size) {
            return new GuildCard[size];
        }
    };

    public long lGuildId = 0;
    public long lUid = 0;
    public int iPos = 0;

    /**
     * writeTo leaves out tag 3 while this is null.
     */
    @Nullable
    public String sUrl = "";

    public GuildCard() {
    }

    public GuildCard(long lGuildId, long lUid, int iPos, String sUrl) {
        this.lGuildId = lGuildId;
        this.lUid = lUid;
        this.iPos = iPos;
        this.sUrl = sUrl;
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public String className() {
        return "HUYA.GuildCard";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GuildCard";
    }

    /**
     * Parcel content is the JCE encoding from writeTo, so parcel compatibility follows the tag
     * numbers rather than the order of fields in the class.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        out.writeByteArray(outputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lGuildId, "lGuildId");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iPos, "iPos");
        _ds.display(this.sUrl, "sUrl");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires exactly the same class, so subclasses never compare equal.
        if (GuildCard.class != o.getClass()) {
            return false;
        }

        GuildCard card = (GuildCard) o;

        return
                JceUtil.equals(this.lGuildId, card.lGuildId) &&
                        JceUtil.equals(this.lUid, card.lUid) &&
                        JceUtil.equals(this.iPos, card.iPos) &&
                        JceUtil.equals(this.sUrl, card.sUrl)
                ;
    }

    public int hashCode() {
        // Combines the per-field hashes in the same order and over the same fields that equals
        // compares.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lGuildId),
                JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.iPos),
                JceUtil.hashCode(this.sUrl)
        });
    }

    /**
     * All four reads are optional. For the numeric tags the current value is the fallback, so a
     * card decoded from bytes lacking tag 2 keeps iPos at 0.
     */
    public void readFrom(JceInputStream _is) {
        this.lGuildId = _is.read(this.lGuildId, 0, false);
        this.lUid = _is.read(this.lUid, 1, false);
        this.iPos = _is.read(this.iPos, 2, false);
        this.sUrl = _is.readString(3, false);
    }

    /**
     * Numeric tags 0 to 2 are always written; the URL is written only when non-null, which the
     * optional read of tag 3 accepts.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lGuildId, 0);
        _os.write(this.lUid, 1);
        _os.write(this.iPos, 2);
        if (null != this.sUrl) {
            _os.write(this.sUrl, 3);
        }
    }
}
