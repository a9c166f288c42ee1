// Stand-in for the game's client: its keyboard, mouse, window, screens, level, player, font, particles and the OS.
package net.minecraft

import java.net.URI

class class_310 {
    @JvmField val field_1774 = class_309()
    @JvmField val field_1729 = class_312()
    @JvmField var field_1755: class_437? = null
    @JvmField var field_1687: class_638? = null
    @JvmField var field_1724: class_1657? = null
    @JvmField val field_1772 = class_327()
    private val window = class_1041()
    val tasks = ArrayDeque<Runnable>()

    fun method_22683() = window
    fun method_18858(task: Runnable) { tasks += task }
    fun method_1507(screen: class_437?) { field_1755 = screen }

    companion object {
        private val INSTANCE = class_310()
        @JvmStatic fun method_1551() = INSTANCE
    }
}

class class_309 {
    private var clipboard = ""
    fun method_1460() = clipboard
    fun method_1455(text: String) { clipboard = text }
}

class class_312 {
    var x = 0.0
    var y = 0.0
    fun method_1603() = x
    fun method_1604() = y
}

class class_1041 {
    var width = 1920
    var height = 1080
    var guiScale = 2
    fun method_4480() = width
    fun method_4507() = height
    fun method_4486() = width / guiScale
    fun method_4502() = height / guiScale
}

open class class_437
class class_638 : class_1937(true)
open class class_703
interface class_4002
class class_332
class class_287(val size: Int)
class class_8519(private val splash: String)

object class_156 {
    @JvmStatic fun method_668() = OperatingSystem

    object OperatingSystem {
        val opened = ArrayList<URI>()
        fun method_673(uri: URI) { opened += uri }
    }
}
