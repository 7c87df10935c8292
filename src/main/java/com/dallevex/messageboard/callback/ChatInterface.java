/*
 * Holder interface whose nested ChatMessage2 carries one chat line's user id, type, nickname and
 * content, all set by its constructor.
 */
package com.dallevex.messageboard.callback;

public interface ChatInterface {

    class ChatMessage2
    {
        public long userId;
        public int type;
        public String nickName;
        public String content;

        public ChatMessage2( long userId, int type, String nickName, String content)
        {
            this.userId = userId;
            this.type = type;
            this.nickName = nickName;
            this.content = content;
        }
    }
}
