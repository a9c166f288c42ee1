/*
 * Supplies a name either as a fixed string or from a property, where the property's RegistryName
 * annotation value overrides its declared name.
 */
package uwu.serenity.kritter.api.builders

import kotlin.reflect.KProperty
import kotlin.reflect.full.findAnnotation

sealed interface NameProvider {
    fun get(property: KProperty<*>? = null): String
    data class Literal(val string: String) : NameProvider {
        override fun get(property: KProperty<*>?): String = string
    }
    data object Deferred : NameProvider {
        /**
         * Needs a non-null property; the default null argument throws NullPointerException here.
         */
        override fun get(property: KProperty<*>?): String =
            property!!.findAnnotation<RegistryName>()?.value ?: property.name
    }
}
