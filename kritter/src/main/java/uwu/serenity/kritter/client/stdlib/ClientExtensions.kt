/*
 * Adds client registration helpers to Kritter's item, block, block entity and entity builders.
 * Each helper calls clientOnly, which checks Platform once when the helper runs, and otherwise
 * queues nothing. Colour providers are queued with onRegister, while render types and renderers
 * are queued with onSetup. Each callback receives the built object and hands it to
 * LibClientPlatform or class_5616.method_32144.
 */
package uwu.serenity.kritter.client.stdlib

import kotlin.ReplaceWith
import net.minecraft.class_1297
import net.minecraft.class_1799
import net.minecraft.class_1920
import net.minecraft.class_1921
import net.minecraft.class_2338
import net.minecraft.class_2586
import net.minecraft.class_2680
import net.minecraft.class_4696
import net.minecraft.class_5614
import net.minecraft.class_5616
import net.minecraft.class_5617
import net.minecraft.class_827
import net.minecraft.class_897
import uwu.serenity.kritter.client.internal.LibClientPlatform
import uwu.serenity.kritter.internal.ExperimentalKritterAPI
import uwu.serenity.kritter.internal.Platform
import uwu.serenity.kritter.platform.Environment
import uwu.serenity.kritter.stdlib.BlockBuilder
import uwu.serenity.kritter.stdlib.BlockEntityBuilder
import uwu.serenity.kritter.stdlib.EntityBuilder
import uwu.serenity.kritter.stdlib.ItemBuilder

/**
 * Color handlers are attached in onRegister, while render types and renderers are attached in
 * onSetup.
 */
fun ItemBuilder<*>.color(provider: (stack: class_1799, tintIndex: Int) -> Int) {
  // The environment check runs when color() is called, not later when the callback fires.
  clientOnly {
    onRegister {
      LibClientPlatform.registerItemColor(it) { stack, tintIndex ->
        provider(stack, tintIndex)
      }
    }
  }
}

@Deprecated("Deprecated, use property version instead", ReplaceWith("renderType"))
inline fun BlockBuilder<*>.renderType(crossinline renderType: () -> class_1921) {
  clientOnly {
    onSetup {
      LibClientPlatform.registerRenderType(it) { renderType() }
    }
  }
}

/**
 * The getter builds a lambda that reads result!! only when invoked. Invoking it before the entry
 * exists throws. Each set queues another onSetup registration.
 */
inline var BlockBuilder<*>.renderType: () -> class_1921
  get() = { class_4696.method_23683(result!!.value.method_9564(), false) }
  set(crossinline value) {
    clientOnly {
      onSetup {
        LibClientPlatform.registerRenderType(it) { value() }
      }
    }
  }

/**
 * view and pos are passed through to provider unchanged, nulls included.
 */
fun BlockBuilder<*>.color(provider: (state: class_2680, view: class_1920?, pos: class_2338?, tintIndex: Int) -> Int) {
  clientOnly {
    onRegister {
      LibClientPlatform.registerBlockColor(it) { state, view, pos, tintIndex ->
        provider(state, view, pos, tintIndex)
      }
    }
  }
}

/**
 * The setup callback receives the built block entity type and registers a class_5614 wrapping
 * factory.
 */
inline fun <BE : class_2586> BlockEntityBuilder<BE>.renderer(crossinline factory: (ctx: class_5614.class_5615) -> class_827<in BE>) {
  clientOnly {
    onSetup {
      // Casts the factory's renderer from class_827<in BE> to class_827<BE>.
      class_5616.method_32144(it, class_5614<BE> { ctx -> factory(ctx) as class_827<BE> })
    }
  }
}

/**
 * Reading this property always throws IllegalStateException through error(). Only setting it
 * registers anything.
 */
@ExperimentalKritterAPI
inline var <BE : class_2586> BlockEntityBuilder<BE>.renderer: (ctx: class_5614.class_5615) -> class_827<in BE>
  get() = error("Getting block entity renderer factory might be implemented in the future")
  set(crossinline value) {
    clientOnly {
      onSetup {
        class_5616.method_32144(it, class_5614<BE> { ctx -> value(ctx) as class_827<BE> })
      }
    }
  }

inline fun <E : class_1297> EntityBuilder<E>.renderer(crossinline factory: (ctx: class_5617.class_5618) -> class_897<in E>) {
  clientOnly {
    onSetup {
      LibClientPlatform.registerEntityRenderer(it) { ctx -> factory(ctx) }
    }
  }
}

/**
 * As with the block entity form, reading throws, and setting queues an entity renderer
 * registration.
 */
@ExperimentalKritterAPI
inline var <E : class_1297> EntityBuilder<E>.renderer: (ctx: class_5617.class_5618) -> class_897<in E>
  get() = error("Getting entity renderer factory might be implemented in the future")
  set(crossinline value) {
    clientOnly {
      onSetup {
        LibClientPlatform.registerEntityRenderer(it) { ctx -> value(ctx) }
      }
    }
  }

/**
 * Runs block only while Platform reports loading in the client environment; otherwise the client
 * registration is skipped.
 */
inline fun clientOnly(block: () -> Unit) {
  // Being inline, the body is copied into each caller, so the crossinline lambdas above can be
  // used inside block.
  if (Platform.isLoading(Environment.CLIENT)) block()
}
