/*
 * Holds three nullable strings, sTitle, sAction and sImage, and converts them to and from JCE tags
 * 0, 1 and 2. writeTo and readFrom must agree on that tag order. writeToParcel and CREATOR reuse
 * them by passing the encoded bytes through the Parcel as one byte array. equals, hashCode and
 * display each go over the same three fields in the same order.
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

public class MFLoveNoteRcmdCard extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sTitle = "";

    @Nullable
    public String sAction = "";

    @Nullable
    public String sImage = "";

    public MFLoveNoteRcmdCard() {
    }

    public MFLoveNoteRcmdCard(String sTitle, String sAction, String sImage) {
        this.sTitle = sTitle;
        this.sAction = sAction;
        this.sImage = sImage;
    }

    /**
     * Returns null if super.clone() throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {}
        return o;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Decoding starts from a default instance, so the result holds only what readFrom sets from
     * the bytes.
     */
    public static final Creator<MFLoveNoteRcmdCard> CREATOR = new Creator<MFLoveNoteRcmdCard>() {
        public MFLoveNoteRcmdCard createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            MFLoveNoteRcmdCard ret = new MFLoveNoteRcmdCard();
            ret.readFrom(_is);
            return ret;
        }

        public MFLoveNoteRcmdCard[] newArray(int size) {
            return new MFLoveNoteRcmdCard[size];
        }
    };

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sAction, "sAction");
        _ds.display(this.sImage, "sImage");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // getClass is compared for exact identity, so subclass instances never compare equal to
        // this class.
        Class<?> cr = o.getClass();
        if (MFLoveNoteRcmdCard.class != cr) {
            return false;
        }
        MFLoveNoteRcmdCard t = (MFLoveNoteRcmdCard) o;
        return (
                JceUtil.equals(this.sTitle, t.sTitle) &&
                        JceUtil.equals(this.sAction, t.sAction) &&
                        JceUtil.equals(this.sImage, t.sImage)
        );
    }

    public int hashCode() {
        // The field hashes are combined in the same order as equals checks them. For example, with
        // hashes 1, 2 and 3, Arrays.hashCode gives ((31+1)*31+2)*31+3 = 30817.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sTitle),
                JceUtil.hashCode(this.sAction),
                JceUtil.hashCode(this.sImage),
        });
    }

    /**
     * Each readString replaces its field with the stream's result for that tag, with no fallback
     * to the current value.
     */
    public void readFrom(JceInputStream _is) {
        this.sTitle = _is.readString(0, false);
        this.sAction = _is.readString(1, false);
        this.sImage = _is.readString(2, false);
    }

    /**
     * A null string is skipped rather than written, so its tag is simply missing from the encoded
     * bytes.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sTitle != null) {
            _os.write(this.sTitle, 0);
        }
        if (this.sAction != null) {
            _os.write(this.sAction, 1);
        }
        if (this.sImage != null) {
            _os.write(this.sImage, 2);
        }
    }

    public String className() {
        return "HUYA.MFLoveNoteRcmdCard";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MFLoveNoteRcmdCard";
    }
}
