package dev.dorraro.cynosure.utils

import java.util.WeakHashMap
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property stored per receiver in a weak map; receivers with nothing stored read [default]. */
fun <V> mapBacked(default: V): ReadWriteProperty<Any?, V> = object : ReadWriteProperty<Any?, V> {
    private val values = WeakHashMap<Any?, V>()

    override fun getValue(thisRef: Any?, property: KProperty<*>): V = values.getOrDefault(thisRef, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        values[thisRef] = value
    }
}
