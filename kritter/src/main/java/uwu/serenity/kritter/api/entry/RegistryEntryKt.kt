@file:JvmName("RegistryEntryKt")

package uwu.serenity.kritter.api.entry

import kotlin.reflect.KProperty0
import kotlin.reflect.jvm.isAccessible

/**
 * Null when the property's delegate is absent or is not a RegistryEntry.
 */
fun <T> KProperty0<T>.getEntry(): RegistryEntry<T>? =
  (apply { isAccessible = true }.getDelegate() as? RegistryEntry<T>)

fun <T> KProperty0<T>.getEntryOrThrow(): RegistryEntry<T> =
  getEntry() ?: error("Not a registry entry")
