/*
 * Carries one edit request for a virtual actor: the actor, a list of edit items, a context id and
 * an integer operation kind. The fields map to Jce tags 0 to 3 in declaration order, and writeTo,
 * readFrom and display all walk them in that order. Decoding the list depends on the static
 * cache_vecEditItem sample, which readFrom builds on first use. Parcelling stores the same Jce
 * encoding as one byte array.
 */
package com.duowan.HuyaVirtualActor;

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
 * 操作信息
 */
public class HuyaVirtualActorOperateInfos extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes the byte array written by writeToParcel; the parcel must hold exactly that array at
     * this position.
     */
    public static final Parcelable.Creator<HuyaVirtualActorOperateInfos> CREATOR = new Parcelable.Creator<HuyaVirtualActorOperateInfos>() {
        public HuyaVirtualActorOperateInfos createFromParcel(Parcel _os) {
            byte[] data = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            HuyaVirtualActorOperateInfos _obj = new HuyaVirtualActorOperateInfos();
            _obj.readFrom(_is);
            return _obj;
        }

        public HuyaVirtualActorOperateInfos[] newArray(int size) {
            return new HuyaVirtualActorOperateInfos[size];
        }
    };

    public String actorId = ""; //@tag:0 虚拟人Id
    public ArrayList<HuyaVirtualActorEditItem> vecEditItem = null; //@tag:1 操作项
    public String contextId = ""; //@tag:2 上下文Id
    public int operation = 0; //@tag:3 操作类别

    public HuyaVirtualActorOperateInfos() {
    }

    public HuyaVirtualActorOperateInfos(String actorId, ArrayList<HuyaVirtualActorEditItem> vecEditItem, String contextId, int operation) {
        this.actorId = actorId;
        this.vecEditItem = vecEditItem;
        this.contextId = contextId;
        this.operation = operation;
    }

    /**
     * Shallow copy, so the edit item list is shared with the original. Because the class
     * implements Cloneable the catch branch should not run; if it did, null would be returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(actorId, "actorId");
        _ds.display(vecEditItem, "vecEditItem");
        _ds.display(contextId, "contextId");
        _ds.display(operation, "operation");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Exact class match, so subclasses never compare equal.
        if (HuyaVirtualActorOperateInfos.class != o.getClass()) {
            return false;
        }
        HuyaVirtualActorOperateInfos t = (HuyaVirtualActorOperateInfos) o;
        return JceUtil.equals(actorId, t.actorId) && JceUtil.equals(vecEditItem, t.vecEditItem) && JceUtil.equals(contextId, t.contextId) && JceUtil.equals(operation, t.operation);
    }

    public String getActorId() {
        return actorId;
    }

    public String getContextId() {
        return contextId;
    }

    public int getOperation() {
        return operation;
    }

    public ArrayList<HuyaVirtualActorEditItem> getVecEditItem() {
        return vecEditItem;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects produce equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(actorId), JceUtil.hashCode(vecEditItem), JceUtil.hashCode(contextId), JceUtil.hashCode(operation)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read in ascending order from 0 to 3, the same order writeTo uses.
        setActorId(_is.readString(0, false));
        // The one-element sample tells the reader which element type to create; it is built once
        // and shared by every instance.
        if (cache_vecEditItem == null) {
            cache_vecEditItem = new ArrayList<>();
            cache_vecEditItem.add(new HuyaVirtualActorEditItem());
        }
        setVecEditItem(_is.read(cache_vecEditItem, 1, false));
        setContextId(_is.readString(2, false));
        // The current operation is the fallback, so a missing tag 3 keeps the existing value,
        // which is 0 on a new object.
        setOperation(_is.read(operation, 3, false));
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public void setVecEditItem(ArrayList<HuyaVirtualActorEditItem> vecEditItem) {
        this.vecEditItem = vecEditItem;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null strings and a null list are left out of the stream; operation is a primitive, so
        // tag 3 appears in every encoding.
        if (null != actorId) {
            _os.write(actorId, 0);
        }
        if (null != vecEditItem) {
            _os.write(vecEditItem, 1);
        }
        if (null != contextId) {
            _os.write(contextId, 2);
        }
        _os.write(operation, 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serialises through writeTo and stores the bytes as one array, which CREATOR reads back.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "HuyaVirtualActor.HuyaVirtualActorOperateInfos";
    }

    public String fullClassName() {
        return "com.duowan.HuyaVirtualActor.HuyaVirtualActorOperateInfos";
    }

    public static ArrayList<HuyaVirtualActorEditItem> cache_vecEditItem;
}
