/*
 * Carries an immutable envelope string and body string, and can parse the body as a JSON object.
 */
package app.core;

import android.text.TextUtils;

import org.json.JSONObject;

public final class Letter{

    public final String envelope;
    public final String body;


    public Letter(String envelope, String body) {
        this.envelope = envelope;
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public String getEnvelope() {
        return envelope;
    }

    /**
     * Returns null when the body is null or empty, or when parsing throws; the exception goes to
     * ErrorLogger instead of propagating.
     */
    public JSONObject getBodyJson() {
        JSONObject ret = null;
        if (!TextUtils.isEmpty(body)) {
            try {
                ret = new JSONObject(body);
            } catch (Exception e) {
                ErrorLogger.logError(e);
            }
        }
        return ret;
    }

    @Override
    public String toString() {
        return String.format("<Letter envelop=%s body=%s>", envelope, body);
    }
}
