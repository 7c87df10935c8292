/*
 * Holds one barrage-extension record of eight fields and converts it to and from the JCE tagged
 * binary format, with each field bound to a fixed tag from 0 to 7. The record travels between
 * Android components as a Parcel by the same route: writeToParcel encodes it with writeTo into a
 * byte array, and CREATOR decodes that array back through readFrom. readFrom and writeTo must keep
 * the same tag for each field, or a round trip puts values into the wrong fields. equals, hashCode
 * and display walk the same eight fields in the same order.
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

public class LiveRoomBarrageExtend extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. It reads the byte array, wraps
     * it in a JceInputStream, and fills a default-constructed object through readFrom, so a field
     * whose tag is missing from the bytes keeps the default that readFrom falls back to.
     */
    public static final Parcelable.Creator<LiveRoomBarrageExtend> CREATOR = new Parcelable.Creator<LiveRoomBarrageExtend>() {
        @Override
        public LiveRoomBarrageExtend createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            // The stream has to be given the buffer before readFrom runs, because readFrom pulls
            // every field from this stream.
            is.warp(buf);
            LiveRoomBarrageExtend o = new LiveRoomBarrageExtend();
            o.readFrom(is);
            return o;
        }

        @Override
        public LiveRoomBarrageExtend[] newArray(int size) {
            return new LiveRoomBarrageExtend[size];
        }
    };
    /**
     * Each field maps to one JCE tag, numbered from 0 in declaration order, so iExtendType is tag
     * 0 and lPid is tag 7.
     */
    public int iExtendType = 0;
    public String sTips = "";
    public String sButtonTips = "";
    public String sButtonAction = "";
    public int iItntervalOfShow = 0;
    public int iStartTime = 0;
    public int iEndTime = 0;
    public long lPid = 0L;

    /**
     * Each setter is passed the field's own initializer value, so after construction the fields
     * still hold 0, 0L or the empty string.
     */
    public LiveRoomBarrageExtend() {
        setIExtendType(this.iExtendType);
        setSTips(this.sTips);
        setSButtonTips(this.sButtonTips);
        setSButtonAction(this.sButtonAction);
        setIItntervalOfShow(this.iItntervalOfShow);
        setIStartTime(this.iStartTime);
        setIEndTime(this.iEndTime);
        setLPid(this.lPid);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy. The String fields are immutable, so sharing them
            // between the copy and the original is harmless.
            return (LiveRoomBarrageExtend) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone does not throw here and this null
            // return is not reached.
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iExtendType, "iExtendType");
        displayer.display(this.sTips, "sTips");
        displayer.display(this.sButtonTips, "sButtonTips");
        displayer.display(this.sButtonAction, "sButtonAction");
        displayer.display(this.iItntervalOfShow, "iItntervalOfShow");
        displayer.display(this.iStartTime, "iStartTime");
        displayer.display(this.iEndTime, "iEndTime");
        displayer.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class test makes an instance of any subclass unequal to an instance of this
        // class, even when all eight fields match.
        if (o == null || LiveRoomBarrageExtend.class != o.getClass()) {
            return false;
        }
        LiveRoomBarrageExtend other = (LiveRoomBarrageExtend) o;
        if (!JceUtil.equals(this.iExtendType, other.iExtendType) || !JceUtil.equals(this.sTips, other.sTips) || !JceUtil.equals(this.sButtonTips, other.sButtonTips) || !JceUtil.equals(this.sButtonAction, other.sButtonAction) || !JceUtil.equals(this.iItntervalOfShow, other.iItntervalOfShow) || !JceUtil.equals(this.iStartTime, other.iStartTime) || !JceUtil.equals(this.iEndTime, other.iEndTime) || !JceUtil.equals(this.lPid, other.lPid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal objects get equal hashes.
        // Arrays.hashCode folds them as 31*h + element, starting from h = 1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iExtendType), JceUtil.hashCode(this.sTips), JceUtil.hashCode(this.sButtonTips), JceUtil.hashCode(this.sButtonAction), JceUtil.hashCode(this.iItntervalOfShow), JceUtil.hashCode(this.iStartTime), JceUtil.hashCode(this.iEndTime), JceUtil.hashCode(this.lPid)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _ois) {
        // For primitive fields the current value is passed as the default, which the stream
        // returns when tag 0 is absent because the read is not required. Values go through the
        // setters, just as in the constructors.
        setIExtendType(_ois.read(this.iExtendType, 0, false));
        // Strings are read by tag alone, with no default passed in. These three reads use tags 1
        // to 3.
        setSTips(_ois.readString(1, false));
        setSButtonTips(_ois.readString(2, false));
        setSButtonAction(_ois.readString(3, false));
        setIItntervalOfShow(_ois.read(this.iItntervalOfShow, 4, false));
        setIStartTime(_ois.read(this.iStartTime, 5, false));
        setIEndTime(_ois.read(this.iEndTime, 6, false));
        setLPid(_ois.read(this.lPid, 7, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _oos) {
        // The four int fields and the long field are written every time. The strings are written
        // only when they are non-null.
        _oos.write(this.iExtendType, 0);
        // A null string is left out of the output, so its tag is missing when the bytes are read
        // back.
        if (this.sTips != null) {
            _oos.write(this.sTips, 1);
        }
        if (this.sButtonTips != null) {
            _oos.write(this.sButtonTips, 2);
        }
        if (this.sButtonAction != null) {
            _oos.write(this.sButtonAction, 3);
        }
        _oos.write(this.iItntervalOfShow, 4);
        _oos.write(this.iStartTime, 5);
        _oos.write(this.iEndTime, 6);
        _oos.write(this.lPid, 7);
    }

    /**
     * Stores the arguments through the setters with no checks. A null string is accepted here and
     * is later skipped by writeTo.
     */
    public LiveRoomBarrageExtend(int iExtendType, String sTips, String sButtonTips, String sButtonAction, int iItntervalOfShow, int iStartTime, int iEndTime, long lPid) {
        setIExtendType(iExtendType);
        setSTips(sTips);
        setSButtonTips(sButtonTips);
        setSButtonAction(sButtonAction);
        setIItntervalOfShow(iItntervalOfShow);
        setIStartTime(iStartTime);
        setIEndTime(iEndTime);
        setLPid(lPid);
    }

    public int getIExtendType() {
        return this.iExtendType;
    }

    public void setIExtendType(int iExtendType) {
        this.iExtendType = iExtendType;
    }

    public String getSTips() {
        return this.sTips;
    }

    public void setSTips(String sTips) {
        this.sTips = sTips;
    }

    public String getSButtonTips() {
        return this.sButtonTips;
    }

    public void setSButtonTips(String sButtonTips) {
        this.sButtonTips = sButtonTips;
    }

    public String getSButtonAction() {
        return this.sButtonAction;
    }

    public void setSButtonAction(String sButtonAction) {
        this.sButtonAction = sButtonAction;
    }

    public int getIItntervalOfShow() {
        return this.iItntervalOfShow;
    }

    public void setIItntervalOfShow(int iItntervalOfShow) {
        this.iItntervalOfShow = iItntervalOfShow;
    }

    public int getIStartTime() {
        return this.iStartTime;
    }

    public void setIStartTime(int iStartTime) {
        this.iStartTime = iStartTime;
    }

    public int getIEndTime() {
        return this.iEndTime;
    }

    public void setIEndTime(int iEndTime) {
        this.iEndTime = iEndTime;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    /**
     * Returns the short name, without the Java package prefix that fullClassName includes.
     */
    public String className() {
        return "HUYA.LiveRoomBarrageExtend";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveRoomBarrageExtend";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel _out, int _flags) {
        // The Parcel carries only the JCE bytes, so the flags argument has no effect on the
        // output.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }
}
