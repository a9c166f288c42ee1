// Stand-in for the game's game event listener.
package net.minecraft.world.level.gameevent

interface GameEventListener
