/*
 * Mutable holder for one request's servant, function name, request and response class names and
 * data payload, with a lazily created shared instance.
 */
package com.duowan.kiwi.ar.impl.unity.plugin;

public class U3DRequestInfo {

    /**
     * Public and non-final, so any code can replace or clear the shared instance; instance()
     * creates a new one only when it is null.
     */
    public static U3DRequestInfo _instance;

    public String servant;
    public String funcName;
    public String reqClass;
    public String rspClass;
    public String data;


    /**
     * Returns one shared object, so a caller setting fields overwrites whatever another caller
     * stored there earlier.
     */
    public static U3DRequestInfo instance() {
        if (_instance == null) {
            _instance = new U3DRequestInfo();
        }

        return _instance;
    }

    public String getData() {
        return data;
    }

    public String getFuncName() {
        return funcName;
    }

    public String getReqClass() {
        return reqClass;
    }

    public String getRspClass() {
        return rspClass;
    }

    public String getServant() {
        return servant;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public void setReqClass(String reqClass) {
        this.reqClass = reqClass;
    }

    public void setRspClass(String rspClass) {
        this.rspClass = rspClass;
    }

    public void setServant(String servant) {
        this.servant = servant;
    }


}
