/*
 * Carries five integer counters about moments, comments and the favors received, and converts them
 * to and from the JCE tagged format under tags 0 to 4 in field order. The fields are all
 * primitives, so writeTo writes all five, with no null checks and no static templates.
 * writeToParcel and CREATOR pass the object across Android parcels as that encoded byte array.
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

public class GetMomentStatisticsRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Wraps the parcel's byte array and fills a fresh instance through readFrom, so counters
     * missing from the stream stay 0.
     */
    public static final Creator<GetMomentStatisticsRsp> CREATOR = new Creator<GetMomentStatisticsRsp>() {

        @Override
        public GetMomentStatisticsRsp createFromParcel(Parcel parcel) {
            byte[] arr = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(arr);
            GetMomentStatisticsRsp jceRsp = new GetMomentStatisticsRsp();
            jceRsp.readFrom(jis);
            return jceRsp;
        }

        @Override
        public GetMomentStatisticsRsp[] newArray(int size) {
            return new GetMomentStatisticsRsp[size];
        }
    };

    public GetMomentStatisticsRsp() {
    }

    /**
     * Tag 0.
     */
    public int iMomentPostCnt = 0;

    /**
     * Tag 1.
     */
    public int iCommentPostCnt = 0;

    /**
     * Tag 2.
     */
    public int iGetMomentFavorCnt = 0;

    /**
     * Tag 3.
     */
    public int iGetCommentFavorCnt = 0;

    /**
     * 获取总赞数
     */
    public int iGetFavorCnt = 0;


    /**
     * The fields are all primitives, so the shallow copy from super.clone is a full independent
     * copy.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(iMomentPostCnt, "iMomentPostCnt");
        _os.display(iCommentPostCnt, "iCommentPostCnt");
        _os.display(iGetMomentFavorCnt, "iGetMomentFavorCnt");
        _os.display(iGetCommentFavorCnt, "iGetCommentFavorCnt");
        _os.display(iGetFavorCnt, "iGetFavorCnt");
    }


    /**
     * Equal only when the other object has exactly this class and all five counters match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || GetMomentStatisticsRsp.class != o.getClass()) {
            return false;
        }
        GetMomentStatisticsRsp t = (GetMomentStatisticsRsp) o;
        return (JceUtil.equals(iMomentPostCnt, t.iMomentPostCnt))
                && (JceUtil.equals(iCommentPostCnt, t.iCommentPostCnt))
                && (JceUtil.equals(iGetMomentFavorCnt, t.iGetMomentFavorCnt))
                && (JceUtil.equals(iGetCommentFavorCnt, t.iGetCommentFavorCnt))
                && (JceUtil.equals(iGetFavorCnt, t.iGetFavorCnt))
                ;
    }


    /**
     * Combines the per-field hashes of the same five counters that equals checks, so equal objects
     * give equal hashes.
     */
    public int hashCode() {
        int[] i = new int[]{
                JceUtil.hashCode(iMomentPostCnt),
                JceUtil.hashCode(iCommentPostCnt),
                JceUtil.hashCode(iGetMomentFavorCnt),
                JceUtil.hashCode(iGetCommentFavorCnt),
                JceUtil.hashCode(iGetFavorCnt)
        };
        return Arrays.hashCode(i);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Each tag is optional, and the current value is passed as the fallback. For example, a fresh
     * instance decoding a stream that holds only tags 0 and 1 with values 3 and 7 ends with
     * iMomentPostCnt 3, iCommentPostCnt 7 and the other three counters at 0.
     */
    public void readFrom(JceInputStream _is) {
        this.iMomentPostCnt = _is.read(this.iMomentPostCnt, 0, false);
        this.iCommentPostCnt = _is.read(this.iCommentPostCnt, 1, false);
        this.iGetMomentFavorCnt = _is.read(this.iGetMomentFavorCnt, 2, false);
        this.iGetCommentFavorCnt = _is.read(this.iGetCommentFavorCnt, 3, false);
        this.iGetFavorCnt = _is.read(this.iGetFavorCnt, 4, false);
    }


    /**
     * Always writes all five tags, in the same order and with the same numbers that readFrom uses.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iMomentPostCnt, 0);
        _os.write(this.iCommentPostCnt, 1);
        _os.write(this.iGetMomentFavorCnt, 2);
        _os.write(this.iGetCommentFavorCnt, 3);
        _os.write(this.iGetFavorCnt, 4);
    }


    /**
     * Stores the full encoding as one byte array for createFromParcel to read back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] arr = jos.toByteArray();
        parcel.writeByteArray(arr);
    }

    public GetMomentStatisticsRsp(
            int iMomentPostCnt,
            int iCommentPostCnt,
            int iGetMomentFavorCnt,
            int iGetCommentFavorCnt,
            int iGetFavorCnt) {
        this.iMomentPostCnt = iMomentPostCnt;
        this.iCommentPostCnt = iCommentPostCnt;
        this.iGetMomentFavorCnt = iGetMomentFavorCnt;
        this.iGetCommentFavorCnt = iGetCommentFavorCnt;
        this.iGetFavorCnt = iGetFavorCnt;
    }


    public String className() {
        return "HUYA.GetMomentStatisticsRsp";
    }


    public String fullClassName() {
        return "com.duowan.HUYA.GetMomentStatisticsRsp";
    }
}
