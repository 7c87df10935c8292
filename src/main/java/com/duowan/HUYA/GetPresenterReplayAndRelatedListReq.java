/*
 * Carries a paged request made of a UserId object, a long, a page number and another int, encoded
 * in JCE under tags 0 to 3. readFrom and writeTo must keep the same tag order. The parcel path
 * serialises through writeTo into one byte array and rebuilds an instance through readFrom.
 * display prints the fields by name at the given indent level, and equals and hashCode cover all
 * four.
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

public class GetPresenterReplayAndRelatedListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Optional on the wire: writeTo writes tag 0 only when this is not null.
     */
    @Nullable
    public  UserId tId = null;

    public  long lUid = 0;

    /**
     * Written under tag 2; on decode it keeps 0 when the tag is missing, because CREATOR starts
     * from a default instance.
     */
    public  int iPageNum = 0;

    public  int iFreeFlag = 0;

    public GetPresenterReplayAndRelatedListReq() {
    }

    /**
     * Hands off to super.clone(); if that fails with CloneNotSupportedException, null comes back
     * instead of a copy.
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
        // The JceDisplayer appends each value under its field name to sb, indented by level.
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
        // Matches only objects whose runtime class is exactly this one, then compares the four
        // fields one by one.
        if (null != obj && GetPresenterReplayAndRelatedListReq.class == obj.getClass()) {
            final GetPresenterReplayAndRelatedListReq getPresenterReplayAndRelatedListReq = (GetPresenterReplayAndRelatedListReq)obj;
            return JceUtil.equals(tId, getPresenterReplayAndRelatedListReq.tId) && JceUtil.equals(lUid, getPresenterReplayAndRelatedListReq.lUid) && JceUtil.equals(iPageNum, getPresenterReplayAndRelatedListReq.iPageNum) && JceUtil.equals(iFreeFlag, getPresenterReplayAndRelatedListReq.iFreeFlag);
        }
        else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {JceUtil.hashCode(tId),JceUtil.hashCode(lUid),JceUtil.hashCode(iPageNum),JceUtil.hashCode(iFreeFlag)});
    }

    @Override
    public void readFrom(final JceInputStream jceInputstream){
        // Created once and kept in a static field, so all instances decode tag 0 against the same
        // prototype.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = jceInputstream.read(cache_tId, 0, false);
        // The false flag marks tags 1 to 3 as optional on the wire; the existing field value goes
        // in with each read.
        this.lUid = jceInputstream.read(lUid, 1, false);
        this.iPageNum = jceInputstream.read(iPageNum, 2, false);
        this.iFreeFlag = jceInputstream.read(iFreeFlag, 3, false);
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputstream){
        // Tag numbers must stay in step with readFrom, or a round trip assigns values to the wrong
        // fields.
        if (null != tId) {
            jceOutputstream.write(tId, 0);
        }
        jceOutputstream.write(lUid, 1);
        jceOutputstream.write(iPageNum, 2);
        jceOutputstream.write(iFreeFlag, 3);
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<GetPresenterReplayAndRelatedListReq> CREATOR = new Parcelable.Creator<GetPresenterReplayAndRelatedListReq>() {
        @Override
        public GetPresenterReplayAndRelatedListReq createFromParcel(Parcel in) {
            // Reads back the single byte array that writeToParcel wrote, so the order of calls
            // between the two must match.
            byte[] bytes = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetPresenterReplayAndRelatedListReq b = new GetPresenterReplayAndRelatedListReq();
            b.readFrom(jis);
            return b;
        }

        @Override
        public GetPresenterReplayAndRelatedListReq[] newArray(int size) {
            return new GetPresenterReplayAndRelatedListReq[size];
        }
    };

    public String className() {
        return "HUYA.GetPresenterReplayAndRelatedListReq";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterReplayAndRelatedListReq";
    }

    /**
     * Assigns the UserId reference directly; passing null leaves tag 0 out of the encoding.
     */
    public GetPresenterReplayAndRelatedListReq(final UserId tId, final long lUid, final int iPageNum, final int iFreeFlag){
        this.tId = tId;
        this.lUid = lUid;
        this.iPageNum = iPageNum;
        this.iFreeFlag = iFreeFlag;
    }

    public static UserId cache_tId;
}
