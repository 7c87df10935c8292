package app.core;

/**
 * Server refusals of a begin-live notice (WupError codes).
 */
public enum ResultCodes2 {
    OVER_COUNT_LIMIT(1),
    OVER_FREQUENCY_LIMIT(2),
    OVER_LIMIT(3);

    private final int code;

    ResultCodes2(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
