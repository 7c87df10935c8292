package app.core;

import com.duowan.HYAction.AIPartnerChat;

/**
 * Keys of the extras the AI chat page is started with: the parameter names of the aipartnerchat
 * action, read once from a single AIPartnerChat instance.
 */
public final class AiChatKeys {
    private static final AIPartnerChat ACTION = new AIPartnerChat();

    public static final String SESSION_ID = ACTION.sessionid;
    public static final String TITLE = ACTION.title;
    public static final String ICON = ACTION.icon;
    public static final String MOMENT_ID = ACTION.momid;
    public static final String SEND_MESSAGE = ACTION.message;
}
