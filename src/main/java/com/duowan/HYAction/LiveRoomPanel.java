/*
 * Defines a Parcelable JCE struct with four optional strings under tags 0 to 3. action defaults to
 * "liveroompanel"; panelname, giftid and gifttab each default to their own name. writeTo and
 * readFrom share that tag numbering. writeToParcel and CREATOR pass the JCE bytes through a Parcel
 * as one byte array, so the two JCE methods must change together.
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

public class LiveRoomPanel extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String action = "liveroompanel";
    @Nullable
    public String panelname = "panelname";
    @Nullable
    public String giftid = "giftid";
    @Nullable
    public String gifttab = "gifttab";

    public LiveRoomPanel() {
    }

    @Nullable
    @Override
    public Object clone() {
        // Yields super.clone(), or null when CloneNotSupportedException is thrown and swallowed.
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
        _ds.display(this.panelname, "panelname");
        _ds.display(this.giftid, "giftid");
        _ds.display(this.gifttab, "gifttab");
    }

    @Override
    public boolean equals(final @Nullable Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o != null) {
            // Uses an exact class match, so subclass instances are never equal to this one.
            if (LiveRoomPanel.class == _o.getClass()) {
                final LiveRoomPanel other = (LiveRoomPanel) _o;

                return ((JceUtil.equals(this.action, other.action)) && (JceUtil.equals(this.panelname, other.panelname)) && (JceUtil.equals(this.giftid, other.giftid)) && (JceUtil.equals(this.gifttab, other.gifttab)));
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
        // Combines the JceUtil hashes of the same four fields as equals with Arrays.hashCode, so
        // two default instances hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.panelname), JceUtil.hashCode(this.giftid), JceUtil.hashCode(this.gifttab)});
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        // Overwrites all four fields, each read as not required. Fields that writeTo omitted come
        // back as readString's result for an absent tag rather than as their defaults.
        this.action = _is.readString(0, false);
        this.panelname = _is.readString(1, false);
        this.giftid = _is.readString(2, false);
        this.gifttab = _is.readString(3, false);
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        // Each null field is skipped instead of being written; tags 0 to 3 must match readFrom.
        if (null != this.action) {
            _os.write(this.action, 0);
        }
        if (null != this.panelname) {
            _os.write(this.panelname, 1);
        }
        if (null != this.giftid) {
            _os.write(this.giftid, 2);
        }
        if (null != this.gifttab) {
            _os.write(this.gifttab, 3);
        }

    }

    /**
     * Keeps the arguments exactly, nulls included.
     */
    public LiveRoomPanel(final String action, final String panelname, final String giftid, final String gifttab) {
        this.action = action;
        this.panelname = panelname;
        this.giftid = giftid;
        this.gifttab = gifttab;
    }

    public String className() {
        return "HYAction.LiveRoomPanel";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.LiveRoomPanel";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes via writeTo and stores the JCE bytes as a single parcel byte array, ignoring
        // flags.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Creator<LiveRoomPanel> CREATOR = new Creator<LiveRoomPanel>() {
        @Override
        public LiveRoomPanel createFromParcel(Parcel source) {
            // Reads the array written by writeToParcel, loads it into a JceInputStream with warp,
            // and lets readFrom replace the defaults of a new instance.
            byte[] bs = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bs);
            LiveRoomPanel ret = new LiveRoomPanel();
            ret.readFrom(is);
            return ret;
        }

        @Override
        public LiveRoomPanel[] newArray(int size) {
            return new LiveRoomPanel[size];
        }
    };
}
