/*
 * Carries four strings for a child live-list action (action, gameid, gamename and livelisttype)
 * under JCE tags 0 to 3. These pass through Android parcels as a single JCE-encoded byte array.
 * writeToParcel encodes the fields via writeTo, and CREATOR decodes them via readFrom into an
 * instance made by the no-argument constructor. display, equals and hashCode cover the same four
 * fields in tag order.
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

/**
 * livechildlist
 */
public class LiveChildList extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String action;
    @Nullable
    public String gameid;
    @Nullable
    public String gamename;
    @Nullable
    public String livelisttype;

    /**
     * Sets action to livechildlist and each other field to its own name; for example, gamename
     * becomes the string gamename.
     */
    public LiveChildList() {
        this.action = "livechildlist";
        this.gameid = "gameid";
        this.gamename = "gamename";
        this.livelisttype = "livelisttype";
    }

    public LiveChildList(String action, String gameid, String gamename, String livelisttype) {
        this.action = action;
        this.gameid = gameid;
        this.gamename = gamename;
        this.livelisttype = livelisttype;
    }

    public static final Creator<LiveChildList> CREATOR = new Creator<LiveChildList>() {
        // Starts from the constructor defaults, but readFrom reassigns all four fields, so none of
        // those defaults survive decoding.
        public LiveChildList createFromParcel(Parcel bundle) {
            byte[] bytes = bundle.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            LiveChildList cmd = new LiveChildList();
            cmd.readFrom(jis);
            return cmd;
        }

        public LiveChildList[] newArray(int size) {
            return new LiveChildList[size];
        }
    };

    public String className() {
        return "HYAction.LiveChildList";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.LiveChildList";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Shallow copy through Object.clone; returns null if CloneNotSupportedException is thrown.
     */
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

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.action, "action");
        _ds.display(this.gameid, "gameid");
        _ds.display(this.gamename, "gamename");
        _ds.display(this.livelisttype, "livelisttype");
    }

    /**
     * Requires the exact class, so subclass instances never match. Otherwise all four fields must
     * agree under JceUtil.equals, and the check stops at the first mismatch.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o != null && _o.getClass() == LiveChildList.class) {
            LiveChildList _t = (LiveChildList) _o;
            return !(!JceUtil.equals(this.action, _t.action) || !JceUtil.equals(this.gameid, _t.gameid) || !JceUtil.equals(this.gamename, _t.gamename) || !JceUtil.equals(this.livelisttype, _t.livelisttype));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.gameid), JceUtil.hashCode(this.gamename), JceUtil.hashCode(this.livelisttype)});
    }

    /**
     * Reads tags 0 to 3 as strings that are not required. These numbers must stay in step with
     * writeTo.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.action = _is.readString(0, false);
        this.gameid = _is.readString(1, false);
        this.gamename = _is.readString(2, false);
        this.livelisttype = _is.readString(3, false);
    }

    /**
     * Skips null fields, so their tags are absent from the bytes. For example, with gamename null
     * only tags 0, 1 and 3 are written.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.action != null) {
            _os.write(this.action, 0);
        }
        if (this.gameid != null) {
            _os.write(this.gameid, 1);
        }
        if (this.gamename != null) {
            _os.write(this.gamename, 2);
        }
        if (this.livelisttype != null) {
            _os.write(this.livelisttype, 3);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }


}
