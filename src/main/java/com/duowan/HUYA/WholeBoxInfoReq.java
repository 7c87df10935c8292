/*
 * Request struct with nine fields, encoded in JCE format at tags 0 to 8 in declaration order: a
 * UserId, a long, two ints, two strings, a string-to-string map, another int and a final string.
 * writeTo and readFrom must keep the same tag for each field. Object fields are omitted when null,
 * and every tag is read as optional. The Parcelable methods reuse that encoding as a single byte
 * array, while display, equals and hashCode walk all nine fields in the same order.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 请求全部宝箱信息
 */
public class WholeBoxInfoReq extends JceStruct implements Cloneable, android.os.Parcelable {

    /**
     * Prototype shared across instances and created lazily in readFrom, telling the reader to
     * decode tag 0 as a UserId.
     */
    public static UserId cache_tId;
    public static int cache_iFromType;
    /**
     * Filled with one String entry on first use, so the reader knows that the map at tag 6 holds
     * String keys and values.
     */
    public static Map<String, String> cache_mExtends;

    @Nullable
    public UserId tId = null;

    public long lPid = 0;

    public int iGameId = 0;

    /**
     * 活动来源信息
     */
    public int iFromType = 0;

    /**
     * The strings start out non-null, so a fresh request writes tags 4, 5 and 8. Setting one of
     * them to null drops its tag from the output.
     */
    @Nullable
    public String sChannel = "";

    @Nullable
    public String sIp = "";

    @Nullable
    public Map<String, String> mExtends = null;

    public int iStartTime = 0;

    @Nullable
    public String sAdSdkInfo = "";

    public WholeBoxInfoReq() {
    }

    public WholeBoxInfoReq(UserId tId, long lPid, int iGameId, int iFromType, String sChannel, String sIp, Map<String, String> mExtends, int iStartTime, String sAdSdkInfo) {
        this.tId = tId;
        this.lPid = lPid;
        this.iGameId = iGameId;
        this.iFromType = iFromType;
        this.sChannel = sChannel;
        this.sIp = sIp;
        this.mExtends = mExtends;
        this.iStartTime = iStartTime;
        this.sAdSdkInfo = sAdSdkInfo;
    }

    public String className() {
        return "HUYA.WholeBoxInfoReq";
    }

	public String fullClassName()
	{
		return "com.duowan.HUYA.WholeBoxInfoReq";
	}
	
    @Override

    public void writeTo(JceOutputStream _os) {
        // The long and int fields at tags 1, 2, 3 and 7 always go out. Tags 0, 4, 5, 6 and 8 are
        // left out when their field is null.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPid, 1);
        _os.write(this.iGameId, 2);
        _os.write(this.iFromType, 3);
        if (null != this.sChannel) {
            _os.write(this.sChannel, 4);
        }
        if (null != this.sIp) {
            _os.write(this.sIp, 5);
        }
        if (null != this.mExtends) {
            _os.write(this.mExtends, 6);
        }
        _os.write(this.iStartTime, 7);
        if (null != this.sAdSdkInfo) {
            _os.write(this.sAdSdkInfo, 8);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.iFromType, "iFromType");
        _ds.display(this.sChannel, "sChannel");
        _ds.display(this.sIp, "sIp");
        _ds.display(this.mExtends, "mExtends");
        _ds.display(this.iStartTime, "iStartTime");
        _ds.display(this.sAdSdkInfo, "sAdSdkInfo");
    }

    @Override

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // Compares exact classes, so subclass instances never compare equal.
        if (_o == null || WholeBoxInfoReq.class != _o.getClass()) {
            return false;
        }
        WholeBoxInfoReq _t = (WholeBoxInfoReq) _o;
        return JceUtil.equals(this.tId, _t.tId)
                && JceUtil.equals(this.lPid, _t.lPid)
                && JceUtil.equals(this.iGameId, _t.iGameId)
                && JceUtil.equals(this.iFromType, _t.iFromType)
                && JceUtil.equals(this.sChannel, _t.sChannel)
                && JceUtil.equals(this.sIp, _t.sIp)
                && JceUtil.equals(this.mExtends, _t.mExtends)
                && JceUtil.equals(this.iStartTime, _t.iStartTime)
                && JceUtil.equals(this.sAdSdkInfo, _t.sAdSdkInfo);
    }

    @Override

    public int hashCode() {
        // Folds the nine hashes as a list would: it starts from 1, and each step multiplies by 31
        // and adds the hash of the next field in tag order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.iFromType), JceUtil.hashCode(this.sChannel),
                JceUtil.hashCode(this.sIp), JceUtil.hashCode(this.mExtends), JceUtil.hashCode(this.iStartTime),
                JceUtil.hashCode(this.sAdSdkInfo)});
    }

	@Override

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        this.iGameId = _is.read(this.iGameId, 2, false);
        // Fields are read in ascending tag order, matching writeTo. Numeric reads fall back to the
        // current field value when the tag is absent.
        this.iFromType = _is.read(this.iFromType, 3, false);
        // Unlike the numeric reads, readString takes no fallback value, so the current contents of
        // the field do not carry over into the result.
        this.sChannel = _is.readString(4, false);
        this.sIp = _is.readString(5, false);
        if (cache_mExtends == null) {
            cache_mExtends = new HashMap<String, String>();
            String _mk0 = "";
            String _mv0 = "";
            cache_mExtends.put(_mk0, _mv0);
        }
        // Tag 6 comes back as a map decoded with the key and value types of cache_mExtends.
        this.mExtends = _is.read(cache_mExtends, 6, false);
        this.iStartTime = _is.read(this.iStartTime, 7, false);
        this.sAdSdkInfo = _is.readString(8, false);
    }

	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<WholeBoxInfoReq> CREATOR = new Parcelable.Creator<WholeBoxInfoReq>() {
		@Override
		public WholeBoxInfoReq createFromParcel(Parcel parcel) {
			return parcelFormData(parcel);
		}
		
		@Override
		public WholeBoxInfoReq[] newArray(int size) {
			return new WholeBoxInfoReq[size];
		}
	};
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		// Same payload as writeTo, stored as one byte array that createFromParcel hands to
		// parcelFormData.
		parcel.writeByteArray(_os.toByteArray());
	}
	
	private static WholeBoxInfoReq parcelFormData(Parcel parcel) {
		byte[] byteArray = parcel.createByteArray();
		
		JceInputStream jceInputstream = new JceInputStream();
		// The stream is pointed at the parceled bytes before readFrom walks the tags.
		jceInputstream.warp(byteArray);
		
		WholeBoxInfoReq jceStruct = new WholeBoxInfoReq();
		jceStruct.readFrom(jceInputstream);
		
		return jceStruct;
	}
}
