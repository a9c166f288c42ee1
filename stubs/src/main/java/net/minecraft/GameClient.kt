// Stand-in for the game's client: its keyboard, mouse, window, screens, level, player, font, options, particles, HUD, render buffers and the OS, and its moments.
package net.minecraft

import java.net.URI
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents
import net.fabricmc.fabric.api.resource.ResourceManagerHelper

class class_310 {
    @JvmField val field_1774 = class_309()
    @JvmField val field_1729 = class_312()
    @JvmField var field_1755: class_437? = null
    @JvmField var field_1687: class_638? = null
    @JvmField var field_1724: class_1657? = null
    @JvmField val field_1772 = class_327()
    @JvmField val field_1690 = class_315()
    @JvmField val field_1713 = class_702()
    @JvmField val field_1705 = class_329()
    private val renderBuffers = class_4599()
    private val window = class_1041()
    private val tasks = ArrayDeque<Runnable>()

    fun method_22940() = renderBuffers
    /**
     * Runs every client reload listener at once on this thread and returns no future; the game
     * reloads asynchronously.
     */
    fun method_1521() = ResourceManagerHelper.get(class_3264.CLIENT_RESOURCES).listeners.forEach { it.method_25931(class_3300()) }

    fun renderLevel() {
        val context = WorldRenderEvents.WorldRenderContext { renderBuffers.method_23000() }
        for (stage in listOf(WorldRenderEvents.AFTER_ENTITIES, WorldRenderEvents.AFTER_TRANSLUCENT, WorldRenderEvents.LAST)) stage.invoker().render(context)
    }

    fun method_22683() = window
    fun method_18858(task: Runnable) { tasks += task }
    fun tick() { while (tasks.isNotEmpty()) tasks.removeFirst().run() }
    fun method_1507(screen: class_437?) { field_1755 = screen }

    companion object {
        private val INSTANCE = class_310()
        @JvmStatic fun method_1551() = INSTANCE
    }
}

class class_309 {
    /**
     * Kept in memory and empty at start; the game uses the system clipboard.
     */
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
    /**
     * Rounds down; the game rounds up when the division leaves a remainder, so width 1919 at scale
     * 2 gives 959 here and 960 there.
     */
    fun method_4486() = width / guiScale
    fun method_4502() = height / guiScale
}

open class class_437
class class_638 : class_1937(true)
open class class_703
interface class_4002

class class_332 {
    val drawn = ArrayList<String>()
}

class class_329 {
    fun method_1753(graphics: class_332, partialTick: Float) {
        renderHotbar(graphics, partialTick)
        renderPlayerHealth(graphics, partialTick)
        renderExperienceBar(graphics, partialTick)
        renderChat(graphics, partialTick)
    }

    fun renderHotbar(graphics: class_332, partialTick: Float) { graphics.drawn += "hotbar" }
    fun renderPlayerHealth(graphics: class_332, partialTick: Float) { graphics.drawn += "health" }
    fun renderExperienceBar(graphics: class_332, partialTick: Float) { graphics.drawn += "experience" }
    fun renderChat(graphics: class_332, partialTick: Float) { graphics.drawn += "chat" }
}

class class_287(val size: Int)

class class_4599 {
    private val fixedBuffers: MutableMap<class_1921, class_287> = LinkedHashMap()
    private val bufferSource = class_4597.class_4598(fixedBuffers)

    fun method_23000() = bufferSource
}

interface class_4597 {
    class class_4598(val fixedBuffers: Map<class_1921, class_287>) : class_4597 {
        val ended = ArrayList<class_1921>()

        fun method_22994(type: class_1921) { if (type in fixedBuffers) ended += type }
    }
}

class class_304(val name: String, val key: Int, val category: String)

class class_315 {
    val keyMappings = ArrayList<class_304>()
}

class class_702 {
    @Suppress("UNCHECKED_CAST")
    fun <T : class_2394> create(type: class_2396<T>, options: T, level: class_638, x: Double, y: Double, z: Double): class_703? {
        val registry = ParticleFactoryRegistry.getInstance()
        val provider = registry.providers[type] ?: registry.pending[type]?.create(object : class_4002 {}) ?: return null
        return (provider as class_707<T>).m_6966_(options, level, x, y, z, 0.0, 0.0, 0.0)
    }
}
class class_8519(private val splash: String)

object class_156 {
    @JvmStatic fun method_668() = OperatingSystem

    object OperatingSystem {
        val opened = ArrayList<URI>()
        /**
         * Only records the URI; the game asks the system to open it.
         */
        fun method_673(uri: URI) { opened += uri }
    }
}
