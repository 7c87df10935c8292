/*
 * Holds a response made of a header, an anchor UID and a list of Thermodynamic entries, and
 * converts it to and from the JCE tagged binary form. writeTo emits the fields under tags 0, 1 and
 * 2, and readFrom reads the same tags back in the same order. The Parcelable methods reuse both by
 * carrying the JCE bytes as one byte array. The static cache_ fields are shared by every instance
 * and tell readFrom which types to build.
 */
package com.duowan.HUYAVIDEO;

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

public class LiveBarrageThermodynamicRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public VideoRespHeader respHeader = null;

    //主播UID
    public long anchorUid = 0L;

    @Nullable
    public ArrayList<Thermodynamic> thermodynamics = null;

    public LiveBarrageThermodynamicRsp() {

    }

    public LiveBarrageThermodynamicRsp(VideoRespHeader respHeader, long anchorUid, ArrayList<Thermodynamic> thermodynamics) {
        this.respHeader = respHeader;
        this.anchorUid = anchorUid;
        this.thermodynamics = thermodynamics;
    }

    /**
     * Shallow copy through Object.clone, so the copy shares the header and the list with the
     * original; if the exception were thrown, null would be returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (LiveBarrageThermodynamicRsp) super.clone();
        } catch (CloneNotSupportedException ignored) {
            // never happen
        }

        return o;
    }

    public String className() {
        return "HUYAVIDEO.LiveBarrageThermodynamicRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.LiveBarrageThermodynamicRsp";
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.respHeader, "respHeader");
        jd.display(this.anchorUid, "anchorUid");
        jd.display(this.thermodynamics, "thermodynamics");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || LiveBarrageThermodynamicRsp.class != o.getClass()) return false;
        LiveBarrageThermodynamicRsp you = (LiveBarrageThermodynamicRsp) o;
        return JceUtil.equals(this.respHeader, you.respHeader) &&
                JceUtil.equals(this.anchorUid, you.anchorUid) &&
                JceUtil.equals(this.thermodynamics, you.thermodynamics);
    }

    /**
     * Arrays.hashCode over the three field hashes a, b, c gives 31*(31*(31+a)+b)+c, so values that
     * equals treats as equal hash alike.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.respHeader),
                JceUtil.hashCode(this.anchorUid),
                JceUtil.hashCode(this.thermodynamics)
        });
    }

    /**
     * Static and shared by all instances, created on the first readFrom; it only shows the stream
     * which struct type tag 0 holds.
     */
    public static VideoRespHeader cache_respHeader;

    /**
     * Holds one Thermodynamic element so the reader learns the element type of the list at tag 2;
     * it is created once and shared like cache_respHeader.
     */
    public static ArrayList<Thermodynamic> cache_thermodynamics;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_respHeader == null) {
            cache_respHeader = new VideoRespHeader();
        }
        this.respHeader = _is.read(cache_respHeader, 0, false);
        this.anchorUid = _is.read(this.anchorUid, 1, false);
        if (cache_thermodynamics == null) {
            cache_thermodynamics = new ArrayList<>();
            Thermodynamic thermodynamic = new Thermodynamic();
            cache_thermodynamics.add(thermodynamic);
        }
        this.thermodynamics = _is.read(cache_thermodynamics, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null header or list is skipped, so its tag is absent from the output; anchorUid is a
        // primitive and is always written.
        if (this.respHeader != null) {
            _os.write((JceStruct) this.respHeader, 0);
        }

        _os.write(this.anchorUid, 1);
        if (this.thermodynamics != null) {
            _os.write(this.thermodynamics, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the JCE encoding instead of separate Parcel fields, so CREATOR must decode it
        // with readFrom in the matching tag order.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<LiveBarrageThermodynamicRsp> CREATOR = new Creator<LiveBarrageThermodynamicRsp>() {
        @Override
        public LiveBarrageThermodynamicRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();

            JceInputStream is = new JceInputStream();
            is.warp(data);
            LiveBarrageThermodynamicRsp rsp = new LiveBarrageThermodynamicRsp();
            rsp.readFrom(is);

            return rsp;
        }

        @Override
        public LiveBarrageThermodynamicRsp[] newArray(int size) {
            return new LiveBarrageThermodynamicRsp[size];
        }
    };
}
