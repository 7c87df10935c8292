/*
 * Holds a single optional message string for a response and moves it between the JCE binary form
 * and Android parcels. writeTo and readFrom both use tag 0 for sMsg. writeToParcel and
 * CREATOR.createFromParcel only wrap those two methods, so a parcel carries one JCE-encoded byte
 * array rather than separate fields.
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

public class MsgCenterReportRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Starts sMsg as an empty string rather than null, so a default-built instance still writes
     * tag 0.
     */
    public MsgCenterReportRsp() {
        sMsg = "";
    }
    @androidx.annotation.Nullable
    public java.lang.String sMsg;

    public String fullClassName() {
        return "com.duowan.HUYA.MsgCenterReportRsp";
    }

    public String className() {
        return "HUYA.MsgCenterReportRsp";
    }

    /**
     * Returns the object produced by super.clone(), or null if that call throws
     * CloneNotSupportedException.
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

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sMsg, "sMsg");
    }


    /**
     * Equal only to another instance of exactly this class whose sMsg matches by JceUtil.equals;
     * hashCode hashes the same single field, so equal objects hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || MsgCenterReportRsp.class != obj.getClass()) {
            return false;
        }

        MsgCenterReportRsp other = (MsgCenterReportRsp) obj;

        return

                JceUtil.equals(this.sMsg, other.sMsg);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{

                JceUtil.hashCode(sMsg),

        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.sMsg = _is.readString( 0, false );
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null sMsg is skipped, so no field is written under tag 0.
        if (null != this.sMsg) {
            _os.write(sMsg, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused; the parcel gets the full JCE encoding as one byte array, which
     * createFromParcel must read back with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo( _os );
        byte _buf[] = _os.toByteArray();
        dest.writeByteArray(_buf);
    }

    public static final Parcelable.Creator<MsgCenterReportRsp> CREATOR = new Parcelable.Creator<MsgCenterReportRsp>() {

        @Override
        public MsgCenterReportRsp[] newArray(int size) {
            return new MsgCenterReportRsp[size];
        }

        @Override
        public MsgCenterReportRsp createFromParcel(Parcel source) {
            // Reverses writeToParcel: it reads the byte array, points a JceInputStream at it with
            // warp, and fills a fresh default instance through readFrom.
            byte _buf[] = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            MsgCenterReportRsp rq = new MsgCenterReportRsp();
            rq.readFrom(_is);
            return rq;
        }
    };

    public MsgCenterReportRsp( java.lang.String sMsg ){
        this.sMsg = sMsg;
    }
}
