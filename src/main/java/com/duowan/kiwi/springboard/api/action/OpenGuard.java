/*
 * Holds four strings for the HYAction.OpenGuard action and converts them to and from JCE bytes.
 * writeTo and readFrom map the fields to tags 0 to 3, and writeToParcel and CREATOR wrap those
 * bytes in a Parcel as one byte array. equals and hashCode depend on all four fields.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class OpenGuard extends JceStruct implements Parcelable, Cloneable {
    /**
     * action starts as "openGuard". type, liveuid and channelid start as strings equal to their
     * own field names.
     */
    public String action = "openGuard";
    public String type = "type";
    public String liveuid = "liveuid";
    public String channelid = "channelid";

    /**
     * The setters receive the initializer values unchanged, so the state is the same as the field
     * defaults.
     */
    public OpenGuard() {
        setAction(this.action);
        setType(this.type);
        setLiveuid(this.liveuid);
        setChannelid(this.channelid);
    }

    public OpenGuard(String action, String type, String liveuid, String channelid) {
        setAction(action);
        setType(type);
        setLiveuid(liveuid);
        setChannelid(channelid);
    }

    public String getShortActionName() {
        return "HYAction.OpenGuard";
    }

    public String getFullActionName() {
        return "com.duowan.HYAction.OpenGuard";
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLiveuid() {
        return this.liveuid;
    }

    public void setLiveuid(String liveuid) {
        this.liveuid = liveuid;
    }

    public String getChannelid() {
        return this.channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OpenGuard t = (OpenGuard) o;
        // Fields are compared in tag order, and the first mismatch ends the check.
        return JceUtil.equals(this.action, t.action)
                && JceUtil.equals(this.type, t.type)
                && JceUtil.equals(this.liveuid, t.liveuid)
                && JceUtil.equals(this.channelid, t.channelid);
    }

    public int hashCode() {
        // With Arrays.hashCode's 31 * result + h steps starting from 1, four zero field hashes
        // would give 31^4 = 923521.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.type),
                JceUtil.hashCode(this.liveuid), JceUtil.hashCode(this.channelid)});
    }

    public Object clone() {
        Object o = null;
        try {
            // The catch path returns null when assertions are off.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Null fields add no tag, so an instance with every field null encodes to no field data.
        if (this.action != null)
            _os.write(this.action, 0);
        if (this.type != null)
            _os.write(this.type, 1);
        if (this.liveuid != null)
            _os.write(this.liveuid, 2);
        if (this.channelid != null)
            _os.write(this.channelid, 3);
    }

    public void readFrom(JceInputStream _is) {
        // Tags 0 to 3 must match writeTo. Reading a tag as not required avoids demanding it from
        // the stream, and each field is overwritten with the result.
        setAction(_is.readString(0, false));
        setType(_is.readString(1, false));
        setLiveuid(_is.readString(2, false));
        setChannelid(_is.readString(3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.type, "type");
        _ds.display(this.liveuid, "liveuid");
        _ds.display(this.channelid, "channelid");
    }

    public static final Parcelable.Creator<OpenGuard> CREATOR = new Parcelable.Creator() {
        public OpenGuard readFromParcel(Parcel _aP) {
            // Builds a default OpenGuard and then lets readFrom replace all four fields from the
            // parcel's bytes.
            byte[] _data = _aP.createByteArray();
            JceInputStream ji = new JceInputStream();
            ji.warp(_data);
            OpenGuard _result = new OpenGuard();
            _result.readFrom(ji);
            return _result;
        }

        public OpenGuard[] newArrayOf(int n) {
            // Gives the Parcelable machinery a typed array of length n, with every slot null.
            return new OpenGuard[n];
        }

        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return newArrayOf(size);
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo, so the parcel and the JCE stream share one field layout.
        JceOutputStream jo = new JceOutputStream();
        writeTo(jo);
        parcel.writeByteArray(jo.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
