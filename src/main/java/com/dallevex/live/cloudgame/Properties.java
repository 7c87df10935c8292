/*
 * Holds a dynamic string property keyed extCloudGame and keeps a list of ExtCloudGameModel parsed
 * from it in a static field. Setting the property parses the JSON into that field first and then
 * stores the raw string. The getter returns the cached list. Both the setter and the getter lock
 * on the Properties class, so a read never overlaps a parse.
 */
package com.dallevex.live.cloudgame;

import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.StringProperty;
import com.duowan.auk.util.L;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Properties {

    /**
     * Null until a parse has stored a result, and left as it was when the JSON is malformed.
     */
    public static List<ExtCloudGameModel> extCloudGameModelList;

    public static final StringProperty extCloudGameProperty = new StringProperty("", "extCloudGame") {
        @Override
        public boolean set(String value) {
            synchronized (Properties.class) {
                L.info("CloudGame", "extCloudGame dynamic:" + value);
                try {
                    // A syntax error is only logged, so the previous list stays cached while the
                    // new string is still stored below.
                    setExtCloudGameModelList((List<ExtCloudGameModel>) new Gson().fromJson(value, new TypeToken<CopyOnWriteArrayList<ExtCloudGameModel>>() {
                    }.getType()));
                } catch (JsonSyntaxException e) {
                    L.info("CloudGame", "getExtCloudGameModel error because value is not json:" + value);
                }
            }
            return super.set(value);
        }
    };

    static {
        // 注册低延迟开关配置
        new BooleanProperty(true, "cloudGameExtraLowLatency");
    }



    /**
     * Assigns without taking the class lock and returns its argument unchanged.
     */
    public static List setExtCloudGameModelList(List originExtCloudGameModelList) {
        extCloudGameModelList = originExtCloudGameModelList;
        return originExtCloudGameModelList;
    }

    public static List<ExtCloudGameModel> getExtCloudGameModelList() {
        synchronized (Properties.class) {
            if (extCloudGameModelList == null) {
                // Reads the property once and then re-checks the field, returning null if it is
                // still unset.
                extCloudGameProperty.get();
                if (null == extCloudGameModelList){
                    return null;
                }
            }
            return extCloudGameModelList;
        }
    }
}
