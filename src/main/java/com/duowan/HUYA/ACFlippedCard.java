/*
 * Describes a card built from eight fields: a user id, two int codes, an optional voice struct,
 * text, an image string, an update time and an optional image struct. These map to JCE tags 0
 * through 7 in declaration order. writeTo always emits the primitives but emits the reference
 * fields only when they are non-null. readFrom decodes the same tags, using two lazily built
 * static sample objects for the nested structs. Parcel support wraps the JCE bytes in a byte
 * array, so the tag layout is the only wire contract between writeTo, readFrom and CREATOR.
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

public class ACFlippedCard extends JceStruct implements Cloneable, Parcelable {
    /**
     * These are shared sample objects, created on the first readFrom and reused afterwards. They
     * tell the stream which nested struct type to decode, this one for tag 7 and the next for tag
     * 3.
     */
    public static ACFlippedImage cache_tImage;
    public static ACFlippedVoice cache_tVoice;
    public long lUid = 0;
    public int iStatus = 0;
    public int iAudit = 0;
    @Nullable
    public ACFlippedVoice tVoice = null;
    @Nullable
    public String sText = "";
    @Nullable
    public String sImage = "";
    public long lUpdateTime = 0;
    @Nullable
    public ACFlippedImage tImage = null;

    public ACFlippedCard() {
    }

    public ACFlippedCard(long lUid, int iStatus, int iAudit, ACFlippedVoice tVoice, String sText, String sImage, long lUpdateTime, ACFlippedImage tImage) {
        this.lUid = lUid;
        this.iStatus = iStatus;
        this.iAudit = iAudit;
        this.tVoice = tVoice;
        this.sText = sText;
        this.sImage = sImage;
        this.lUpdateTime = lUpdateTime;
        this.tImage = tImage;
    }

    @Override
    public Object clone() {
        // On CloneNotSupportedException this returns null rather than throwing.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ACFlippedCard";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACFlippedCard";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.iAudit, "iAudit");
        _ds.display(this.tVoice, "tVoice");
        _ds.display(this.sText, "sText");
        _ds.display(this.sImage, "sImage");
        _ds.display(this.lUpdateTime, "lUpdateTime");
        _ds.display(this.tImage, "tImage");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class must match exactly, so subclass instances are never equal.
        if (o == null || ACFlippedCard.class != o.getClass()) {
            return false;
        }
        ACFlippedCard t = (ACFlippedCard) o;
        // Every one of the eight fields must match for two cards to be equal.
        return JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.iStatus, t.iStatus) && JceUtil.equals(this.iAudit, t.iAudit) && JceUtil.equals(this.tVoice, t.tVoice) && JceUtil.equals(this.sText, t.sText) && JceUtil.equals(this.sImage, t.sImage) && JceUtil.equals(this.lUpdateTime, t.lUpdateTime) && JceUtil.equals(this.tImage, t.tImage);
    }

    @Override
    public int hashCode() {
        // Eight per-field hashes are combined in declaration order, covering the same fields that
        // equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iAudit), JceUtil.hashCode(this.tVoice), JceUtil.hashCode(this.sText), JceUtil.hashCode(this.sImage), JceUtil.hashCode(this.lUpdateTime), JceUtil.hashCode(this.tImage)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read in increasing order from 0 to 7, the same order in which writeTo emits
        // them.
        this.lUid = _is.read(this.lUid, 0, false);
        this.iStatus = _is.read(this.iStatus, 1, false);
        this.iAudit = _is.read(this.iAudit, 2, false);
        // The voice sample is built only once. Later reads on any card reuse the same
        // ACFlippedVoice object.
        if (cache_tVoice == null) {
            cache_tVoice = new ACFlippedVoice();
        }
        this.tVoice = _is.read(cache_tVoice, 3, false);
        this.sText = _is.readString(4, false);
        this.sImage = _is.readString(5, false);
        this.lUpdateTime = _is.read(this.lUpdateTime, 6, false);
        // The image sample follows the same lazy, shared pattern for tag 7.
        if (cache_tImage == null) {
            cache_tImage = new ACFlippedImage();
        }
        this.tImage = _is.read(cache_tImage, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The primitive fields at tags 0, 1, 2 and 6 are always written. The reference fields at
        // tags 3, 4, 5 and 7 are skipped when null.
        _os.write(this.lUid, 0);
        _os.write(this.iStatus, 1);
        _os.write(this.iAudit, 2);
        ACFlippedVoice voice = this.tVoice;
        if (voice != null) {
            _os.write(voice, 3);
        }
        String text = this.sText;
        if (text != null) {
            _os.write(text, 4);
        }
        String image = this.sImage;
        if (image != null) {
            _os.write(image, 5);
        }
        _os.write(this.lUpdateTime, 6);
        // The field is copied to a local once, so the null check and the write see the same
        // reference.
        ACFlippedImage flippedImage = this.tImage;
        if (flippedImage != null) {
            _os.write(flippedImage, 7);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The card is encoded with writeTo, and only the resulting bytes are placed in the parcel.
        JceOutputStream bo = new JceOutputStream();
        writeTo(bo);
        parcel.writeByteArray(bo.toByteArray());
    }

    public static final Creator<ACFlippedCard> CREATOR = new Creator<ACFlippedCard>() {
        @Override
        public ACFlippedCard createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream bi = new JceInputStream();
            bi.warp(buf);
            // The new card begins with its defaults, meaning zeros, empty strings and null
            // structs, until readFrom assigns every field from the stream.
            ACFlippedCard o = new ACFlippedCard();
            o.readFrom(bi);
            return o;
        }

        @Override
        public ACFlippedCard[] newArray(int size) {
            return new ACFlippedCard[size];
        }
    };
}
