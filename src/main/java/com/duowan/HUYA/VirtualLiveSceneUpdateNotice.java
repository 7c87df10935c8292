/*
 * Holds a long and two ints and converts them to and from the JCE tagged binary format and Android
 * parcels. All three are primitives, so writeTo emits every tag from 0 to 2 on each call, and
 * readFrom reads them back in that order. For parcels, the JCE bytes are wrapped in one byte
 * array, which CREATOR decodes through readFrom into a fresh instance.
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

public class VirtualLiveSceneUpdateNotice extends JceStruct implements Cloneable, Parcelable {
    public long lPid = 0;
    public int iSrcSceneId = 0;
    public int iDesSceneId = 0;

    /**
     * Passes the zero defaults through the setters.
     */
    public VirtualLiveSceneUpdateNotice() {
        setLPid(this.lPid);
        setISrcSceneId(this.iSrcSceneId);
        setIDesSceneId(this.iDesSceneId);
    }

    public VirtualLiveSceneUpdateNotice(long lPid2, int iSrcSceneId2, int iDesSceneId2) {
        setLPid(lPid2);
        setISrcSceneId(iSrcSceneId2);
        setIDesSceneId(iDesSceneId2);
    }

    /**
     * No null checks are needed because every field is a primitive. The tag numbers here must
     * match those in readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPid, 0);
        _os.write(this.iSrcSceneId, 1);
        _os.write(this.iDesSceneId, 2);
    }

    /**
     * Each read passes the current value as the fallback, so a field whose tag is missing keeps
     * its present value, which is zero on a fresh instance.
     */
    public void readFrom(JceInputStream _is) {
        setLPid(_is.read(this.lPid, 0, false));
        setISrcSceneId(_is.read(this.iSrcSceneId, 1, false));
        setIDesSceneId(_is.read(this.iDesSceneId, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iSrcSceneId, "iSrcSceneId");
        _ds.display(this.iDesSceneId, "iDesSceneId");
    }

    /**
     * Requires exactly the same class, not a subclass, and equal values in all three fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || VirtualLiveSceneUpdateNotice.class != o.getClass()) {
            return false;
        }
        VirtualLiveSceneUpdateNotice t = (VirtualLiveSceneUpdateNotice) o;
        if (!JceUtil.equals(this.lPid, t.lPid) || !JceUtil.equals(this.iSrcSceneId, t.iSrcSceneId) || !JceUtil.equals(this.iDesSceneId, t.iDesSceneId)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the three fields in declaration order through Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iSrcSceneId), JceUtil.hashCode(this.iDesSceneId)});
    }

    /**
     * Swallows CloneNotSupportedException and returns null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid2) {
        this.lPid = lPid2;
    }

    public int getISrcSceneId() {
        return this.iSrcSceneId;
    }

    public void setISrcSceneId(int iSrcSceneId2) {
        this.iSrcSceneId = iSrcSceneId2;
    }

    public int getIDesSceneId() {
        return this.iDesSceneId;
    }

    public void setIDesSceneId(int iDesSceneId2) {
        this.iDesSceneId = iDesSceneId2;
    }

    /**
     * flags is not used. Only the JCE-encoded bytes go into the parcel, as one array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<VirtualLiveSceneUpdateNotice> CREATOR = new Creator<VirtualLiveSceneUpdateNotice>() {
        // Decodes the array written by writeToParcel over a default instance, so any missing tag
        // leaves its field at zero.
        public VirtualLiveSceneUpdateNotice createFromParcel(Parcel _is) {
            byte[] r = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(r);
            VirtualLiveSceneUpdateNotice result = new VirtualLiveSceneUpdateNotice();
            result.readFrom(_jis);
            return result;
        }

        public VirtualLiveSceneUpdateNotice[] newArray(int size) {
            return new VirtualLiveSceneUpdateNotice[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.VirtualLiveSceneUpdateNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VirtualLiveSceneUpdateNotice";
    }
}
