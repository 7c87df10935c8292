/*
 * Holds a record of eleven fields (a return code, two queue sizes, a status, a countdown, a user
 * id, a nickname, two treasure types and an item type) and converts it to and from the JCE tagged
 * binary format. writeTo and readFrom give each field a fixed tag from 0 to 10, and the Parcel
 * path goes through them: writeToParcel stores the encoded bytes and CREATOR decodes them into a
 * new instance. equals, hashCode and display walk the same eleven fields. Adding a field therefore
 * means touching all of these methods and the full constructor.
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

public class QueryTreasureInfoRsp extends JceStruct implements Cloneable, Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int ignored) {
        // Encodes through writeTo, so the parcel carries exactly the JCE bytes; the flags argument
        // plays no part.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<QueryTreasureInfoRsp> CREATOR = new Parcelable.Creator<QueryTreasureInfoRsp>() {

        @Override
        public QueryTreasureInfoRsp createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: it takes the byte array back out and decodes it with
            // readFrom, so the two methods must stay paired or the tags will not line up.
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            QueryTreasureInfoRsp result = new QueryTreasureInfoRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public QueryTreasureInfoRsp[] newArray(int size) {
            return new QueryTreasureInfoRsp[size];
        }
    };

	public QueryTreasureInfoRsp() {
	}

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The class implements Cloneable, so this makes a field-by-field shallow copy; the two
            // String fields are shared, which does no harm because strings are immutable.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
		JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.iRetCode, "iRetCode");
        displayer.display(this.iQueneSize, "iQueneSize");
        displayer.display(this.iStatus, "iStatus");
        displayer.display(this.iCountDown, "iCountDown");
        displayer.display(this.lUid, "lUid");
        displayer.display(this.sNickName, "sNickName");
        displayer.display(this.iTreasureType0, "iTreasureType0");
        displayer.display(this.sTreasureName, "sTreasureName");
        displayer.display(this.iTreasureType, "iTreasureType");
        displayer.display(this.iItemType, "iItemType");
        displayer.display(this.lQueneSize, "lQueneSize");
    }

    @Override
    public boolean equals(Object o) {
		if (this == o)
			return true;
        if (null == o)
            return false;
        // Requires the exact class, so an instance of a subclass never compares equal to an
        // instance of this class.
        if (QueryTreasureInfoRsp.class != o.getClass())
            return false;
        QueryTreasureInfoRsp t = (QueryTreasureInfoRsp) o;
        return  JceUtil.equals(this.iRetCode, t.iRetCode) && 
                JceUtil.equals(this.iQueneSize, t.iQueneSize) && 
                JceUtil.equals(this.iStatus, t.iStatus) && 
                JceUtil.equals(this.iCountDown, t.iCountDown) && 
                JceUtil.equals(this.lUid, t.lUid) && 
                JceUtil.equals(this.sNickName, t.sNickName) && 
                JceUtil.equals(this.iTreasureType0, t.iTreasureType0) && 
                JceUtil.equals(this.sTreasureName, t.sTreasureName) && 
                JceUtil.equals(this.iTreasureType, t.iTreasureType) && 
                JceUtil.equals(this.iItemType, t.iItemType) && 
                JceUtil.equals(this.lQueneSize, t.lQueneSize);
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares, so equal objects get equal hashes;
        // Arrays.hashCode folds the array as h = 31*h + e, starting from h = 1.
        int[] a = new int[] {
                JceUtil.hashCode(this.iRetCode),
                JceUtil.hashCode(this.iQueneSize),
                JceUtil.hashCode(this.iStatus),
                JceUtil.hashCode(this.iCountDown),
                JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.sNickName),
                JceUtil.hashCode(this.iTreasureType0),
                JceUtil.hashCode(this.sTreasureName),
                JceUtil.hashCode(this.iTreasureType),
                JceUtil.hashCode(this.iItemType),
                JceUtil.hashCode(this.lQueneSize)
        };
        return Arrays.hashCode(a);
    }

    public String className() {
        return "HUYA.QueryTreasureInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryTreasureInfoRsp";
    }

	public int iRetCode = 0;

	public short iQueneSize = 0;

	public short iStatus = 0;

	public int iCountDown = 0;

	public long lUid = 0L;

	@Nullable
	public String sNickName = "";

	public int iTreasureType0 = 0;

	@Nullable
	public String sTreasureName = "";

	public int iTreasureType = 0;

	public int iItemType = 0;

	public long lQueneSize = 0L;

    @Override
    public void readFrom(JceInputStream _is) {
        // Each numeric read is optional (false) and passes the field's current value as its
        // fallback, so a missing tag leaves the default or an earlier value in place. Tag numbers
        // here must match writeTo one for one.
        this.iRetCode = _is.read(this.iRetCode, 0, false);
        this.iQueneSize = _is.read(this.iQueneSize, 1, false);
        this.iStatus = _is.read(this.iStatus, 2, false);
        this.iCountDown = _is.read(this.iCountDown, 3, false);
        this.lUid = _is.read(this.lUid, 4, false);
        this.sNickName = _is.readString(5, false);
        this.iTreasureType0 = _is.read(this.iTreasureType0, 6, false);
        this.sTreasureName = _is.readString(7, false);
        this.iTreasureType = _is.read(this.iTreasureType, 8, false);
        this.iItemType = _is.read(this.iItemType, 9, false);
        this.lQueneSize = _is.read(this.lQueneSize, 10, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRetCode, 0);
        _os.write(this.iQueneSize, 1);
        _os.write(this.iStatus, 2);
        _os.write(this.iCountDown, 3);
        _os.write(this.lUid, 4);
        // A null string is left out of the output instead of being written, so its tag is simply
        // absent when the bytes are read back.
        if (this.sNickName != null) {
            _os.write(this.sNickName, 5);
        }
        _os.write(this.iTreasureType0, 6);
        if (this.sTreasureName != null) {
            _os.write(this.sTreasureName, 7);
        }
        _os.write(this.iTreasureType, 8);
        _os.write(this.iItemType, 9);
        _os.write(this.lQueneSize, 10);
    }

	/**
	 * Stores every argument as given. Null strings are accepted and are then skipped by writeTo.
	 */
	public QueryTreasureInfoRsp(int iRetCode, short iQueneSize, short iStatus, int iCountDown, long lUid, String sNickName, int iTreasureType0, String sTreasureName, int iTreasureType, int iItemType, long lQueneSize) {
        this.iRetCode = iRetCode;
        this.iQueneSize = iQueneSize;
        this.iStatus = iStatus;
        this.iCountDown = iCountDown;
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.iTreasureType0 = iTreasureType0;
        this.sTreasureName = sTreasureName;
        this.iTreasureType = iTreasureType;
        this.iItemType = iItemType;
        this.lQueneSize = lQueneSize;
    }
}// class QueryTreasureInfoRsp
