package com.dallevex.pitaya.mvp.rx

/**
 * Rx 流里不能发 null，用它包一层以便也能发出“没有值”
 */
class Optional<T : Any> private constructor(private val value: T?) {

    val isPresent: Boolean get() = value != null

    fun get(): T = value ?: throw NoSuchElementException("No value present")

    fun orElse(other: T?): T? = value ?: other

    override fun equals(other: Any?): Boolean = other is Optional<*> && other.value == value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = if (value != null) "Optional[$value]" else "Optional.empty"

    companion object {
        private val EMPTY = Optional<Any>(null)

        @JvmStatic
        fun <T : Any> of(value: T): Optional<T> = Optional(value)

        @JvmStatic
        fun <T : Any> ofNullable(value: T?): Optional<T> = if (value == null) empty() else Optional(value)

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T : Any> empty(): Optional<T> = EMPTY as Optional<T>
    }
}
