/*
 * Carries one capture configuration of thirteen values (eleven ints and two CaptureFrameSize
 * objects) and moves it between objects, JCE tagged streams and Android Parcels. writeTo and
 * readFrom use the same tag numbers 0 to 12 in the same order, so a field's tag must stay
 * identical in both. Parceling goes through that encoding: writeToParcel packs the writeTo output
 * into one byte array, and CREATOR unpacks it with readFrom into a new instance. equals, hashCode
 * and display each walk all thirteen fields.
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
 * 采集配置参数
 */
public class CloudGameCaptureParam extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared by every instance and created on first use inside readFrom. Each later read hands the
     * same object to the stream call for tag 8 or 9, and nothing resets them.
     */
    public static CaptureFrameSize cache_physicalResolution;
    public static CaptureFrameSize cache_virtualResolution;

    /**
     * The int fields default to 0, and readFrom passes each current value into its stream read
     * together with the tag.
     */
    public int encoderType = 0;
    public int channel = 0;
    public int videoFrameType = 0;
    public int frameRate = 0;
    public int bitrate = 0;
    public int gopSize = 0;
    public int profile = 0;
    public int rcMode = 0;
    /**
     * Both frame sizes start null, and writeTo leaves out tags 8 and 9 while they stay null.
     */
    public CaptureFrameSize physicalResolution = null;
    public CaptureFrameSize virtualResolution = null;
    public int audioType = 0;
    public int audioSampleRate = 0;
    public int audioSampleInterval = 0;

    public CloudGameCaptureParam() {
    }

    /**
     * Stores every argument as given, with the two frame sizes kept by reference rather than
     * copied.
     */
    public CloudGameCaptureParam(int encoderType, int channel, int videoFrameType, int frameRate, int bitrate, int gopSize, int profile, int rcMode, CaptureFrameSize physicalResolution, CaptureFrameSize virtualResolution, int audioType, int audioSampleRate, int audioSampleInterval) {
        this.encoderType = encoderType;
        this.channel = channel;
        this.videoFrameType = videoFrameType;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
        this.gopSize = gopSize;
        this.profile = profile;
        this.rcMode = rcMode;
        this.physicalResolution = physicalResolution;
        this.virtualResolution = virtualResolution;
        this.audioType = audioType;
        this.audioSampleRate = audioSampleRate;
        this.audioSampleInterval = audioSampleInterval;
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

    /**
     * Matches only an object of exactly this class, so a subclass instance is never equal. It then
     * compares all thirteen fields through JceUtil.equals and stops at the first difference.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || CloudGameCaptureParam.class != obj.getClass()) {
            return false;
        }

        CloudGameCaptureParam t = (CloudGameCaptureParam) obj;
        return (JceUtil.equals(this.encoderType, t.encoderType))
                && (JceUtil.equals(this.channel, t.channel))
                && (JceUtil.equals(this.videoFrameType, t.videoFrameType))
                && (JceUtil.equals(this.frameRate, t.frameRate))
                && (JceUtil.equals(this.bitrate, t.bitrate))
                && (JceUtil.equals(this.gopSize, t.gopSize))
                && (JceUtil.equals(this.profile, t.profile))
                && (JceUtil.equals(this.rcMode, t.rcMode))
                && (JceUtil.equals(this.physicalResolution, t.physicalResolution))
                && (JceUtil.equals(this.virtualResolution, t.virtualResolution))
                && (JceUtil.equals(this.audioType, t.audioType))
                && (JceUtil.equals(this.audioSampleRate, t.audioSampleRate))
                && (JceUtil.equals(this.audioSampleInterval, t.audioSampleInterval));
    }

    /**
     * Builds an int array of per-field JceUtil hashes in the same field order as equals and folds
     * it with Arrays.hashCode. Adding a field to one of the two methods without the other breaks
     * the rule that equal objects have equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.encoderType),
                JceUtil.hashCode(this.channel),
                JceUtil.hashCode(this.videoFrameType),
                JceUtil.hashCode(this.frameRate),
                JceUtil.hashCode(this.bitrate),
                JceUtil.hashCode(this.gopSize),
                JceUtil.hashCode(this.profile),
                JceUtil.hashCode(this.rcMode),
                JceUtil.hashCode(this.physicalResolution),
                JceUtil.hashCode(this.virtualResolution),
                JceUtil.hashCode(this.audioType),
                JceUtil.hashCode(this.audioSampleRate),
                JceUtil.hashCode(this.audioSampleInterval)
        });
    }

    /**
     * Appends each field with its name to _os at indent level _level through one JceDisplayer, in
     * tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.encoderType, "encoderType");
        _ds.display(this.channel, "channel");
        _ds.display(this.videoFrameType, "videoFrameType");
        _ds.display(this.frameRate, "frameRate");
        _ds.display(this.bitrate, "bitrate");
        _ds.display(this.gopSize, "gopSize");
        _ds.display(this.profile, "profile");
        _ds.display(this.rcMode, "rcMode");
        _ds.display(this.physicalResolution, "physicalResolution");
        _ds.display(this.virtualResolution, "virtualResolution");
        _ds.display(this.audioType, "audioType");
        _ds.display(this.audioSampleRate, "audioSampleRate");
        _ds.display(this.audioSampleInterval, "audioSampleInterval");
    }

    /**
     * Reads tags 0 to 12 in the order writeTo wrote them, so renumbering a tag here without doing
     * the same in writeTo mismatches fields.
     */
    public void readFrom(JceInputStream _is) {
        this.encoderType = _is.read(this.encoderType, 0, false);
        this.channel = _is.read(this.channel, 1, false);
        this.videoFrameType = _is.read(this.videoFrameType, 2, false);
        this.frameRate = _is.read(this.frameRate, 3, false);
        this.bitrate = _is.read(this.bitrate, 4, false);
        this.gopSize = _is.read(this.gopSize, 5, false);
        this.profile = _is.read(this.profile, 6, false);
        this.rcMode = _is.read(this.rcMode, 7, false);
        // Creates the shared cache lazily, so only the first readFrom call allocates it.
        if (cache_physicalResolution == null) {
            cache_physicalResolution = new CaptureFrameSize();
        }
        this.physicalResolution = _is.read(cache_physicalResolution, 8, false);
        if (cache_virtualResolution == null) {
            cache_virtualResolution = new CaptureFrameSize();
        }
        this.virtualResolution = _is.read(cache_virtualResolution, 9, false);
        this.audioType = _is.read(this.audioType, 10, false);
        this.audioSampleRate = _is.read(this.audioSampleRate, 11, false);
        this.audioSampleInterval = _is.read(this.audioSampleInterval, 12, false);
    }

    /**
     * Writes every int field, and writes the frame sizes only when they are non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.encoderType, 0);
        _os.write(this.channel, 1);
        _os.write(this.videoFrameType, 2);
        _os.write(this.frameRate, 3);
        _os.write(this.bitrate, 4);
        _os.write(this.gopSize, 5);
        _os.write(this.profile, 6);
        _os.write(this.rcMode, 7);
        if (this.physicalResolution != null) {
            _os.write(this.physicalResolution, 8);
        }
        if (this.virtualResolution != null) {
            _os.write(this.virtualResolution, 9);
        }
        _os.write(this.audioType, 10);
        _os.write(this.audioSampleRate, 11);
        _os.write(this.audioSampleInterval, 12);
    }


    public String className() {
        return "HUYA.CloudGameCaptureParam";
    }


    public String fullClassName() {
        return "com.duowan.HUYA.CloudGameCaptureParam";
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel: the byte array is read back,
     * wrapped in a JceInputStream and decoded into a fresh object with readFrom.
     */
    public static final Creator<CloudGameCaptureParam> CREATOR = new Creator<CloudGameCaptureParam>() {

        @Override
        public CloudGameCaptureParam createFromParcel(Parcel in) {
            byte[] _bb = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bb);
            CloudGameCaptureParam _gen = new CloudGameCaptureParam();
            _gen.readFrom(_is);
            return _gen;
        }


        @Override
        public CloudGameCaptureParam[] newArray(int size) {
            return new CloudGameCaptureParam[size];
        }
    };


    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }


    /**
     * Encodes the whole object with writeTo into a fresh JceOutputStream and stores the result as
     * one byte array. flags is not used.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }
}
