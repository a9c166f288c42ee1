package uwu.serenity.kritter.utils

import net.minecraft.core.Registry
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.tags.TagKey
import java.util.Locale

/**
 * A null receiver yields other unchanged; otherwise the result calls this first, then other, with
 * the same argument.
 */
infix operator fun <T> ((T) -> Unit)?.plus(other: (T) -> Unit): (T) -> Unit = if (this == null) other else { given ->
    this(given)
    other(given)
}

/**
 * Float[1f, 2f] returns the arguments as a FloatArray.
 */
operator fun Float.Companion.get(vararg values: Float) = values

fun writeOnly(): Nothing = throw IllegalArgumentException("Cannot read write-only DSL property")

inline fun <T, R> withLazy(noinline supplier: () -> T, block: (Lazy<T>) -> R): R {
    return block(lazy(supplier))
}

/**
 * Reruns block until it returns non-null; never returns if block always returns null.
 */
inline fun <T> loop(block: () -> T): T {
    var value: T? = null
    while (value == null) {
        value = block()
    }
    return value
}

@Suppress("UNCHECKED_CAST")
operator fun <R> TagKey<in R>.contains(value: R): Boolean {
    val registry = BuiltInRegistries.f_257047_.m_7745_(f_203867_().m_135782_())
    registry as Registry<Any>
    val holder = registry.m_7854_(value).flatMap(registry::m_203636_).orElse(null) ?: return false
    return registry.m_203431_(this as TagKey<Any>).map { holder in it }.orElse(false)
}

/** Returns the snake_case version of a camelCase string. */
fun String.camelToSnakeCase(): String {
    val s = this
    return buildString {
        // start from the lowercased string and insert underscores into it
        append(s.lowercase(Locale.ROOT))
        // underscores already inserted shift later positions
        var inserted = 0
        s.forEachIndexed { index, char ->
            // check if the character is uppercase
            if (char.isUpperCase() &&
                // Check if there's a preceding letter or digit that isn't uppercase
                s.getOrNull(index - 1)?.let { it.isLetterOrDigit() && !it.isUpperCase() } == true
            ) {
                // Example: "fooBarBaz" inserts at 3, then at 6+1=7, giving "foo_bar_baz".
                insert(index + inserted, "_")
                inserted++
            }
        }
    }
}
