/*
 * Empty marker class that carries no data, so only its type matters.
 */
package com.duowan.kiwi.interaction.api.events

class AdEvent
