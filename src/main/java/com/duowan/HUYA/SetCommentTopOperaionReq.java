/*
 * Carries a request made of a UserId, an int option and a CommentInfo, encoded as Jce tags 0, 1
 * and 2 in that order. writeTo emits the tags, and readFrom reads them back using static template
 * objects that are created on first use and shared by all instances. The Parcel path stores the
 * same Jce bytes, and equals and hashCode cover all three fields in tag order.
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

public class SetCommentTopOperaionReq extends JceStruct implements Cloneable, Parcelable {
	@Nullable
	public UserId tId = null;
	public int iOpt = 0;
	@Nullable
	public CommentInfo tComment = null;

	public SetCommentTopOperaionReq() {
	}

	public SetCommentTopOperaionReq(UserId tId, int iOpt, CommentInfo tComment) {
		this.tId = tId;
		this.iOpt = iOpt;
		this.tComment = tComment;
	}

	public String className() {
		return "HUYA.SetCommentTopOperaionReq";
	}

	public int describeContents() {
		return 0;
	}

	public Object clone() {
		Object obj = null;
		try {
			obj = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return obj;
	}

	public void writeTo(JceOutputStream jceOutputStream) {
		if (this.tId != null) {
			jceOutputStream.write(this.tId, 0);
		}
		// iOpt is a primitive and is always written, while the two object fields are skipped when
		// null.
		jceOutputStream.write(this.iOpt, 1);
		if (this.tComment != null) {
			jceOutputStream.write(this.tComment, 2);
		}
	}

	/**
	 * These are shared templates passed to jceInputStream.read so it knows which struct type to
	 * decode; each is built once, on the first readFrom call, and reused for every later decode.
	 */
	public static UserId cache_tId = null;
	public static CommentInfo cache_tComment = null;
	public void readFrom(JceInputStream jceInputStream) {
		if (cache_tId == null) {
			cache_tId = new UserId();
		}
		// Tag numbers here must match writeTo exactly, or a round trip through writeToParcel and
		// CREATOR would put values into the wrong fields.
		this.tId = jceInputStream.read(cache_tId, 0, false);
		this.iOpt = jceInputStream.read(this.iOpt, 1, false);
		if (cache_tComment == null) {
			cache_tComment = new CommentInfo();
		}
		this.tComment = jceInputStream.read(cache_tComment, 2, false);
	}

	public void display(StringBuilder stringBuilder, int indent) {
		JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, indent);
		jceDisplayer.display(this.tId, "tId");
		jceDisplayer.display(this.iOpt, "iOpt");
		jceDisplayer.display(this.tComment, "tComment");
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The exact getClass comparison means a subclass instance never equals this one, even with
		// identical fields.
		if (obj == null || SetCommentTopOperaionReq.class != obj.getClass()) {
			return false;
		}
		SetCommentTopOperaionReq setCommentTopOperaionReq = (SetCommentTopOperaionReq) obj;
		if (JceUtil.equals(this.tId, setCommentTopOperaionReq.tId) && JceUtil.equals(this.iOpt, setCommentTopOperaionReq.iOpt) && JceUtil.equals(this.tComment, setCommentTopOperaionReq.tComment)) {
			return true;
		}
		return false;
	}

	public String fullClassName() {
		return "com.duowan.HUYA.SetCommentTopOperaionReq";
	}

	public int hashCode() {
		// With field hashes a, b and c, the result is ((31 + a) * 31 + b) * 31 + c, so swapping
		// the values of two fields changes the hash.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iOpt), JceUtil.hashCode(this.tComment)});
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		parcel.writeByteArray(jceOutputStream.toByteArray());
	}

	public static final Creator<SetCommentTopOperaionReq> CREATOR = new Creator<SetCommentTopOperaionReq>() {
		public SetCommentTopOperaionReq createFromParcel(Parcel parcel) {
			byte[] createByteArray = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(createByteArray);
			SetCommentTopOperaionReq setCommentTopOperaionReq = new SetCommentTopOperaionReq();
			setCommentTopOperaionReq.readFrom(jceInputStream);
			return setCommentTopOperaionReq;
		}

		public SetCommentTopOperaionReq[] newArray(int size) {
			return new SetCommentTopOperaionReq[size];
		}
	};
}
