// Stand-in for the game's host program: its side and the mods it has loaded.
package net.minecraft

import java.nio.file.Path

object Game {
    @JvmStatic var client = false
    val mods = LinkedHashSet<String>()
    val directory: Path = Path.of("run").toAbsolutePath()
}
