/*
 * Holds an event report request and converts it to and from the JCE tagged binary format under
 * tags 0 through 14. It carries a user id, a common request block, several string identifiers,
 * numeric event, version and status fields, and a string-to-string map of event data. readFrom
 * decodes the two nested structs and the map against three static prototype objects, which are
 * created on first use and shared by every instance. writeTo always writes primitives and writes
 * reference fields only when they are non-null. The Parcelable methods wrap these two calls around
 * a byte array, and equals, hashCode and display cover all fifteen fields in tag order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonRequest;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ExtEventReportReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * The three static cache fields are shared across all instances. readFrom uses each one only
     * as the type argument for its tag when decoding.
     */
    public static Map<String, String> cache_eventData;

    public static ExtCommonRequest cache_request;

    public static UserId cache_tId;

    /**
     * Nested struct at tag 0. When it is null, writeTo leaves tag 0 out.
     */
    @Nullable
    public UserId tId = null;

    @Nullable
    public ExtCommonRequest request = null;

    @Nullable
    public String extUuid = "";

    public long streamerUid = 0L;

    public int eventType = 0;

    public int eventSubType = 0;

    @Nullable
    public String serialNumber = "";

    /**
     * Map at tag 7. It is held by reference, so the map passed to the constructor or copied by
     * clone stays shared with this object.
     */
    @Nullable
    public Map<String, String> eventData = null;

    public long extVersionId = 0L;

    public int extVersionType = 0;

    @Nullable
    public String extVersion = "";

    public int liveStatus = 0;

    public int subscribe = 0;

    public int popularity = 0;

    public long gameId = 0L;

    public ExtEventReportReq() {
    }

    /**
     * Shallow copy. tId, request and eventData remain the same objects as in the original, so
     * mutating them through the clone also changes the source.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    /**
     * Appends all fifteen fields in tag order to sb. n is handed to JceDisplayer unchanged.
     */
    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.request, "request");
        jceDisplayer.display(this.extUuid, "extUuid");
        jceDisplayer.display(this.streamerUid, "streamerUid");
        jceDisplayer.display(this.eventType, "eventType");
        jceDisplayer.display(this.eventSubType, "eventSubType");
        jceDisplayer.display(this.serialNumber, "serialNumber");
        jceDisplayer.display(this.eventData, "eventData");
        jceDisplayer.display(this.extVersionId, "extVersionId");
        jceDisplayer.display(this.extVersionType, "extVersionType");
        jceDisplayer.display(this.extVersion, "extVersion");
        jceDisplayer.display(this.liveStatus, "liveStatus");
        jceDisplayer.display(this.subscribe, "subscribe");
        jceDisplayer.display(this.popularity, "popularity");
        jceDisplayer.display(this.gameId, "gameId");
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match is required, so an instance of a subclass never compares equal.
        if (null == o || ExtEventReportReq.class != o.getClass()) {
            return false;
        }
        final ExtEventReportReq extEventReportReq = (ExtEventReportReq)o;
        return JceUtil.equals(this.tId, extEventReportReq.tId) && JceUtil.equals(this.request, extEventReportReq.request) && JceUtil.equals(this.extUuid, extEventReportReq.extUuid) && JceUtil.equals(this.streamerUid, extEventReportReq.streamerUid) && JceUtil.equals(this.eventType, extEventReportReq.eventType) && JceUtil.equals(this.eventSubType, extEventReportReq.eventSubType) && JceUtil.equals(this.serialNumber, extEventReportReq.serialNumber) && JceUtil.equals(this.eventData, extEventReportReq.eventData) && JceUtil.equals(this.extVersionId, extEventReportReq.extVersionId) && JceUtil.equals(this.extVersionType, extEventReportReq.extVersionType) && JceUtil.equals(this.extVersion, extEventReportReq.extVersion) && JceUtil.equals(this.liveStatus, extEventReportReq.liveStatus) && JceUtil.equals(this.subscribe, extEventReportReq.subscribe) && JceUtil.equals(this.popularity, extEventReportReq.popularity) && JceUtil.equals(this.gameId, extEventReportReq.gameId);
    }

    @Override
    public int hashCode() {
        // Combines the same fifteen fields that equals compares, which keeps equal requests at
        // equal hash codes. Keep the two lists in step.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.request), JceUtil.hashCode(this.extUuid), JceUtil.hashCode(this.streamerUid), JceUtil.hashCode(this.eventType), JceUtil.hashCode(this.eventSubType), JceUtil.hashCode(this.serialNumber), JceUtil.hashCode(this.eventData), JceUtil.hashCode(this.extVersionId), JceUtil.hashCode(this.extVersionType), JceUtil.hashCode(this.extVersion), JceUtil.hashCode(this.liveStatus), JceUtil.hashCode(this.subscribe), JceUtil.hashCode(this.popularity), JceUtil.hashCode(this.gameId)});
    }

    /**
     * Decodes tags 0 to 14 in order. Primitive reads fall back to the field's current value when
     * their tag is missing. Struct, string and map fields take whatever the stream returns
     * instead.
     */
    public void readFrom(final JceInputStream jceInputStream) {
        // The prototype is built once, on the first read by any instance, and reused after that.
        if (ExtEventReportReq.cache_tId == null) {
            ExtEventReportReq.cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(ExtEventReportReq.cache_tId, 0, false);
        if (ExtEventReportReq.cache_request == null) {
            ExtEventReportReq.cache_request = new ExtCommonRequest();
        }
        this.request = jceInputStream.read(ExtEventReportReq.cache_request, 1, false);
        this.extUuid = jceInputStream.readString(2, false);
        this.streamerUid = jceInputStream.read(this.streamerUid, 3, false);
        this.eventType = jceInputStream.read(this.eventType, 4, false);
        this.eventSubType = jceInputStream.read(this.eventSubType, 5, false);
        this.serialNumber = jceInputStream.readString(6, false);
        if (ExtEventReportReq.cache_eventData == null) {
            ExtEventReportReq.cache_eventData = new HashMap<String, String>();
            // The sample entry of two strings gives the stream a String key type and a String
            // value type to decode the map's entries as.
            ExtEventReportReq.cache_eventData.put("", "");
        }
        this.eventData = jceInputStream.read(ExtEventReportReq.cache_eventData, 7, false);
        this.extVersionId = jceInputStream.read(this.extVersionId, 8, false);
        this.extVersionType = jceInputStream.read(this.extVersionType, 9, false);
        this.extVersion = jceInputStream.readString(10, false);
        this.liveStatus = jceInputStream.read(this.liveStatus, 11, false);
        this.subscribe = jceInputStream.read(this.subscribe, 12, false);
        this.popularity = jceInputStream.read(this.popularity, 13, false);
        this.gameId = jceInputStream.read(this.gameId, 14, false);
    }

    /**
     * Tag numbers here must match readFrom exactly, or a peer decoding these bytes assigns values
     * to the wrong fields. A null reference field is skipped, so its tag is absent on the wire.
     */
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        if (this.request != null) {
            jceOutputStream.write(this.request, 1);
        }
        if (this.extUuid != null) {
            jceOutputStream.write(this.extUuid, 2);
        }
        // Longs and ints have no null case and are always written. For example, a streamerUid of 0
        // still appears under tag 3.
        jceOutputStream.write(this.streamerUid, 3);
        jceOutputStream.write(this.eventType, 4);
        jceOutputStream.write(this.eventSubType, 5);
        if (this.serialNumber != null) {
            jceOutputStream.write(this.serialNumber, 6);
        }
        if (this.eventData != null) {
            jceOutputStream.write(this.eventData, 7);
        }
        jceOutputStream.write(this.extVersionId, 8);
        jceOutputStream.write(this.extVersionType, 9);
        if (this.extVersion != null) {
            jceOutputStream.write(this.extVersion, 10);
        }
        jceOutputStream.write(this.liveStatus, 11);
        jceOutputStream.write(this.subscribe, 12);
        jceOutputStream.write(this.popularity, 13);
        jceOutputStream.write(this.gameId, 14);
    }

    /**
     * Reverses writeToParcel: it reads the stored byte array, wraps it in a stream, then runs
     * readFrom on a fresh instance.
     */
    public static final Creator<ExtEventReportReq> CREATOR = new Creator<ExtEventReportReq>() {
        public ExtEventReportReq createFromParcel(final Parcel parcel) {
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            final ExtEventReportReq extEventReportReq = new ExtEventReportReq();
            extEventReportReq.readFrom(jceInputStream);
            return extEventReportReq;
        }

        @Override
        public ExtEventReportReq[] newArray(final int n) {
            return new ExtEventReportReq[n];
        }
    };

    /**
     * Serializes through writeTo and stores the bytes as one parcel entry. The flags argument is
     * not used.
     */
    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores every argument by reference without copying or validation, so the caller's structs
     * and map become shared with this object.
     */
    public ExtEventReportReq(final UserId tId, final ExtCommonRequest request, final String extUuid, final long streamerUid, final int eventType, final int eventSubType, final String serialNumber, final Map<String, String> eventData, final long extVersionId, final int extVersionType, final String extVersion, final int liveStatus, final int subscribe, final int popularity, final long gameId) {
        this.tId = tId;
        this.request = request;
        this.extUuid = extUuid;
        this.streamerUid = streamerUid;
        this.eventType = eventType;
        this.eventSubType = eventSubType;
        this.serialNumber = serialNumber;
        this.eventData = eventData;
        this.extVersionId = extVersionId;
        this.extVersionType = extVersionType;
        this.extVersion = extVersion;
        this.liveStatus = liveStatus;
        this.subscribe = subscribe;
        this.popularity = popularity;
        this.gameId = gameId;
    }

    public String className() {
        return "HUYA.ExtEventReportReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ExtEventReportReq";
    }

    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    public int describeContents() {
        return 0;
    }
}
