/*
 * Carries a paged request of a UserId object, a long, a page number and another int, with the same
 * tags and types as its sibling request classes. writeTo and readFrom map the fields to JCE tags 0
 * to 3 in one fixed order. The Parcelable methods reuse that encoding, so both directions go
 * through the same tag layout.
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

public class GetPresenterReplayListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * The only reference field; writeTo omits it when null, and readFrom decodes it against the
     * shared cache_tId prototype.
     */
    @Nullable
    public  UserId tId = null;

    public  long lUid = 0;

    public  int iPageNum = 0;

    public  int iFreeFlag = 0;

    public GetPresenterReplayListReq() {
    }

    /**
     * Relies on super.clone(); on CloneNotSupportedException the empty catch leaves the result
     * null.
     */
    @Override
    public Object clone(){
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;

    }

    @Override
    public void display(final StringBuilder sb, final int level){
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(tId, "tId");
        jceDisplayer.display(lUid, "lUid");
        jceDisplayer.display(iPageNum, "iPageNum");
        jceDisplayer.display(iFreeFlag, "iFreeFlag");
    }

    @Override
    public boolean equals(final Object obj){
        if (this == obj) {
            return true;
        }
        // The runtime class must match exactly, and then each of the four fields has to match
        // through JceUtil.equals.
        if (null != obj && GetPresenterReplayListReq.class == obj.getClass()) {
            final GetPresenterReplayListReq getPresenterReplayListReq = (GetPresenterReplayListReq)obj;
            return JceUtil.equals(tId, getPresenterReplayListReq.tId) && JceUtil.equals(lUid, getPresenterReplayListReq.lUid) && JceUtil.equals(iPageNum, getPresenterReplayListReq.iPageNum) && JceUtil.equals(iFreeFlag, getPresenterReplayListReq.iFreeFlag);
        }
        else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Each field's hash goes into an int array in tag order, and Arrays.hashCode combines
        // them.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(tId),JceUtil.hashCode(lUid),JceUtil.hashCode(iPageNum),JceUtil.hashCode(iFreeFlag)});
    }

    @Override
    public void readFrom(final JceInputStream jceInputstream){
        // The prototype is built lazily and stored statically, so later reads by any instance
        // reuse the same object.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = jceInputstream.read(cache_tId, 0, false);
        // A missing tag is tolerated because of the false argument; the current field value is
        // supplied along with the read.
        this.lUid = jceInputstream.read(lUid, 1, false);
        this.iPageNum = jceInputstream.read(iPageNum, 2, false);
        this.iFreeFlag = jceInputstream.read(iFreeFlag, 3, false);
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputstream){
        // The numeric fields are always written, even when zero, so only tag 0 can be absent from
        // the output.
        if (null != tId) {
            jceOutputstream.write(tId, 0);
        }
        jceOutputstream.write(lUid, 1);
        jceOutputstream.write(iPageNum, 2);
        jceOutputstream.write(iFreeFlag, 3);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the JCE bytes are written as one array.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<GetPresenterReplayListReq> CREATOR = new Parcelable.Creator<GetPresenterReplayListReq>() {
        @Override
        public GetPresenterReplayListReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            // The decode starts from a default instance, so tags that are absent from the bytes
            // leave those fields at null or 0.
            jis.warp(bytes);
            GetPresenterReplayListReq b = new GetPresenterReplayListReq();
            b.readFrom(jis);
            return b;
        }

        @Override
        public GetPresenterReplayListReq[] newArray(int size) {
            return new GetPresenterReplayListReq[size];
        }
    };

    public String className() {
        return "HUYA.GetPresenterReplayListReq";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterReplayListReq";
    }

    /**
     * Takes the UserId reference as given; a null value means tag 0 will not be written.
     */
    public GetPresenterReplayListReq(final UserId tId, final long lUid, final int iPageNum, final int iFreeFlag){
        this.tId = tId;
        this.lUid = lUid;
        this.iPageNum = iPageNum;
        this.iFreeFlag = iFreeFlag;
    }

    public static UserId cache_tId;
}
