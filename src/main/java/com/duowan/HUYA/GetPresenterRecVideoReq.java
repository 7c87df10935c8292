/*
 * Carries a request made of a UserId, two page integers, a category string, two long ids and a
 * flag, and converts it between JCE binary form and Android Parcels. The seven fields map to JCE
 * tags 0 to 6 in declaration order, and readFrom and writeTo must keep that mapping in step.
 * Parcel transport writes the JCE bytes as one byte array, and CREATOR rebuilds an instance from
 * them through readFrom.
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

public class GetPresenterRecVideoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * When null, writeTo leaves tag 0 out of the encoding.
     */
    @Nullable
    public UserId tId = null;
    public int iNumberPerPage = 0;
    public int iPageNumber = 0;
    /**
     * Starts as an empty string rather than null, so a default instance still writes tag 3.
     */
    @Nullable
    public String sCategory = "";
    public long lUid = 0L;
    public long lVid = 0L;
    public int iFreeFlag = 0;

    /**
     * Leaves every field at its declared default: tId null, the numbers 0 and sCategory empty.
     */
    public GetPresenterRecVideoReq() {
    }

    /**
     * Assigns the arguments as given, with no range or null checks.
     */
    public GetPresenterRecVideoReq(UserId tId, int iNumberPerPage, int iPageNumber, String sCategory, long lUid, long lVid, int iFreeFlag) {
        this.tId = tId;
        this.iNumberPerPage = iNumberPerPage;
        this.iPageNumber = iPageNumber;
        this.sCategory = sCategory;
        this.lUid = lUid;
        this.lVid = lVid;
        this.iFreeFlag = iFreeFlag;
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tId, "tId");
        displayer.display(this.iNumberPerPage, "iNumberPerPage");
        displayer.display(this.iPageNumber, "iPageNumber");
        displayer.display(this.sCategory, "sCategory");
        displayer.display(this.lUid, "lUid");
        displayer.display(this.lVid, "lVid");
        displayer.display(this.iFreeFlag, "iFreeFlag");
    }

    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(obj != null) {
            // Needs the exact same class, then compares all seven fields in tag order.
            if(GetPresenterRecVideoReq.class == obj.getClass()) {
                GetPresenterRecVideoReq other = (GetPresenterRecVideoReq)obj;
                return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.iNumberPerPage, other.iNumberPerPage) && JceUtil.equals(this.iPageNumber, other.iPageNumber) && JceUtil.equals(this.sCategory, other.sCategory) && JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.lVid, other.lVid) && JceUtil.equals(this.iFreeFlag, other.iFreeFlag);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Hashes the same seven fields that equals compares, keeping the two consistent.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iNumberPerPage), JceUtil.hashCode(this.iPageNumber), JceUtil.hashCode(this.sCategory), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lVid), JceUtil.hashCode(this.iFreeFlag)});
    }

    /**
     * Each tag is optional; for the numeric tags the current field value is passed in and is the
     * result when that tag is missing.
     */
    public void readFrom(JceInputStream stream) {
        // A UserId prototype, created once, tells the reader which struct type sits at tag 0.
        if(cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = stream.read(cache_tId, 0, false);
        this.iNumberPerPage = stream.read(this.iNumberPerPage, 1, false);
        this.iPageNumber = stream.read(this.iPageNumber, 2, false);
        this.sCategory = stream.readString(3, false);
        this.lUid = stream.read(this.lUid, 4, false);
        this.lVid = stream.read(this.lVid, 5, false);
        this.iFreeFlag = stream.read(this.iFreeFlag, 6, false);
    }

    /**
     * Only tId and sCategory can be omitted, and only when null; the five numeric fields are
     * always written, so a page number of 0 still appears at tag 2.
     */
    public void writeTo(JceOutputStream stream) {
        if(this.tId != null) {
            stream.write(this.tId, 0);
        }

        stream.write(this.iNumberPerPage, 1);
        stream.write(this.iPageNumber, 2);
        if(this.sCategory != null) {
            stream.write(this.sCategory, 3);
        }

        stream.write(this.lUid, 4);
        stream.write(this.lVid, 5);
        stream.write(this.iFreeFlag, 6);
    }

    /**
     * Delegates to super.clone and returns null in place of throwing if CloneNotSupportedException
     * is raised.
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

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterRecVideoReq";
    }

    public String className() {
        return "HUYA.GetPresenterRecVideoReq";
    }

    /**
     * Static, so every instance and every readFrom call shares one prototype.
     */
    public static UserId cache_tId;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the payload is the JCE encoding produced by writeTo.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream oos = new JceOutputStream();
        writeTo(oos);
        dest.writeByteArray(oos.toByteArray());
    }

    /**
     * Builds a default instance and fills it from the parcelled JCE bytes through readFrom.
     */
    public static final Creator<GetPresenterRecVideoReq> CREATOR = new Creator<GetPresenterRecVideoReq>() {
        @Override
        public GetPresenterRecVideoReq createFromParcel(Parcel source) {
            final byte[] sourceBuffer = source.createByteArray();
            final JceInputStream ois = new JceInputStream();
            ois.warp(sourceBuffer);

            GetPresenterRecVideoReq ret = new GetPresenterRecVideoReq();
            ret.readFrom(ois);
            return ret;
        }

        @Override
        public GetPresenterRecVideoReq[] newArray(int size) {
            return new GetPresenterRecVideoReq[size];
        }
    };

}
