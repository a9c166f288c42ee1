// Stand-in for Forge's event subscriber marker.
package net.minecraftforge.eventbus.api

@Target(AnnotationTarget.FUNCTION)
annotation class SubscribeEvent
