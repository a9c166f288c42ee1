/*
 * Checks registry managers and registrars end to end against BuiltInRegistries: sibling reuse,
 * deferred and immediate registration, custom registry creation, entry accessors, callback order
 * and lookup. The registries are static and shared by all tests, so each test uses its own
 * namespace; a name repeated within one namespace makes registration throw.
 */
package uwu.serenity.kritter

import kotlin.test.*
import net.minecraft.Game
import net.minecraft.class_1792 as Item
import net.minecraft.core.Registry
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.core.registries.Registries
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.tags.TagKey
import uwu.serenity.kritter.api.RegistrarImpl
import uwu.serenity.kritter.api.entry.EntryFlag
import uwu.serenity.kritter.api.entry.getEntry
import uwu.serenity.kritter.fabric.RegistryManagerImpl
import uwu.serenity.kritter.fabric.RegistryManagers
import uwu.serenity.kritter.stdlib.item
import uwu.serenity.kritter.utils.contains

/**
 * Makes the key of the registry called name inside the root registry. A plain name gets
 * ResourceLocation's default namespace, while "custom:widgets" gives namespace custom, as the
 * custom-registry test checks. The cast lets one helper serve any element type.
 */
@Suppress("UNCHECKED_CAST")
fun <T> registryKey(name: String): ResourceKey<Registry<T>> =
    ResourceKey.m_135785_(BuiltInRegistries.f_257047_.key as ResourceKey<Registry<Registry<T>>>, ResourceLocation(name))

val ITEMS = Registries.f_256913_

object Flagged : EntryFlag

/**
 * gem is a property delegate over an item builder. Holder is initialized when a test first touches
 * Holder.items, and Holder::gem.getEntry() then recovers the entry behind the delegate.
 */
object Holder {
    val items = RegistryManager("delegated")..ITEMS
    val gem by items.item("gem", ::Item)
}

class RegistrationTest {
    @Test
    fun `a manager lists its registrars and reuses siblings`() {
        val manager = RegistryManager("listing")
        val items = manager..ITEMS
        val blocks = items.sibling(registryKey<Any>("block"))
        // A sibling requested twice with an equal key is the same registrar, and it joins the
        // manager's list after the registrar that created it.
        assertSame(blocks, items.sibling(registryKey<Any>("block")))
        assertEquals(listOf(items, blocks), manager.registrars)
        assertTrue(manager in RegistryManagers.ALL_MANAGERS)
    }

    @Test
    fun `built entries wait for register unless registered immediately`() {
        val items = RegistryManager("waiting")..ITEMS
        val gem = items.item("gem", ::Item).register()
        // register() on the builder only queues the entry, so optional stays null until the
        // registrar registers; a second items.register() must not throw.
        assertNull(gem.optional)
        items.register()
        items.register()
        assertSame(BuiltInRegistries.f_257033_.m_7745_(ResourceLocation("waiting", "gem")), gem.value)
        // With registerImmediately set, register() puts the entry into the game registry at once,
        // and reusing the name gem then throws IllegalStateException.
        items.registerImmediately = true
        assertNotNull(items.item("ore", ::Item).register().optional)
        assertFailsWith<IllegalStateException> { items.item("gem", ::Item).register() }
    }

    @Test
    fun `a custom registry is created before its entries and siblings register after`() {
        val manager = RegistryManager("custom")
        val order = mutableListOf<Any>()
        val items = (manager..ITEMS).onRegisterAll { order += "item" }
        val widgets = items.sibling(registryKey<String>("custom:widgets")).onRegisterAll { order += it } as RegistrarImpl<String>
        widgets.entry<String>("w", { "widget" })
        items.item("i", ::Item).register()
        // Only the item registrar is registered, yet the widget callback runs after the item one,
        // and custom:widgets then exists in the root registry.
        items.register()
        assertEquals(listOf<Any>("item", "widget"), order)
        assertTrue(BuiltInRegistries.f_257047_.m_7804_(ResourceLocation("custom", "widgets")))
    }

    @Test
    fun `entries answer value, optional, not, flags, tags and property delegates`() {
        val items = RegistryManager("answers")..ITEMS
        val builder = items.item("gem", ::Item).apply { flags(Flagged) }
        val gem = builder.register()
        val error = assertFailsWith<NoSuchElementException> { gem.value }
        assertEquals("Registry entry not present in registry [minecraft:item]: answers:gem", error.message)
        items.register()
        assertSame(gem.value, !gem)
        assertTrue(gem.has(Flagged))
        val tag = TagKey(ITEMS, ResourceLocation("answers", "shiny"))
        // hasTag is false both while the tag is absent and while it is empty, and true only once
        // the gem's holder is added. contains on an unregistered Item is false because the
        // registry has no holder for it.
        assertFalse(gem.hasTag(tag))
        assertFalse(Item(Item.class_1793()) in tag)
        BuiltInRegistries.f_257033_.tags[tag] = mutableSetOf()
        assertFalse(gem.hasTag(tag))
        BuiltInRegistries.f_257033_.tags[tag]!! += BuiltInRegistries.f_257033_.m_203636_(gem.key as ResourceKey<Item>).get()
        assertTrue(gem.hasTag(tag))
        Holder.items.register()
        assertSame(Holder.gem, Holder::gem.getEntry()!!.value)
    }

    @Test
    fun `register callbacks run once at registration and setup callbacks on request`() {
        val manager = RegistryManager("callbacks") as RegistryManagerImpl
        val items = manager..ITEMS
        val calls = mutableListOf<String>()
        items.onRegisterAll { calls += "all" }.onSetupAll { calls += "setupAll" }
        items.item("gem", ::Item).apply {
            onRegister { calls += "register" }
            onSetup { calls += "setup" }
        }.register()
        items.register()
        // Entry callbacks run before registrar-wide ones, and setup callbacks do not run on
        // registration.
        assertEquals(listOf("register", "all"), calls)
        manager.executeSetupCallbacks()
        // The second call adds nothing, so setup callbacks run once.
        manager.executeSetupCallbacks()
        assertEquals(listOf("register", "all", "setup", "setupAll"), calls)
    }

    @Test
    fun `setup callbacks run when the game starts`() {
        val items = RegistryManager("setup")..ITEMS
        var setUp: Item? = null
        val gem = items.item("gem", ::Item) { onSetup { setUp = it } }.register()
        items.register()
        Game.start()
        assertSame(gem.value, setUp)
    }

    @Test
    fun `a manager finds entries by registry and key`() {
        val manager = RegistryManager("lookup")
        val items = manager..ITEMS
        val gem = items.item("gem", ::Item).register()
        val widget = (items.sibling(registryKey<String>("lookup:things")) as RegistrarImpl<String>).entry<String>("w", { "w" })
        val ruby = (manager..ITEMS).item("ruby", ::Item).register()
        // entries lists gem, widget, ruby in the order they were made, even though widget belongs
        // to another registrar; entries(ITEMS) keeps only the item ones.
        assertEquals(listOf(gem, widget, ruby), manager.entries.toList())
        assertEquals(listOf(gem, ruby), manager.entries(ITEMS).toList())
        assertSame(widget, manager.get(widget.key))
        assertSame(ruby, manager.get(ruby.key))
        assertNull(manager.get(items.createResourceKey("none")))
    }
}
