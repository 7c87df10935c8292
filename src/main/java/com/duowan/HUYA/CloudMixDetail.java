/*
 * Describes a mixed output stream and converts it to and from JCE tagged binary under tags 0 to
 * 13. The stream settings are frame size, kbps, fps, a video and an audio codec, sample rate,
 * channel count and layout, and three flag-like ints. Parcelable support sends the same JCE bytes
 * inside a Parcel byte array. Three nullable lists of element structs sit at tags 8 to 10. writeTo
 * leaves out the tag of any list that is null, and readFrom decodes the lists using static
 * one-element prototype lists built on first use. display, equals, hashCode, writeTo, readFrom and
 * the full constructor all cover the same fourteen fields, so they must change together.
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

public class CloudMixDetail extends JceStruct implements Cloneable, Parcelable {

    public int iOutWidth = 0;
    public int iOutHeight = 0;
    public int iOutKbps = 0;
    public int iOutFps = 0;
    public int iVideoCodec = 0;
    public int iOutSampleRate = 0;
    public int iOutChannles = 0;
    public int iOutChannleLayout = 0;
    /**
     * null and empty behave differently here: an empty list is still written under tag 8, while
     * null leaves the tag out. The same holds for vPk at tag 9 and vResource at tag 10.
     */
    @Nullable
    public ArrayList<MediaDetail> vMedia = null;
    @Nullable
    public ArrayList<PkDetail> vPk = null;
    @Nullable
    public ArrayList<ResourceDetail> vResource = null;
    public int iAudioCodec = 0;
    public int iOutUseModel = 0;
    public int iNeedSrcAV = 0;

    /**
     * Leaves the three lists null and the ints at 0; CREATOR starts from this state before
     * readFrom.
     */
    public CloudMixDetail() {
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iOutWidth, "iOutWidth");
        _os.display(this.iOutHeight, "iOutHeight");
        _os.display(this.iOutKbps, "iOutKbps");
        _os.display(this.iOutFps, "iOutFps");
        _os.display(this.iVideoCodec, "iVideoCodec");
        _os.display(this.iOutSampleRate, "iOutSampleRate");
        _os.display(this.iOutChannles, "iOutChannles");
        _os.display(this.iOutChannleLayout, "iOutChannleLayout");
        _os.display(this.vMedia, "vMedia");
        _os.display(this.vPk, "vPk");
        _os.display(this.vResource, "vResource");
        _os.display(this.iAudioCodec, "iAudioCodec");
        _os.display(this.iOutUseModel, "iOutUseModel");
        _os.display(this.iNeedSrcAV, "iNeedSrcAV");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        Class thisClass = o.getClass();
        // An exact class check, so subclass instances are never equal.
        if (!CloudMixDetail.class.equals(thisClass)) {
            return false;
        }
        CloudMixDetail t = (CloudMixDetail) o;
        return (JceUtil.equals(this.iOutWidth, t.iOutWidth)) &&
                (JceUtil.equals(this.iOutHeight, t.iOutHeight)) &&
                (JceUtil.equals(this.iOutKbps, t.iOutKbps)) &&
                (JceUtil.equals(this.iOutFps, t.iOutFps)) &&
                (JceUtil.equals(this.iVideoCodec, t.iVideoCodec)) &&
                (JceUtil.equals(this.iOutSampleRate, t.iOutSampleRate)) &&
                (JceUtil.equals(this.iOutChannles, t.iOutChannles)) &&
                (JceUtil.equals(this.iOutChannleLayout, t.iOutChannleLayout)) &&
                (JceUtil.equals(this.vMedia, t.vMedia)) &&
                (JceUtil.equals(this.vPk, t.vPk)) &&
                (JceUtil.equals(this.vResource, t.vResource)) &&
                (JceUtil.equals(this.iAudioCodec, t.iAudioCodec)) &&
                (JceUtil.equals(this.iOutUseModel, t.iOutUseModel)) &&
                (JceUtil.equals(this.iNeedSrcAV, t.iNeedSrcAV));
    }

    @Override
    public int hashCode() {
        // Hashes the same fourteen fields that equals compares, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iOutWidth), JceUtil.hashCode(this.iOutHeight), JceUtil.hashCode(this.iOutKbps), JceUtil.hashCode(this.iOutFps), JceUtil.hashCode(this.iVideoCodec), JceUtil.hashCode(this.iOutSampleRate), JceUtil.hashCode(this.iOutChannles), JceUtil.hashCode(this.iOutChannleLayout), JceUtil.hashCode(this.vMedia), JceUtil.hashCode(this.vPk), JceUtil.hashCode(this.vResource), JceUtil.hashCode(this.iAudioCodec), JceUtil.hashCode(this.iOutUseModel), JceUtil.hashCode(this.iNeedSrcAV)});
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The eight output ints go out unconditionally as tags 0 to 7, zeros included.
        _os.write(this.iOutWidth, 0);
        _os.write(this.iOutHeight, 1);
        _os.write(this.iOutKbps, 2);
        _os.write(this.iOutFps, 3);
        _os.write(this.iVideoCodec, 4);
        _os.write(this.iOutSampleRate, 5);
        _os.write(this.iOutChannles, 6);
        _os.write(this.iOutChannleLayout, 7);
        ArrayList<MediaDetail> arrayList = this.vMedia;
        if (arrayList != null) {
            _os.write(arrayList, 8);
        }
        ArrayList<PkDetail> arrayList2 = this.vPk;
        if (arrayList2 != null) {
            _os.write(arrayList2, 9);
        }
        ArrayList<ResourceDetail> arrayList3 = this.vResource;
        if (arrayList3 != null) {
            _os.write(arrayList3, 10);
        }
        _os.write(this.iAudioCodec, 11);
        _os.write(this.iOutUseModel, 12);
        _os.write(this.iNeedSrcAV, 13);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes false for "required" and the current value as its fallback, so an
        // absent tag leaves the field as it was.
        this.iOutWidth = _is.read(this.iOutWidth, 0, false);
        this.iOutHeight = _is.read(this.iOutHeight, 1, false);
        this.iOutKbps = _is.read(this.iOutKbps, 2, false);
        this.iOutFps = _is.read(this.iOutFps, 3, false);
        this.iVideoCodec = _is.read(this.iVideoCodec, 4, false);
        this.iOutSampleRate = _is.read(this.iOutSampleRate, 5, false);
        this.iOutChannles = _is.read(this.iOutChannles, 6, false);
        this.iOutChannleLayout = _is.read(this.iOutChannleLayout, 7, false);
        // each cache list holds one prototype element that tells the reader the element type
        if (cache_vMedia == null) {
            cache_vMedia = new ArrayList<>();
            cache_vMedia.add(new MediaDetail());
        }
        // The cast to a raw ArrayList is unchecked, so the element type is only as reliable as the
        // prototype element placed in the cache list.
        this.vMedia = (ArrayList) _is.read(cache_vMedia, 8, false);
        // The pk list is handled the same way at tag 9, with its own prototype.
        if (cache_vPk == null) {
            cache_vPk = new ArrayList<>();
            cache_vPk.add(new PkDetail());
        }
        this.vPk = (ArrayList) _is.read(cache_vPk, 9, false);
        // The resource list follows at tag 10, with its own prototype.
        if (cache_vResource == null) {
            cache_vResource = new ArrayList<>();
            cache_vResource.add(new ResourceDetail());
        }
        this.vResource = (ArrayList) _is.read(cache_vResource, 10, false);
        // The last three ints follow at tags 11 to 13, after the lists, in the same order that
        // writeTo uses.
        this.iAudioCodec = _is.read(this.iAudioCodec, 11, false);
        this.iOutUseModel = _is.read(this.iOutUseModel, 12, false);
        this.iNeedSrcAV = _is.read(this.iNeedSrcAV, 13, false);
    }

    /**
     * Stores the list references exactly as given, so later changes the caller makes to those
     * lists show up in this object and in what it encodes.
     */
    public CloudMixDetail(int iOutWidth, int iOutHeight, int iOutKbps, int iOutFps, int iVideoCodec, int iOutSampleRate, int iOutChannles, int iOutChannleLayout, ArrayList<MediaDetail> vMedia, ArrayList<PkDetail> vPk, ArrayList<ResourceDetail> vResource, int iAudioCodec, int iOutUseModel, int iNeedSrcAV) {
        this.iOutWidth = iOutWidth;
        this.iOutHeight = iOutHeight;
        this.iOutKbps = iOutKbps;
        this.iOutFps = iOutFps;
        this.iVideoCodec = iVideoCodec;
        this.iOutSampleRate = iOutSampleRate;
        this.iOutChannles = iOutChannles;
        this.iOutChannleLayout = iOutChannleLayout;
        this.vMedia = vMedia;
        this.vPk = vPk;
        this.vResource = vResource;
        this.iAudioCodec = iAudioCodec;
        this.iOutUseModel = iOutUseModel;
        this.iNeedSrcAV = iNeedSrcAV;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CloudMixDetail";
    }

    public String className() {
        return "HUYA.CloudMixDetail";
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing when the superclass refuses to clone, so callers must
        // check the result.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * These three prototype lists are static and shared across all instances; readFrom creates
     * each one once and afterwards only reads it as a type template.
     */
    public static ArrayList<MediaDetail> cache_vMedia;
    public static ArrayList<PkDetail> cache_vPk;
    public static ArrayList<ResourceDetail> cache_vResource;

    public int describeContents() {
        return 0;
    }

    public static final Creator<CloudMixDetail> CREATOR = new Creator<CloudMixDetail>() {
        // Decodes the byte array written by writeToParcel into a fresh instance, so any list whose
        // tag was left out stays null.
        public CloudMixDetail createFromParcel(Parcel parcel) {
            byte[] bb = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bb);
            CloudMixDetail p = new CloudMixDetail();
            p.readFrom(jis);
            return p;
        }

        public CloudMixDetail[] newArray(int size) {
            return new CloudMixDetail[size];
        }
    };

    /**
     * The flags are ignored; the JCE encoding is sent as one byte array that only CREATOR can
     * decode.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
