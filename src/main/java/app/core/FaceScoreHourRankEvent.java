package app.core;

/**
 * Asks for the face score (YanZhi) hour rank entrance.
 */
public class FaceScoreHourRankEvent {
}
