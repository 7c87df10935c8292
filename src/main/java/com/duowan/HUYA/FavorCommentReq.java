/*
 * Builds a request from a UserId, two long ids lComId and lMomId, an integer iOp, a
 * MomentIntertactionScene and a string-to-string map, and encodes it in the JCE tagged format at
 * tags 0 to 5. Three static caches hold templates that readFrom creates on first use and hands to
 * the stream so it knows each nested type. writeTo leaves out null object fields but always writes
 * the three numeric ones. The parcel methods wrap that same encoding in a byte array.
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

import java.util.HashMap;
import java.util.Map;

public class FavorCommentReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public long lComId = 0L;
    public long lMomId = 0L;
    public int iOp = 0;
    @Nullable
    public MomentIntertactionScene tScene = null;
    @Nullable
    public Map<String, String> mpReportMetrics = null;
    /**
     * Static templates shared by every instance and filled lazily by readFrom for tags 0, 4 and 5.
     */
    public static UserId cache_tId;
    public static MomentIntertactionScene cache_tScene;
    public static Map<String, String> cache_mpReportMetrics;
    public static final Parcelable.Creator<FavorCommentReq> CREATOR = new Parcelable.Creator<FavorCommentReq>() {
        public FavorCommentReq createFromParcel(Parcel _data) {
            byte[] b = _data.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(b);
            FavorCommentReq result = new FavorCommentReq();
            result.readFrom(_is);
            return result;
        }

        public FavorCommentReq[] newArray(int _size) {
            return new FavorCommentReq[_size];
        }
    };

    public FavorCommentReq() {
    }

    /**
     * Keeps the given references as they are, so the map passed in is shared with the caller
     * rather than copied.
     */
    public FavorCommentReq(UserId tId, long lComId, long lMomId, int iOp, MomentIntertactionScene tScene, Map<String, String> mpReportMetrics) {
        this.tId = tId;
        this.lComId = lComId;
        this.lMomId = lMomId;
        this.iOp = iOp;
        this.tScene = tScene;
        this.mpReportMetrics = mpReportMetrics;
    }

    public String className() {
        return "HUYA.FavorCommentReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FavorCommentReq";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lComId, "lComId");
        _ds.display(this.lMomId, "lMomId");
        _ds.display(this.iOp, "iOp");
        _ds.display(this.tScene, "tScene");
        _ds.display(this.mpReportMetrics, "mpReportMetrics");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (FavorCommentReq.class != o.getClass()) {
            return false;
        } else {
            FavorCommentReq t = (FavorCommentReq)o;
            // Compares the fields in tag order and returns false at the first mismatch. The map is
            // compared as a whole through JceUtil.
            if (JceUtil.equals(this.tId, t.tId)) {
                if (JceUtil.equals(this.lComId, t.lComId)) {
                    if (JceUtil.equals(this.lMomId, t.lMomId)) {
                        if (JceUtil.equals(this.iOp, t.iOp)) {
                            if (JceUtil.equals(this.tScene, t.tScene)) {
                                return JceUtil.equals(this.mpReportMetrics, t.mpReportMetrics);
                            }
                        }
                    }
                }
            }

            return false;
        }
    }

    /**
     * Mixes the six field hashes with a factor of 31 in tag order. For example, with every field
     * hash zero the result is 31 to the sixth power, 887503681, which still fits in an int.
     */
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(this.tId);
        ret = 31 * ret + JceUtil.hashCode(this.lComId);
        ret = 31 * ret + JceUtil.hashCode(this.lMomId);
        ret = 31 * ret + JceUtil.hashCode(this.iOp);
        ret = 31 * ret + JceUtil.hashCode(this.tScene);
        ret = 31 * ret + JceUtil.hashCode(this.mpReportMetrics);
        return ret;
    }

    public void readFrom(JceInputStream _is) {
        // The UserId template is created only once, on the first decode by any instance, and is
        // reused afterwards.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = _is.read(cache_tId, 0, false);
        this.lComId = _is.read(this.lComId, 1, false);
        this.lMomId = _is.read(this.lMomId, 2, false);
        this.iOp = _is.read(this.iOp, 3, false);
        if (cache_tScene == null) {
            cache_tScene = new MomentIntertactionScene();
        }

        this.tScene = _is.read(cache_tScene, 4, false);
        if (cache_mpReportMetrics == null) {
            // The sample entry gives the stream the map's key and value types.
            cache_mpReportMetrics = new HashMap<>();
            cache_mpReportMetrics.put("", "");
        }

        // The stream's map result is cast to a raw Map, so the compiler cannot check that its keys
        // and values are Strings.
        this.mpReportMetrics = (Map)_is.read(cache_mpReportMetrics, 5, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId is left out, so a decoder sees tag 0 as absent.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }

        // The two ids and iOp are written unconditionally, zero values included.
        _os.write(this.lComId, 1);
        _os.write(this.lMomId, 2);
        _os.write(this.iOp, 3);
        if (this.tScene != null) {
            _os.write(this.tScene, 4);
        }

        if (this.mpReportMetrics != null) {
            _os.write(this.mpReportMetrics, 5);
        }

    }

    /**
     * Parcels hold only the JCE bytes from writeTo, which the creator reads back through readFrom.
     */
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] b = os.toByteArray();
        p.writeByteArray(b);
    }
}
