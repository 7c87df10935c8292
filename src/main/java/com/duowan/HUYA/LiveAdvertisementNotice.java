/*
 * Holds one nested LiveAdvertisementInfo and six int values, and converts them to and from the JCE
 * tagged binary format, with the nested struct at tag 0 and the ints at tags 1 to 6. Decoding the
 * nested struct uses a static LiveAdvertisementInfo template created on the first readFrom and
 * shared by all instances. On encoding the nested struct is written only when it is non-null.
 * Parcel transport goes through writeTo and readFrom via a single byte array.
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

import java.util.Arrays;

/**
 * 广告通知
 */
public class LiveAdvertisementNotice extends JceStruct implements Cloneable, Parcelable {

    /**
     * Starts as null in the no-argument constructor, so a default instance encodes without tag 0.
     */
    @Nullable
    public LiveAdvertisementInfo tAdInfo;

    //安卓播放状态
    public int iAdrPlay;

    //IOS播放状态
    public int iIosPlay;

    //安卓TV
    public int iAdrtvPlay;

    //IPAD
    public int iIPadPlay;

    //安卓PAD
    public int iAdrPadPlay;

    //WEB
    public int iWebPlay;

    /**
     * Leaves the nested struct null and sets all six int values to zero.
     */
    public LiveAdvertisementNotice() {
        this.tAdInfo = null;

        this.iAdrPlay = 0;

        this.iIosPlay = 0;

        this.iAdrtvPlay = 0;

        this.iIPadPlay = 0;

        this.iAdrPadPlay = 0;

        this.iWebPlay = 0;
    }

    /**
     * Stores every argument as given. A null tAdInfo is allowed and only affects which tags
     * writeTo emits.
     */
    public LiveAdvertisementNotice(LiveAdvertisementInfo tAdInfo, int iAdrPlay, int iIosPlay, int iAdrtvPlay, int iIPadPlay, int iAdrPadPlay, int iWebPlay) {
        this.tAdInfo = tAdInfo;
        this.iAdrPlay = iAdrPlay;
        this.iIosPlay = iIosPlay;
        this.iAdrtvPlay = iAdrtvPlay;
        this.iIPadPlay = iIPadPlay;
        this.iAdrPadPlay = iAdrPadPlay;
        this.iWebPlay = iWebPlay;
    }

    /**
     * Returns super.clone's result, or null if cloning is refused.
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

    /**
     * Displays the nested struct first, then the six ints, in tag order.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(tAdInfo, "tAdInfo");
        _os.display(iAdrPlay, "iAdrPlay");
        _os.display(iIosPlay, "iIosPlay");
        _os.display(iAdrtvPlay, "iAdrtvPlay");
        _os.display(iIPadPlay, "iIPadPlay");
        _os.display(iAdrPadPlay, "iAdrPadPlay");
        _os.display(iWebPlay, "iWebPlay");
    }

    /**
     * Requires the exact same class. The nested structs are compared through JceUtil.equals, then
     * each int in turn.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (LiveAdvertisementNotice.class != o.getClass()) {
            return false;
        }
        LiveAdvertisementNotice t = (LiveAdvertisementNotice) o;
        return (JceUtil.equals(tAdInfo, t.tAdInfo)
                && JceUtil.equals(iAdrPlay, t.iAdrPlay)
                && JceUtil.equals(iIosPlay, t.iIosPlay)
                && JceUtil.equals(iAdrtvPlay, t.iAdrtvPlay)
                && JceUtil.equals(iIPadPlay, t.iIPadPlay)
                && JceUtil.equals(iAdrPadPlay, t.iAdrPadPlay)
                && JceUtil.equals(iWebPlay, t.iWebPlay));
    }

    /**
     * Mirrors the seven fields compared in equals, so both methods must change together.
     */
    @Override
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(tAdInfo), JceUtil.hashCode(iAdrPlay), JceUtil.hashCode(iIosPlay), JceUtil.hashCode(iAdrtvPlay), JceUtil.hashCode(iIPadPlay), JceUtil.hashCode(iAdrPadPlay), JceUtil.hashCode(iWebPlay)};
        return Arrays.hashCode(hashes);
    }

    /**
     * A type template shared by every instance. It is created lazily by readFrom.
     */
    public static LiveAdvertisementInfo cache_tAdInfo;

    @Override
    public void readFrom(JceInputStream _is) {
        // Built on first use only. Later decodes reuse the same template.
        if (null == cache_tAdInfo) {
            cache_tAdInfo = new LiveAdvertisementInfo();
        }
        // In the JCE library the template only tells the reader which struct type to build for tag
        // 0. The result is assigned to tAdInfo.
        tAdInfo = _is.read(cache_tAdInfo, 0, false);
        // Each int passes its current value as the default for the case where its tag is missing.
        iAdrPlay = _is.read(iAdrPlay, 1, false);
        iIosPlay = _is.read(iIosPlay, 2, false);
        iAdrtvPlay = _is.read(iAdrtvPlay, 3, false);
        iIPadPlay = _is.read(iIPadPlay, 4, false);
        iAdrPadPlay = _is.read(iAdrPadPlay, 5, false);
        iWebPlay = _is.read(iWebPlay, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Skipping a null struct keeps the encoder from receiving null. Tags 1 to 6 are still
        // written.
        if (null != tAdInfo) {
            _os.write(tAdInfo, 0);
        }
        _os.write(iAdrPlay, 1);
        _os.write(iIosPlay, 2);
        _os.write(iAdrtvPlay, 3);
        _os.write(iIPadPlay, 4);
        _os.write(iAdrPadPlay, 5);
        _os.write(iWebPlay, 6);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the bytes as one array. flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "HUYA.LiveAdvertisementNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveAdvertisementNotice";
    }


    /**
     * Unwraps the byte array stored by writeToParcel and decodes it into a new default instance,
     * including the nested LiveAdvertisementInfo when tag 0 is present.
     */
    public static final Parcelable.Creator<LiveAdvertisementNotice> CREATOR = new Parcelable.Creator<LiveAdvertisementNotice>() {
        @Override
        public LiveAdvertisementNotice createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buffer);
            LiveAdvertisementNotice _t = new LiveAdvertisementNotice();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public LiveAdvertisementNotice[] newArray(int size) {
            return new LiveAdvertisementNotice[size];
        }
    };

}
