package app.core;

/**
 * 空持有器
 *
 */
public class GetRoomIntroductionRequest {
}
