/*
 * Request carrying a UserId under Jce tag 0 and a long lVid under tag 1, encoded to and from the
 * Jce format and passed through Android parcels as a byte array. Both constructors and readFrom
 * set the fields through the same plain setters.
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

public class GetVideoPreviewImagesReq extends JceStruct implements Cloneable, Parcelable {
    public static UserId cache_tId;
    public long lVid = 0;
    public UserId tId = null;

    /**
     * Passes the field defaults, null and 0, through the setters, which leaves them unchanged.
     */
    public GetVideoPreviewImagesReq() {
        setTId(this.tId);
        setLVid(this.lVid);
    }

    public GetVideoPreviewImagesReq(UserId tId, long lVid) {
        setTId(tId);
        setLVid(lVid);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GetVideoPreviewImagesReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lVid, "lVid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetVideoPreviewImagesReq.class != obj.getClass()) {
            return false;
        }
        GetVideoPreviewImagesReq t = (GetVideoPreviewImagesReq) obj;
        // Exact-class check first; both tId and lVid must then match through JceUtil.equals.
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lVid, t.lVid)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVideoPreviewImagesReq";
    }

    public long getLVid() {
        return this.lVid;
    }

    public UserId getTId() {
        return this.tId;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lVid)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The UserId prototype is shared by all instances, made once, and then used as the
        // decoder's type template.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(_is.read(cache_tId, 0, false));
        // The current lVid is passed as the fallback for a missing tag 1, so a fresh object keeps
        // 0 and a reused one keeps its earlier value.
        setLVid(_is.read(this.lVid, 1, false));
    }

    public void setLVid(long lVid) {
        this.lVid = lVid;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // tId is written only when it is non-null, while lVid is always written; with tId null and
        // lVid 42, the output holds only tag 1.
        UserId userId = this.tId;
        if (userId != null) {
            _os.write(userId, 0);
        }
        _os.write(this.lVid, 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Wraps the writeTo output in one byte array that CREATOR decodes again with readFrom on a
        // new instance.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetVideoPreviewImagesReq> CREATOR = new Parcelable.Creator<GetVideoPreviewImagesReq>() {
        @Override
        public GetVideoPreviewImagesReq createFromParcel(Parcel source) {
            JceInputStream _is = new JceInputStream();
            _is.warp(source.createByteArray());
            GetVideoPreviewImagesReq jceStruct = new GetVideoPreviewImagesReq();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        @Override
        public GetVideoPreviewImagesReq[] newArray(int size) {
            return new GetVideoPreviewImagesReq[size];
        }
    };
}
