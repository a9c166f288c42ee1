/*
 * Declares client registrations that a loader-specific implementation supplies: colours, render
 * types and entity renderers. The companion forwards each call to the first implementation that
 * ServiceLoader finds with this interface's class loader. first() throws NoSuchElementException if
 * none is found.
 */
package uwu.serenity.kritter.client.internal

import java.util.ServiceLoader
import net.minecraft.class_1297
import net.minecraft.class_1299
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1920
import net.minecraft.class_1921
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2680
import net.minecraft.class_5617
import net.minecraft.class_897

/** Loader-specific client registrations. */
interface LibClientPlatform {
    fun registerItemColor(item: class_1792, provider: (class_1799, Int) -> Int)
    /**
     * view and pos may be null, so providers must handle that.
     */
    fun registerBlockColor(block: class_2248, provider: (class_2680, class_1920?, class_2338?, Int) -> Int)
    fun registerRenderType(block: class_2248, renderType: () -> class_1921)
    fun <E : class_1297> registerEntityRenderer(type: class_1299<E>, factory: (class_5617.class_5618) -> class_897<in E>)

    companion object : LibClientPlatform by ServiceLoader.load(LibClientPlatform::class.java, LibClientPlatform::class.java.classLoader).first()
}
