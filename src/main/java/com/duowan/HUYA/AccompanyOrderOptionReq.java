/*
 * Holds a request that names a user by a UserId struct and a presenter by a long uid, and
 * serializes it to JCE tags 0 and 1 and through an Android Parcel as one JCE byte array. readFrom
 * and writeTo must use the same tag numbers, and createFromParcel decodes by calling readFrom on a
 * new instance. The static cache_tId is created on the first read and is then shared by every
 * instance as the template the stream decodes tag 0 against.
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
 * 获取陪玩技能请求
 */
public class AccompanyOrderOptionReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;

    public long lPresenterUid = 0L;

    public AccompanyOrderOptionReq() {
    }

    @Override
	public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is dropped and null is
        // returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
	public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPresenterUid, "lPresenterUid");
    }

    @Override
	public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Only the exact class matches, so a subclass instance is never equal to this one.
        if (AccompanyOrderOptionReq.class != o.getClass()) {
            return false;
        }
        AccompanyOrderOptionReq t = (AccompanyOrderOptionReq) o;
        return JceUtil.equals(this.tId, t.tId)
         && JceUtil.equals(this.lPresenterUid, t.lPresenterUid);
    }

    @Override
	public int describeContents() {
        return 0;
    }

    @Override
	public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId),
            JceUtil.hashCode(this.lPresenterUid) });
    }

	public String className() {
        return "HUYA.AccompanyOrderOptionReq";
    }

	public String fullClassName() {
        return "com.duowan.HUYA.AccompanyOrderOptionReq";
    }

    @Override
	public void readFrom(JceInputStream jceInputStream) {
        // Builds the shared template only once; it is passed to the stream to tell it which struct
        // type tag 0 holds.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) jceInputStream.read(cache_tId, 0, false);
        this.lPresenterUid = jceInputStream.read(this.lPresenterUid, 1, false);
    }

    @Override
	public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId is skipped, so tag 0 is absent from the output, while lPresenterUid is always
        // written under tag 1, even when 0.
        if (null != this.tId) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lPresenterUid, 1);
    }

    @Override
	public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<AccompanyOrderOptionReq> CREATOR = new Creator<AccompanyOrderOptionReq>()
	{

		@Override
		public AccompanyOrderOptionReq createFromParcel(Parcel in)
		{
			// Reads back the one byte array written by writeToParcel and decodes it through
			// readFrom into a fresh instance.
			byte[] byteArray = in.createByteArray();
			JceInputStream inputStream = new JceInputStream();
			inputStream.warp(byteArray);
			AccompanyOrderOptionReq var = new AccompanyOrderOptionReq();
			var.readFrom(inputStream);
			return var;
		}

		@Override
		public AccompanyOrderOptionReq[] newArray(int size)
		{
			return new AccompanyOrderOptionReq[size];
		}
	};

    /**
     * Static, so it is shared by all instances; it stays null until the first readFrom fills it
     * and is not replaced afterwards.
     */
    public static UserId cache_tId;

    /**
     * Stores the given UserId reference directly, without copying it.
     */
    public AccompanyOrderOptionReq(UserId tId, long lPresenterUid) {
        this.tId = tId;
        this.lPresenterUid = lPresenterUid;
    }
}
