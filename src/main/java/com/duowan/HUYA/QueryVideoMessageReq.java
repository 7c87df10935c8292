/*
 * Holds a seven-field record (a nested UserId struct, a video id, an ordering flag, a nickname,
 * content text and two paging values) and converts it to and from the JCE tagged binary format
 * under tags 0 to 6. writeTo and readFrom define the wire layout. writeToParcel and CREATOR wrap
 * those bytes for Android Parcel transfer, and equals, hashCode and display cover the same seven
 * fields. Decoding the nested UserId relies on a static template object that every instance of the
 * class shares.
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

public class QueryVideoMessageReq extends JceStruct implements Cloneable, Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int ignored) {
        // Encodes through writeTo, so the parcel holds the JCE bytes and nothing else.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<QueryVideoMessageReq> CREATOR = new Parcelable.Creator<QueryVideoMessageReq>() {

        @Override
        public QueryVideoMessageReq createFromParcel(Parcel parcel) {
            // Decodes the byte array written by writeToParcel into a new instance through
            // readFrom.
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            QueryVideoMessageReq result = new QueryVideoMessageReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public QueryVideoMessageReq[] newArray(int size) {
            return new QueryVideoMessageReq[size];
        }
    };

	public QueryVideoMessageReq() {
	}

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Makes a shallow copy, so the clone and the original share the same UserId object,
            // and a change to it shows in both.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
		JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tUserId, "tUserId");
        displayer.display(this.lVideoId, "lVideoId");
        displayer.display(this.bAbsTimeOrder, "bAbsTimeOrder");
        displayer.display(this.sNickName, "sNickName");
        displayer.display(this.sContent, "sContent");
        displayer.display(this.iPageIndex, "iPageIndex");
        displayer.display(this.iPageSize, "iPageSize");
    }

    @Override
    public boolean equals(Object o) {
		if (this == o)
			return true;
        if (null == o)
            return false;
        // Requires the exact class, so subclasses never compare equal.
        if (QueryVideoMessageReq.class != o.getClass())
            return false;
        QueryVideoMessageReq t = (QueryVideoMessageReq) o;
        return  JceUtil.equals(this.tUserId, t.tUserId) && 
                JceUtil.equals(this.lVideoId, t.lVideoId) && 
                JceUtil.equals(this.bAbsTimeOrder, t.bAbsTimeOrder) && 
                JceUtil.equals(this.sNickName, t.sNickName) && 
                JceUtil.equals(this.sContent, t.sContent) && 
                JceUtil.equals(this.iPageIndex, t.iPageIndex) && 
                JceUtil.equals(this.iPageSize, t.iPageSize);
    }

    @Override
    public int hashCode() {
        // Covers the same seven fields as equals, including the nested UserId, so the two methods
        // stay consistent.
        int[] a = new int[] {
                JceUtil.hashCode(this.tUserId),
                JceUtil.hashCode(this.lVideoId),
                JceUtil.hashCode(this.bAbsTimeOrder),
                JceUtil.hashCode(this.sNickName),
                JceUtil.hashCode(this.sContent),
                JceUtil.hashCode(this.iPageIndex),
                JceUtil.hashCode(this.iPageSize)
        };
        return Arrays.hashCode(a);
    }

    public String className() {
        return "HUYA.QueryVideoMessageReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryVideoMessageReq";
    }

	@Nullable
	public UserId tUserId = null;

	public long lVideoId = 0L;

	/**
	 * Unlike the other fields, this one defaults to true, so an instance that decodes bytes
	 * without tag 2 keeps true.
	 */
	public boolean bAbsTimeOrder = true;

	@Nullable
	public String sNickName = "";

	@Nullable
	public String sContent = "";

	/**
	 * Both paging values are stored as long, and tags 5 and 6 carry them at that width.
	 */
	public long iPageIndex = 0L;

	public long iPageSize = 0L;

    @Override
    public void readFrom(JceInputStream _is) {
        // Creates the shared template on first use. The stream needs an instance of the nested
        // type to know what to decode for tag 0, and the result is assigned to tUserId.
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 0, false);
        this.lVideoId = _is.read(this.lVideoId, 1, false);
        // Like the numeric reads, this optional read falls back to the current value, so a missing
        // tag leaves the flag as it was.
        this.bAbsTimeOrder = _is.read(this.bAbsTimeOrder, 2, false);
        this.sNickName = _is.readString(3, false);
        this.sContent = _is.readString(4, false);
        this.iPageIndex = _is.read(this.iPageIndex, 5, false);
        this.iPageSize = _is.read(this.iPageSize, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tUserId is left out of the output, so tag 0 is absent from the encoding.
        if (this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.lVideoId, 1);
        _os.write(this.bAbsTimeOrder, 2);
        if (this.sNickName != null) {
            _os.write(this.sNickName, 3);
        }
        if (this.sContent != null) {
            _os.write(this.sContent, 4);
        }
        _os.write(this.iPageIndex, 5);
        _os.write(this.iPageSize, 6);
    }

	/**
	 * Stores the given UserId reference without copying it, so later changes the caller makes to
	 * that object show up here.
	 */
	public QueryVideoMessageReq(UserId tUserId, long lVideoId, boolean bAbsTimeOrder, String sNickName, String sContent, long iPageIndex, long iPageSize) {
        this.tUserId = tUserId;
        this.lVideoId = lVideoId;
        this.bAbsTimeOrder = bAbsTimeOrder;
        this.sNickName = sNickName;
        this.sContent = sContent;
        this.iPageIndex = iPageIndex;
        this.iPageSize = iPageSize;
    }
	/**
	 * Static and lazily filled by readFrom, so every instance shares it. It serves only as a type
	 * template for decoding.
	 */
	public static UserId cache_tUserId;
}// class QueryVideoMessageReq
