/*
 * Content observer that, on any change notification, passes its stored identifier id and
 * identifier to the PluginProcessor's updateIdentifier, or logs an error when it was built without
 * a client.
 */
package app.core;

import android.database.ContentObserver;
import android.util.Log;

/**
 * Notifies the identifier client when the observed identifier changes.
 */
public class IdentifierObserver extends ContentObserver {
    public PluginProcessor identifierClient;
    public int identifierId;
    public String identifier;

    public IdentifierObserver(PluginProcessor client, int identifierIdKey, String identifier) {
        // Without a Handler, onChange runs on the thread that delivers the notification.
        super(null);
        identifierClient = client;
        this.identifierId = identifierIdKey;
        this.identifier = identifier;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (identifierClient != null) {
            identifierClient.updateIdentifier(identifierId, identifier);
        } else {
            Log.e("VMS_SDK_Observer", "mIdentifierIdClient is null");
        }
    }
}
