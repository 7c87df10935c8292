/*
 * Keeps a target class so that getFromDataString can parse a JSON string into a T with Gson. It
 * returns null when parsing throws. Subclasses receive the parsed value in onResponse.
 */
package com.sydarel.inter;

import com.google.gson.Gson;

public abstract class IResponseCallBack<T> {
    public Class modelClass;

    public IResponseCallBack(Class modelClass) {
        this.modelClass = modelClass;
    }

    public abstract void onResponse(final T any);


    public T getFromDataString(final String dataSting) {
        T model = (T) parseJson(dataSting, modelClass);
        return model;
    }

    public static Object parseJson(String json, Class clazz){
        Object obj = null;
        try {
            obj = (new Gson()).fromJson( json , clazz );
        }catch (Exception e){
        }catch (Error e){
        }
        return obj;
    }
}
