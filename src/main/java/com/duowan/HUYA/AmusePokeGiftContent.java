/*
 * Wraps a single optional text field as a JCE struct under tag 0, with Parcelable support layered
 * on the same encoding. writeToParcel runs writeTo into a byte array and stores that array in the
 * Parcel. CREATOR reads the array back, wraps it in a JceInputStream and fills a fresh instance
 * through readFrom.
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

public class AmusePokeGiftContent extends JceStruct implements Cloneable, Parcelable {
    /**
     * A null value is allowed; writeTo then writes nothing for this struct at all.
     */
    @Nullable
    public String sAmusePokeGiftText = "";

    public AmusePokeGiftContent() {
    }

    public AmusePokeGiftContent(String sAmusePokeGiftText) {
        this.sAmusePokeGiftText = sAmusePokeGiftText;
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public String className() {
        return "HUYA.AmusePokeGiftContent";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AmusePokeGiftContent";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sAmusePokeGiftText, "sAmusePokeGiftText");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null) {
            Class _cl = o.getClass();
            // An exact class match is required, so subclasses compare unequal.
            if (AmusePokeGiftContent.class == _cl) {
                AmusePokeGiftContent t = (AmusePokeGiftContent) o;
                return JceUtil.equals(this.sAmusePokeGiftText, t.sAmusePokeGiftText);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        // The 31*0 step leaves the field hash h unchanged, and Arrays.hashCode of the one-element
        // array then yields 31 + h; for example, h = 5 gives 36.
        int[] _iR = new int[]{0};
        _iR[0] = 31 * _iR[0] + JceUtil.hashCode(this.sAmusePokeGiftText);
        return Arrays.hashCode(_iR);
    }

    public void readFrom(JceInputStream _is) {
        this.sAmusePokeGiftText = _is.readString(0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sAmusePokeGiftText != null) {
            _os.write(this.sAmusePokeGiftText, 0);
        }

    }

    public static final Creator<AmusePokeGiftContent> CREATOR = new Creator<AmusePokeGiftContent>() {
        public AmusePokeGiftContent createFromParcel(Parcel parcel) {
            byte[] _ar = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            // warp points the stream at the parcel bytes before readFrom consumes them.
            _is.warp(_ar);
            AmusePokeGiftContent _jceT = new AmusePokeGiftContent();
            _jceT.readFrom(_is);
            return _jceT;
        }

        public AmusePokeGiftContent[] newArray(int size) {
            return new AmusePokeGiftContent[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors, only the encoded byte array.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This encodes through writeTo, so any tag change there also changes the parcel format.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
