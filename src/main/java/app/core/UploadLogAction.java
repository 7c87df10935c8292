/*
 * Describes an UploadLog action on the UPnP ConnectionManager service that carries feedback type,
 * content and uid as input arguments; the getters read those arguments back and may return null.
 */
package app.core;

import androidx.annotation.Nullable;

public class UploadLogAction extends UpnpAction {

    private static final String ACTION_METHOD = "UploadLog";


    private static final String FEEDBACK_TYPE = "feedBackType";
    private static final String CONTENT = "content";
    private static final String UID = "uid";

    public UploadLogAction(String feedBackType, String content, long uid) {

        super("urn:schemas-upnp-org:service:ConnectionManager:1", ACTION_METHOD);

        addInArgument(FEEDBACK_TYPE, feedBackType);
        addInArgument(CONTENT, content );
        // The uid is stored as its decimal string; for example, 42 becomes "42".
        addInArgument(UID, uid + "");
    }

    public UploadLogAction(String feedBackType, String content) {
        super("urn:schemas-upnp-org:service:ConnectionManager:1", ACTION_METHOD);
    }

    @Nullable
    public String getFeedBackType() {
        return getInArgument(FEEDBACK_TYPE);
    }

    @Nullable
    public String getContent() {
        return getInArgument(CONTENT);
    }

    @Nullable
    public String getUid() {
        return getInArgument(UID);
    }
}
