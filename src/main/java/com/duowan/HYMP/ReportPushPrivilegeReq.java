/*
 * Bundles a user descriptor, an int privilege flag word and a list of ReportTokenResult entries
 * for a request. Unlike its neighbouring message classes, it has two independent encodings.
 * writeTo and readFrom use JCE tags 0, 1 and 3, while the Parcelable path writes the three fields
 * straight to the Parcel, and the Parcel constructor reads them back in the same order. readFrom
 * relies on the static prototypes cache_tId and cache_vTokenResult, which every instance shares
 * and which are created on first use.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 上报安卓权限
 */
public class ReportPushPrivilegeReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ReportPushPrivilegeReq> CREATOR = new Parcelable.Creator<ReportPushPrivilegeReq>() {

        /**{@inheritDoc} **/
        public ReportPushPrivilegeReq[] newArray(int size) {
            return new ReportPushPrivilegeReq[size];
        }

        /**{@inheritDoc} **/
        public ReportPushPrivilegeReq createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor rather than to JCE, so this path never calls
            // readFrom.
            return new ReportPushPrivilegeReq(parcel);
        }
    };

    public BizUserId tId;
    public int iPrivilege;
    public ArrayList<ReportTokenResult> vTokenResult;

    public ReportPushPrivilegeReq() {
        tId = null;
        iPrivilege = 0;
        vTokenResult = null;
        // The defaults are null, 0 and null, so a freshly built request writes only tag 1 in
        // writeTo.
        setTId(null);
        setIPrivilege(iPrivilege);
        setVTokenResult(vTokenResult);
    }
    //YY用户信息
    //推送权限标志位
    //推送token验证列表
    public ReportPushPrivilegeReq(BizUserId bizuserid, int i, ArrayList<ReportTokenResult> arraylist) {
        tId = null;
        iPrivilege = 0;
        vTokenResult = null;
        setTId(bizuserid);
        setIPrivilege(i);
        setVTokenResult(arraylist);
    }

    /** {@inheritDoc} **/
    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException _ex) {
            return obj;
        }
    }//end of clone

    /** {@inheritDoc} **/
    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(tId, "tId");
        jcedisplayer.display(iPrivilege, "iPrivilege");
        jcedisplayer.display(vTokenResult, "vTokenResult");
    }//end of display

    /** {@inheritDoc} **/
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null != obj) {
            if (ReportPushPrivilegeReq.class != obj.getClass()) {

            }
            else {
                ReportPushPrivilegeReq reportpushprivilegereq = (ReportPushPrivilegeReq) obj;
                // Equality holds only when all three fields match; the ternary restates the &&
                // result unchanged.
                boolean flag = JceUtil.equals(tId, reportpushprivilegereq.tId) && JceUtil.equals(iPrivilege, reportpushprivilegereq.iPrivilege) && JceUtil.equals(vTokenResult, reportpushprivilegereq.vTokenResult)
                        ? true : false;
                return flag;
            }
        }
        return false;
    }//end of equals

    /**
     * Getter for 推送权限标志位
     * 
    
     */
    public int getIPrivilege() {
        return iPrivilege;
    }

    /**
     * Getter for YY用户信息
     * 
    
     */
    public BizUserId getTId() {
        return tId;
    }

    /**
     * Getter for 推送token验证列表
     * 
    
     */
    public ArrayList<ReportTokenResult> getVTokenResult() {
        return vTokenResult;
    }

    /** {@inheritDoc} **/
    public int hashCode() {
        int ai[] = new int[3];
        ai[0] = JceUtil.hashCode(tId);
        ai[1] = JceUtil.hashCode(iPrivilege);
        ai[2] = JceUtil.hashCode(vTokenResult);
        // The result is 29791 + 961*a + 31*b + c for the three field hashes; for example, a = 0, b
        // = 1, c = 0 gives 29822.
        return Arrays.hashCode(ai);
    }//end of hashCode

    /** {@inheritDoc} **/
    public void readFrom(JceInputStream jceinputstream) {
        if (null == cache_tId) {
            cache_tId = new BizUserId();
        }
        setTId(jceinputstream.read(cache_tId, 0, false));
        setIPrivilege(jceinputstream.read(iPrivilege, 1, false));
        // On the first call the list prototype is built with one default ReportTokenResult element
        // and then kept for all later reads by any instance.
        if (null == cache_vTokenResult) {
            cache_vTokenResult = new ArrayList<ReportTokenResult>();
            ReportTokenResult reporttokenresult = new ReportTokenResult();
            cache_vTokenResult.add(reporttokenresult);
        }
        // The list is read at tag 3, the same tag writeTo uses; neither side uses tag 2.
        setVTokenResult(jceinputstream.read(cache_vTokenResult, 3, false));
    }//end of readFrom

    /**
     * Setter for 推送权限标志位
     * 
    
     */
    public void setIPrivilege(int i) {
        iPrivilege = i;
    }//end of setIPrivilege

    /**
     * Setter for YY用户信息
     * 
    
     */
    public void setTId(BizUserId bizuserid) {
        tId = bizuserid;
    }//end of setTId

    /**
     * Setter for 推送token验证列表
     * 
    
     */
    public void setVTokenResult(ArrayList<ReportTokenResult> arraylist) {
        vTokenResult = arraylist;
    }//end of setVTokenResult

    /** {@inheritDoc} **/
    public void writeTo(JceOutputStream jceoutputstream) {
        if (null != tId) {
            jceoutputstream.write(tId, 0);
        }
        // iPrivilege is written at tag 1 on every call, even when it is 0, whereas the two
        // reference fields are skipped when null.
        jceoutputstream.write(iPrivilege, 1);
        if (null != vTokenResult) {
            jceoutputstream.write(vTokenResult, 3);
        }
    }//end of writeTo

    /** {@inheritDoc} **/
    public String className() {
        return "HYMP.ReportPushPrivilegeReq";
    }//end of className

    /** {@inheritDoc} **/
    public int describeContents() {
        return 0;
    }//end of describeContents

    /** {@inheritDoc} **/
    public String fullClassName() {
        return "com.duowan.HYMP.ReportPushPrivilegeReq";
    }//end of fullClassName

    public ReportPushPrivilegeReq(Parcel parcel) {
        tId = null;
        iPrivilege = 0;
        vTokenResult = null;
        // Reads must follow the order of writeToParcel: tId, then iPrivilege, then the typed list;
        // a reordering on either side would misread every later field.
        tId = (BizUserId) parcel.readParcelable(BizUserId.class.getClassLoader());
        iPrivilege = parcel.readInt();
        // Each element is rebuilt through ReportTokenResult.CREATOR, which calls that class's
        // Parcel constructor.
        vTokenResult = parcel.createTypedArrayList(ReportTokenResult.CREATOR);
    }

    /** {@inheritDoc} **/
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(tId, flags);
        parcel.writeInt(iPrivilege);
        // Each list element is written through its own writeToParcel, which is the counterpart of
        // createTypedArrayList above.
        parcel.writeTypedList(vTokenResult);
    }

    /**
     * Both caches are static and shared by all instances, and they stay null until the first
     * readFrom call.
     */
    public static BizUserId cache_tId;
    public static ArrayList<ReportTokenResult> cache_vTokenResult;

}//end of ReportPushPrivilegeReq
