/*
 * Bundles a UserId, a page number, a page size and a MultiPKUserContext into one request record,
 * encoded with JCE tags 0 to 3 in that order. writeTo skips the two object fields when they are
 * null but always writes iPage and iLimit. readFrom reads all four tags as optional and decodes
 * the object fields through lazily built shared prototypes. Android Parcel support wraps the same
 * JCE bytes in one byte array, and equals, hashCode and display all cover the same four fields.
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

public class GetMultiPKOnlineListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared prototypes, created on the first readFrom and reused by every instance, that tell the
     * stream which struct types tags 3 and 0 decode into.
     */
    public static MultiPKUserContext cache_tContext;
    public static UserId cache_tId;
    /**
     * Defaults used by the no-argument constructor; for example, new GetMultiPKOnlineListReq()
     * encodes only tag 1 with 0 and tag 2 with 50, because the null tId and tContext are skipped.
     */
    public int iLimit = 50;
    public int iPage = 0;
    @Nullable
    public MultiPKUserContext tContext = null;
    @Nullable
    public UserId tId = null;

    public String className() {
        return "HUYA.GetMultiPKOnlineListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMultiPKOnlineListReq";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iPage, "iPage");
        jceDisplayer.display(this.iLimit, "iLimit");
        jceDisplayer.display(this.tContext, "tContext");
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iPage), JceUtil.hashCode(this.iLimit), JceUtil.hashCode(this.tContext)});
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMultiPKOnlineListReq.class != obj.getClass()) {
            return false;
        }
        GetMultiPKOnlineListReq getMultiPKOnlineListReq = (GetMultiPKOnlineListReq) obj;
        // Fields are compared in the same order hashCode combines them, so equal requests also
        // hash equally.
        if (!JceUtil.equals(this.tId, getMultiPKOnlineListReq.tId) || !JceUtil.equals(this.iPage, getMultiPKOnlineListReq.iPage) || !JceUtil.equals(this.iLimit, getMultiPKOnlineListReq.iLimit) || !JceUtil.equals(this.tContext, getMultiPKOnlineListReq.tContext)) {
            return false;
        }
        return true;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current value is passed in as the default, so a missing tag 1 or 2 keeps the field's
        // existing value, which is 0 or 50 on a fresh instance.
        this.iPage = jceInputStream.read(this.iPage, 1, false);
        this.iLimit = jceInputStream.read(this.iLimit, 2, false);
        if (cache_tContext == null) {
            cache_tContext = new MultiPKUserContext();
        }
        this.tContext = jceInputStream.read(cache_tContext, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // Primitives have no null case, so tags 1 and 2 are written even when they hold their
        // defaults.
        jceOutputStream.write(this.iPage, 1);
        jceOutputStream.write(this.iLimit, 2);
        MultiPKUserContext multiPKUserContext = this.tContext;
        if (multiPKUserContext != null) {
            jceOutputStream.write(multiPKUserContext, 3);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetMultiPKOnlineListReq> CREATOR = new Creator<GetMultiPKOnlineListReq>() {

        @Override
        public GetMultiPKOnlineListReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMultiPKOnlineListReq getMultiPKOnlineListReq = new GetMultiPKOnlineListReq();
            getMultiPKOnlineListReq.readFrom(jceInputStream);
            return getMultiPKOnlineListReq;
        }

        @Override
        public GetMultiPKOnlineListReq[] newArray(int size) {
            return new GetMultiPKOnlineListReq[size];
        }
    };

    public GetMultiPKOnlineListReq() {
    }

    /**
     * Stores the arguments as given, with no range checks; a negative page or limit is encoded
     * unchanged.
     */
    public GetMultiPKOnlineListReq(UserId userId, int page, int limit, MultiPKUserContext multiPKUserContext) {
        this.tId = userId;
        this.iPage = page;
        this.iLimit = limit;
        this.tContext = multiPKUserContext;
    }
}
