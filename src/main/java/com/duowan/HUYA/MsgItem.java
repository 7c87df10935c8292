/*
 * Holds one history message: ids of the message, sender and receiver, a data type, raw payload
 * bytes, a time, a bubble id, three int fields and a mentioned message id. These map to JCE tags 0
 * to 10 in declaration order. equals, hashCode and compareTo look only at lMsgId. Two items with
 * the same id but different payloads are therefore equal and sort as ties. Parcel transfer encodes
 * the whole struct through writeTo into one byte array, and CREATOR decodes it back with readFrom.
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
 * 会话历史每条信息
 */
public class MsgItem extends JceStruct implements Comparable<MsgItem>, Cloneable,
		Parcelable {

	/**
	 * Decodes the byte array written by writeToParcel. Each tag is read as optional, so tags
	 * holding primitives that are absent from the stream keep the constructor's 0 values.
	 */
	public static final Parcelable.Creator<MsgItem> CREATOR = new Parcelable.Creator<MsgItem>() {
        @Override
        public MsgItem createFromParcel(Parcel p) {
            JceInputStream jis = new JceInputStream();
            MsgItem msr = new MsgItem();
            byte[] cl = p.createByteArray();
            jis.warp(cl);
            msr.readFrom(jis);
            return msr;
        }

        @Override
        public MsgItem[] newArray(int size) {
            return new MsgItem[size];
        }
    };

	public long lMsgId = 0L;
	public long lSndrUid = 0L;
	public long lRcvrUid = 0L;
	public int iDataType = 0;
	@Nullable
	public byte[] vData;
	public long lTime = 0L;
	public long lBubbleId = 0L;
	public int iStatus = 0;
	public int iCancelRedot = 0;
	public int iVisible = 0;
	public long lMentionMsgId = 0L;

	public MsgItem() {
		this.lMsgId = 0L;
		this.lSndrUid = 0L;
		this.lRcvrUid = 0L;
		this.iDataType = 0;
		this.vData = null;
		this.lTime = 0L;
		this.lBubbleId = 0L;
		this.iStatus = 0;
		this.iCancelRedot = 0;
		this.iVisible = 0;
		this.lMentionMsgId = 0L;
	}

	public MsgItem(long lMsgId, long lSndrUid, long lRcvrUid, int iDataType,
			byte[] vData, long lTime, long lBubbleId, int iStatus,
			int iCancelRedot, int iVisible, long lMentionMsgId) {
		this.lMsgId = lMsgId;
		this.lSndrUid = lSndrUid;
		this.lRcvrUid = lRcvrUid;
		this.iDataType = iDataType;
		this.vData = vData;
		this.lTime = lTime;
		this.lBubbleId = lBubbleId;
		this.iStatus = iStatus;
		this.iCancelRedot = iCancelRedot;
		this.iVisible = iVisible;
		this.lMentionMsgId = lMentionMsgId;
	}

    @Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (null != obj) {

			if (MsgItem.class != obj.getClass())
				return false;
			MsgItem o = (MsgItem) obj;

			// Only lMsgId decides equality. hashCode hashes the same single field, so hash-based
			// collections see items with matching ids as duplicates.
			return JceUtil.equals(this.lMsgId, o.lMsgId);

		}
		return false;
	}

    @Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lMsgId)});
	}

    @Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Sorts by lMsgId alone. If the ids differ, that result is returned; otherwise ret is already
	 * 0, because no other field breaks the tie.
	 */
	public int compareTo(MsgItem t) {
		int ret = 0;
		ret = JceUtil.compareTo(this.lMsgId, t.lMsgId);
		if (0 != ret) {
			return ret;
		}
		return ret;
	}
	/**
	 * Created on the first readFrom call and shared across instances. Its one zero byte only marks
	 * tag 4 as a byte array for the decoder.
	 */
	public static byte[] cache_vData;

	@Override
	public void writeTo(JceOutputStream _os) {
		// Tag numbers must stay aligned with readFrom and with the peer's schema. All fields
		// except vData are primitives and are always written, even when 0.
		_os.write(this.lMsgId, 0);
		_os.write(this.lSndrUid, 1);
		_os.write(this.lRcvrUid, 2);
		_os.write(this.iDataType, 3);
		if (null != this.vData) {
			_os.write(this.vData, 4);
		}
		_os.write(this.lTime, 5);
		_os.write(this.lBubbleId, 6);
		_os.write(this.iStatus, 7);
		_os.write(this.iCancelRedot, 8);
		_os.write(this.iVisible, 9);
		_os.write(this.lMentionMsgId, 10);
	}

    @Override
	public void readFrom(JceInputStream _is) {
		// Each read uses the field's current value as its fallback. A fresh object gets 0 for a
		// missing tag, while a reused object keeps its earlier value.
		this.lMsgId = _is.read(this.lMsgId, 0, false);
		this.lSndrUid = _is.read(this.lSndrUid, 1, false);
		this.lRcvrUid = _is.read(this.lRcvrUid, 2, false);
		this.iDataType = _is.read(this.iDataType, 3, false);
		if (null == cache_vData) {
			cache_vData = new byte[1];
			cache_vData[0] = 0;
		}
		this.vData = _is.read(cache_vData, 4, false);
		this.lTime = _is.read(this.lTime, 5, false);
		this.lBubbleId = _is.read(this.lBubbleId, 6, false);
		this.iStatus = _is.read(this.iStatus, 7, false);
		this.iCancelRedot = _is.read(this.iCancelRedot, 8, false);
		this.iVisible = _is.read(this.iVisible, 9, false);
		this.lMentionMsgId = _is.read(this.lMentionMsgId, 10, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lMsgId, "lMsgId");
		_ds.display(this.lSndrUid, "lSndrUid");
		_ds.display(this.lRcvrUid, "lRcvrUid");
		_ds.display(this.iDataType, "iDataType");
		_ds.display(this.vData, "vData");
		_ds.display(this.lTime, "lTime");
		_ds.display(this.lBubbleId, "lBubbleId");
		_ds.display(this.iStatus, "iStatus");
		_ds.display(this.iCancelRedot, "iCancelRedot");
		_ds.display(this.iVisible, "iVisible");
		_ds.display(this.lMentionMsgId, "lMentionMsgId");
	}

	public String className() {
        return "HUYA.MsgItem";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        MsgItem data = this;
        data.writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgItem";
    }

}
