package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

/**
 * Stand-in for the carrier one-tap login SDK's result listener (com.cmic.sso), which no registry
 * serves.
 */
public interface TokenListener {
    void onGetTokenComplete(JSONObject response);
}
