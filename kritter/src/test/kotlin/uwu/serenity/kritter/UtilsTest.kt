/*
 * Tests kritter's naming helpers, small utilities, reflective lambda factories and Forge platform
 * queries with kotlin.test assertions. The first two tests pass fixed inputs and real JDK methods
 * to the helpers. The third drives ForgePlatform by assigning static fields on Game and
 * ClientModLoader before each query, so its assertions depend on that order, and it leaves that
 * state changed afterwards.
 */
package uwu.serenity.kritter

import java.util.function.IntSupplier
import java.util.function.IntUnaryOperator
import kotlin.test.*
import net.minecraft.Game
import net.minecraftforge.client.loading.ClientModLoader
import uwu.serenity.kritter.api.builders.NameProvider
import uwu.serenity.kritter.api.builders.RegistryName
import uwu.serenity.kritter.forge.ForgePlatform
import uwu.serenity.kritter.platform.Environment
import uwu.serenity.kritter.utils.*

object Names {
    @RegistryName("renamed")
    val annotated = 1
    val plain = 2
}

class UtilsTest {
    @Test
    fun `names and helpers`() {
        assertEquals("lit", NameProvider.Literal("lit").get())
        // The annotation is expected to override the property name, while the plain property keeps
        // its own name.
        assertEquals("renamed", NameProvider.Deferred.get(Names::annotated))
        assertEquals("plain", NameProvider.Deferred.get(Names::plain))
        assertFailsWith<NullPointerException> { NameProvider.Deferred.get() }
        assertEquals("foo_bar_baz", "fooBarBaz".camelToSnakeCase())
        // Expects exactly one underscore, before Go: HTTP merges into server, and the digit 2
        // stays attached to that word.
        assertEquals("httpserver2_go", "HTTPServer2Go".camelToSnakeCase())

        val calls = mutableListOf<Int>()
        val first: ((Int) -> Unit)? = null
        // The null left operand should be skipped, and each plus runs its left side first, so 1 is
        // recorded before 10.
        val both = (first + { calls += it }) + { calls += it * 10 }
        both(1)
        assertEquals(listOf(1, 10), calls)
        assertContentEquals(floatArrayOf(1f, 2f), Float[1f, 2f])
        val values = ArrayDeque(listOf(null, null, 3))
        // loop should rerun its block until it yields non-null, consuming both nulls before
        // returning 3.
        assertEquals(3, loop { values.removeFirst() })
        var made = false
        assertEquals(false, withLazy({ made = true }) { it.isInitialized() })
        assertFalse(made)
        assertFailsWith<IllegalArgumentException> { writeOnly() }
    }

    @Test
    fun `lambda factories bind static and instance methods`() {
        val abs = Math::class.java.getMethod("abs", Int::class.java).createStaticLambda<IntUnaryOperator>().getOrThrow()
        assertEquals(4, abs.applyAsInt(-4))
        val length = String::class.java.getMethod("length").createInstanceLambdaFactory<String, IntSupplier>()
        assertEquals(3, length("abc").asInt)
        assertFailsWith<IllegalArgumentException> { Runnable::class.java.getMethod("run").createStaticLambda<Iterator<Any>>() }
    }

    @Test
    fun `forge platform answers from the loader's state`() {
        Game.client = false
        val server = ForgePlatform()
        assertEquals(Environment.SERVER, server.currentEnvironment)
        assertTrue(server.isLoading(Environment.SERVER))
        assertFalse(server.isLoading(Environment.CLIENT))
        Game.client = true
        val client = ForgePlatform()
        ClientModLoader.loading = true
        assertTrue(client.isLoading(Environment.CLIENT))
        ClientModLoader.loading = false
        assertFalse(client.isLoading(Environment.CLIENT))
        Game.mods += "kritter"
        assertTrue(client.isModLoaded("kritter"))
        assertFalse(client.isModLoaded("other"))
    }
}
