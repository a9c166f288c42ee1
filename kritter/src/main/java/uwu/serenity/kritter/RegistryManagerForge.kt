/*
 * Exposes the Forge manager's event bus as a property of any RegistryManager, and provides a
 * function that returns a loading context's mod event bus.
 */
package uwu.serenity.kritter

import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext
import uwu.serenity.kritter.forge.RegistryManagerImpl

/**
 * Both accessors cast the receiver to RegistryManagerImpl, so the receiver must be that
 * implementation.
 */
var RegistryManager.eventBus: IEventBus?
    get() = (this as RegistryManagerImpl).eventBus
    set(value) {
        (this as RegistryManagerImpl).eventBus = value
    }

/** Supplies the mod event bus of the loading [context]. */
@ModBusProvider
fun defaultBusProvider(context: FMLJavaModLoadingContext): IEventBus =
    context.modEventBus
