/*
 * Holds one request of five fields (a user id, a moment id, an operation code, a scene struct and
 * a string-to-string metrics map) and converts it to and from the JCE tagged binary format.
 * writeTo emits the fields under tags 0 to 4, and readFrom reads the same tags back, so the two
 * must keep identical tag numbers and types. Android parceling reuses that path: writeToParcel
 * stores the JCE bytes as one byte array, and CREATOR rebuilds an instance by decoding it. The
 * static cache_ fields are shared by every instance and are created lazily on the first readFrom
 * to tell the stream what type each object field holds.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public class StepOmMomentReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;
    public long lMomId = 0L;
    public int iOp = 0;
    public MomentIntertactionScene tScene = null;
    public Map<String, String> mpReportMetrics = null;

    /**
     * Each setter receives the value the field initializer already set, so a new instance has null
     * tId, tScene and mpReportMetrics and zero lMomId and iOp.
     */
    public StepOmMomentReq() {
        setTId(tId);
        setLMomId(lMomId);
        setIOp(iOp);
        setTScene(tScene);
        setMpReportMetrics(mpReportMetrics);
    }

    public StepOmMomentReq(UserId tId, long lMomId, int iOp, MomentIntertactionScene tScene, Map<String, String> mpReportMetrics) {
        setTId(tId);
        setLMomId(lMomId);
        setIOp(iOp);
        setTScene(tScene);
        setMpReportMetrics(mpReportMetrics);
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

    public String className() {
        return "HUYA.StepOmMomentReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StepOmMomentReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(tId, "tId");
        _ds.display(lMomId, "lMomId");
        _ds.display(iOp, "iOp");
        _ds.display(tScene, "tScene");
        _ds.display(mpReportMetrics, "mpReportMetrics");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if(null != o && StepOmMomentReq.class == o.getClass()) {
            StepOmMomentReq t = (StepOmMomentReq)o;
            return JceUtil.equals(this.tId, t.tId)
                    && JceUtil.equals(this.lMomId, t.lMomId)
                    && JceUtil.equals(this.iOp, t.iOp)
                    && JceUtil.equals(this.tScene, t.tScene)
                    && JceUtil.equals(this.mpReportMetrics, t.mpReportMetrics);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lMomId),
                JceUtil.hashCode(this.iOp),
                JceUtil.hashCode(this.tScene),
                JceUtil.hashCode(this.mpReportMetrics)});
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLMomId() {
        return lMomId;
    }

    public void setLMomId(long lMomId) {
        this.lMomId = lMomId;
    }

    public int getIOp() {
        return iOp;
    }

    public void setIOp(int iOp) {
        this.iOp = iOp;
    }

    public MomentIntertactionScene getTScene() {
        return tScene;
    }

    public void setTScene(MomentIntertactionScene tScene) {
        this.tScene = tScene;
    }

    public Map<String, String> getMpReportMetrics() {
        return mpReportMetrics;
    }

    public void setMpReportMetrics(Map<String, String> mpReportMetrics) {
        this.mpReportMetrics = mpReportMetrics;
    }

    public static final Creator<StepOmMomentReq> CREATOR = new Creator<StepOmMomentReq>() {
        @Override
        public StepOmMomentReq createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(buf);
            StepOmMomentReq result = new StepOmMomentReq();
            result.readFrom(bis);
            return result;
        }

        @Override
        public StepOmMomentReq[] newArray(int size) {
            return new StepOmMomentReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        dest.writeByteArray(bos.toByteArray());
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId((UserId) _is.read(cache_tId, 0, false));
        this.setLMomId(_is.read(this.lMomId, 1, false));
        this.setIOp(_is.read(this.iOp, 2, false));
        if (cache_tScene == null) {
            cache_tScene = new MomentIntertactionScene();
        }
        this.setTScene((MomentIntertactionScene) _is.read(cache_tScene, 3, false));
        if (cache_mpReportMetrics == null) {
            // sample entry tells the stream the map's key and value types
            cache_mpReportMetrics = new HashMap<String,String>();
            cache_mpReportMetrics.put("", "");
        }
        this.setMpReportMetrics((Map<String, String>) _is.read(cache_mpReportMetrics, 4, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null object fields are left out of the stream rather than written, which readFrom
        // tolerates because it reads tags 0, 3 and 4 as optional; the two numbers are always
        // written.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lMomId, 1);
        _os.write(this.iOp, 2);
        if (null != this.tScene) {
            _os.write(this.tScene, 3);
        }
        if (null != this.mpReportMetrics) {
            _os.write(this.mpReportMetrics, 4);
        }
    }

    /**
     * Static, so one instance is shared by every StepOmMomentReq; readFrom creates it on first use
     * and hands it to the stream as the type example for tag 0.
     */
    public static UserId cache_tId;

    public static MomentIntertactionScene cache_tScene;
    public static Map<String,String> cache_mpReportMetrics;
}
