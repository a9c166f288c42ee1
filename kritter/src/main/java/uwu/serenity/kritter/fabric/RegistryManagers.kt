package uwu.serenity.kritter.fabric

import net.minecraft.class_1761
import net.minecraft.class_5321
import uwu.serenity.kritter.api.creative.CreativeTabContext

object RegistryManagers {
    /** Every registry manager created, in order. */
    @JvmField
    val ALL_MANAGERS: MutableList<RegistryManagerImpl> = ArrayList()
}

/** The callbacks collected for each creative tab, in the order they were added. */
internal val tabCallbacks: MutableMap<class_5321<class_1761>, MutableList<(CreativeTabContext) -> Unit>> = HashMap()
