/*
 * Extends Koin parameters so a SavedStateHandle request is built from the CreationExtras, while
 * every other type resolves from the parameter values.
 */
package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

/**
 * A null parametersFactory starts the holder with an empty value list.
 */
class SavedStateViewModelFactory(parametersFactory: (() -> ParametersHolder)?, private val extras: CreationExtras) :
    ParametersHolder(parametersFactory?.invoke()?.values?.toMutableList() ?: mutableListOf()) {

    @Suppress("UNCHECKED_CAST")
    override fun <T> getOrNull(clazz: KClass<*>): T? {
        return if (clazz == SavedStateHandle::class) {
            extras.createSavedStateHandle() as T
        } else {
            super.getOrNull(clazz)
        }
    }

}
