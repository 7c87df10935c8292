/*
 * Unchecked ad error that carries either a status code or the request URL, depending on the
 * constructor; the other constructors leave statusCode at 0 and reqUrl null.
 */
package com.dallevex.adbusiness.toolbox;

public class AdBaseException extends RuntimeException {
    
    public int statusCode;
    public String reqUrl;

    public String getReqUrl() {
        return reqUrl;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Leaves reqUrl null, whereas the (String, String) overload below instead leaves statusCode at
     * 0.
     */
    public AdBaseException(int statusCode, String errorMsg) {
        super(errorMsg);
        this.statusCode = statusCode;
    }

    public AdBaseException(String reqUrl, String errorMsg) {
        super(errorMsg);
        this.reqUrl = reqUrl;
    }

    public AdBaseException() {
        super();
    }

    public AdBaseException(String message) {
        super(message);
    }

    public AdBaseException(Throwable cause) {
        super(cause);
    }

    public AdBaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
