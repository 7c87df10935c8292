/*
 * Carries three values as JCE tags 0, 1 and 2: an id, a latest message id and an int iClearOnly.
 * Every encode, decode and display step goes through the getters and setters rather than the
 * fields. Any logic later added to a setter therefore also runs during readFrom and in both
 * constructors. Parcel transfer wraps the writeTo output in one byte array, and CREATOR turns it
 * back into an object with readFrom.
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
 * 标记删除会话消息
 */
public class MsgMarkDelNotify extends JceStruct implements Cloneable,
		Parcelable {

	/**
	 * Unpacks the byte array stored by writeToParcel and fills a new instance through readFrom.
	 */
	public static final Parcelable.Creator<MsgMarkDelNotify> CREATOR = new Parcelable.Creator<MsgMarkDelNotify>() {
        @Override
        public MsgMarkDelNotify createFromParcel(Parcel p) {
            JceInputStream jis = new JceInputStream();
            MsgMarkDelNotify msr = new MsgMarkDelNotify();
            byte[] cl = p.createByteArray();
            jis.warp(cl);
            msr.readFrom(jis);
            return msr;
        }

        @Override
        public MsgMarkDelNotify[] newArray(int size) {
            return new MsgMarkDelNotify[size];
        }
    };

	public long lId = 0L;
	public long lLatestMsgId = 0L;
	public int iClearOnly = 0;

	/**
	 * The last two setter calls re-apply the field initializer values, so a new object starts with
	 * all three fields at 0.
	 */
	public MsgMarkDelNotify() {
		this.setLId(0L);
		this.setLLatestMsgId(this.lLatestMsgId);
		this.setIClearOnly(this.iClearOnly);
	}

	public MsgMarkDelNotify(long lId, long lLatestMsgId, int iClearOnly) {
		this.setLId(lId);
		this.setLLatestMsgId(lLatestMsgId);
		this.setIClearOnly(iClearOnly);
	}

    @Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (null != obj) {

			if (MsgMarkDelNotify.class != obj.getClass())
				return false;
			MsgMarkDelNotify o = (MsgMarkDelNotify) obj;

			// All three fields must match, so two notices that differ only in iClearOnly are not
			// equal.
			return JceUtil.equals(this.lId, o.lId)
					&& JceUtil.equals(this.lLatestMsgId, o.lLatestMsgId)
					&& JceUtil.equals(this.iClearOnly, o.iClearOnly);

		}
		return false;
	}

    @Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lId),
				JceUtil.hashCode(this.lLatestMsgId), JceUtil.hashCode(this.iClearOnly)});
	}

    @Override
	public Object clone() {
		// Uses super.clone(). If that throws CloneNotSupportedException, null is returned instead
		// of an exception.
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// All three values are primitives and are written every time, even when 0. Tags must match
		// readFrom and the peer's schema.
		_os.write(this.getLId(), 0);
		_os.write(this.getLLatestMsgId(), 1);
		_os.write(this.getIClearOnly(), 2);
	}

    @Override
	public void readFrom(JceInputStream _is) {
		// Each getter result serves as the fallback. When a tag is missing, the field keeps its
		// current value, for example 0 after the no-arg constructor.
		this.setLId(_is.read(this.getLId(), 0, false));
		this.setLLatestMsgId(_is.read(this.getLLatestMsgId(), 1, false));
		this.setIClearOnly(_is.read(this.getIClearOnly(), 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.getLId(), "lId");
		_ds.display(this.getLLatestMsgId(), "lLatestMsgId");
		_ds.display(this.getIClearOnly(), "iClearOnly");
	}

	public long getLId() {
		return lId;
	}

	public void setLId(long lId) {
		this.lId = lId;
	}

	public long getLLatestMsgId() {
		return lLatestMsgId;
	}

	public void setLLatestMsgId(long lLatestMsgId) {
		this.lLatestMsgId = lLatestMsgId;
	}

	public int getIClearOnly() {
		return iClearOnly;
	}

	public void setIClearOnly(int iClearOnly) {
		this.iClearOnly = iClearOnly;
	}

	public String className() {
        return "HUYA.MsgMarkDelNotify";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        MsgMarkDelNotify data = this;
        data.writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgMarkDelNotify";
    }

}
