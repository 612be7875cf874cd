/*
 * Gets a ViewModel of the given class from a Koin-backed ViewModelProvider tied to the caller's
 * store and creation extras. The id of a non-root scope becomes the provider key, so each such
 * scope keeps its own instance in the same store.
 */
package app.koin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.scope.Scope

fun <T: ViewModel> createViewModel(
    kclass: KClass<T>,
    viewModelStore: ViewModelStore,
    extras: CreationExtras,
    scope: Scope
): T {
    val javaClass = kclass.java
    val factory = KoinViewModelFactory(kclass, scope, null, null)
    val viewModelProvider = ViewModelProvider(viewModelStore, factory, extras)
    val scopeRef = if (!scope.isRoot) { scope.id } else ""
    // Only non-root scopes get a key, so each of them keeps its own instance
    val qualifier = if (!scope.isRoot) scopeRef else null
    // A null qualifier means the root scope, so the instance is keyed by its class alone.
    return if (qualifier != null)	{
        viewModelProvider.get(qualifier, javaClass)
    } else  {
        viewModelProvider.get(javaClass)
    }
}
