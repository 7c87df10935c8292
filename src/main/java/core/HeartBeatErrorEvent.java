package core;

/**
 * The presenter heartbeat was refused by the server (WupError 913); the begin-live side reports
 * the live as broken.
 */
public class HeartBeatErrorEvent {
}
