/*
 * Holds one welfare entry for a game: an id, a game id, a type, a name, start and end times, a
 * picture value and a list of GameInnerWelfareItem entries. It encodes and decodes these with JCE
 * tagged encoding. writeTo emits each field under a fixed tag from 0 to 7, and readFrom reads the
 * same tags back, so the two must stay in step with each other and with any peer that decodes the
 * bytes. The Parcelable methods reuse that path: writeToParcel encodes with writeTo and stores the
 * byte array, and CREATOR wraps the array and decodes it into a fresh instance with readFrom.
 * equals, hashCode and display all walk the same eight fields.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public class GameInnerWelfare extends JceStruct implements Cloneable, Parcelable{

    public long id = 0;

    public int gameId = 0;

    public int type = 0;

    public String welfareName = "";

    public int startTime = 0;

    public int endTime = 0;

    public int giftPic = 0;

    public ArrayList<GameInnerWelfareItem> items = null;

    /**
     * Passes each field's own initializer back through its setter, so a new instance holds zeros,
     * an empty name and a null items list.
     */
    public GameInnerWelfare() {
        this.setId(this.id);
        this.setGameId(this.gameId);
        this.setType(this.type);
        this.setWelfareName(this.welfareName);
        this.setStartTime(this.startTime);
        this.setEndTime(this.endTime);
        this.setGiftPic(this.giftPic);
        this.setItems(this.items);
    }

    /**
     * Decoding template shared by every instance; readFrom creates it once, on first use, and
     * hands it to the stream for tag 7.
     */
    public static ArrayList<GameInnerWelfareItem> cache_items = null;

    public GameInnerWelfare(long id, int gameId, int type, String welfareName, int startTime, int endTime, int giftPic, ArrayList<GameInnerWelfareItem> items) {
        this.setId(id);
        this.setGameId(gameId);
        this.setType(type);
        this.setWelfareName(welfareName);
        this.setStartTime(startTime);
        this.setEndTime(endTime);
        this.setGiftPic(giftPic);
        this.setItems(items);
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameInnerWelfare";
    }

    public String className() {
        return "GameCenter.GameInnerWelfare";
    }

    /**
     * super.clone() copies the fields but not the objects they refer to, so the copy and the
     * original share the same items list and item objects; the method returns null if
     * CloneNotSupportedException is thrown.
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
        _ds.display(this.id, "id");
        _ds.display(this.gameId, "gameId");
        _ds.display(this.type, "type");
        _ds.display(this.welfareName, "welfareName");
        _ds.display(this.startTime, "startTime");
        _ds.display(this.endTime, "endTime");
        _ds.display(this.giftPic, "giftPic");
        _ds.display(this.items, "items");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        // Requires the exact class, so an instance of a subclass never equals a GameInnerWelfare
        // even when all fields match.
        if (_o.getClass() != GameInnerWelfare.class) {
            return false;
        }

        GameInnerWelfare _t = (GameInnerWelfare) _o;
        return JceUtil.equals(this.id, _t.id) 
        && JceUtil.equals(this.gameId, _t.gameId) 
        && JceUtil.equals(this.type, _t.type) 
        && JceUtil.equals(this.welfareName, _t.welfareName) 
        && JceUtil.equals(this.startTime, _t.startTime) 
        && JceUtil.equals(this.endTime, _t.endTime) 
        && JceUtil.equals(this.giftPic, _t.giftPic) 
        && JceUtil.equals(this.items, _t.items);
    }

    @Override
    public int hashCode() {
        // Folds the fields that equals compares, in the same order, as _r = 31 * _r + h; with a
        // single field of hash h the result would be 31 + h, and each further field multiplies the
        // running value by 31 again.
        int _r = 1;
        _r = 31 * _r + JceUtil.hashCode(this.id);
        _r = 31 * _r + JceUtil.hashCode(this.gameId);
        _r = 31 * _r + JceUtil.hashCode(this.type);
        _r = 31 * _r + JceUtil.hashCode(this.welfareName);
        _r = 31 * _r + JceUtil.hashCode(this.startTime);
        _r = 31 * _r + JceUtil.hashCode(this.endTime);
        _r = 31 * _r + JceUtil.hashCode(this.giftPic);
        _r = 31 * _r + JceUtil.hashCode(this.items);
        return _r;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the field's current value as its default, so a tag missing
        // from the input leaves that field unchanged.
        this.setId(_is.read(this.id, 0, false));
        this.setGameId(_is.read(this.gameId, 1, false));
        this.setType(_is.read(this.type, 2, false));
        this.setWelfareName(_is.readString(3, false));
        this.setStartTime(_is.read(this.startTime, 4, false));
        this.setEndTime(_is.read(this.endTime, 5, false));
        this.setGiftPic(_is.read(this.giftPic, 6, false));

        // The single placeholder element tells the stream which element type to build for the
        // list, since ArrayList's generic type is erased at runtime.
        if (null == cache_items) {
            cache_items = new ArrayList<GameInnerWelfareItem>();
            GameInnerWelfareItem tempclass1 = new GameInnerWelfareItem();
            cache_items.add(tempclass1);
        }
        this.setItems(_is.read(cache_items, 7, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        _os.write(this.gameId, 1);
        _os.write(this.type, 2);
        // A null name or a null list is left out rather than written, so its tag is absent from
        // the output.
        if (this.welfareName != null) {
            _os.write(this.welfareName, 3);
        }
        _os.write(this.startTime, 4);
        _os.write(this.endTime, 5);
        _os.write(this.giftPic, 6);
        if (null != this.items) {
            _os.write(this.items, 7);
        }
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getGameId() {
        return this.gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWelfareName() {
        return this.welfareName;
    }

    public void setWelfareName(String welfareName) {
        this.welfareName = welfareName;
    }

    public int getStartTime() {
        return this.startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return this.endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getGiftPic() {
        return this.giftPic;
    }

    public void setGiftPic(int giftPic) {
        this.giftPic = giftPic;
    }

    public ArrayList<GameInnerWelfareItem> getItems() {
        return this.items;
    }

    public void setItems(ArrayList<GameInnerWelfareItem> items) {
        this.items = items;
    }


	 @Override
	 public int describeContents() {
	     return 0;
	 }

	 @Override
	 public void writeToParcel(Parcel dest, int flags) {
		 // Encodes into a fresh JCE stream and writes the bytes as one byte array;
		 // createFromParcel reads them back with createByteArray, so the two calls must stay
		 // paired.
		 JceOutputStream _os = new JceOutputStream();
		 this.writeTo(_os);
		 dest.writeByteArray(_os.toByteArray());
	 }

	 public static final Creator<GameInnerWelfare> CREATOR = new Creator<GameInnerWelfare>() {

	     @Override
	     public GameInnerWelfare createFromParcel(Parcel parcel) {
	    	 byte[] _data = parcel.createByteArray();
	    	 JceInputStream _is = new JceInputStream();
	    	 _is.warp(_data);
	    	 GameInnerWelfare _tmp = new GameInnerWelfare();
	    	 _tmp.readFrom(_is);
	    	 return _tmp;
	     }

	     @Override
	     public GameInnerWelfare[] newArray(int size) {
	         return new GameInnerWelfare[size];
	     }
	 };

}
