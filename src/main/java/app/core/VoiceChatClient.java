package app.core;

import com.dallevex.mint.client.base.BaseClient;

/**
 * The voice chat room's media client: the media SDK's client (capture, encode, upload and the
 * cloud mix task) as the voice chat live drives it.
 */
public class VoiceChatClient extends BaseClient {
}
