/*
 * Carries three optional string settings of a response and converts them to and from the JCE
 * binary form and Android parcels. Each field has a fixed tag (sMsgRecvSet 0, sMsgNumNotice 1,
 * sNoticeLevel 2), used identically by writeTo and readFrom. equals, hashCode and display all
 * cover the same three fields. The parcel methods store the whole JCE encoding as one byte array,
 * so the tag layout is the only format to keep in step.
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

public class MsgCenterSettingRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * All three strings start empty, not null, so a default instance writes every tag.
     */
    public MsgCenterSettingRsp() {
        sMsgRecvSet = "";
        sMsgNumNotice = "";
        sNoticeLevel = "";
    }
    @androidx.annotation.Nullable
    public java.lang.String sMsgRecvSet;

    @androidx.annotation.Nullable
    public java.lang.String sMsgNumNotice;

    @androidx.annotation.Nullable
    public java.lang.String sNoticeLevel;

    public String fullClassName() {
        return "com.duowan.HUYA.MsgCenterSettingRsp";
    }

    public String className() {
        return "HUYA.MsgCenterSettingRsp";
    }

    /**
     * Returns the result of super.clone(), or null if that throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sMsgRecvSet, "sMsgRecvSet");
        _os.display(this.sMsgNumNotice, "sMsgNumNotice");
        _os.display(this.sNoticeLevel, "sNoticeLevel");
    }


    /**
     * Requires the exact same class and all three fields equal by JceUtil.equals, checked in tag
     * order and stopping at the first mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || MsgCenterSettingRsp.class != obj.getClass()) {
            return false;
        }

        MsgCenterSettingRsp other = (MsgCenterSettingRsp) obj;

        return

                JceUtil.equals(this.sMsgRecvSet, other.sMsgRecvSet)

                && JceUtil.equals(this.sMsgNumNotice, other.sMsgNumNotice)

                && JceUtil.equals(this.sNoticeLevel, other.sNoticeLevel);
    }

    /**
     * Combines the JceUtil hash of each field in the same order as equals, so two equal instances
     * hash alike.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{

                JceUtil.hashCode(sMsgRecvSet),

                JceUtil.hashCode(sMsgNumNotice),

                JceUtil.hashCode(sNoticeLevel),

        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read uses the tag that writeTo gives the field; changing a tag on only one side
        // would put a value into the wrong field.
        this.sMsgRecvSet = _is.readString( 0, false );
        this.sMsgNumNotice = _is.readString( 1, false );
        this.sNoticeLevel = _is.readString( 2, false );
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each null string is left out on its own; for example, with sMsgNumNotice null only tags
        // 0 and 2 are written.
        if (null != this.sMsgRecvSet) {
            _os.write(sMsgRecvSet, 0);
        }
        if (null != this.sMsgNumNotice) {
            _os.write(sMsgNumNotice, 1);
        }
        if (null != this.sNoticeLevel) {
            _os.write(sNoticeLevel, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and writes the bytes as one array; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo( _os );
        byte _buf[] = _os.toByteArray();
        dest.writeByteArray(_buf);
    }

    public static final Parcelable.Creator<MsgCenterSettingRsp> CREATOR = new Parcelable.Creator<MsgCenterSettingRsp>() {

        @Override
        public MsgCenterSettingRsp[] newArray(int size) {
            return new MsgCenterSettingRsp[size];
        }

        @Override
        public MsgCenterSettingRsp createFromParcel(Parcel source) {
            // Reads back the array that writeToParcel wrote and decodes it through readFrom into a
            // new default instance.
            byte _buf[] = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            MsgCenterSettingRsp rq = new MsgCenterSettingRsp();
            rq.readFrom(_is);
            return rq;
        }
    };

    /**
     * Fields are assigned as given, so null arguments are allowed and are then skipped by writeTo.
     */
    public MsgCenterSettingRsp( java.lang.String sMsgRecvSet, java.lang.String sMsgNumNotice, java.lang.String sNoticeLevel ){
        this.sMsgRecvSet = sMsgRecvSet;
        this.sMsgNumNotice = sMsgNumNotice;
        this.sNoticeLevel = sNoticeLevel;
    }
}
