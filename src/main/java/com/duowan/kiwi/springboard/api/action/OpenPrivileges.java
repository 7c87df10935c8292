/*
 * Holds six strings for the HYAction.OpenPrivileges action and converts them to and from
 * JCE-tagged bytes and Android Parcels. writeTo and readFrom bind the fields to tags 0 to 5 in
 * declaration order. writeToParcel puts the encoded bytes in a Parcel as one array, and CREATOR
 * rebuilds an instance by decoding that array with readFrom. equals, hashCode and display use the
 * same six fields.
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

public class OpenPrivileges extends JceStruct implements Parcelable, Cloneable {
    /**
     * action starts as "openprivileges". The other fields start as strings equal to their field
     * names, including isfromchannel, which is a string rather than a boolean.
     */
    public String action = "openprivileges";
    public String anchoruid = "anchoruid";
    public String channelid = "channelid";
    public String subchannelid = "subchannelid";
    public String presentername = "presentername";
    public String isfromchannel = "isfromchannel";

    /**
     * Reassigning each initializer value through its setter keeps the defaults as they are.
     */
    public OpenPrivileges() {
        setAction(this.action);
        setAnchoruid(this.anchoruid);
        setChannelid(this.channelid);
        setSubchannelid(this.subchannelid);
        setPresentername(this.presentername);
        setIsFromChannel(this.isfromchannel);
    }

    /**
     * Arguments are taken in tag order, with isfromchannel last at tag 5.
     */
    public OpenPrivileges(String action, String anchoruid, String channelid, String subchannelid, String presentername,
            String isfromchannel) {
        setAction(action);
        setAnchoruid(anchoruid);
        setChannelid(channelid);
        setSubchannelid(subchannelid);
        setPresentername(presentername);
        setIsFromChannel(isfromchannel);
    }

    public String getShortActionName() {
        return "HYAction.OpenPrivileges";
    }

    public String getFullActionName() {
        return "com.duowan.HYAction.OpenPrivileges";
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

    public String getIsFromChannel() {
        return this.isfromchannel;
    }

    /**
     * The field is named isfromchannel, while the accessor pair uses IsFromChannel; both refer to
     * the same value.
     */
    public void setIsFromChannel(String isFromChannel) {
        this.isfromchannel = isFromChannel;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The exact class must match, so instances of subclasses never compare equal.
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        OpenPrivileges t = (OpenPrivileges) o;
        // The && chain stops at the first field that differs. isfromchannel is compared last.
        return (JceUtil.equals(this.action, t.action))
                && (JceUtil.equals(this.anchoruid, t.anchoruid))
                && (JceUtil.equals(this.channelid, t.channelid))
                && (JceUtil.equals(this.subchannelid, t.subchannelid))
                && (JceUtil.equals(this.presentername, t.presentername))
                && JceUtil.equals(this.isfromchannel, t.isfromchannel);
    }

    public int hashCode() {
        // Arrays.hashCode starts from 1 and applies 31 * result + h per field. If all six field
        // hashes were 0, the result would be 31^6 = 887503681, which still fits in an int.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action),
                JceUtil.hashCode(this.anchoruid), JceUtil.hashCode(this.channelid),
                JceUtil.hashCode(this.subchannelid), JceUtil.hashCode(this.presentername),
                JceUtil.hashCode(this.isfromchannel)});
    }

    public Object clone() {
        Object o = null;
        try {
            // References are copied as they are. If the exception is caught with assertions
            // disabled, null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Skipping null fields leaves their tags out of the output, so a reader sees only the tags
        // that had values.
        if (this.action != null)
            _os.write(this.action, 0);
        if (this.anchoruid != null)
            _os.write(this.anchoruid, 1);
        if (this.channelid != null)
            _os.write(this.channelid, 2);
        if (this.subchannelid != null)
            _os.write(this.subchannelid, 3);
        if (this.presentername != null)
            _os.write(this.presentername, 4);
        if (this.isfromchannel != null) {
            _os.write(this.isfromchannel, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Tags here must match writeTo one for one. Each field is reassigned from readString with
        // required set to false, replacing any value it held.
        setAction(_is.readString(0, false));
        setAnchoruid(_is.readString(1, false));
        setChannelid(_is.readString(2, false));
        setSubchannelid(_is.readString(3, false));
        setPresentername(_is.readString(4, false));
        setIsFromChannel(_is.readString(5, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Writes all six fields with labels, in tag order, to _os at level _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.anchoruid, "anchoruid");
        _ds.display(this.channelid, "channelid");
        _ds.display(this.subchannelid, "subchannelid");
        _ds.display(this.presentername, "presentername");
        _ds.display(this.isfromchannel, "isfromchannel");
    }

    public static final Parcelable.Creator<OpenPrivileges> CREATOR = new Parcelable.Creator() {
        public OpenPrivileges readFromParcel(Parcel _aP) {
            // Creates a default instance and then overwrites all six fields from the bytes written
            // by writeToParcel.
            byte[] _data = _aP.createByteArray();
            JceInputStream ji = new JceInputStream();
            ji.warp(_data);
            OpenPrivileges _result = new OpenPrivileges();
            _result.readFrom(ji);
            return _result;
        }

        public OpenPrivileges[] newArrayOf(int n) {
            return new OpenPrivileges[n];
        }

        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return newArrayOf(size);
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        // The fields reach the parcel only as JCE bytes from writeTo. flags is not used.
        JceOutputStream jo = new JceOutputStream();
        writeTo(jo);
        parcel.writeByteArray(jo.toByteArray());
    }

    public int describeContents() {
        // No file descriptors are written, so this reports 0.
        return 0;
    }
}
