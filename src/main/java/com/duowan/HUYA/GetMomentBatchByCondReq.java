/*
 * Request message carrying a user, four integer condition fields and two lists of long ids,
 * encoded as JCE fields with tags 0 to 6. writeTo and readFrom must use the same tag for each
 * field, so a change to one needs the same change in the other. Parcelable support wraps that
 * encoding: writeToParcel stores the JCE bytes as one array, and CREATOR decodes them with
 * readFrom. equals and hashCode both cover all seven fields.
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

public class GetMomentBatchByCondReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public int iExtraCond = 0;
    /**
     * Unlike the other integers, this defaults to 1, so a request built with the empty constructor
     * writes 1 under tag 2.
     */
    public int iCheckStatus = 1;
    public int iFreeFlag = 0;
    public int iCdnDispatch = 0;
    @Nullable
    public ArrayList<Long> vVids = null;
    @Nullable
    public ArrayList<Long> vMomIds = null;

    public GetMomentBatchByCondReq() {
    }

    @Override
    public Object clone() {
        Object o = null;
        // If CloneNotSupportedException is thrown, the method returns null.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetMomentBatchByCondReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMomentBatchByCondReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.iExtraCond, "iExtraCond");
        _os.display(this.iCheckStatus, "iCheckStatus");
        _os.display(this.iFreeFlag, "iFreeFlag");
        _os.display(this.iCdnDispatch, "iCdnDispatch");
        _os.display(this.vVids, "vVids");
        _os.display(this.vMomIds, "vMomIds");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means an instance of a subclass never equals an instance of this
        // class.
        if (o == null || GetMomentBatchByCondReq.class != o.getClass()) {
            return false;
        }

        final GetMomentBatchByCondReq other = (GetMomentBatchByCondReq) o;

        return JceUtil.equals(this.tId, other.tId)
                && JceUtil.equals(this.iExtraCond, other.iExtraCond)
                && JceUtil.equals(this.iCheckStatus, other.iCheckStatus)
                && JceUtil.equals(this.iFreeFlag, other.iFreeFlag)
                && JceUtil.equals(this.iCdnDispatch, other.iCdnDispatch)
                && JceUtil.equals(this.vVids, other.vVids)
                && JceUtil.equals(this.vMomIds, other.vMomIds);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so two equal requests always give the
        // same hash.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.iExtraCond),
                JceUtil.hashCode(this.iCheckStatus),
                JceUtil.hashCode(this.iFreeFlag),
                JceUtil.hashCode(this.iCdnDispatch),
                JceUtil.hashCode(this.vVids),
                JceUtil.hashCode(this.vMomIds),
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The static prototype is built on the first readFrom only and is then shared by every
        // instance; it is passed to the stream in place of the field's own value.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.iExtraCond = _is.read(this.iExtraCond, 1, false);
        this.iCheckStatus = _is.read(this.iCheckStatus, 2, false);
        this.iFreeFlag = _is.read(this.iFreeFlag, 3, false);
        this.iCdnDispatch = _is.read(this.iCdnDispatch, 4, false);
        if (null == cache_vVids) {
            // The single 0L element gives the stream a sample Long for this list's elements.
            cache_vVids = new ArrayList<>();
            cache_vVids.add(0L);
        }
        this.vVids = _is.read(cache_vVids, 5, false);
        if (null == cache_vMomIds) {
            cache_vMomIds = new ArrayList<>();
            cache_vMomIds.add(0L);
        }
        this.vMomIds = _is.read(cache_vMomIds, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null object fields are left out of the encoding, while the four integers are written
        // every time.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iExtraCond, 1);
        _os.write(this.iCheckStatus, 2);
        _os.write(this.iFreeFlag, 3);
        _os.write(this.iCdnDispatch, 4);
        if (null != this.vVids) {
            _os.write(this.vVids, 5);
        }
        if (null != this.vMomIds) {
            _os.write(this.vMomIds, 6);
        }
    }

    public GetMomentBatchByCondReq(UserId tId, int iExtraCond, int iCheckStatus, int iFreeFlag, int iCdnDispatch, ArrayList<Long> vVids, ArrayList<Long> vMomIds) {
        this.tId = tId;
        this.iExtraCond = iExtraCond;
        this.iCheckStatus = iCheckStatus;
        this.iFreeFlag = iFreeFlag;
        this.iCdnDispatch = iCdnDispatch;
        this.vVids = vVids;
        this.vMomIds = vMomIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole struct goes into the Parcel as one byte array, so createFromParcel must decode
        // that array rather than read separate Parcel fields.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<GetMomentBatchByCondReq> CREATOR = new Parcelable.Creator<GetMomentBatchByCondReq>() {
        @Override
        public GetMomentBatchByCondReq createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);

            // Starts from the empty constructor's defaults, and readFrom then sets each field from
            // the bytes.
            GetMomentBatchByCondReq result = new GetMomentBatchByCondReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public GetMomentBatchByCondReq[] newArray(int size) {
            return new GetMomentBatchByCondReq[size];
        }
    };
    /**
     * These three prototypes are static, shared by all instances and by every readFrom call, and
     * stay set once filled.
     */
    public static UserId cache_tId = null;
    public static ArrayList<Long> cache_vVids = null;
    public static ArrayList<Long> cache_vMomIds = null;
}
