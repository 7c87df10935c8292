/*
 * Holds the details of a matched party in a private call as a JCE struct with tags 0 to 4. The
 * fields are a customer uid, a nickname, an avatar URL, a list of ReceptionistTimbre entries and a
 * customer guid. writeTo and readFrom walk the fields in tag order, and the Parcelable methods
 * send the encoded bytes, so a parcel round trip goes through the same tags. A static template
 * list, built on the first decode and shared by all instances, tells the stream what element type
 * tag 3 holds.
 */
package com.duowan.PrivateCall;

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

public class PrivateCallMatchInfo extends JceStruct implements Cloneable,Parcelable{
	public long lCustomerUid = 0L;
	@Nullable
    public String sNickName = "";
	@Nullable
    public String sAvatarUrl = "";
	@Nullable
    public ArrayList<ReceptionistTimbre> vTimbre = null;
	@Nullable
    public String sCustomerGuid = "";

	public PrivateCallMatchInfo() {

	}

	public PrivateCallMatchInfo(long lCustomerUid, String sNickName, String sAvatarUrl, ArrayList<ReceptionistTimbre> vTimbre, String sCustomerGuid) {
		this.lCustomerUid = lCustomerUid;
		this.sNickName = sNickName;
		this.sAvatarUrl = sAvatarUrl;
		this.vTimbre = vTimbre;
		this.sCustomerGuid = sCustomerGuid;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.lCustomerUid, 0);
		if (null != this.sNickName) {
			_os.write(this.sNickName, 1);
		}
		if (null != this.sAvatarUrl) {
			_os.write(this.sAvatarUrl, 2);
		}
		if (null != this.vTimbre) {
			_os.write(this.vTimbre, 3);
		}
		if (null != this.sCustomerGuid) {
			_os.write(this.sCustomerGuid, 4);
		}
	}

    /**
     * One ReceptionistTimbre is added as a sample element. With erased generics, this sample is
     * what lets the decoder know which struct to build for each list entry.
     */
    public static ArrayList<ReceptionistTimbre> cache_vTimbre;
	@Override
	public void readFrom(JceInputStream _is) {
		this.lCustomerUid = _is.read(this.lCustomerUid, 0, false);
		this.sNickName = _is.readString(1, false);
		this.sAvatarUrl = _is.readString(2, false);
		if (null == cache_vTimbre) {
			cache_vTimbre = new ArrayList<>();
			ReceptionistTimbre tmp_receptionistTimbre = new ReceptionistTimbre();
			cache_vTimbre.add(tmp_receptionistTimbre);
		}
		// The cast is needed because the stream's read does not return
		// ArrayList<ReceptionistTimbre> directly. The cast is unchecked at run time.
		this.vTimbre = (ArrayList<ReceptionistTimbre>) _is.read(cache_vTimbre, 3, false);
		this.sCustomerGuid = _is.readString(4, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lCustomerUid, "lCustomerUid");
		_ds.display(this.sNickName, "sNickName");
		_ds.display(this.sAvatarUrl, "sAvatarUrl");
		_ds.display(this.vTimbre, "vTimbre");
		_ds.display(this.sCustomerGuid, "sCustomerGuid");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null) return false;

		// An exact class match is required, so a subclass instance never equals a
		// PrivateCallMatchInfo, even with identical fields.
		if (PrivateCallMatchInfo.class != o.getClass()) return false;

		PrivateCallMatchInfo t = (PrivateCallMatchInfo)o;
		return (
			JceUtil.equals(this.lCustomerUid, t.lCustomerUid) &&
			JceUtil.equals(this.sNickName, t.sNickName) &&
			JceUtil.equals(this.sAvatarUrl, t.sAvatarUrl) &&
			JceUtil.equals(this.vTimbre, t.vTimbre) &&
			JceUtil.equals(this.sCustomerGuid, t.sCustomerGuid)
		);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lCustomerUid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.vTimbre), JceUtil.hashCode(this.sCustomerGuid) });
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		}
		catch(CloneNotSupportedException ex) 
		{
		}
		return o;
	}


	public String className() {
		return "PrivateCall.PrivateCallMatchInfo";
	}
    
    public String fullClassName() {
		return "com.duowan.PrivateCall.PrivateCallMatchInfo";
	}

	public static final Parcelable.Creator<PrivateCallMatchInfo> CREATOR = new Parcelable.Creator<PrivateCallMatchInfo>() {
        @Override
        public PrivateCallMatchInfo createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);

            PrivateCallMatchInfo tmp = new PrivateCallMatchInfo();
            tmp.readFrom(jceInputStream);

            return tmp;
        }

        @Override
        public PrivateCallMatchInfo[] newArray(int size) {
            return new PrivateCallMatchInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

}
