/*
 * Holds six scalar fields as a JCE struct under tags 0 through 5, and carries it across Android
 * Parcels as that encoded byte array. The field types and tag order match the first six tags of
 * UserChannelInfoValue, with nothing under tags 6 or 7. writeTo and readFrom walk the fields in
 * tag order, and readFrom stores each value through its setter. equals, hashCode and display cover
 * the same six fields.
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

public class UserChannelValue extends JceStruct implements Cloneable, Parcelable {
    public long lTid = 0;
    public long lSid = 0;
    /**
     * Starts as an empty string, not null, so a default instance still writes tag 2. Only an
     * explicit null makes writeTo skip it.
     */
    public String sChan = "";
    public int eSource = 0;
    public long lPid = 0;
    public boolean bWatchVideo = false;
    public static int cache_eSource;

    public UserChannelValue() {
    }

    public UserChannelValue(long lTid, long lSid, String sChan, int eSource, long lPid, boolean bWatchVideo) {
        this.lTid = lTid;
        this.lSid = lSid;
        this.sChan = sChan;
        this.eSource = eSource;
        this.lPid = lPid;
        this.bWatchVideo = bWatchVideo;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<UserChannelValue> CREATOR = new Creator<UserChannelValue>() {
        @Override
        public UserChannelValue createFromParcel(Parcel p) {
            // Reads back the single byte array that writeToParcel wrote, so the two must stay
            // matched in shape.
            byte[] data = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            UserChannelValue _ret = new UserChannelValue();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public UserChannelValue[] newArray(int size) {
            return new UserChannelValue[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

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
    public boolean equals(Object myObj) {
        if (this == myObj)
            return true;
        if (null == myObj)
            return false;
        // The exact class check means a subclass instance is never equal to a plain one, keeping
        // equals symmetric.
        if (UserChannelValue.class != myObj.getClass())
            return false;

        UserChannelValue t = (UserChannelValue) myObj;
        return JceUtil.equals(this.lTid, t.lTid)
                && JceUtil.equals(this.lSid, t.lSid)
                && JceUtil.equals(this.sChan, t.sChan)
                && JceUtil.equals(this.eSource, t.eSource)
                && JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.bWatchVideo, t.bWatchVideo);
    }

    @Override
    public int hashCode() {
        // Hashes are combined in the same field order equals uses, so equal instances always
        // produce equal hash codes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lTid),
                JceUtil.hashCode(this.lSid),
                JceUtil.hashCode(this.sChan),
                JceUtil.hashCode(this.eSource),
                JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.bWatchVideo)});
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lTid, 0);
        _os.write(this.lSid, 1);
        // A null sChan is left out of the bytes, so tag 2 is missing from that encoding.
        if (null != this.sChan) {
            _os.write(this.sChan, 2);
        }
        _os.write(this.eSource, 3);
        _os.write(this.lPid, 4);
        _os.write(this.bWatchVideo, 5);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lTid, "lTid");
        _ds.display(this.lSid, "lSid");
        _ds.display(this.sChan, "sChan");
        _ds.display(this.eSource, "eSource");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.bWatchVideo, "bWatchVideo");
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the field's current value as the fallback together with its
        // tag. On the fresh instance from createFromParcel, those values are the field
        // initializers (0 or false).
        this.setLTid(_is.read(this.lTid, 0, false));
        this.setLSid(_is.read(this.lSid, 1, false));
        this.setSChan(_is.readString(2, false));
        this.setESource(_is.read(this.eSource, 3, false));
        this.setLPid(_is.read(this.lPid, 4, false));
        this.setBWatchVideo(_is.read(this.bWatchVideo, 5, false));
    }

    public String className() {
        return "HUYA.UserChannelValue";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserChannelValue";
    }

    public long getLTid() {
        return this.lTid;
    }

    public void setLTid(long lTid) {
        this.lTid = lTid;
    }

    public long getLSid() {
        return this.lSid;
    }

    public void setLSid(long lSid) {
        this.lSid = lSid;
    }

    public String getSChan() {
        return this.sChan;
    }

    public void setSChan(String sChan) {
        this.sChan = sChan;
    }

    public int getESource() {
        return this.eSource;
    }

    public void setESource(int eSource) {
        this.eSource = eSource;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public boolean getBWatchVideo() {
        return this.bWatchVideo;
    }

    public void setBWatchVideo(boolean bWatchVideo) {
        this.bWatchVideo = bWatchVideo;
    }
}
