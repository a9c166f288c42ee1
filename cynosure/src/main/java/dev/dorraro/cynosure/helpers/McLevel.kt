package dev.dorraro.cynosure.helpers

import dev.dorraro.cynosure.client.enviroment.ClientOnlyException
import dev.dorraro.cynosure.core.Environment
import dev.dorraro.cynosure.core.currentEnvironment

import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_2680

/**
 * Throws ClientOnlyException outside the client environment. On the client the result can still be
 * null.
 */
val mcLevel: class_1937?
    @Throws(ClientOnlyException::class) get() =
        if (currentEnvironment == Environment.CLIENT)
            mcClient.field_1687 else throw ClientOnlyException()


operator fun class_1937.get(pos: class_2338): class_2680 = method_8320(pos)

/**
 * One instance per thread, shared by every call of the x, y, z overload on that thread. Each call
 * overwrites it before the lookup.
 */
private val mutablePos = ThreadLocal.withInitial { class_2338.class_2339() }
operator fun class_1937.get(
    x: Int,
    y: Int,
    z: Int
): class_2680 = method_8320(mutablePos.get().method_10103(x, y, z))
