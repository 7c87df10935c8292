package app.core;

/**
 * Parameter holder whose setters keep nothing, so every value passed to the factories is dropped.
 */
public class ActionParam {
    public static ActionParam newInstance(int i, String str, String str2, String str3, String str4) {
        ActionParam actionParam = new ActionParam();
        actionParam.setActionType(i);
        actionParam.setUrlContent(str);
        actionParam.setTitleName(str2);
        actionParam.setDescription(str3);
        actionParam.setFileTitle(str4);
        return actionParam;
    }

    /**
     * Only the action and error types are passed on; URL, title, description and file title are
     * never set.
     */
    public static ActionParam newInstanceError(int i, int i2) {
        ActionParam actionParam = new ActionParam();
        actionParam.setActionType(i);
        actionParam.setErrorType(i2);
        return actionParam;
    }

    /**
     * Returns this so calls can be chained, but the type is not stored.
     */
    public ActionParam setActionType(int i) {
        return this;
    }

    public void setDescription(String str) {
    }

    public void setErrorType(int i) {
    }

    public void setFileTitle(String str) {
    }

    public void setTitleName(String str) {
    }

    public void setUrlContent(String str) {
    }

    public ActionParam() {
    }
}
