// Stand-in for the game's identifiers, resource keys, holders and registries.
package net.minecraft

import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import java.util.Optional

data class class_2960(val namespace: String, val path: String) {
    /**
     * Splits at the first colon and checks no characters, so upper case or spaces pass; the game's
     * identifier throws on such text.
     */
    constructor(id: String) : this(id.substringBefore(':', "minecraft"), id.substringAfter(':'))

    fun m_135815_() = path
    override fun toString() = "$namespace:$path"

    companion object {
        @JvmField val field_25139: Codec<class_2960> = Codec.STRING.flatXmap({ DataResult.success(class_2960(it)) }, { DataResult.success(it.toString()) })
    }
}

data class class_5321<T>(private val registry: class_2960, private val location: class_2960) {
    fun method_29177() = location
    fun method_41185() = registry
    fun m_135782_() = location
    fun m_211136_() = registry
    override fun toString() = "ResourceKey[$registry / $location]"

    companion object {
        @JvmStatic
        fun <T> method_29179(registry: class_5321<out class_2378<T>>, id: class_2960) = class_5321<T>(registry.location, id)
        @JvmStatic
        fun <T> m_135785_(registry: class_5321<out class_2378<T>>, id: class_2960) = method_29179(registry, id)
    }
}

data class class_6880<T>(val key: class_5321<T>, val value: T) {
    fun method_40225(key: class_5321<T>) = this.key == key
}

open class class_2378<T>(val key: class_5321<out class_2378<T>>) {
    private val byId = LinkedHashMap<class_2960, T>()
    val tags = HashMap<net.minecraft.tags.TagKey<T>, MutableSet<class_6880<T>>>()

    fun method_10223(id: class_2960): T? = byId[id]
    fun method_29113(value: T?): Optional<class_5321<T>> =
        Optional.ofNullable(byId.entries.firstOrNull { it.value === value }?.let { class_5321.method_29179(key, it.key) })
    fun method_31189(key: class_5321<T>): Optional<T & Any> = Optional.ofNullable(byId[key.method_29177()])
    fun method_40264(key: class_5321<T>): Optional<class_6880<T>> = method_31189(key).map { class_6880<T>(key, it) }
    fun m_7804_(id: class_2960) = id in byId
    fun m_7745_(id: class_2960) = method_10223(id)
    fun m_7981_(value: T): class_2960 = m_7854_(value).get().method_29177()
    fun m_7854_(value: T?) = method_29113(value)
    fun m_203636_(key: class_5321<T>) = method_40264(key)
    fun m_203431_(tag: net.minecraft.tags.TagKey<T>): Optional<Set<class_6880<T>>> = Optional.ofNullable(tags[tag])

    companion object {
        @JvmStatic
        fun <V, T : V> method_39197(registry: class_2378<V>, key: class_5321<V>, value: T): T {
            // Accepts registrations at any time, as nothing here freezes; the game refuses them
            // once its registries are frozen after startup.
            check(registry.byId.putIfAbsent(key.method_29177(), value) == null) { "Duplicate registration: $key" }
            return value
        }
    }
}

object class_7923 {
    @JvmField
    val field_41167 = class_2378<class_2378<*>>(class_5321(class_2960("root"), class_2960("root")))
    val f_257047_ get() = field_41167

    fun <T> create(name: String): class_2378<T> {
        val registry = class_2378<T>(class_5321(class_2960("root"), class_2960(name)))
        class_2378.method_39197(field_41167, class_5321.method_29179(field_41167.key, class_2960(name)), registry)
        return registry
    }

    @JvmField val f_257033_ = create<class_1792>("item")
    @JvmField val field_41128 = create<class_4158>("point_of_interest_type")

    init {
        listOf("block", "entity_type", "block_entity_type", "creative_mode_tab", "sound_event", "particle_type").forEach { create<Any>(it) }
    }
}
