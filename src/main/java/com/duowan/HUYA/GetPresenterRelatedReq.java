/*
 * Carries a request of one UserId object, one long and two ints, encoded in the JCE tagged binary
 * format under tags 0 to 3. writeTo and readFrom use the same tag order. writeToParcel and CREATOR
 * wrap those two methods, so an Android parcel holds only the encoded bytes. equals, hashCode and
 * display all walk the same four fields.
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

/**
 * 获取相关视频
 *
 */
public class GetPresenterRelatedReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Nullable: writeTo leaves tag 0 out when this is null, and readFrom decodes it with
     * cache_tUserId as the type to read.
     */
    @Nullable
    public  UserId tUserId = null;

    public  long lUid = 0;

    public  int iPage = 0;

    public  int iFreeFlag = 0;

    public GetPresenterRelatedReq() {
    }

    /**
     * Delegates to super.clone() and swallows CloneNotSupportedException, in which case null is
     * returned.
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
        jceDisplayer.display(tUserId, "tUserId");
        jceDisplayer.display(lUid, "lUid");
        jceDisplayer.display(iPage, "iPage");
        jceDisplayer.display(iFreeFlag, "iFreeFlag");
    }

    @Override
    public boolean equals(final Object obj){
        if (this == obj) {
            return true;
        }
        // Compares the exact class rather than using instanceof, so a subclass instance never
        // equals an instance of this class.
        if (null != obj && GetPresenterRelatedReq.class == obj.getClass()) {
            final GetPresenterRelatedReq getPresenterRelatedReq = (GetPresenterRelatedReq)obj;
            return JceUtil.equals(tUserId, getPresenterRelatedReq.tUserId) && JceUtil.equals(lUid, getPresenterRelatedReq.lUid) && JceUtil.equals(iPage, getPresenterRelatedReq.iPage) && JceUtil.equals(iFreeFlag, getPresenterRelatedReq.iFreeFlag);
        }
        else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the four fields in the same order equals compares them, so requests that are
        // equal also hash alike.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(tUserId),JceUtil.hashCode(lUid),JceUtil.hashCode(iPage),JceUtil.hashCode(iFreeFlag)});
    }

    @Override
    public void readFrom(final JceInputStream jceInputstream){
        // The prototype is created lazily on the first read and is then shared by every instance,
        // because the field is static.
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        this.tUserId = jceInputstream.read(cache_tUserId, 0, false);
        // The false argument lets tag 1 be absent from the stream; the current field value is
        // passed in along with it.
        this.lUid = jceInputstream.read(lUid, 1, false);
        this.iPage = jceInputstream.read(iPage, 2, false);
        this.iFreeFlag = jceInputstream.read(iFreeFlag, 3, false);
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputstream){
        // Only the object field is optional; the three numbers are always written, zero included,
        // under the tags readFrom expects.
        if (null != tUserId) {
            jceOutputstream.write(tUserId, 0);
        }
        jceOutputstream.write(lUid, 1);
        jceOutputstream.write(iPage, 2);
        jceOutputstream.write(iFreeFlag, 3);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<GetPresenterRelatedReq> CREATOR = new Parcelable.Creator<GetPresenterRelatedReq>() {
        @Override
        public GetPresenterRelatedReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            // The bytes are decoded into a fresh default instance, so any tag missing from them
            // leaves that field at null or 0.
            jis.warp(bytes);
            GetPresenterRelatedReq b = new GetPresenterRelatedReq();
            b.readFrom(jis);
            return b;
        }

        @Override
        public GetPresenterRelatedReq[] newArray(int size) {
            return new GetPresenterRelatedReq[size];
        }
    };

    public String className() {
        return "HUYA.GetPresenterRelatedReq";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterRelatedReq";
    }

    /**
     * Keeps the given UserId reference; null here makes writeTo skip tag 0.
     */
    public GetPresenterRelatedReq(final UserId tUserId, final long lUid, final int iPage, final int iFreeFlag){
        this.tUserId = tUserId;
        this.lUid = lUid;
        this.iPage = iPage;
        this.iFreeFlag = iFreeFlag;
    }

    public static UserId cache_tUserId;
}
