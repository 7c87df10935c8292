/*
 * Holds a reply with a text message and a MsgItem, and converts it to and from the JCE tagged
 * format. The fields use tag 0 for sMessage and tag 1 for tMsgItem in both readFrom and writeTo.
 * Android parceling passes the writeTo bytes as one byte array, which CREATOR decodes into a
 * default-constructed instance through readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ShareSkillLicenceToMsgRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template that tells the reader which type to decode for tag 1. It is created on the first
     * readFrom and then shared by all instances.
     */
    public static MsgItem cache_tMsgItem;
    public String sMessage;
    public MsgItem tMsgItem;

    /**
     * Starts with an empty message and no item, the state CREATOR passes to readFrom.
     */
    public ShareSkillLicenceToMsgRsp() {
        this.sMessage = "";
        this.tMsgItem = null;
    }

    /**
     * Stores the arguments as given after the defaults, so null arguments leave null fields.
     */
    public ShareSkillLicenceToMsgRsp(String sMessage, MsgItem tMsgItem) {
        this.sMessage = "";
        this.tMsgItem = null;
        this.sMessage = sMessage;
        this.tMsgItem = tMsgItem;
    }

    public String className() {
        return "HUYA.ShareSkillLicenceToMsgRsp";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sMessage, "sMessage");
        _os.display(this.tMsgItem, "tMsgItem");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, then compares sMessage and tMsgItem with JceUtil.equals.
        if (o == null || ShareSkillLicenceToMsgRsp.class != o.getClass()) {
            return false;
        }
        ShareSkillLicenceToMsgRsp t = (ShareSkillLicenceToMsgRsp) o;
        if (!JceUtil.equals(this.sMessage, t.sMessage) || !JceUtil.equals(this.tMsgItem, t.tMsgItem)) {
            return false;
        }
        return true;
    }

    /**
     * Derived from the two fields that equals compares, so equal replies hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tMsgItem)});
    }

    public void readFrom(JceInputStream _is) {
        // Both tags are read as optional, so a stream that lacks either one still decodes.
        this.sMessage = _is.readString(0, false);
        if (cache_tMsgItem == null) {
            cache_tMsgItem = new MsgItem();
        }
        this.tMsgItem = (MsgItem) _is.read((JceStruct) cache_tMsgItem, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Each field is written only when non-null. With both fields null, writeTo emits nothing,
        // and the parcel then carries an empty JCE payload.
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }
        if (this.tMsgItem != null) {
            _os.write((JceStruct) this.tMsgItem, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel contains just this byte array, which createFromParcel wraps again for
        // readFrom.
        dest.writeByteArray(_os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ShareSkillLicenceToMsgRsp";
    }

    public static final Creator<ShareSkillLicenceToMsgRsp> CREATOR = new Creator<ShareSkillLicenceToMsgRsp>() {
        public ShareSkillLicenceToMsgRsp createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            ShareSkillLicenceToMsgRsp _result = new ShareSkillLicenceToMsgRsp();
            _result.readFrom(_is);
            return _result;
        }

        public ShareSkillLicenceToMsgRsp[] newArray(int size) {
            return new ShareSkillLicenceToMsgRsp[size];
        }
    };
}
