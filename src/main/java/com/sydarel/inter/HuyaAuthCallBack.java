/*
 * Turns a JSON string into a model of the class given at construction, using Gson, and passes it
 * to the subclass's hyCallBack. If parsing throws, hyCallBack receives null instead.
 */
package com.sydarel.inter;

import com.google.gson.Gson;

public abstract class HuyaAuthCallBack<T> {
    public Class modelClass;

    public HuyaAuthCallBack(Class modelClass) {
        this.modelClass = modelClass;
    }

    public abstract void hyCallBack(T t);

    public void hyCallBackData(String dataString) {
        T model = (T) parseJson(dataString, modelClass);
        hyCallBack(model);
    }

    public static Object parseJson(String json, Class clazz){
        Object obj = null;
        try {
            obj = (new Gson()).fromJson(json,clazz);
        }catch (Exception e){
        }catch (Error e){
        }
        return obj;
    }
}
