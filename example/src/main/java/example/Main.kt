/*
 * Wires a small example mod and drives it from main. The server initializer puts a join listener
 * and a "gems count" command on MainBus, then registers the Kritter items. The client initializer
 * adds one HUD overlay after the hotbar. main starts the game with the client, joins a player,
 * runs the command, and prints the command output, RUBY's registry id and the HUD strings.
 */
package example

import com.mojang.authlib.GameProfile
import dev.dorraro.cynosure.events.api.MainBus
import dev.dorraro.cynosure.events.command.CommandRegistrationEvent
import dev.dorraro.cynosure.events.entity.player.PlayerConnectionEvent
import dev.dorraro.cynosure.helpers.name
import java.util.UUID
import dev.dorraro.cynosure.client.render.gui.HudOverlay
import dev.dorraro.cynosure.client.render.gui.HudOverlayRegistry
import dev.dorraro.cynosure.client.render.gui.VanillaHud
import dev.dorraro.cynosure.helpers.mcClient
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.ModInitializer
import net.minecraft.Game
import net.minecraft.class_1792
import net.minecraft.class_2168
import net.minecraft.class_2960
import net.minecraft.class_332
import net.minecraft.class_3222
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.core.registries.Registries
import uwu.serenity.kritter.RegistryManager
import uwu.serenity.kritter.stdlib.item

/** A tiny mod: it registers an item with Kritter, greets players and answers a command. */
class ExampleMod : ModInitializer {
    override fun onInitialize() {
        // Runs on each player join and prints a greeting with the player's name.
        MainBus.register(PlayerConnectionEvent.Join::class.java, 0, false) { println("Welcome, ${it.player.name}!") }
        // The command reads ITEMS.allEntries.size when it is executed, not when it is registered.
        MainBus.register(CommandRegistrationEvent::class.java, 0, false) { event ->
            event.register("gems count") { callback { it.source.messages += "This mod has ${ITEMS.allEntries.size} gem." } }
        }
        ITEMS.register()
    }

    companion object {
        /**
         * The `..` operator pairs the "example" manager with Registries.f_256913_.
         */
        val ITEMS = RegistryManager("example")..Registries.f_256913_
        /**
         * Delegating to a builder runs its build callback. Reading RUBY goes through
         * RegistryEntry.getValue, which throws NoSuchElementException if the entry is absent.
         */
        val RUBY by ITEMS.item("ruby", ::class_1792)
    }
}

/** Its client part draws a line on the HUD after the hotbar. */
class ExampleClient : ClientModInitializer {
    /**
     * Registers under example:gems after VanillaHud.HOTBAR. The overlay appends the fixed string
     * "gems: 1" to graphics.drawn.
     */
    override fun onInitializeClient() =
        HudOverlayRegistry.register(VanillaHud.HOTBAR, class_2960("example", "gems"), HudOverlay { graphics, _ -> graphics.drawn += "gems: 1" })
}

/** Plays the game, client side included, for the example mod and prints what came back. */
fun main() {
    // client = true lets ExampleClient's overlay run alongside the server part.
    val server = Game.start(client = true)
    println("Mods loaded: ${Game.mods}")
    server.join(class_3222(server.levels[0], GameProfile(UUID.randomUUID(), "Steve")))
    val source = class_2168("Steve")
    // The command writes its reply into source.messages, which the next line prints.
    server.execute(source, "gems count")
    println(source.messages.joinToString("\n"))
    // Reading RUBY resolves its entry value, which is then looked up for its id.
    println("Registered item: ${BuiltInRegistries.f_257033_.m_7981_(ExampleMod.RUBY)}")
    val graphics = class_332()
    // Draws into this graphics object, so whatever the overlays add ends up in graphics.drawn.
    mcClient.field_1705.method_1753(graphics, 0f)
    println("HUD drawn: ${graphics.drawn}")
}
