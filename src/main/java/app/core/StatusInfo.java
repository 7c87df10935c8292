package app.core;

/**
 * Mutable holder for a status code and message. The code stays 0 and the message stays null until
 * the setters are called.
 */
public class StatusInfo {
    public int statusCode;
    public String statusMessage;

    public StatusInfo() {
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public String getStatusMessage() {
        return this.statusMessage;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }
}
