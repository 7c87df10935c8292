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
 * TreasureUpdateNotice: message pushed by the server. Every field is optional on read.
 */
public class TreasureUpdateNotice extends JceStruct implements Cloneable, Parcelable {
    public long lQueneSize = 0L;
    public int iState = 0;
    public long lSendUid = 0L;
    @Nullable
    public String sSendNick = "";
    /** gift (item) id */
    public int iItemType = 0;
    public int iTreasureType = 0;
    @Nullable
    public String sTreasureName = "";
    public int iCountDown = 0;

    public TreasureUpdateNotice() {
    }

    public TreasureUpdateNotice(long lQueneSize, int iState, long lSendUid, String sSendNick, int iItemType, int iTreasureType, String sTreasureName, int iCountDown) {
        this.lQueneSize = lQueneSize;
        this.iState = iState;
        this.lSendUid = lSendUid;
        this.sSendNick = sSendNick;
        this.iItemType = iItemType;
        this.iTreasureType = iTreasureType;
        this.sTreasureName = sTreasureName;
        this.iCountDown = iCountDown;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.lQueneSize, "lQueneSize");
        _ds.display(this.iState, "iState");
        _ds.display(this.lSendUid, "lSendUid");
        _ds.display(this.sSendNick, "sSendNick");
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.iTreasureType, "iTreasureType");
        _ds.display(this.sTreasureName, "sTreasureName");
        _ds.display(this.iCountDown, "iCountDown");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || TreasureUpdateNotice.class != o.getClass()) {
            return false;
        }
        TreasureUpdateNotice t = (TreasureUpdateNotice) o;
        return JceUtil.equals(this.lQueneSize, t.lQueneSize)
                && JceUtil.equals(this.iState, t.iState)
                && JceUtil.equals(this.lSendUid, t.lSendUid)
                && JceUtil.equals(this.sSendNick, t.sSendNick)
                && JceUtil.equals(this.iItemType, t.iItemType)
                && JceUtil.equals(this.iTreasureType, t.iTreasureType)
                && JceUtil.equals(this.sTreasureName, t.sTreasureName)
                && JceUtil.equals(this.iCountDown, t.iCountDown);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lQueneSize), JceUtil.hashCode(this.iState), JceUtil.hashCode(this.lSendUid), JceUtil.hashCode(this.sSendNick), JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.iTreasureType), JceUtil.hashCode(this.sTreasureName), JceUtil.hashCode(this.iCountDown)});
    }

    public void readFrom(JceInputStream _is) {
        this.lQueneSize = _is.read(this.lQueneSize, 0, false);
        this.iState = _is.read(this.iState, 1, false);
        this.lSendUid = _is.read(this.lSendUid, 2, false);
        this.sSendNick = _is.readString(3, false);
        this.iItemType = _is.read(this.iItemType, 4, false);
        this.iTreasureType = _is.read(this.iTreasureType, 5, false);
        this.sTreasureName = _is.readString(6, false);
        this.iCountDown = _is.read(this.iCountDown, 7, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lQueneSize, 0);
        _os.write(this.iState, 1);
        _os.write(this.lSendUid, 2);
        if (this.sSendNick != null) {
            _os.write(this.sSendNick, 3);
        }
        _os.write(this.iItemType, 4);
        _os.write(this.iTreasureType, 5);
        if (this.sTreasureName != null) {
            _os.write(this.sTreasureName, 6);
        }
        _os.write(this.iCountDown, 7);
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<TreasureUpdateNotice> CREATOR = new Parcelable.Creator<TreasureUpdateNotice>() {
        public TreasureUpdateNotice createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            TreasureUpdateNotice result = new TreasureUpdateNotice();
            result.readFrom(_is);
            return result;
        }

        public TreasureUpdateNotice[] newArray(int size) {
            return new TreasureUpdateNotice[size];
        }
    };

    public String className() {
        return "HUYA.TreasureUpdateNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TreasureUpdateNotice";
    }
}
