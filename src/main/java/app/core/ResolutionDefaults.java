package app.core;

/**
 * Resolution levels LiveSPConfig falls back to when none is stored: the HD level (2) for
 * phone and PC live, the game high level (4) for game live, the same levels ResolutionOptions2
 * falls back to.
 */
public class ResolutionDefaults {

    public static final int resolution = 2;

    public static final int gameResolution = 4;

    public static final int pcResolution = 2;

    public static final int pcGameResolution = 4;
}
