/*
 * Implements JsonConverter with Gson. A fresh default Gson instance is built on every call, both
 * to serialize an object and to parse a string into the given type.
 */
package app.core;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonJsonParser implements JsonConverter {
    @Override
    public String toJsonString(Object param) {
        return new Gson().toJson(param);
    }

    @Override
    public <T> T parseObject(String jsonObj, Type classOfT) {
        return new Gson().fromJson(jsonObj, classOfT);
    }
}
