/*
 * Carries a history reply as JCE tags 0, 1 and 2: a list of MsgSession records, a sync key string
 * and a boolean bOver. writeTo and readFrom define the wire layout. The Parcelable methods reuse
 * that layout by packing the whole encoded struct into one byte array, so a tag change must be
 * made in both methods. equals and hashCode take all three fields into account.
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

/**
 * 会话历史记录返回
 */
public class MsgHistoryRsp extends JceStruct implements Cloneable,
		Parcelable {

	/**
	 * Rebuilds an instance from a parcel filled by writeToParcel. The byte array is wrapped in a
	 * JceInputStream and decoded with readFrom.
	 */
	public static final Parcelable.Creator<MsgHistoryRsp> CREATOR = new Parcelable.Creator<MsgHistoryRsp>() {
        @Override
        public MsgHistoryRsp createFromParcel(Parcel p) {
            JceInputStream jis = new JceInputStream();
            MsgHistoryRsp msr = new MsgHistoryRsp();
            byte[] cl = p.createByteArray();
            jis.warp(cl);
            msr.readFrom(jis);
            return msr;
        }

        @Override
        public MsgHistoryRsp[] newArray(int size) {
            return new MsgHistoryRsp[size];
        }
    };

	@Nullable
	public ArrayList<MsgSession> vMsgSession;
	@Nullable
	public String sSyncKey = "";
	/**
	 * Defaults to true. readFrom passes the current value as its fallback, so a stream without tag
	 * 2 leaves it true on a new object.
	 */
	public boolean bOver = true;

	public MsgHistoryRsp() {
		this.vMsgSession = null;
		this.sSyncKey = "";
		this.bOver = true;
	}

	public MsgHistoryRsp(ArrayList<MsgSession> vMsgSession, String sSyncKey,
			boolean bOver) {
		this.vMsgSession = vMsgSession;
		this.sSyncKey = sSyncKey;
		this.bOver = bOver;
	}

    @Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (null != obj) {

			if (MsgHistoryRsp.class != obj.getClass())
				return false;
			MsgHistoryRsp o = (MsgHistoryRsp) obj;

			return JceUtil.equals(this.vMsgSession, o.vMsgSession)
					&& JceUtil.equals(this.sSyncKey, o.sSyncKey)
					&& JceUtil.equals(this.bOver, o.bOver);

		}
		return false;
	}

    @Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vMsgSession),
				JceUtil.hashCode(this.sSyncKey), JceUtil.hashCode(this.bOver)});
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
	 * Built on the first readFrom call and then shared by all instances. Its single empty
	 * MsgSession only tells the decoder which element type tag 0 holds.
	 */
	public static ArrayList<MsgSession> cache_vMsgSession;

	@Override
	public void writeTo(JceOutputStream _os) {
		// Null fields are left out of the stream entirely; they are not written as empty values.
		if (null != this.vMsgSession) {
			_os.write(this.vMsgSession, 0);
		}
		if (null != this.sSyncKey) {
			_os.write(this.sSyncKey, 1);
		}
		_os.write(this.bOver, 2);
	}

    @Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_vMsgSession) {
			cache_vMsgSession = new ArrayList<MsgSession>();
			MsgSession vTmp_MsgSession = new MsgSession();
			cache_vMsgSession.add(vTmp_MsgSession);
		}
		this.vMsgSession = _is.read(cache_vMsgSession,
				0, false);
		this.sSyncKey = _is.readString(1, false);
		// Passing bOver as the default keeps its current value when tag 2 is absent.
		this.bOver = _is.read(this.bOver, 2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vMsgSession, "vMsgSession");
		_ds.display(this.sSyncKey, "sSyncKey");
		_ds.display(this.bOver, "bOver");
	}

	public String className() {
        return "HUYA.MsgHistoryRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Encodes through writeTo into a separate buffer, so the parcel holds one opaque byte
        // array. flags are not used.
        JceOutputStream jos = new JceOutputStream();
        MsgHistoryRsp data = this;
        data.writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgHistoryRsp";
    }

}
