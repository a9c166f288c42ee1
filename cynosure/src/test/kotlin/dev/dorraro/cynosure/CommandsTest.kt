/*
 * Tests CommandRegistrationEvent's register DSL against a brigadier dispatcher. A name containing
 * spaces becomes a chain of literals, then with several names adds each as a sibling, and then
 * with an argument nests an argument node. Argument nodes can suggest from a fixed list or a
 * SuggestionProvider. Registrations stay on the one dispatcher that the event wraps.
 */
package dev.dorraro.cynosure

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.StringReader
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.exceptions.CommandSyntaxException
import com.mojang.brigadier.suggestion.SuggestionProvider
import dev.dorraro.cynosure.events.command.CommandRegistrationEvent
import kotlin.test.*
import net.minecraft.class_2168
import net.minecraft.class_2170
import net.minecraft.class_7157

object IntArgument : ArgumentType<Int> {
    override fun parse(reader: StringReader) = reader.readUnquotedString().toInt()
}

class CommandsTest {
    private val dispatcher = CommandDispatcher<class_2168>()
    private val event = CommandRegistrationEvent(dispatcher, class_7157(), class_2170.class_5364.ALL)
    private val source = class_2168("tester")

    /**
     * Parses input for source and returns the suggestions the dispatcher completes at the end of
     * the text.
     */
    private fun suggest(input: String) = dispatcher.getCompletionSuggestions(dispatcher.parse(input, source)).join().list

    @Test
    fun `registered commands run through literals, arguments and names with spaces`() {
        val ran = mutableListOf<String>()
        // "mod reload" becomes literal mod followed by literal reload, so "mod" alone has no
        // command and throws below.
        event.register("mod reload") { callback { ran += "reload" } }
        event.register("give") {
            // it.input is the whole command line, so the two callbacks record "give give all" and
            // "give give none".
            then("all", "none") { callback { ran += "give ${it.input}" } }
            // Makes a literal set followed by an argument named value, which the callback reads
            // back as 5.
            thenCallback("set value", IntArgument) { ran += "set ${it.getArgument("value", Int::class.java)}" }
            // The count argument holds a literal twice beneath it, and that callback can still
            // read count, giving "twice 3".
            then("count", IntArgument) { thenCallback("twice") { ran += "twice ${it.getArgument("count", Int::class.java)}" } }
        }
        // A ready brigadier builder registers as it is; its callback records the source name
        // "tester".
        event.register(LiteralArgumentBuilder.literal<class_2168>("plain").executes { ran += it.source.name; 1 })
        listOf("mod reload", "give all", "give none", "give set 5", "give 3 twice", "plain").forEach { dispatcher.execute(it, source) }
        assertEquals(listOf("reload", "give give all", "give give none", "set 5", "twice 3", "tester"), ran)
        assertFailsWith<CommandSyntaxException> { dispatcher.execute("mod", source) }
        assertFailsWith<CommandSyntaxException> { dispatcher.execute("give set x", source) }
    }

    @Test
    fun `arguments suggest from a collection or a provider`() {
        event.register("paint") {
            then("colour", IntArgument, listOf("red", "green", "grey")) {}
            then("shade", IntArgument, SuggestionProvider { _, builder -> builder.suggest("dark").buildFuture() }) {}
        }
        // List suggestions are filtered by the typed prefix, so gr keeps green and grey. The
        // provider offers dark whatever was typed, because it ignores the remaining text.
        assertEquals(listOf("green", "grey", "dark"), suggest("paint gr"))
        assertEquals(listOf("red", "green", "grey", "dark"), suggest("paint "))
        assertEquals(listOf("paint"), suggest("pa"))
    }
}
