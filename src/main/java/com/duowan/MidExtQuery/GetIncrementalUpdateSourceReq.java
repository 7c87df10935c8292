/*
 * Carries a request for an extension's incremental update source as a JCE struct with tags 0 to 9,
 * and lets it cross Android process boundaries as a Parcelable. writeTo and readFrom are the only
 * encoding path: writeToParcel runs writeTo into a byte array, and CREATOR unwraps that array and
 * feeds it to readFrom on a fresh instance. readFrom relies on the static cache_tId and
 * cache_request prototypes, which it creates on first use and every instance then shares, to tell
 * the reader which struct types sit at tags 0 and 1. equals, hashCode and display all walk the
 * same ten fields in tag order.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetIncrementalUpdateSourceReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype for tag 0, built lazily in readFrom and then reused by every instance; it only
     * tells the reader what type to decode, while the decoded value goes to tId.
     */
    public static UserId cache_tId;

    @Nullable
    public UserId tId = null;
    /**
     * Shared prototype for the tag 1 struct, created lazily the same way as cache_tId.
     */
    public static ExtCommonRequest cache_request;

    @Nullable
    public ExtCommonRequest request = null;

    /**
     * The long fields at tags 2, 4 and 6 are always written, so an unset 0 still goes on the wire;
     * the String fields start as empty strings and are written unless set to null.
     */
    public long uid = 0;

    @Nullable
    public String extUuid = "";

    public long extVersionId = 0;

    @Nullable
    public String extVersion = "";

    public long extLocalVersionId = 0;

    @Nullable
    public String extLocalVersion = "";

    @Nullable
    public String sourcePath = "";

    @Nullable
    public String sourceMd5 = "";

    public GetIncrementalUpdateSourceReq() {

    }

    /**
     * Stores each argument as given, with no null checks; a null object or string argument leaves
     * its tag out of writeTo.
     */
    public GetIncrementalUpdateSourceReq(UserId tId, ExtCommonRequest request, long uid, String extUuid, long extVersionId, String extVersion, long extLocalVersionId, String extLocalVersion, String sourcePath, String sourceMd5) {
        this.tId = tId;
        this.request = request;
        this.uid = uid;
        this.extUuid = extUuid;
        this.extVersionId = extVersionId;
        this.extVersion = extVersion;
        this.extLocalVersionId = extLocalVersionId;
        this.extLocalVersion = extLocalVersion;
        this.sourcePath = sourcePath;
        this.sourceMd5 = sourceMd5;
    }

    public String className() {
        return "MidExtQuery.GetIncrementalUpdateSourceReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.GetIncrementalUpdateSourceReq";
    }

    @Override
    public Object clone() {
        // ret stays null if super.clone throws CloneNotSupportedException, so a caller can receive
        // null.
        Object ret = null;

        try {
            ret = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return ret;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.request, "request");
        displayer.display(this.uid, "uid");
        displayer.display(this.extUuid, "extUuid");
        displayer.display(this.extVersionId, "extVersionId");
        displayer.display(this.extVersion, "extVersion");
        displayer.display(this.extLocalVersionId, "extLocalVersionId");
        displayer.display(this.extLocalVersion, "extLocalVersion");
        displayer.display(this.sourcePath, "sourcePath");
        displayer.display(this.sourceMd5, "sourceMd5");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (GetIncrementalUpdateSourceReq.class != o.getClass()) {
            return false;
        } else {
            GetIncrementalUpdateSourceReq other = (GetIncrementalUpdateSourceReq) o;
            // Compares fields in tag order and stops at the first mismatch; the exact class test
            // above means a subclass instance never equals this one.
            return !JceUtil.equals(this.tId, other.tId) ? false : (!JceUtil.equals(this.request, other.request) ? false : (!JceUtil.equals(this.uid, other.uid) ? false : (!JceUtil.equals(this.extUuid, other.extUuid) ? false : (!JceUtil.equals(this.extVersionId, other.extVersionId) ? false : (!JceUtil.equals(this.extVersion, other.extVersion) ? false : (!JceUtil.equals(this.extLocalVersionId, other.extLocalVersionId) ? false : (!JceUtil.equals(this.extLocalVersion, other.extLocalVersion) ? false : (!JceUtil.equals(this.sourcePath, other.sourcePath) ? false : JceUtil.equals(this.sourceMd5, other.sourceMd5)))))))));
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, in the same order, so equal objects get
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.request), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.extUuid), JceUtil.hashCode(this.extVersionId), JceUtil.hashCode(this.extVersion), JceUtil.hashCode(this.extLocalVersionId), JceUtil.hashCode(this.extLocalVersion), JceUtil.hashCode(this.sourcePath), JceUtil.hashCode(this.sourceMd5)});
    }

    /**
     * Every tag is read with false, marking it optional, so a stream missing any of them still
     * decodes.
     */
    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = is.read(cache_tId, 0, false);
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }

        this.request = is.read(cache_request, 1, false);
        // The current field value is passed with the tag as the fallback for an absent tag 2, so a
        // fresh instance keeps 0; the other long reads work the same way.
        this.uid = is.read(this.uid, 2, false);
        this.extUuid = is.readString(3, false);
        this.extVersionId = is.read(this.extVersionId, 4, false);
        this.extVersion = is.readString(5, false);
        this.extLocalVersionId = is.read(this.extLocalVersionId, 6, false);
        this.extLocalVersion = is.readString(7, false);
        this.sourcePath = is.readString(8, false);
        this.sourceMd5 = is.readString(9, false);
    }

    /**
     * Writes tags in ascending order, skipping null objects and strings but never the longs.
     * Example: with tId and request null and every string left as "", the output holds tags 2
     * through 9 but not 0 or 1.
     */
    public void writeTo(JceOutputStream os) {
        if (this.tId != null) {
            os.write(this.tId, 0);
        }

        if (this.request != null) {
            os.write(this.request, 1);
        }

        os.write(this.uid, 2);
        if (this.extUuid != null) {
            os.write(this.extUuid, 3);
        }

        os.write(this.extVersionId, 4);
        if (this.extVersion != null) {
            os.write(this.extVersion, 5);
        }

        os.write(this.extLocalVersionId, 6);
        if (this.extLocalVersion != null) {
            os.write(this.extLocalVersion, 7);
        }

        if (this.sourcePath != null) {
            os.write(this.sourcePath, 8);
        }

        if (this.sourceMd5 != null) {
            os.write(this.sourceMd5, 9);
        }

    }

    /**
     * Rebuilds an instance from the single byte array that writeToParcel put into the Parcel, so
     * the parcel must hold exactly that encoding.
     */
    public static final Creator<GetIncrementalUpdateSourceReq> CREATOR = new Creator<GetIncrementalUpdateSourceReq>() {
        @Override
        public GetIncrementalUpdateSourceReq createFromParcel(Parcel in) {
            byte[] arr = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(arr);
            GetIncrementalUpdateSourceReq res = new GetIncrementalUpdateSourceReq();
            res.readFrom(is);
            return res;
        }

        @Override
        public GetIncrementalUpdateSourceReq[] newArray(int size) {
            return new GetIncrementalUpdateSourceReq[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the parcel carries only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
