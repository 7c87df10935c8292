/*
 * Carries one page of schedule video entries and a more-available flag in response to a vertical
 * video list request, encoded as Jce tags 0 and 1. readFrom and writeTo mirror each other tag for
 * tag. The parcel form is the Jce byte array written by writeToParcel and read back by CREATOR.
 * Unlike the lateral response, this one carries no match id.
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

import java.util.ArrayList;
import java.util.Arrays;

public class MatchRelatedVerticalVideoListRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<MatchRelatedVerticalVideoListRsp> CREATOR = new Creator<MatchRelatedVerticalVideoListRsp>() {
        public MatchRelatedVerticalVideoListRsp createFromParcel(Parcel parcel) {
            byte[] bArray = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bArray);
            MatchRelatedVerticalVideoListRsp _obj = new MatchRelatedVerticalVideoListRsp();
            _obj.readFrom(_is);
            return _obj;
        }

        public MatchRelatedVerticalVideoListRsp[] newArray(int size) {
            return new MatchRelatedVerticalVideoListRsp[size];
        }
    };
    /**
     * One-element prototype list whose MatchScheduleVideoInfo entry gives the reader the element
     * type for tag 0. It is static, so it is built on the first readFrom and shared by all
     * instances after that.
     */
    public static ArrayList<MatchScheduleVideoInfo> cache_vScheduleVideoInfo = null;
    /**
     * Null means tag 0 is not written.
     */
    @Nullable
    public ArrayList<MatchScheduleVideoInfo> vScheduleVideoInfo = null;
    public int iHasMore = 0;

    public MatchRelatedVerticalVideoListRsp() {
    }

    public MatchRelatedVerticalVideoListRsp(ArrayList<MatchScheduleVideoInfo> vScheduleVideoInfo, int iHasMore) {
        this.vScheduleVideoInfo = vScheduleVideoInfo;
        this.iHasMore = iHasMore;
    }

    public String className() {
        return "HUYA.MatchRelatedVerticalVideoListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MatchRelatedVerticalVideoListRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The copy is shallow: the clone and the original share one vScheduleVideoInfo list, so
     * changing its entries through either object affects both.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vScheduleVideoInfo, "vScheduleVideoInfo");
        jceDisplayer.display(this.iHasMore, "iHasMore");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MatchRelatedVerticalVideoListRsp.class != obj.getClass()) {
            return false;
        }
        MatchRelatedVerticalVideoListRsp matchRelatedVerticalVideoListRsp = (MatchRelatedVerticalVideoListRsp) obj;
        return JceUtil.equals(this.vScheduleVideoInfo, matchRelatedVerticalVideoListRsp.vScheduleVideoInfo) && JceUtil.equals(this.iHasMore, matchRelatedVerticalVideoListRsp.iHasMore);
    }

    public int hashCode() {
        // Combines the two field hashes as 31*(31+h0)+h1. These are the same fields equals
        // compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vScheduleVideoInfo), JceUtil.hashCode(this.iHasMore)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vScheduleVideoInfo == null) {
            cache_vScheduleVideoInfo = new ArrayList<>();
            cache_vScheduleVideoInfo.add(new MatchScheduleVideoInfo());
        }
        // The false flag makes the list optional, and its entries are built from the type of the
        // cached prototype.
        this.vScheduleVideoInfo = (ArrayList) jceInputStream.read(cache_vScheduleVideoInfo, 0, false);
        // The current iHasMore is passed as the default, so an absent tag 1 keeps the existing
        // value.
        this.iHasMore = jceInputStream.read(this.iHasMore, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<MatchScheduleVideoInfo> vScheduleVideoInfo = this.vScheduleVideoInfo;
        // Skipping a null list matches readFrom, which treats tag 0 as optional.
        if (vScheduleVideoInfo != null) {
            jceOutputStream.write(vScheduleVideoInfo, 0);
        }
        jceOutputStream.write(this.iHasMore, 1);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
