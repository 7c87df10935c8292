/*
 * Carries two longs, lId and lLatestMsgId, as JCE tags 0 and 1. writeTo and readFrom define that
 * layout. The Parcelable methods reuse it by packing the encoded struct into one byte array, and
 * CREATOR decodes that array with readFrom. equals and hashCode compare both fields.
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

/**
 * 标记已读消息
 */
public class MsgMarkReadNotify extends JceStruct implements Cloneable,
		Parcelable {

	/**
	 * Rebuilds an instance from the byte array stored by writeToParcel, decoding it with readFrom.
	 */
	public static final Parcelable.Creator<MsgMarkReadNotify> CREATOR = new Parcelable.Creator<MsgMarkReadNotify>() {
        @Override
        public MsgMarkReadNotify createFromParcel(Parcel p) {
            JceInputStream jis = new JceInputStream();
            MsgMarkReadNotify msr = new MsgMarkReadNotify();
            byte[] cl = p.createByteArray();
            jis.warp(cl);
            msr.readFrom(jis);
            return msr;
        }

        @Override
        public MsgMarkReadNotify[] newArray(int size) {
            return new MsgMarkReadNotify[size];
        }
    };

	public long lId = 0L;
	public long lLatestMsgId = 0L;

	public MsgMarkReadNotify() {
		this.lId = 0L;
		this.lLatestMsgId = 0L;
	}

	public MsgMarkReadNotify(long lId, long lLatestMsgId) {
		this.lId = lId;
		this.lLatestMsgId = lLatestMsgId;
	}

    @Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (null != obj) {

			if (MsgMarkReadNotify.class != obj.getClass())
				return false;
			MsgMarkReadNotify o = (MsgMarkReadNotify) obj;

			// Both ids must match. A notice with the same lId but a newer lLatestMsgId is a
			// different value.
			return JceUtil.equals(this.lId, o.lId)
					&& JceUtil.equals(this.lLatestMsgId, o.lLatestMsgId);

		}
		return false;
	}

    @Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lId),
				JceUtil.hashCode(this.lLatestMsgId)});
	}

    @Override
	public Object clone() {
		// Falls back to returning null if super.clone() throws CloneNotSupportedException.
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Both values are primitives and are always written, even when 0. Tag numbers must stay
		// aligned with readFrom.
		_os.write(this.lId, 0);
		_os.write(this.lLatestMsgId, 1);
	}

    @Override
	public void readFrom(JceInputStream _is) {
		// The current values act as fallbacks, so a missing tag leaves that field unchanged, which
		// is 0 on a new object.
		this.lId = _is.read(this.lId, 0, false);
		this.lLatestMsgId = _is.read(this.lLatestMsgId, 1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lId, "lId");
		_ds.display(this.lLatestMsgId, "lLatestMsgId");
	}

	public String className() {
        return "HUYA.MsgMarkReadNotify";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Packs the writeTo output into a separate buffer and stores it as one byte array. flags
        // are ignored.
        JceOutputStream jos = new JceOutputStream();
        MsgMarkReadNotify data = this;
        data.writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgMarkReadNotify";
    }

}
