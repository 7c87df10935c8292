package app.core;

/**
 * Sent by the lottery panel view when its fleet list is tapped.
 */
public class OpenLotteryFleetListEvent {
}
