/*
 * Holds five strings for the HYAction.NobleInfo action and carries them between Java objects,
 * tagged JCE bytes and Android Parcels. writeToParcel encodes the fields with writeTo into a
 * JceOutputStream and stores the bytes as one byte array. CREATOR reads that array back, gives it
 * to a JceInputStream and fills a fresh instance with readFrom. Both directions give the fields
 * tags 0 to 4 in declaration order, so writeTo and readFrom must be changed together. equals,
 * hashCode and display walk the same five fields in that same order.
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

public class NobleInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Each field except action starts as a string equal to its own name; action starts as
     * "nobleinfo".
     */
    public String action = "nobleinfo";
    public String anchoruid = "anchoruid";
    public String channelid = "channelid";
    public String subchannelid = "subchannelid";
    public String presentername = "presentername";

    /**
     * Passing each initializer value back through its setter changes nothing, so a new instance
     * holds the strings assigned above.
     */
    public NobleInfo() {
        setAction(this.action);
        setAnchoruid(this.anchoruid);
        setChannelid(this.channelid);
        setSubchannelid(this.subchannelid);
        setPresentername(this.presentername);
    }

    public NobleInfo(String action, String anchoruid, String channelid, String subchannelid, String presentername) {
        setAction(action);
        setAnchoruid(anchoruid);
        setChannelid(channelid);
        setSubchannelid(subchannelid);
        setPresentername(presentername);
    }

    public String getShortActionName() {
        return "HYAction.NobleInfo";
    }

    public String getFullActionName() {
        // The full name is the short name with "com.duowan." in front.
        return "com.duowan.HYAction.NobleInfo";
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAnchoruid() {
        return this.anchoruid;
    }

    public void setAnchoruid(String anchoruid) {
        this.anchoruid = anchoruid;
    }

    public String getChannelid() {
        return this.channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public String getSubchannelid() {
        return this.subchannelid;
    }

    public void setSubchannelid(String subchannelid) {
        this.subchannelid = subchannelid;
    }

    public String getPresentername() {
        return this.presentername;
    }

    public void setPresentername(String presentername) {
        this.presentername = presentername;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Comparing getClass() rather than using instanceof means a subclass instance never equals
        // a NobleInfo, even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NobleInfo t = (NobleInfo) o;
        return JceUtil.equals(this.action, t.action)
                && JceUtil.equals(this.anchoruid, t.anchoruid)
                && JceUtil.equals(this.channelid, t.channelid)
                && JceUtil.equals(this.subchannelid, t.subchannelid)
                && JceUtil.equals(this.presentername, t.presentername);
    }

    public int hashCode() {
        // Arrays.hashCode starts from 1 and applies result = 31 * result + h for each field hash
        // in order, wrapping on int overflow. If all five field hashes were 0, the result would be
        // 31^5 = 28629151.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action),
                JceUtil.hashCode(this.anchoruid), JceUtil.hashCode(this.channelid),
                JceUtil.hashCode(this.subchannelid), JceUtil.hashCode(this.presentername)});
    }

    public Object clone() {
        Object o = null;
        try {
            // super.clone() copies the field references into the new object. If
            // CloneNotSupportedException is caught and assertions are disabled, o stays null and
            // null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null field is skipped, so its tag is absent from the encoded bytes. Non-null fields
        // are written in tag order 0 to 4.
        if (this.action != null)
            _os.write(this.action, 0);
        if (this.anchoruid != null)
            _os.write(this.anchoruid, 1);
        if (this.channelid != null)
            _os.write(this.channelid, 2);
        if (this.subchannelid != null)
            _os.write(this.subchannelid, 3);
        if (this.presentername != null) {
            _os.write(this.presentername, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Each tag is read as not required. Every field is assigned from whatever readString
        // returns, so values set earlier, including the constructor defaults, do not survive.
        setAction(_is.readString(0, false));
        setAnchoruid(_is.readString(1, false));
        setChannelid(_is.readString(2, false));
        setSubchannelid(_is.readString(3, false));
        setPresentername(_is.readString(4, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Writes each field with its label into _os at the nesting depth given by _level, in the
        // same order as the tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.anchoruid, "anchoruid");
        _ds.display(this.channelid, "channelid");
        _ds.display(this.subchannelid, "subchannelid");
        _ds.display(this.presentername, "presentername");
    }

    public static final Parcelable.Creator<NobleInfo> CREATOR = new Parcelable.Creator() {
        public NobleInfo readFromParcel(Parcel _aP) {
            // Takes the single byte array that writeToParcel stored. warp is given those bytes
            // before readFrom reads from ji.
            byte[] _data = _aP.createByteArray();
            JceInputStream ji = new JceInputStream();
            ji.warp(_data);
            NobleInfo _result = new NobleInfo();
            _result.readFrom(ji);
            return _result;
        }

        public NobleInfo[] newArrayOf(int n) {
            return new NobleInfo[n];
        }

        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return newArrayOf(size);
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jo = new JceOutputStream();
        writeTo(jo);
        // The parcel holds only the JCE-encoded byte array, not the separate strings, and flags is
        // not used.
        parcel.writeByteArray(jo.toByteArray());
    }

    public int describeContents() {
        // Returning 0 reports no special objects, such as file descriptors, in the parcel.
        return 0;
    }
}
