/*
 * Tests client helpers: clipboard, mouse, URI opening, deferred screens, the client-only level and
 * player getters, and block and item access. It also covers resource and data pack reload listener
 * registration, the particle providers and fixed buffer set up by Started, and HUD overlay
 * ordering. The tests share global state such as Game.client, MainBus and the registries. A test
 * that turns Game.client off therefore turns it back on before its positive checks.
 */
package dev.dorraro.cynosure

import dev.dorraro.cynosure.client.enviroment.ClientOnlyException
import dev.dorraro.cynosure.client.render.BufferOutputStage
import dev.dorraro.cynosure.client.render.RenderTypeRegistry
import dev.dorraro.cynosure.client.render.fixed
import dev.dorraro.cynosure.client.render.gui.HudOverlay
import dev.dorraro.cynosure.client.render.gui.HudOverlayRegistry
import dev.dorraro.cynosure.client.render.gui.VanillaHud
import dev.dorraro.cynosure.data.registerDatapackReloadListener
import dev.dorraro.cynosure.data.registerResourcepackReloadListener
import dev.dorraro.cynosure.helpers.*
import java.net.URI
import kotlin.test.*
import net.fabricmc.fabric.api.resource.ResourceManagerHelper
import net.minecraft.*

class ClientTest {
    @Test
    fun `client helpers reach the client, and level and player helpers are client only`() {
        val client = mcClient
        client.clipboard = "copied"
        assertEquals("copied", client.field_1774.method_1460())
        client.field_1729.x = 960.0
        client.field_1729.y = 540.0
        // The helper returns half of each raw coordinate here, so 960 reads as 480 and 540 reads
        // as 270.
        assertEquals(480.0 to 270.0, client.mouse)
        assertTrue(client.openUri("https://example.com"))
        // A string that fails URI parsing makes openUri return false and is not handed on, so the
        // opener records only the one valid URI.
        assertFalse(client.openUri("not a uri"))
        assertEquals(listOf(URI("https://example.com")), class_156.OperatingSystem.opened)
        val screen = class_437()
        // The callback receives the current screen, null here. Its result is not installed at
        // once: field_1755 stays null until the next client tick, then holds the new screen.
        client.setScreenAsync { assertNull(it); screen }
        assertNull(client.field_1755)
        client.tick()
        assertSame(screen, client.field_1755)

        Game.client = false
        // With Game.client false, mcLevel and mcPlayer throw ClientOnlyException even though no
        // level or player has been set yet.
        assertFailsWith<ClientOnlyException> { mcLevel }
        assertFailsWith<ClientOnlyException> { mcPlayer }
        Game.client = true
        val level = class_638().also { client.field_1687 = it }
        val steve = player(class_3218()).also { client.field_1724 = it }
        // mcLevel and mcPlayer return exactly the objects just stored in field_1687 and
        // field_1724.
        assertSame(level, mcLevel)
        assertSame(steve, mcPlayer)

        val stone = class_2248(class_4970.class_2251()).method_9564()
        level.method_8652(class_2338(1, 2, 3), stone, 3)
        // The get operator accepts either a class_2338 or three ints, and a position that was
        // never set reads as class_1937.AIR.
        assertSame(stone, level[class_2338(1, 2, 3)])
        assertSame(stone, level[1, 2, 3])
        assertSame(class_1937.AIR, level[1, 2, 4])
        val racing = object : class_1937(true) {
            var first = true
            override fun method_8320(pos: class_2338): class_2680 {
                // The first read starts and joins a thread that reads another position on the same
                // level. The first flag stops the nested read from starting another thread. The
                // assertion below shows the index operator still returns the right state around
                // that concurrent read.
                if (first) { first = false; kotlin.concurrent.thread { this[1, 2, 4] }.join() }
                return super.method_8320(pos)
            }
        }
        racing.method_8652(class_2338(1, 2, 3), stone, 3)
        assertSame(stone, racing[1, 2, 3])

        val helmet = class_1799(class_1792(class_1792.class_1793()))
        steve.items[class_1304.field_6169] = helmet
        assertEquals("Steve" to steve.method_7334().id, steve.name to steve.uuid)
        // Only the head slot is filled, so heldItem and boots come back as class_1799.field_8037.
        // A player made without a name reports "Steve" and the id of its method_7334 profile.
        assertEquals(listOf(class_1799.field_8037, helmet, class_1799.field_8037), listOf(steve.heldItem, steve.helmet, steve.boots))
    }

    @Test
    fun `resource pack reload listeners register only on the client and run when it reloads, data pack ones register everywhere`() {
        var reloads = 0
        val listener = object : class_3302 { override fun method_25931(manager: class_3300) { reloads++ } }
        Game.client = false
        // This resource pack listener is registered while Game.client is false, so it never
        // appears among the client listeners. The data pack one still registers. The
        // reload-namespace filter ignores listeners from other tests.
        registerResourcepackReloadListener(class_2960("reload:server"), listener)
        registerDatapackReloadListener(class_2960("reload:data"), listener)
        Game.client = true
        registerResourcepackReloadListener(class_2960("reload:client"), listener)
        val ids = { type: class_3264 -> ResourceManagerHelper.get(type).listeners.map { it.getFabricId() } }
        assertEquals(listOf(class_2960("reload:client")), ids(class_3264.CLIENT_RESOURCES).filter { it.namespace == "reload" })
        assertEquals(listOf(class_2960("reload:data")), ids(class_3264.SERVER_DATA).filter { it.namespace == "reload" })
        // Reloading the client runs only the client resource listener, so reloads counts 1.
        mcClient.method_1521()
        assertEquals(1, reloads)
    }

    @Test
    fun `client start makes particles with the providers and hands the fixed buffers to the game, ended at their stage`() {
        // Read only to trigger Started's one-time setup, which registers the particles and the
        // glow buffer. The puff type has no options, so it is passed as its own options.
        Started.server
        assertNotNull(mcClient.field_1713.create(Started.spark.value, Spark("red"), class_638(), 0.0, 0.0, 0.0))
        assertNotNull(mcClient.field_1713.create(Started.puff.value, Started.puff.value, class_638(), 0.0, 0.0, 0.0))
        val buffers = mcClient.method_22940().method_23000()
        // The game's fixed buffer map holds the very buffer RenderTypeRegistry made for glow. A
        // second registration of glow failed with the shown message.
        assertSame(RenderTypeRegistry.TYPES[Started.glow], buffers.fixedBuffers[Started.glow])
        assertEquals("RenderType ${Started.glow} has already been registered", Started.duplicate?.message)
        // The LAST stage is refused with IllegalArgumentException, while AFTER_ENTITIES was
        // accepted for glow.
        assertFailsWith<IllegalArgumentException> { class_1921(8).fixed(BufferOutputStage.LAST) }
        mcClient.renderLevel()
        // After one renderLevel, glow is the only buffer recorded as ended.
        assertEquals(listOf(Started.glow), buffers.ended)
    }

    @Test
    fun `hud overlays are drawn after their anchor by ordering, and drawing closes registration`() {
        fun overlay(name: String) = HudOverlay { graphics, _ -> graphics.drawn += name }
        // Overlays on one anchor sort by their ordering number, -1 before 5, not by registration
        // order, and are drawn after that anchor's vanilla element.
        HudOverlayRegistry.register(VanillaHud.CHAT, class_2960("hud:last"), overlay("last"), 5)
        HudOverlayRegistry.register(VanillaHud.CHAT, class_2960("hud:first"), overlay("first"), -1)
        HudOverlayRegistry.register(VanillaHud.HOTBAR, class_2960("hud:bar"), overlay("bar"))
        // An id already taken is refused even under another anchor.
        assertFailsWith<IllegalArgumentException> { HudOverlayRegistry.register(VanillaHud.HOTBAR, class_2960("hud:first"), overlay("again")) }
        assertNotNull(HudOverlayRegistry.get(class_2960("hud:bar")))
        val graphics = class_332()
        mcClient.field_1705.method_1753(graphics, 0f)
        assertEquals(listOf("hotbar", "bar", "health", "experience", "chat", "first", "last"), graphics.drawn)
        // After the first HUD draw, any further registration throws.
        assertFailsWith<IllegalArgumentException> { HudOverlayRegistry.register(VanillaHud.HOTBAR, class_2960("hud:late"), overlay("late")) }
    }
}
