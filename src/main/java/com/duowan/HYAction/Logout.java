/*
 * Defines a Parcelable JCE struct holding one optional string, action, defaulting to "logout" and
 * encoded as tag 0. writeTo and readFrom handle only that tag. The Parcel support wraps the JCE
 * encoding in a single byte array and rebuilds an instance from it.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class Logout extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String action = "logout";

    public Logout() {
    }

    @Nullable
    @Override
    public Object clone() {
        // Returns the super.clone() result, falling back to null when CloneNotSupportedException
        // is caught.
        @Nullable Object o = null;

        try {
            o = super.clone();
        }
        catch (final CloneNotSupportedException ex) {
        }

        return o;
    }

    @Override
    public void display(final StringBuilder _os, int _level) {
        final JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
    }

    @Override
    public boolean equals(final @Nullable Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o != null) {
            // Equality needs the identical runtime class, so subclasses never match.
            if (Logout.class == _o.getClass()) {
                final Logout other = (Logout) _o;

                return ((JceUtil.equals(this.action, other.action)));
            }
            else {
                return false;
            }
        }
        else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The one-element Arrays.hashCode gives 31 + JceUtil.hashCode(action), so it stays in step
        // with equals on the same field.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action)});
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        // The stream value always replaces "logout", and tag 0 is read as not required. A null
        // action skipped by writeTo returns as readString's absent-tag result.
        this.action = _is.readString(0, false);
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        // Omitting a null action leaves the encoding empty.
        if (null != this.action) {
            _os.write(this.action, 0);
        }

    }

    public Logout(final String action) {
        this.action = action;
    }

    public String className() {
        return "HYAction.Logout";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.Logout";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Runs writeTo into a new JceOutputStream and stores its bytes as one parcel array; flags
        // play no part.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Creator<Logout> CREATOR = new Creator<Logout>() {
        @Override
        public Logout createFromParcel(Parcel source) {
            // Reads the single array back, loads it with warp, and has readFrom overwrite a
            // default instance's field.
            byte[] bs = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bs);
            Logout ret = new Logout();
            ret.readFrom(is);
            return ret;
        }

        @Override
        public Logout[] newArray(int size) {
            return new Logout[size];
        }
    };
}
