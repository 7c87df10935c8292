/*
 * Holds three strings for a live-history action (action, sourcetype and vid) and moves them
 * through Android parcels as JCE bytes under tags 0, 1 and 2. writeToParcel encodes via writeTo
 * into a byte array, and CREATOR decodes that array via readFrom into a default instance. display,
 * equals and hashCode use the same three fields in tag order.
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
 * live_history
 */
public class LiveHistory extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String action;
    @Nullable
    public String sourcetype;
    @Nullable
    public String vid;

    /**
     * Sets action to live_history, sourcetype to the string sourcetype and vid to the string vid.
     */
    public LiveHistory() {
        this.action = "live_history";
        this.sourcetype = "sourcetype";
        this.vid = "vid";
    }

    public LiveHistory(String action, String sourcetype, String vid) {
        this.action = action;
        this.sourcetype = sourcetype;
        this.vid = vid;
    }

    public static final Creator<LiveHistory> CREATOR = new Creator<LiveHistory>() {
        // readFrom overwrites all three defaults with whatever readString returns, including for
        // tags missing from the bytes.
        public LiveHistory createFromParcel(Parcel bundle) {
            byte[] bytes = bundle.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            LiveHistory cmd = new LiveHistory();
            cmd.readFrom(jis);
            return cmd;
        }

        public LiveHistory[] newArray(int size) {
            return new LiveHistory[size];
        }
    };

    public String className() {
        return "HYAction.LiveHistory";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.LiveHistory";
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
        _ds.display(this.sourcetype, "sourcetype");
        _ds.display(this.vid, "vid");
    }

    /**
     * Equal only for the exact same class with action, sourcetype and vid all matching under
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o != null && _o.getClass() == LiveHistory.class) {
            LiveHistory _t = (LiveHistory) _o;
            return !(!JceUtil.equals(this.action, _t.action) || !JceUtil.equals(this.sourcetype, _t.sourcetype) || !JceUtil.equals(this.vid, _t.vid));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.sourcetype), JceUtil.hashCode(this.vid)});
    }

    /**
     * Tags 0 to 2 are read as not required and must match the numbers used in writeTo.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.action = _is.readString(0, false);
        this.sourcetype = _is.readString(1, false);
        this.vid = _is.readString(2, false);
    }

    /**
     * Null fields are skipped. For example, an instance with vid null writes only tags 0 and 1.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.action != null) {
            _os.write(this.action, 0);
        }
        if (this.sourcetype != null) {
            _os.write(this.sourcetype, 1);
        }
        if (this.vid != null) {
            _os.write(this.vid, 2);
        }
    }

    /**
     * Ignores flags and stores the whole JCE encoding as one byte array for CREATOR to read back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }


}
