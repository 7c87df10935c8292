/*
 * Forwards pin code requests and responses to a parser chosen at construction: a conference
 * variant when SdkEnvironment reports the conference SDK, otherwise a default one built from the
 * context.
 */
package app.core;

import android.content.Context;

public class PinCodeParserProxy implements PinCodeParser {

    public PinCodeParser delegate = null;

    public PinCodeParserProxy(Context context) {
        if (delegate != null) {
            LogFacade3.logInfo("PinCodeParser", "PinCodeParser is initiated");
        } else if (SdkEnvironment.isConferenceSDK()) {
            delegate = new ConferencePinCodeParser();
        } else {
            delegate = new DefaultPinCodeParser(context);
        }
    }

    @Override
    public void handleRequest(PinCodeRequest request) {
        // The null check makes both handlers no-ops while delegate is null.
        if (delegate != null) {
            delegate.handleRequest(request);
        }
    }

    @Override
    public void handleResponse(PinCodeResponse response) {
        if (delegate != null) {
            delegate.handleResponse(response);
        }
    }
}
