/*
 * Describes an action entry (title, action, icon, an integer status and one more string) and
 * encodes it to and from the JCE binary form and Android parcels. Fields map to tags 0 through 4
 * in declaration order. writeTo, readFrom, display, equals and hashCode all walk them in that same
 * order. The parcel path does no field work of its own: writeToParcel stores the writeTo output as
 * a byte array, and CREATOR rebuilds an instance from it through readFrom.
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

/**
 * 公共通知后台跳转语协议
 **/
public class MsgCommAction extends JceStruct implements Cloneable, Parcelable {

    /**
     * Strings start empty and iosIeg at 0, so a default instance writes all five tags.
     */
    public MsgCommAction() {
        sActionTitle = "";
        sAction = "";
        sIcon = "";
        iosIeg = 0;
        yybGid = "";
    }
    @androidx.annotation.Nullable
    public java.lang.String sActionTitle;

    @androidx.annotation.Nullable
    public java.lang.String sAction;

    @androidx.annotation.Nullable
    public java.lang.String sIcon;

    /**
     * jump状态 0 正常 1注销
     **/
    public int iosIeg;

    @androidx.annotation.Nullable
    public java.lang.String yybGid;

    public String fullClassName() {
        return "com.duowan.HUYA.MsgCommAction";
    }

    public String className() {
        return "HUYA.MsgCommAction";
    }

    /**
     * Returns the result of super.clone(), falling back to null only if CloneNotSupportedException
     * is thrown.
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
        _os.display(this.sActionTitle, "sActionTitle");
        _os.display(this.sAction, "sAction");
        _os.display(this.sIcon, "sIcon");
        _os.display(this.iosIeg, "iosIeg");
        _os.display(this.yybGid, "yybGid");
    }


    /**
     * Equality needs the exact class and all five fields equal via JceUtil.equals, with iosIeg
     * compared as an int; hashCode combines the same five in the same order.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || MsgCommAction.class != obj.getClass()) {
            return false;
        }

        MsgCommAction other = (MsgCommAction) obj;

        return

                JceUtil.equals(this.sActionTitle, other.sActionTitle)

                && JceUtil.equals(this.sAction, other.sAction)

                && JceUtil.equals(this.sIcon, other.sIcon)

                && JceUtil.equals(this.iosIeg, other.iosIeg)

                && JceUtil.equals(this.yybGid, other.yybGid);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{

                JceUtil.hashCode(sActionTitle),

                JceUtil.hashCode(sAction),

                JceUtil.hashCode(sIcon),

                JceUtil.hashCode(iosIeg),

                JceUtil.hashCode(yybGid),

        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags read here must match writeTo one for one: 0 title, 1 action, 2 icon, 3 iosIeg, 4
        // yybGid.
        this.sActionTitle = _is.readString( 0, false );
        this.sAction = _is.readString( 1, false );
        this.sIcon = _is.readString( 2, false );
        // The int read takes the current iosIeg as its first argument and assigns the result back.
        this.iosIeg = _is.read( this.iosIeg, 3, false );
        this.yybGid = _is.readString( 4, false );
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Strings are written only when non-null, so with sIcon null the stream holds tags 0, 1, 3
        // and 4 and no tag 2.
        if (null != this.sActionTitle) {
            _os.write(sActionTitle, 0);
        }
        if (null != this.sAction) {
            _os.write(sAction, 1);
        }
        if (null != this.sIcon) {
            _os.write(sIcon, 2);
        }
        // iosIeg is a primitive and so is written unconditionally, including when it is 0.
        _os.write(iosIeg, 3);
        if (null != this.yybGid) {
            _os.write(yybGid, 4);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the parcel gets one byte array holding the full JCE encoding.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo( _os );
        byte _buf[] = _os.toByteArray();
        dest.writeByteArray(_buf);
    }

    public static final Parcelable.Creator<MsgCommAction> CREATOR = new Parcelable.Creator<MsgCommAction>() {

        @Override
        public MsgCommAction[] newArray(int size) {
            return new MsgCommAction[size];
        }

        @Override
        public MsgCommAction createFromParcel(Parcel source) {
            // Decodes the array from writeToParcel by wrapping it in a JceInputStream and calling
            // readFrom on a new default instance.
            byte _buf[] = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            MsgCommAction rq = new MsgCommAction();
            rq.readFrom(_is);
            return rq;
        }
    };

    /**
     * Assigns every argument directly; null strings are accepted and simply not written by
     * writeTo.
     */
    public MsgCommAction( java.lang.String sActionTitle, java.lang.String sAction, java.lang.String sIcon, int iosIeg, java.lang.String yybGid ){
        this.sActionTitle = sActionTitle;
        this.sAction = sAction;
        this.sIcon = sIcon;
        this.iosIeg = iosIeg;
        this.yybGid = yybGid;
    }
}
