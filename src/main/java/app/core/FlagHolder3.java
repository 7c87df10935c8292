package app.core;

public class FlagHolder3 {

    public FlagHolder3(boolean isHD) {
    }
}
