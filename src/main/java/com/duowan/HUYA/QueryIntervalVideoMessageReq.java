/*
 * Carries a paged query for messages on one video over a time interval: user id, video id, begin
 * time, time span, page index and page size. writeTo and readFrom map these six fields onto JCE
 * tags 0 to 5 in declaration order. The Parcel path wraps that encoding in one byte array, so any
 * new field needs a matching tag in both methods. readFrom relies on the static cache_tUserId,
 * which is created lazily on first use and shared by every instance, and equals and hashCode cover
 * all six fields.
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

public class QueryIntervalVideoMessageReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template for decoding tag 0; it is public and static, so it is shared by every instance that
     * decodes this type.
     */
    public static UserId cache_tUserId;
    /**
     * 用户登录态
     */
    @Nullable
    public UserId tUserId = null;
    /**
     * 视频id
     */
    public long lVideoId = 0;

    /**
     * 开始时间
     */
    public long lBeginTime = 0L;
    // 时间间隔
    public int iTimeSpan = 0;

    public int iPageIndex = 0;

    public int iPageSize = 0;

    public QueryIntervalVideoMessageReq() {
    }

    /**
     * Assigns each argument straight to its field with no checks, so a null userId or negative
     * paging values pass through unchanged.
     */
    public QueryIntervalVideoMessageReq(UserId userId, long videoId, long beginTime, int timeSpan, int pageIndex, int pageSize) {
        tUserId = userId;
        lVideoId = videoId;
        lBeginTime = beginTime;
        iTimeSpan = timeSpan;
        iPageIndex = pageIndex;
        iPageSize = pageSize;
    }

    /**
     * Returns the superclass clone, or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {

        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lVideoId, "lVideoId");
        jceDisplayer.display(this.lBeginTime, "lBeginTime");
        jceDisplayer.display(this.iTimeSpan, "iTimeSpan");
        jceDisplayer.display(this.iPageIndex, "iPageIndex");
        jceDisplayer.display(this.iPageSize, "iPageSize");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Requires the exact same class, so subclass instances never compare equal; a null
            // argument falls through to the final false.
            if (QueryIntervalVideoMessageReq.class != obj.getClass()) {
                return false;
            }
            QueryIntervalVideoMessageReq queryIntervalVideoMessageReq = (QueryIntervalVideoMessageReq) obj;
            // Any one of the six fields differing is enough to return false.
            if (!JceUtil.equals(this.tUserId, queryIntervalVideoMessageReq.tUserId)
                    || !JceUtil.equals(this.lVideoId, queryIntervalVideoMessageReq.lVideoId)
                    || !JceUtil.equals(this.lBeginTime, queryIntervalVideoMessageReq.lBeginTime)
                    || !JceUtil.equals(this.iTimeSpan, queryIntervalVideoMessageReq.iTimeSpan)
                    || !JceUtil.equals(this.iPageIndex, queryIntervalVideoMessageReq.iPageIndex)
                    || !JceUtil.equals(this.iPageSize, queryIntervalVideoMessageReq.iPageSize)
            ) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lVideoId), JceUtil.hashCode(this.lBeginTime),
                JceUtil.hashCode(this.iTimeSpan), JceUtil.hashCode(this.iPageIndex), JceUtil.hashCode(this.iPageSize)
        });
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // The cast and the tag numbers must match writeTo; reading a field under a different tag
        // would fill it from the wrong value.
        this.tUserId = (UserId) jceInputStream.read((JceStruct) cache_tUserId, 0, false);
        this.lVideoId = jceInputStream.read(this.lVideoId, 1, false);
        this.lBeginTime = jceInputStream.read(this.lBeginTime, 2, false);
        this.iTimeSpan = jceInputStream.read(this.iTimeSpan, 3, false);
        this.iPageIndex = jceInputStream.read(this.iPageIndex, 4, false);
        this.iPageSize = jceInputStream.read(this.iPageSize, 5, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        // A null tUserId is skipped, so tag 0 is left out of the stream while tags 1 to 5 are
        // always written.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.lVideoId, 1);
        jceOutputStream.write(this.lBeginTime, 2);
        jceOutputStream.write(this.iTimeSpan, 3);
        jceOutputStream.write(this.iPageIndex, 4);
        jceOutputStream.write(this.iPageSize, 5);
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<QueryIntervalVideoMessageReq> CREATOR = new Creator<QueryIntervalVideoMessageReq>() {
        public QueryIntervalVideoMessageReq createFromParcel(Parcel parcel) {
            // Decodes the byte array written by writeToParcel into a new instance; the two sides
            // must keep the same encoding.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            QueryIntervalVideoMessageReq queryIntervalVideoMessageReq = new QueryIntervalVideoMessageReq();
            queryIntervalVideoMessageReq.readFrom(jceInputStream);
            return queryIntervalVideoMessageReq;
        }

        public QueryIntervalVideoMessageReq[] newArray(int size) {
            return new QueryIntervalVideoMessageReq[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * className gives the short name with the HUYA prefix, and fullClassName gives the Java
     * package path.
     */
    public String className() {
        return "HUYA.QueryIntervalVideoMessageReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryIntervalVideoMessageReq";
    }
}
