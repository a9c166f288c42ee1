/*
 * Player accessors for the client. mcPlayer throws ClientOnlyException outside the CLIENT
 * environment and may still be null inside it. The extensions read name and id from method_7334()
 * and never return a null item.
 */
package dev.dorraro.cynosure.helpers

import dev.dorraro.cynosure.client.enviroment.ClientOnlyException
import dev.dorraro.cynosure.core.Environment
import dev.dorraro.cynosure.core.currentEnvironment

import java.util.UUID

import net.minecraft.class_1304
import net.minecraft.class_1657
import net.minecraft.class_1799

val mcPlayer: class_1657?
    @Throws(ClientOnlyException::class) get() =
        if (currentEnvironment == Environment.CLIENT)
            mcClient.field_1724 else throw ClientOnlyException()


val class_1657.name: String
    get() = method_7334().name

val class_1657.uuid: UUID
    get() = method_7334().id

/**
 * The Elvis fallback gives callers class_1799.field_8037 whenever method_6047() yields null.
 */
val class_1657.heldItem: class_1799
    get() = method_6047() ?: class_1799.field_8037

/**
 * Each armor getter differs from the others only in the class_1304 slot passed to method_6118.
 */
val class_1657.helmet: class_1799
    get() = method_6118(class_1304.field_6169) ?: class_1799.field_8037

val class_1657.chestplate: class_1799
    get() = method_6118(class_1304.field_6174) ?: class_1799.field_8037

val class_1657.leggings: class_1799
    get() = method_6118(class_1304.field_6172) ?: class_1799.field_8037

val class_1657.boots: class_1799
    get() = method_6118(class_1304.field_6166) ?: class_1799.field_8037
