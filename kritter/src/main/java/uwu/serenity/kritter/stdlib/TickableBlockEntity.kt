/*
 * Fun interface, so a lambda can supply tick.
 */
package uwu.serenity.kritter.stdlib

fun interface TickableBlockEntity {
    fun tick()

    /**
     * Client ticking does nothing unless overridden.
     */
    fun clientTick() {}
}
