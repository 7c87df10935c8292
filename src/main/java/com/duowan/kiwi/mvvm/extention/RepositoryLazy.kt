/*
 * Lazy delegate that calls the owning ViewModel's createRepository with the given class on the
 * first read of value. It caches the result, and later reads return that same instance.
 */
package com.duowan.kiwi.mvvm.extention

import com.duowan.kiwi.mvvm.repository.AbstractRepository
import com.duowan.kiwi.mvvm.viewmodel.BaseViewModel
import kotlin.Lazy
import kotlin.reflect.KClass

class RepositoryLazy<VM : AbstractRepository>(
    private val baseViewModel: BaseViewModel,
    private val repositoryClass: KClass<VM>
) : Lazy<VM> {

    private var cached: VM? = null

    /**
     * This is true only after value has been read once.
     */
    override fun isInitialized(): Boolean = cached != null

    override val value: VM
        get() {
            val repo = cached
            if (repo != null) return repo
            val newCache = baseViewModel.createRepository(repositoryClass.java)
            cached = newCache
            return newCache
        }
}
