package dev.dorraro.cynosure.level

import net.minecraft.class_2338
import net.minecraft.class_2680
import net.minecraft.class_3218

/** Told when the block state at one of its positions changes in a server level. */
interface BlockUpdateListener {
    val listenedPositions: Collection<class_2338>

    /** Whether the level should drop this listener instead of notifying it. */
    fun shouldRemove(level: class_3218): Boolean

    fun onBlockUpdate(level: class_3218, pos: class_2338, state: class_2680)
}

/** Several listeners at one position. */
class UpdateListenerSet(first: BlockUpdateListener, second: BlockUpdateListener) : BlockUpdateListener {
    private val listeners = mutableListOf(first, second)

    override val listenedPositions get() = listeners.flatMap { it.listenedPositions }.toSet()

    internal fun add(listener: BlockUpdateListener) {
        listeners += listener
    }

    /** Drops the listeners that ask for it; true once none is left. */
    override fun shouldRemove(level: class_3218): Boolean {
        listeners.removeIf { it.shouldRemove(level) }
        return listeners.isEmpty()
    }

    override fun onBlockUpdate(level: class_3218, pos: class_2338, state: class_2680) =
        listeners.forEach { it.onBlockUpdate(level, pos, state) }
}
