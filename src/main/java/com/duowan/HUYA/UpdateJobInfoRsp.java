/*
 * Holds ret, msg and jobVersion as a JCE struct under tags 0, 1 and 2. writeTo and readFrom keep
 * those tags in step. writeToParcel and CREATOR carry the encoded bytes through an Android Parcel
 * by way of those two methods.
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

public class UpdateJobInfoRsp extends JceStruct implements Cloneable, Parcelable {

    public int ret = 0;

    /**
     * A new instance has "succ" here, but readFrom assigns whatever readString returns for tag 1,
     * so decoding always replaces this default.
     */
    @Nullable
    public String msg = "succ";

    public int jobVersion = 0;

    public UpdateJobInfoRsp(){
    }

    public UpdateJobInfoRsp(int ret, String msg, int jobVersion){
        this.ret = ret;
        this.msg = msg;
        this.jobVersion = jobVersion;
    }

    public String className() {
        return "HUYA.UpdateJobInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UpdateJobInfoRsp";
    }

    @Override
    public Object clone() {
        // The shallow copy is enough here, since every field is a primitive or an immutable
        // String.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.ret, "ret");
        _ds.display(this.msg, "msg");
        _ds.display(this.jobVersion, "jobVersion");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || UpdateJobInfoRsp.class != o.getClass())
            return false;
        UpdateJobInfoRsp t = (UpdateJobInfoRsp) o;
        // Compares ret, msg and jobVersion through JceUtil.equals, and any mismatch makes the
        // replies unequal.
        return (JceUtil.equals(this.ret, t.ret) && JceUtil.equals(this.msg, t.msg) && JceUtil.equals(this.jobVersion, t.jobVersion));
    }

    @Override
    public int hashCode() {
        // For field hashes h0, h1 and h2, the result is ((31 + h0) * 31 + h1) * 31 + h2; for
        // example, hashes 0, 0 and 0 give 29791.
        int[] iArr = new int[3];
        iArr[0] =  JceUtil.hashCode(ret);
        iArr[1] =  JceUtil.hashCode(msg);
        iArr[2] =  JceUtil.hashCode(jobVersion);
        return Arrays.hashCode(iArr);
    }

    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);

        this.msg = _is.readString(1, false);

        this.jobVersion = _is.read(this.jobVersion, 2, false);

    }

    public void writeTo(JceOutputStream _os) {
        // ret and jobVersion are always written, so even a ret of zero reaches the stream; msg is
        // left out only when null.
        _os.write(this.ret, 0);

        if (null != this.msg) {
            _os.write(this.msg, 1);
        }

        _os.write(this.jobVersion, 2);

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // CREATOR decodes this same byte array back into a new instance with readFrom.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<UpdateJobInfoRsp> CREATOR = new Creator<UpdateJobInfoRsp>() {
        public UpdateJobInfoRsp createFromParcel(Parcel source) {
            byte[] rev = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            // The bytes are wrapped into a stream before decoding, which matches how writeToParcel
            // produced them.
            _is.warp(rev);
            UpdateJobInfoRsp _jce = new UpdateJobInfoRsp();
            _jce.readFrom(_is);
            return _jce;
        }

        public UpdateJobInfoRsp[] newArray(int size) {
            return new UpdateJobInfoRsp[size];
        }
    };

}
