/*
 * Holds the summary shown for a letter conversation entrance: text, unread flag, unread count and
 * timestamp, with a fluent Builder. Each Builder setter stores its value and returns the same
 * builder so calls chain, and fields left unset keep the defaults declared on the Builder when
 * build creates the entrance.
 */
package com.dallevex.kiwi.loveletter.api.entity

data class LetterConversationEntrance constructor(
    val content: CharSequence,
    val isUnRead: Boolean,
    val unReadCount: Int,
    val timestamp: Long
) {

    class Builder {
        var content: CharSequence = ""
        var isUnRead = false
        var unReadCount = 0
        var timestamp = 0L

        fun content(content: CharSequence): Builder {
            this.content = content
            return this
        }

        fun isUnRead(isUnRead: Boolean): Builder {
            this.isUnRead = isUnRead
            return this
        }

        fun unReadCount(unReadCount: Int): Builder {
            this.unReadCount = unReadCount
            return this
        }

        fun timestamp(timestamp: Long): Builder {
            this.timestamp = timestamp
            return this
        }

        /**
         * Reads the builder's current values into a new entrance, so changing the builder
         * afterwards leaves entrances already built as they were.
         */
        fun build(): LetterConversationEntrance {
            return LetterConversationEntrance(
                content, isUnRead, unReadCount, timestamp
            )
        }
    }
}
