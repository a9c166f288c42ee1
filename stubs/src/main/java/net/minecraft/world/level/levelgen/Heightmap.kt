// Stand-in for the game's heightmap kinds.
package net.minecraft.world.level.levelgen

class Heightmap {
    enum class Types { WORLD_SURFACE, MOTION_BLOCKING }
}
