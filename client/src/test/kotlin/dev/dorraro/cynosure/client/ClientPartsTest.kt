/*
 * Checks two client paths. Key mappings registered before the client starts must end up in the
 * game's options, and registering after that must fail. A particle provider built from a lambda
 * must pass its arguments to that lambda and return its result.
 */
package dev.dorraro.cynosure.client

import dev.dorraro.cynosure.client.keymapping.KeyMappingRegistryImpl
import dev.dorraro.cynosure.client.particles.ParticleFactoryProvider
import kotlin.test.*
import net.minecraft.Game
import net.minecraft.class_2400
import net.minecraft.class_310
import net.minecraft.class_638
import net.minecraft.class_703
import net.minecraft.client.KeyMapping

class ClientPartsTest {
    @Test
    fun `key mappings reach the game's options when the client starts, and registration then closes`() {
        // KeyMappingRegistryImpl is an object, so its list and flag stay the same across tests in
        // one run.
        val zoom = KeyMappingRegistryImpl.register(KeyMapping("key.zoom", 90, "key.categories.misc"))
        Game.start(client = true)
        assertEquals(listOf(zoom), class_310.method_1551().field_1690.keyMappings)
        // The test expects startup to empty the list and leave registration closed, so the check
        // in register then throws IllegalStateException.
        assertTrue(KeyMappingRegistryImpl.mappings.isEmpty())
        assertFailsWith<IllegalStateException> { KeyMappingRegistryImpl.register(KeyMapping("key.late", 0, "key.categories.misc")) }
    }

    @Test
    fun `particle factory providers pass what they are given to their factory`() {
        val particle = class_703()
        val type = class_2400(false)
        val calls = mutableListOf<Double>()
        // The lambda records x + zs, so with x = 1.0 and zs = 2.0 the list becomes [3.0].
        val provider = ParticleFactoryProvider<class_2400> { t, _, x, _, _, _, _, zs -> calls += x + zs; assertSame(type, t); particle }
        assertSame(particle, provider.m_6966_(type, class_638(), 1.0, 0.0, 0.0, 0.0, 0.0, 2.0))
        assertEquals(listOf(3.0), calls)
        // A null type must end in NullPointerException.
        assertFailsWith<NullPointerException> { provider.m_6966_(null, class_638(), 0.0, 0.0, 0.0, 0.0, 0.0, 0.0) }
    }
}
