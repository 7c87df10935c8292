package app.core;

/**
 * One speed-up start or stop, as reported: request details, carrier, result code and message.
 */
public class SpeedUpReportData {
    public String action = "";
    public int bitRate;
    public String sourceIp = "";
    public String destinationIp = "";
    public String phoneNumber = "";
    public String speedUpType = "";
    public String correlationId = "";
    public int resultCode;
    public String message = "";

    public void setAction(String action) {
        this.action = action;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public void setSourceIp(String sourceIp) {
        this.sourceIp = sourceIp;
    }

    public void setDestinationIp(String destinationIp) {
        this.destinationIp = destinationIp;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSpeedUpType(String speedUpType) {
        this.speedUpType = speedUpType;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return action + ",type=" + speedUpType + ",code=" + resultCode + ",msg=" + message
                + ",bitRate=" + bitRate + ",src=" + sourceIp + ",dst=" + destinationIp
                + ",correlationId=" + correlationId;
    }
}
