package uwu.serenity.kritter.internal

import java.nio.file.Path
import java.util.ServiceLoader
import uwu.serenity.kritter.platform.Environment

/** Answers about the mod loader that runs Kritter. */
interface Platform {
    val currentEnvironment: Environment
    val configDirectory: Path
    val gameDirectory: Path
    val devEnvironment: Boolean

    fun isModLoaded(modid: String): Boolean

    /** Whether mods are being loaded in [environment]. */
    fun isLoading(environment: Environment): Boolean

    companion object : Platform by ServiceLoader.load(Platform::class.java, Platform::class.java.classLoader).first()
}
