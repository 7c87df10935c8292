/*
 * Carries a single string message, sMsg, which writeTo encodes as JCE tag 0 and readFrom decodes.
 * Parceling goes through the same encoding: writeToParcel stores the JCE bytes, and CREATOR
 * decodes them into a new instance. equals and hashCode both depend on sMsg alone.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class StepOmMomentRsp extends JceStruct implements Cloneable, Parcelable {
    public String sMsg = "";

    /**
     * Passes the field's own initializer to the setter, so a default instance holds the empty
     * string rather than null.
     */
    public StepOmMomentRsp() {
        setSMsg(sMsg);
    }

    public StepOmMomentRsp(String sMsg) {
        setSMsg(sMsg);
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
        return "HUYA.StepOmMomentRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StepOmMomentRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(sMsg, "sMsg");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if(null != o && StepOmMomentRsp.class == o.getClass()) {
            StepOmMomentRsp t = (StepOmMomentRsp)o;
            return JceUtil.equals(this.sMsg, t.sMsg);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sMsg)});
    }

    public String getSMsg() {
        return sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public static final Creator<StepOmMomentRsp> CREATOR = new Creator<StepOmMomentRsp>() {
        @Override
        public StepOmMomentRsp createFromParcel(Parcel in) {
            // Must read with createByteArray to match the writeByteArray call in writeToParcel
            // before decoding through readFrom.
            byte[] buf = in.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(buf);
            StepOmMomentRsp result = new StepOmMomentRsp();
            result.readFrom(bis);
            return result;
        }

        @Override
        public StepOmMomentRsp[] newArray(int size) {
            return new StepOmMomentRsp[size];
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
        this.setSMsg(_is.readString(0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null sMsg is omitted, so the encoded bytes then contain no field at all.
        if (null != this.sMsg) {
            _os.write(this.sMsg, 0);
        }
    }

}
