/*
 * Holds twelve public fields, including a list of MsgItem and a nested MsgUserExtInfo, and maps
 * them to and from JCE tags. writeTo and readFrom share one tag numbering: tags 0 to 10 in field
 * order, and tag 12 for sAction. The Parcel methods carry exactly the bytes that writeTo produces.
 * equals, hashCode and display cover all twelve fields. Decoding the list and the nested struct
 * uses two static templates that all instances share and that the first readFrom call builds.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class MsgSession extends JceStruct implements Cloneable, Parcelable {
    /**
     * Null by default, so a default instance omits tag 0; when set, the list is written under that
     * tag as a whole.
     */
    @Nullable
    public ArrayList<MsgItem> vMsgItem = null;
    public int iNewMsgCount = 0;
    public int iMsgShow = 0;
    public long lId = 0;
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sIcon = "";
    public int iSessionType = 0;
    public int iNotifySwitch = 0;
    public int iRelation = 0;
    @Nullable
    public MsgUserExtInfo tExtInfo = null;
    public int iUserTop = 0;
    /**
     * sAction is stored under tag 12, not 11, in both writeTo and readFrom, so the tag number and
     * not the field position ties the two methods together.
     */
    @Nullable
    public String sAction = "";
    public MsgSession() {
    }

    @Override
    public Object clone() {
        // The clone from super.clone shares vMsgItem and tExtInfo with the original, so changing
        // the list through one object is visible through the other.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder display, int indent) {
        JceDisplayer _ds = new JceDisplayer(display, indent);
        _ds.display(vMsgItem, "vMsgItem");
        _ds.display(iNewMsgCount, "iNewMsgCount");
        _ds.display(iMsgShow, "iMsgShow");
        _ds.display(lId, "lId");
        _ds.display(sTitle, "sTitle");
        _ds.display(sIcon, "sIcon");
        _ds.display(iSessionType, "iSessionType");
        _ds.display(iNotifySwitch, "iNotifySwitch");
        _ds.display(iRelation, "iRelation");
        _ds.display(tExtInfo, "tExtInfo");
        _ds.display(iUserTop, "iUserTop");
        _ds.display(sAction, "sAction");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Exact class equality, so a subclass instance never compares equal.
        if (MsgSession.class != other.getClass()) {
            return false;
        }
        MsgSession _o = (MsgSession) other;
        return
        JceUtil.equals(vMsgItem, _o.vMsgItem) &&
        JceUtil.equals(iNewMsgCount, _o.iNewMsgCount) &&
        JceUtil.equals(iMsgShow, _o.iMsgShow) &&
        JceUtil.equals(lId, _o.lId) &&
        JceUtil.equals(sTitle, _o.sTitle) &&
        JceUtil.equals(sIcon, _o.sIcon) &&
        JceUtil.equals(iSessionType, _o.iSessionType) &&
        JceUtil.equals(iNotifySwitch, _o.iNotifySwitch) &&
        JceUtil.equals(iRelation, _o.iRelation) &&
        JceUtil.equals(tExtInfo, _o.tExtInfo) &&
        JceUtil.equals(iUserTop, _o.iUserTop) &&
        JceUtil.equals(sAction, _o.sAction);
    }

    @Override
    public int hashCode() {
        // The per-field hashes are folded by Arrays.hashCode as 31 * result + h, starting from 1.
        // The list matches the fields that equals compares, and in the same order.
        return Arrays.hashCode(new int[]{
         JceUtil.hashCode(vMsgItem)
        ,JceUtil.hashCode(iNewMsgCount)
        ,JceUtil.hashCode(iMsgShow)
        ,JceUtil.hashCode(lId)
        ,JceUtil.hashCode(sTitle)
        ,JceUtil.hashCode(sIcon)
        ,JceUtil.hashCode(iSessionType)
        ,JceUtil.hashCode(iNotifySwitch)
        ,JceUtil.hashCode(iRelation)
        ,JceUtil.hashCode(tExtInfo)
        ,JceUtil.hashCode(iUserTop)
        ,JceUtil.hashCode(sAction)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The list template holds one MsgItem, giving the stream an element object of the type
        // expected under tag 0; it is built once and kept in a static field.
        if (cache_vMsgItem == null) {
            cache_vMsgItem = new ArrayList<MsgItem>();
            cache_vMsgItem.add(new MsgItem());
        }
        // The list the stream returns replaces vMsgItem; the static template itself is not
        // assigned to the field.
        this.vMsgItem = _is.read(cache_vMsgItem, 0, false);
        this.iNewMsgCount = _is.read(this.iNewMsgCount, 1, false);
        this.iMsgShow = _is.read(this.iMsgShow, 2, false);
        // Each primitive read passes the current value with required false, so the tag may be
        // missing from the input.
        this.lId = _is.read(this.lId, 3, false);
        this.sTitle = _is.readString(4, false);
        this.sIcon = _is.readString(5, false);
        this.iSessionType = _is.read(this.iSessionType, 6, false);
        this.iNotifySwitch = _is.read(this.iNotifySwitch, 7, false);
        this.iRelation = _is.read(this.iRelation, 8, false);
        // The nested-struct template follows the same lazy, shared pattern as cache_vMsgItem.
        if (cache_tExtInfo == null) {
            cache_tExtInfo = new MsgUserExtInfo();
        }
        this.tExtInfo = _is.read(cache_tExtInfo, 9, false);
        this.iUserTop = _is.read(this.iUserTop, 10, false);
        // Reads tag 12, matching the number used in writeTo.
        this.sAction = _is.readString(12, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // References are written only when non-null, while primitives are always written, so tags
        // 0, 4, 5, 9 and 12 may be absent from an encoding.
        if (null != this.vMsgItem) {
            _os.write(this.vMsgItem, 0);
        }
        _os.write(this.iNewMsgCount, 1);
        _os.write(this.iMsgShow, 2);
        _os.write(this.lId, 3);
        if (null != this.sTitle) {
            _os.write(this.sTitle, 4);
        }
        if (null != this.sIcon) {
            _os.write(this.sIcon, 5);
        }
        _os.write(this.iSessionType, 6);
        _os.write(this.iNotifySwitch, 7);
        _os.write(this.iRelation, 8);
        if (null != this.tExtInfo) {
            _os.write(this.tExtInfo, 9);
        }
        _os.write(this.iUserTop, 10);
        if (null != this.sAction) {
            _os.write(this.sAction, 12);
        }
    }

    /**
     * Shared by every MsgSession and filled in only by readFrom.
     */
    public static ArrayList<MsgItem> cache_vMsgItem;
    public static MsgUserExtInfo cache_tExtInfo;
    /**
     * Keeps each argument by reference, so the caller's list and ext-info object become this
     * session's fields.
     */
    public MsgSession(ArrayList<MsgItem> vMsgItem, int iNewMsgCount, int iMsgShow, long lId, String sTitle, String sIcon, int iSessionType, int iNotifySwitch, int iRelation, MsgUserExtInfo tExtInfo, int iUserTop, String sAction) {
        this.vMsgItem = vMsgItem;
        this.iNewMsgCount = iNewMsgCount;
        this.iMsgShow = iMsgShow;
        this.lId = lId;
        this.sTitle = sTitle;
        this.sIcon = sIcon;
        this.iSessionType = iSessionType;
        this.iNotifySwitch = iNotifySwitch;
        this.iRelation = iRelation;
        this.tExtInfo = tExtInfo;
        this.iUserTop = iUserTop;
        this.sAction = sAction;
    }

    public String className() {
        return "HUYA.MsgSession";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgSession";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the full JCE encoding into the parcel as one byte array; flags are not used.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<MsgSession> CREATOR = new Parcelable.Creator<MsgSession>() {
        @Override
        public MsgSession createFromParcel(Parcel parcel) {
            // Decodes the parcel bytes into a fresh MsgSession through readFrom. Any field whose
            // tag is missing keeps its constructor default, such as an empty sTitle.
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            MsgSession cls = new MsgSession();
            cls.readFrom(jis);
            return cls;
        }

        @Override
        public MsgSession[] newArray(int size) {
            return new MsgSession[size];
        }
    };
}
