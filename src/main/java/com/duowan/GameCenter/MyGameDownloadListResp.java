/*
 * Holds a GameCeterResponse and a list of MyGameReserveListDetail entries as a nullable JCE struct
 * that can also be parceled. writeTo emits only the non-null fields under tags 0 and 1, and
 * readFrom reads both tags as optional. Decoding goes through the static cache_response and
 * cache_gameDetailList. These are built on first use and shared by all instances as templates for
 * the stream's read calls. Parceling wraps the same JCE bytes in a single byte array.
 */
package com.duowan.GameCenter;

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

public class MyGameDownloadListResp extends JceStruct implements Cloneable, Parcelable {
    //返回数据
    @Nullable
    public GameCeterResponse response;
    //结果
    @Nullable
    public ArrayList<MyGameReserveListDetail> gameDetailList;

    /**
     * Both name methods return fixed strings, so renaming the class does not change them.
     */
    public String className() {
        return "GameCenter.MyGameDownloadListResp";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.MyGameDownloadListResp";
    }

    public MyGameDownloadListResp() {
        this.response = null;
        this.gameDetailList = null;
    }

    public MyGameDownloadListResp(GameCeterResponse response, ArrayList<MyGameReserveListDetail> gameDetailList) {
        this.response = response;
        this.gameDetailList = gameDetailList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null != obj) {
            Class<?> myClass = obj.getClass();
            // Requires the exact class, then compares both fields with JceUtil.equals; hashCode
            // uses the same two fields.
            if (MyGameDownloadListResp.class == myClass) {
                MyGameDownloadListResp other = (MyGameDownloadListResp) obj;
                return JceUtil.equals(this.response, other.response) && JceUtil.equals(this.gameDetailList, other.gameDetailList);
            }
        }
        return false;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, it is swallowed and null is
            // returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Skipping a null field leaves its tag out entirely, which readFrom tolerates since both
        // reads are optional.
        if (null != this.response) {
            jceOutputStream.write(this.response, 0);
        }
        if (null != this.gameDetailList) {
            jceOutputStream.write(this.gameDetailList, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Created only while still null, so only the first readFrom in the process allocates it.
        if (null == cache_response) {
            cache_response = new GameCeterResponse();
        }
        this.response = jceInputStream.read(cache_response, 0, false);
        if (null == cache_gameDetailList) {
            // One sample MyGameReserveListDetail goes in the template so the element type survives
            // generic erasure.
            cache_gameDetailList = new ArrayList<MyGameReserveListDetail>();
            MyGameReserveListDetail tempElement = new MyGameReserveListDetail();
            cache_gameDetailList.add(tempElement);
        }
        // The field takes whatever read returns; the template is passed only as an argument.
        this.gameDetailList = jceInputStream.read(cache_gameDetailList, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _sbor = new JceDisplayer(sb, level);
        _sbor.display(this.response, "response");
        _sbor.display(this.gameDetailList, "gameDetailList");
    }

    @Override
    public int hashCode() {
        // Gives 961+31*h0+h1 for the field hashes h0 of response and h1 of gameDetailList.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.gameDetailList)});
    }

    public static GameCeterResponse cache_response;
    public static ArrayList<MyGameReserveListDetail> cache_gameDetailList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _sos = new JceOutputStream();
        this.writeTo(_sos);
        parcel.writeByteArray(_sos.toByteArray());
    }

    public static final Creator<MyGameDownloadListResp> CREATOR = new Creator<MyGameDownloadListResp>() {

        public MyGameDownloadListResp createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream jic = new JceInputStream();
            jic.warp(_data);
            MyGameDownloadListResp _object = new MyGameDownloadListResp();
            _object.readFrom(jic);
            return _object;
        }

        public MyGameDownloadListResp[] newArray(int size) {
            return new MyGameDownloadListResp[size];
        }
    };

}
