// Stand-in for the game's client rendering registries: render types, block and entity renderers, colours.
package net.minecraft

interface class_1920

open class class_1921(private val bufferSize: Int) {
    fun method_22722() = bufferSize

    companion object {
        @JvmField val SOLID = class_1921(2097152)
    }
}

object class_4696 {
    val byBlock = HashMap<class_2248, class_1921>()

    @JvmStatic
    fun method_23683(state: class_2680, fancy: Boolean) = byBlock[state.method_26204()] ?: class_1921.SOLID
}

interface class_827<T : class_2586>

fun interface class_5614<T : class_2586> {
    fun create(context: class_5615): class_827<T>

    class class_5615
}

object class_5616 {
    val providers = HashMap<net.minecraft.world.level.block.entity.BlockEntityType<*>, class_5614<*>>()

    @JvmStatic
    fun <T : class_2586> method_32144(type: net.minecraft.world.level.block.entity.BlockEntityType<T>, provider: class_5614<T>) {
        providers[type] = provider
    }
}

open class class_897<T : class_1297>

fun interface class_5617<T : class_1297> {
    fun create(context: class_5618): class_897<T>

    class class_5618
}

fun interface class_326 {
    fun getColor(stack: class_1799, tintIndex: Int): Int
}

fun interface class_322 {
    fun getColor(state: class_2680, view: class_1920?, pos: class_2338?, tintIndex: Int): Int
}
