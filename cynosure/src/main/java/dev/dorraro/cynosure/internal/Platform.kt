package dev.dorraro.cynosure.internal

/** Loads the platform implementation of [T]: the object named after it with `Impl` appended. */
inline fun <reified T> loadPlatform(): T =
    Class.forName("${T::class.java.name}Impl").getField("INSTANCE").get(null) as T
