/*
 * Holds a three-field notice record, made of a logo string, a URL string and an int show time, and
 * converts it to and from the JCE tagged binary format using tags 0 to 2. writeTo and readFrom are
 * the core pair. writeToParcel and CREATOR reuse them, so an Android Parcel carries the whole
 * record as one JCE byte array. equals, hashCode and display walk the same three fields. A new
 * field must therefore be added to each of these methods, with a tag that writeTo and readFrom
 * share.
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

public class ActivityStatusNotice extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sStatusLogo = "";
    @Nullable
    public String sActivityUrl = "";
    public int iShowTime = 0;
    public ActivityStatusNotice() {
    }

    @Override
    public Object clone() {
        // Starts as null so that a CloneNotSupportedException from super.clone() makes this method
        // return null instead of throwing.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    public ActivityStatusNotice(String sStatusLogo, String sActivityUrl, int iShowTime) {
        this.sStatusLogo = sStatusLogo;
        this.sActivityUrl = sActivityUrl;
        this.iShowTime = iShowTime;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sStatusLogo, "sStatusLogo");
        _ds.display(sActivityUrl, "sActivityUrl");
        _ds.display(iShowTime, "iShowTime");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {return true;}
        if (_o == null) {return false;}
        if (ActivityStatusNotice.class != _o.getClass()) {return false;}

        ActivityStatusNotice o = (ActivityStatusNotice) _o;

        // The getClass check above means an instance of a subclass is never equal to this class.
        // Equality then needs all three fields to match through JceUtil.equals.
        return (JceUtil.equals(sStatusLogo, o.sStatusLogo))
               && (JceUtil.equals(sActivityUrl, o.sActivityUrl))
               && (JceUtil.equals(iShowTime, o.iShowTime));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode gives 31*(31*(31+h0)+h1)+h2 over the per-field hashes. It covers the
        // same fields as equals, so equal objects hash alike.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(sStatusLogo),
            JceUtil.hashCode(sActivityUrl),
            JceUtil.hashCode(iShowTime)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.sStatusLogo = _is.readString(0, false);
        this.sActivityUrl = _is.readString(1, false);
        // The current iShowTime is passed as the value the stream falls back to when tag 2 is
        // absent.
        this.iShowTime = _is.read(this.iShowTime, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null string is left out of the output entirely. The int at tag 2 is always written.
        // With sStatusLogo null, only tags 1 and 2 appear.
        if (this.sStatusLogo != null) {
            _os.write(this.sStatusLogo, 0);
        }
        if (this.sActivityUrl != null) {
            _os.write(this.sActivityUrl, 1);
        }
        _os.write(this.iShowTime, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is ignored. The parcel gets the JCE encoding from writeTo, not field-by-field
        // parcel writes.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ActivityStatusNotice> CREATOR = new Parcelable.Creator<ActivityStatusNotice>() {
        @Override
        public ActivityStatusNotice createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            // The bytes written by writeToParcel are wrapped and decoded by readFrom into a fresh
            // default instance. Tags missing from the data are handled by readFrom.
            _is.warp(_data);
            ActivityStatusNotice _jce = new ActivityStatusNotice();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public ActivityStatusNotice[] newArray(int size) {
            return new ActivityStatusNotice[size];
        }
    };

    public String className() {
        return "HUYA.ActivityStatusNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ActivityStatusNotice";
    }
}
