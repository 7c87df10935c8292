/*
 * Holds eight scalar fields (three longs, a string, two ints and two booleans) as a JCE struct
 * under tags 0 through 7, and carries it across Android Parcels as that encoding. writeTo emits
 * the fields in tag order. readFrom reads each tag back and stores it through the matching setter.
 * The Parcel creator builds a fresh instance and runs readFrom on it. equals, hashCode and display
 * all cover the same eight fields, and tags 0 to 5 have the same types and order as
 * UserChannelValue.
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

import app.core.StreamLine;

public class UserChannelInfoValue extends JceStruct implements Cloneable, Parcelable {
    public long lTid = 0;
    public long lSid = 0;
    public String sChan = "";
    public int eSource = 0;
    public long lPid = 0;
    public boolean bWatchVideo = false;
    public boolean bAnonymous = false;
    /**
     * The default comes from StreamLine rather than 0, so every freshly constructed instance
     * starts with that line code. This includes the one createFromParcel decodes into.
     */
    public int eLineType = StreamLine.OLD_YY.getLineCode();
    public static int cache_eLineType;
    public static int cache_eSource;

    public UserChannelInfoValue() {
    }

    /**
     * Stores every argument as given, including a null sChan, which writeTo later drops from the
     * encoding.
     */
    public UserChannelInfoValue(long lTid, long lSid, String sChan, int eSource, long lPid, boolean bWatchVideo, boolean bAnonymous, int eLineType) {
        this.lTid = lTid;
        this.lSid = lSid;
        this.sChan = sChan;
        this.eSource = eSource;
        this.lPid = lPid;
        this.bWatchVideo = bWatchVideo;
        this.bAnonymous = bAnonymous;
        this.eLineType = eLineType;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    /**
     * readFrom passes each field's current value into its stream read. Decoding into a no-arg
     * instance therefore hands the stream the field initializers as fallback values.
     */
    public static final Creator<UserChannelInfoValue> CREATOR = new Creator<UserChannelInfoValue>() {
        @Override
        public UserChannelInfoValue createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            UserChannelInfoValue _ret = new UserChannelInfoValue();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public UserChannelInfoValue[] newArray(int size) {
            return new UserChannelInfoValue[size];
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
        // Comparing exact classes rather than using instanceof means a subclass instance never
        // equals a plain one, which keeps equals symmetric.
        if (UserChannelInfoValue.class != myObj.getClass())
            return false;

        UserChannelInfoValue t = (UserChannelInfoValue) myObj;
        return JceUtil.equals(this.lTid, t.lTid)
                && JceUtil.equals(this.lSid, t.lSid)
                && JceUtil.equals(this.sChan, t.sChan)
                && JceUtil.equals(this.eSource, t.eSource)
                && JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.bWatchVideo, t.bWatchVideo)
                && JceUtil.equals(this.bAnonymous, t.bAnonymous)
                && JceUtil.equals(this.eLineType, t.eLineType);
    }

    @Override
    public int hashCode() {
        // Field hashes are combined in the order equals compares them, so equal structs hash
        // alike. Adding or removing a field means changing equals, hashCode, writeTo, readFrom and
        // display together.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lTid),
                JceUtil.hashCode(this.lSid),
                JceUtil.hashCode(this.sChan),
                JceUtil.hashCode(this.eSource),
                JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.bWatchVideo),
                JceUtil.hashCode(this.bAnonymous),
                JceUtil.hashCode(this.eLineType)});
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lTid, 0);
        _os.write(this.lSid, 1);
        // sChan is the only written field that can be null, and a null value is left out of the
        // bytes rather than written under tag 2.
        if (null != this.sChan) {
            _os.write(this.sChan, 2);
        }
        _os.write(this.eSource, 3);
        _os.write(this.lPid, 4);
        _os.write(this.bWatchVideo, 5);
        _os.write(this.bAnonymous, 6);
        // These tag numbers are the wire layout. Renumbering or swapping them breaks decoding of
        // bytes produced with the current numbering.
        _os.write(this.eLineType, 7);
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
        _ds.display(this.bAnonymous, "bAnonymous");
        _ds.display(this.eLineType, "eLineType");
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value, its tag and false for required, and the
        // result goes through the setter. The tags must match writeTo one for one.
        this.setLTid(_is.read(this.lTid, 0, false));
        this.setLSid(_is.read(this.lSid, 1, false));
        // Unlike the primitive reads, the string read takes no fallback value, so sChan becomes
        // whatever readString returns for tag 2.
        this.setSChan(_is.readString(2, false));
        this.setESource(_is.read(this.eSource, 3, false));
        this.setLPid(_is.read(this.lPid, 4, false));
        this.setBWatchVideo(_is.read(this.bWatchVideo, 5, false));
        this.setBAnonymous(_is.read(this.bAnonymous, 6, false));
        this.setELineType(_is.read(this.eLineType, 7, false));
    }

    public String className() {
        return "HUYA.UserChannelInfoValue";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserChannelInfoValue";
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

    public boolean getBAnonymous() {
        return this.bAnonymous;
    }

    public void setBAnonymous(boolean bAnonymous) {
        this.bAnonymous = bAnonymous;
    }

    public int getELineType() {
        return this.eLineType;
    }

    public void setELineType(int eLineType) {
        this.eLineType = eLineType;
    }
}
