/*
 * Lets a ViewModel declare a repository property by delegation. The repository class comes from
 * the reified type, and RepositoryLazy defers creating it until first use.
 */
package com.duowan.kiwi.mvvm.extention

import androidx.annotation.MainThread
import com.duowan.kiwi.mvvm.repository.AbstractRepository
import com.duowan.kiwi.mvvm.viewmodel.BaseViewModel

/**
 * 在ViewModel中获取到IoC对象
 *
 * VM：Repository class
 */
@MainThread
inline fun <reified VM : AbstractRepository> BaseViewModel.lazyRepository(): RepositoryLazy<VM> {
    return RepositoryLazy<VM>(this, VM::class)
}
