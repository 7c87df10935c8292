package app.core;

/**
 * 一次日志收集的结果：打包出错时的错误码和信息，以及服务端的结果和反馈 id
 */
public class LogCollectCallback {

    public int errorCode;
    public int compressErrorCode;
    public String errorMessage;
    public int result;
    public String description;
    public String fbId;

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setCompressErrorCode(int compressErrorCode) {
        this.compressErrorCode = compressErrorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }
}
