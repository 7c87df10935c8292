/*
 * Holds four numeric values of a game-end notice and converts them to and from Jce tagged bytes
 * and Android Parcels. writeTo puts each field under a fixed tag from 0 to 3, and readFrom reads
 * the same tags back, so the two methods must change together. Parcel support reuses that path:
 * writeToParcel stores the Jce bytes as one byte array, and CREATOR rebuilds an instance by
 * passing those bytes through readFrom. equals and hashCode cover the same four fields, so equal
 * objects get equal hashes.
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
 * 主持人游戏结束通知
 */
public class PresenterEndGameNotice extends JceStruct implements Cloneable,Parcelable{

    /**
     * Encoded under tag 0; the following fields take tags 1, 2 and 3 in declaration order in both
     * readFrom and writeTo.
     */
    public int iGameId = 0;

    public int iGameUnitId = 0;

    public int iGameResult = 0;

    public long lPid = 0L;

    /**
     * Leaves every field at zero; CREATOR starts from this state before readFrom fills the fields.
     */
    public PresenterEndGameNotice() {
    }
    public PresenterEndGameNotice(int iGameId, int iGameUnitId, int iGameResult, long lPid) {
        this.iGameId = iGameId;
        this.iGameUnitId = iGameUnitId;
        this.iGameResult = iGameResult;
        this.lPid = lPid;
    }
    public String className() {
        return "HUYA.PresenterEndGameNotice";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.PresenterEndGameNotice";
    }

    /**
     * Returns the result of super.clone; if that throws CloneNotSupportedException, the exception
     * is swallowed and null is returned, so callers can receive null.
     */
    public Object clone() {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
        }
        return o;
    }
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.iGameUnitId, "iGameUnitId");
        _ds.display(this.iGameResult, "iGameResult");
        _ds.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object obj){
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so an instance of a subclass never equals this one, even with
        // the same field values.
        if (null == obj || obj.getClass() != PresenterEndGameNotice.class) {
            return false;
        }
        PresenterEndGameNotice t = (PresenterEndGameNotice) obj;
        return true
        && JceUtil.equals(iGameId, t.iGameId)
        && JceUtil.equals(iGameUnitId, t.iGameUnitId)
        && JceUtil.equals(iGameResult, t.iGameResult)
        && JceUtil.equals(lPid, t.lPid)
        ;
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes in the same order that equals checks them; Arrays.hashCode
        // starts at 1 and, for each element, multiplies the running result by 31 and adds that
        // element.
        return Arrays.hashCode(new int[] {
        JceUtil.hashCode(iGameId)
        , JceUtil.hashCode(iGameUnitId)
        , JceUtil.hashCode(iGameResult)
        , JceUtil.hashCode(lPid)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The tag numbers here must match writeTo, or a value would land in the wrong field after
        // a round trip.
        this.iGameId = _is.read(iGameId, 0, false);
        this.iGameUnitId = _is.read(iGameUnitId, 1, false);
        this.iGameResult = _is.read(iGameResult, 2, false);
        this.lPid = _is.read(lPid, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // All four fields are written, zeros included, since primitive fields have no null case to
        // skip.
        _os.write(this.iGameId, 0);
        _os.write(this.iGameUnitId, 1);
        _os.write(this.iGameResult, 2);
        _os.write(this.lPid, 3);
    }


    @Override
    public int describeContents() {
        // Zero tells the Parcelable contract that the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo first, so the parcel carries the same bytes as the Jce form;
        // flags is not used.
        JceOutputStream oos=new JceOutputStream();
        this.writeTo(oos);
        parcel.writeByteArray(oos.toByteArray());
    }

    public static final Creator<PresenterEndGameNotice> CREATOR = new Creator<PresenterEndGameNotice>() {
        @Override
        public PresenterEndGameNotice createFromParcel(Parcel parcel) {
            // Must read the array that writeToParcel wrote, from the same position in the parcel.
            byte[] bytes=parcel.createByteArray();
            JceInputStream ois=new JceInputStream();
            ois.warp(bytes);
            // readFrom then overwrites this default instance's fields from the decoded bytes.
            PresenterEndGameNotice light=new PresenterEndGameNotice();
            light.readFrom(ois);
            return light;
        }

        @Override
        public PresenterEndGameNotice[] newArray(int size) {
            return new PresenterEndGameNotice[size];
        }
    };
}
