/*
 * An IllegalStateException subtype with no message or cause, identified only by its type.
 */
package com.dallevex.pitaya.accompany.api.secorder

class PunishException : IllegalStateException()
