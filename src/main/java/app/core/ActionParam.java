/*
 * Two static factories build an ActionParam through its setters: newInstance passes an action type
 * together with a URL, title name, description and file title, while newInstanceError passes only
 * an action type and an error type. setActionType returns the same instance, so it can start a
 * chain of calls. The other setters return nothing.
 */
package app.core;

public class ActionParam {
    public static ActionParam newInstance(int actionType, String urlContent, String titleName, String description, String fileTitle) {
        ActionParam actionParam = new ActionParam();
        actionParam.setActionType(actionType);
        actionParam.setUrlContent(urlContent);
        actionParam.setTitleName(titleName);
        actionParam.setDescription(description);
        actionParam.setFileTitle(fileTitle);
        return actionParam;
    }

    public static ActionParam newInstanceError(int actionType, int errorType) {
        ActionParam actionParam = new ActionParam();
        actionParam.setActionType(actionType);
        actionParam.setErrorType(errorType);
        return actionParam;
    }

    public ActionParam setActionType(int actionType) {
        return this;
    }

    public void setDescription(String description) {
    }

    public void setErrorType(int errorType) {
    }

    public void setFileTitle(String fileTitle) {
    }

    public void setTitleName(String titleName) {
    }

    public void setUrlContent(String urlContent) {
    }

    public ActionParam() {
    }
}
