/*
 * Carries an order record made of a string id and two 64-bit user ids, and moves it between JCE
 * binary form and an Android Parcel. writeTo emits the fields under tags 0 to 2 and readFrom reads
 * the same tags back, so the two must stay in step. writeToParcel wraps the writeTo bytes as one
 * byte array, and CREATOR unwraps that array and calls readFrom on a fresh default object. equals,
 * hashCode and display each cover the same three fields.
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

public class AccompanyOrderItem extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sId = "";

    public long lCustomerUid = 0L;

    public long lMasterUid = 0L;

    public AccompanyOrderItem() {
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned instead of a copy.
     */
    @Override
	public Object clone() {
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
        jceDisplayer.display(this.sId, "sId");
        jceDisplayer.display(this.lCustomerUid, "lCustomerUid");
        jceDisplayer.display(this.lMasterUid, "lMasterUid");
    }

    @Override
	public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires the exact runtime class, so an instance of a subclass never equals an
        // AccompanyOrderItem.
        if (AccompanyOrderItem.class != o.getClass()) {
            return false;
        }
        AccompanyOrderItem t = (AccompanyOrderItem) o;
        return JceUtil.equals(this.sId, t.sId)
         && JceUtil.equals(this.lCustomerUid, t.lCustomerUid)
         && JceUtil.equals(this.lMasterUid, t.lMasterUid);
    }

    @Override
	public int describeContents() {
        return 0;
    }

    @Override
	public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects get equal hash
        // codes.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.sId),
            JceUtil.hashCode(this.lCustomerUid),
            JceUtil.hashCode(this.lMasterUid) });
    }

	public String className() {
        return "HUYA.AccompanyOrderItem";
    }

	public String fullClassName() {
        return "com.duowan.HUYA.AccompanyOrderItem";
    }

    @Override
	public void readFrom(JceInputStream jceInputStream) {
        // Tags 0, 1 and 2 must match those in writeTo; every read passes false, so a missing tag
        // is not an error, and the current long values are handed in as the result to keep for an
        // absent tag.
        this.sId = jceInputStream.readString(0, false);
        this.lCustomerUid = jceInputStream.read(this.lCustomerUid, 1, false);
        this.lMasterUid = jceInputStream.read(this.lMasterUid, 2, false);
    }

    @Override
	public void writeTo(JceOutputStream jceOutputStream) {
        // A null sId is left out of the output rather than written, so a reader sees tag 0 as
        // absent; the two longs are always written, even when 0.
        if (null != this.sId) {
            jceOutputStream.write(this.sId, 0);
        }
        jceOutputStream.write(this.lCustomerUid, 1);
        jceOutputStream.write(this.lMasterUid, 2);
    }

    @Override
	public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<AccompanyOrderItem> CREATOR = new Creator<AccompanyOrderItem>()
	{

		@Override
		public AccompanyOrderItem createFromParcel(Parcel in)
		{
			// Expects the single byte array that writeToParcel wrote; its JCE fields are decoded
			// into a new default instance.
			byte[] byteArray = in.createByteArray();
			JceInputStream inputStream = new JceInputStream();
			inputStream.warp(byteArray);
			AccompanyOrderItem var = new AccompanyOrderItem();
			var.readFrom(inputStream);
			return var;
		}

		@Override
		public AccompanyOrderItem[] newArray(int size)
		{
			return new AccompanyOrderItem[size];
		}
	};

}
