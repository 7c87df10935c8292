/*
 * Holds a three-field record, made of a version string, a channel string and an int version code,
 * and moves it through the JCE tagged binary format with tags 0, 1 and 2. readFrom and writeTo
 * define the wire layout. The Parcelable methods pass the same bytes through a Parcel, so Android
 * IPC and the JCE stream share one encoding. equals, hashCode and display each cover exactly these
 * three fields.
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

public class AdAppInfo extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String version = "";
    @Nullable
    public String channel = "";
    public int versionCode = 0;
    public AdAppInfo() {
    }

    @Override
    public Object clone() {
        // Stays null if super.clone() throws CloneNotSupportedException, and that null is then
        // what clone returns.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    /**
     * The strings are stored as given, so null can be passed in. writeTo then omits that tag.
     */
    public AdAppInfo(String version, String channel, int versionCode) {
        this.version = version;
        this.channel = channel;
        this.versionCode = versionCode;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(version, "version");
        _ds.display(channel, "channel");
        _ds.display(versionCode, "versionCode");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {return true;}
        if (_o == null) {return false;}
        if (AdAppInfo.class != _o.getClass()) {return false;}

        AdAppInfo o = (AdAppInfo) _o;

        // Field-by-field comparison through JceUtil.equals. Because of the exact getClass check,
        // subclasses never compare equal.
        return (JceUtil.equals(version, o.version))
               && (JceUtil.equals(channel, o.channel))
               && (JceUtil.equals(versionCode, o.versionCode));
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes in field order. Swapping version and channel values
        // changes the hash, because Arrays.hashCode weighs each position by powers of 31.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(version),
            JceUtil.hashCode(channel),
            JceUtil.hashCode(versionCode)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.version = _is.readString(0, false);
        this.channel = _is.readString(1, false);
        // Passing the existing versionCode gives the value to keep when tag 2 is missing from the
        // stream.
        this.versionCode = _is.read(this.versionCode, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null strings are skipped rather than written. versionCode is always emitted at tag 2.
        if (this.version != null) {
            _os.write(this.version, 0);
        }
        if (this.channel != null) {
            _os.write(this.channel, 1);
        }
        _os.write(this.versionCode, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the result as a single byte array. createFromParcel
        // must read it back with createByteArray in the same order.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AdAppInfo> CREATOR = new Parcelable.Creator<AdAppInfo>() {
        @Override
        public AdAppInfo createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            // Rebuilds a default instance and fills it from the wrapped bytes through readFrom.
            _is.warp(_data);
            AdAppInfo _jce = new AdAppInfo();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public AdAppInfo[] newArray(int size) {
            return new AdAppInfo[size];
        }
    };

    public String className() {
        return "HUYA.AdAppInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AdAppInfo";
    }
}
