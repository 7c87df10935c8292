/*
 * Base callback that parses a raw JSON string into the class given to the constructor and hands
 * the result to the subclass's hyCallBack. Any Exception or Error during parsing yields null, so
 * hyCallBack may receive null.
 */
package com.sydarel;

import common.JsonUtils;

public abstract class HuyaAuthCallBack<T> {

    private Class modelClass;

    public HuyaAuthCallBack(Class clz) {
        this.modelClass = clz;
    }

    /**
     * 用于处理原始数据，并返回给callback
     */
    public void hyCallBackData(String result) {
        T curr = (T) parseJson(result,
                modelClass);
        hyCallBack(curr);
    }


    /**
     * 原始数据，解析，这里对内部错误进行捕捉，统一返回null
     */
    public static Object parseJson(String javaJson, Class classM) {
        try {
            Object model = JsonUtils.fromJson(javaJson, classM);
            return model;
        } catch (Exception err) {
            return null;
        } catch (Error err) {
            return null;
        }
    }


    /**
     * 用于给使用层
     * <p>
     * 返回数据可能为null，使用层注意判空
     */
    public abstract void hyCallBack(T model);

}
