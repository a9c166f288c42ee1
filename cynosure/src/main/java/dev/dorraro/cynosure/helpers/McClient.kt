/*
 * Extension helpers on class_310, reached through mcClient, for clipboard access, a scaled mouse
 * position, opening URIs, and running work or swapping screens through method_18858.
 */
package dev.dorraro.cynosure.helpers

import java.net.URI

import net.minecraft.class_156
import net.minecraft.class_310
import net.minecraft.class_437

val mcClient: class_310
    get() = class_310.method_1551()

var class_310.clipboard: String
    get() = field_1774.method_1460()
    set(value) {
        field_1774.method_1455(value)
    }

// Mouse position converted from window pixels to scaled GUI coordinates
val class_310.mouse: Pair<Double, Double>
    get() = field_1729.method_1603() * (method_22683().method_4486().toDouble() / method_22683().method_4480().coerceAtLeast(1)) to
            field_1729.method_1604() * (method_22683().method_4502().toDouble() / method_22683().method_4507().coerceAtLeast(1))

fun class_310.openUri(uri: URI) {
    class_156.method_668().method_673(uri)
}

fun class_310.openUri(uri: String): Boolean {
    // Returns false instead of throwing when the string is not a valid URI or opening it fails.
    return runCatching { openUri(URI(uri)) }.isSuccess
}

fun class_310.schedule(action: () -> Unit) {
    method_18858 { action() }
}

fun class_310.setScreenAsync(screen: (class_437?) -> class_437) {
    // field_1755 is read inside the task, so the factory gets the value current when the task
    // runs, not when setScreenAsync was called.
    schedule { method_1507(screen(field_1755)) }
}
