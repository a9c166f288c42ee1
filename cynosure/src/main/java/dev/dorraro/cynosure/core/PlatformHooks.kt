package dev.dorraro.cynosure.core

import dev.dorraro.cynosure.internal.loadPlatform

/** Loader-specific answers about the running game. */
interface PlatformHooks {
    val environment: Environment

    companion object : PlatformHooks by loadPlatform<PlatformHooks>()
}

/** The side the game runs on. */
val currentEnvironment: Environment get() = PlatformHooks.environment
