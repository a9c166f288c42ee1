/*
 * Exercises cynosure's world helpers against test world objects: biome modifiers, entity
 * attributes, PoiHelpers lookups, PlayerLookup tracking, the updateless effect flag and
 * ModelBedBlock. The top-level player helper builds server players that the tracking test depends
 * on. Each player is added to its level's player list, and the level's players are what tracking
 * queries search.
 */
package dev.dorraro.cynosure

import com.mojang.authlib.GameProfile
import dev.dorraro.cynosure.biome.BiomeModifiers
import dev.dorraro.cynosure.blocks.model.ModelBedBlock
import dev.dorraro.cynosure.blocks.poi.*
import dev.dorraro.cynosure.effects.updateless
import dev.dorraro.cynosure.entities.EntityAttributes
import dev.dorraro.cynosure.entities.PlayerLookup
import java.util.UUID
import kotlin.test.*
import net.fabricmc.fabric.api.biome.v1.BiomeModifications
import net.minecraft.*
import net.minecraft.server.MinecraftServer

/**
 * Takes the UUID from the name bytes, so the same name always gives the same id. Sets the position
 * to at (default 0, 64, 0) and appends the player to level.players.
 */
fun player(level: class_3218, name: String = "Steve", at: class_2338 = class_2338(0, 64, 0)) =
    class_3222(level, GameProfile(UUID.nameUUIDFromBytes(name.toByteArray()), name)).also { it.pos = at; level.players += it }

class WorldTest {
    @Test
    fun `biome modifiers reach the biomes their predicate selects`() {
        // Both holders share the "biome" registry but have different ids and separate objects.
        val plains = class_6880(registryKey<class_1959>("biome").let { class_5321.method_29179(it, class_2960("plains")) }, class_1959())
        val desert = class_6880(class_5321.method_29179(registryKey<class_1959>("biome"), class_2960("desert")), class_1959())
        val feature = class_5321.method_29179(registryKey<class_6796>("placed_feature"), class_2960("mod:flowers"))
        val carver = class_5321.method_29179(registryKey<class_2922<*>>("carver"), class_2960("mod:cave"))
        // The predicate compares by reference, so only the plains holder is selected.
        val selected = { biome: class_6880<class_1959> -> biome === plains }
        BiomeModifiers.addFeature(selected, class_2893.class_2895.VEGETAL_DECORATION, feature)
        // Weight 5 and the group size 2 to 4 are recorded flattened, as 5, 2, 4.
        BiomeModifiers.addSpawn(selected, class_1311.CREATURE, MOB, 5, 2 to 4)
        BiomeModifiers.addCarver(selected, class_2893.class_2894.AIR, carver)
        // Modifications come back in call order: feature, then spawn, then carver.
        assertEquals(
            listOf(class_2893.class_2895.VEGETAL_DECORATION to feature, listOf(class_1311.CREATURE, MOB, 5, 2, 4), class_2893.class_2894.AIR to carver),
            BiomeModifications.modificationsOf(plains),
        )
        // Desert fails the predicate, so it gets nothing.
        assertEquals(emptyList(), BiomeModifications.modificationsOf(desert))
    }

    @Test
    fun `entity attributes register, and added attributes default to the attribute's value`() {
        val type = class_1299<class_1309>({ t, l -> class_1309(t, l) }, class_1311.MONSTER)
        val health = class_1320(20.0)
        val speed = class_1320(0.1)
        // The registered base value 30.0 replaces the attribute's own 20.0.
        EntityAttributes.register(type, class_5132(mapOf(health to class_1324(health, 30.0))))
        // Speed is added without a value, so its instance takes the attribute default of 0.1.
        EntityAttributes.addToEntity(type, speed)
        assertEquals(mapOf(health to class_1324(health, 30.0), speed to class_1324(speed, 0.1)), class_5135.method_26873(type)!!.instances)
    }

    @Test
    fun `poi helpers find states, keys, holders and records in range`() {
        val block = class_2248(class_4970.class_2251())
        // Passing the same block twice still yields one state, because the result is a set.
        assertEquals(setOf(block.method_9564()), block.states())
        assertEquals(setOf(block.method_9564()), PoiHelpers.states(block, block))
        val type = class_4158(emptySet())
        val key = class_5321.method_29179(class_7923.field_41128.key, class_2960("mod:post"))
        // Before registration, both key() and holder() are null.
        assertNull(type.key())
        assertNull(type.holder())
        // After registering under key, type.key() returns it and key.holder() resolves to a holder
        // wrapping type.
        class_2378.method_39197(class_7923.field_41128, key, type)
        assertEquals(key, type.key())
        assertEquals(class_6880(key, type), key.holder())
        val manager = class_4153()
        manager.records += class_4156(class_2338(5, 0, 0), type.holder()!!)
        manager.records += class_4156(class_2338(50, 0, 0), type.holder()!!)
        // Records sit at x=5 and x=50, and with range 8 from the origin only x=5 is returned.
        assertEquals(listOf(class_2338(5, 0, 0)), manager.inRange(type, class_2338(0, 0, 0), 8).toList().map { it.pos })
        assertTrue(manager.anyInRange(type, class_2338(0, 0, 0), 8))
        // A different type with no records gives false, even though records of the first type are
        // in range.
        assertFalse(manager.anyInRange(class_4158(emptySet()), class_2338(0, 0, 0), 8))
    }

    @Test
    fun `player lookup finds all players and those tracking a chunk, a position or a block entity`() {
        val server = MinecraftServer()
        val level = class_3218()
        val near = player(level, "near")
        val far = player(level, "far", class_2338(1000, 64, 0))
        // PlayerLookup.all follows the server list's insertion order.
        server.method_3760()!!.players += listOf(near, far)
        assertEquals(listOf(near, far), PlayerLookup.all(server))
        // Position (20, 0, 20) is tracked by the player at the origin but not by the one at
        // x=1000.
        assertEquals(listOf(near), PlayerLookup.tracking(level, class_2338(20, 0, 20)))
        // A block entity at x=1000 with no level set yet gives an empty list.
        val blockEntity = class_2586(net.minecraft.world.level.block.entity.BlockEntityType { p, s -> class_2586(error(""), p, s) }, class_2338(1000, 0, 0), class_1937.AIR)
        assertEquals(emptyList(), PlayerLookup.tracking(blockEntity))
        // With a class_638 level, tracking throws IllegalStateException. Moving it to the
        // class_3218 level returns the far player.
        blockEntity.m_142339_(class_638())
        assertFailsWith<IllegalStateException> { PlayerLookup.tracking(blockEntity) }
        blockEntity.m_142339_(level)
        assertEquals(listOf(far), PlayerLookup.tracking(blockEntity))
        // An entity in a class_638 level throws the same way.
        assertFailsWith<IllegalStateException> { PlayerLookup.tracking(class_1309(MOB, class_638())) }
    }

    @Test
    fun `effects are updateless only once set, and model beds render as models next to beds`() {
        val effect = class_1291()
        // updateless starts false, and setting it on one effect leaves a new effect at false.
        assertFalse(effect.updateless)
        effect.updateless = true
        assertTrue(effect.updateless)
        assertFalse(class_1291().updateless)

        val bed = ModelBedBlock(class_4970.class_2251(), class_1767.RED)
        val other = class_2244(null, class_4970.class_2251())
        assertEquals(class_2464.field_11458, bed.method_9604(bed.method_9564()))
        // method_9522 is true against another bed block's state and false against class_1937.AIR.
        assertTrue(bed.method_9522(bed.method_9564(), other.method_9564(), class_2350.UP))
        assertFalse(bed.method_9522(bed.method_9564(), class_1937.AIR, class_2350.UP))
    }
}
