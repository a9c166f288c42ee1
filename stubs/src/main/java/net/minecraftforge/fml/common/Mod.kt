// Stand-in for Forge's mod annotations.
package net.minecraftforge.fml.common

import net.minecraftforge.api.distmarker.Dist

annotation class Mod(val value: String) {
    /**
     * Also allowed on files here; Forge's annotation applies to types only.
     */
    @Target(AnnotationTarget.CLASS, AnnotationTarget.FILE)
    annotation class EventBusSubscriber(val modid: String = "", val value: Array<Dist> = [Dist.CLIENT, Dist.DEDICATED_SERVER], val bus: Bus = Bus.FORGE) {
        enum class Bus { FORGE, MOD }
    }
}
