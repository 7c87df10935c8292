/*
 * Lazily creates one instance of T with double-checked locking: the first getInstance argument
 * builds it, and later arguments are ignored.
 */
package com.duowan.monitor

//generic的一个简单调用
open class SingletonHolder<out T: Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                // Dropping the creator releases whatever its lambda captured.
                creator = null
                created
            }
        }
    }
}
