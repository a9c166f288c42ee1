// Stand-in for the Forge loader's event dispatch: a client event reaches the static subscribers of the client subscriber classes of every mod (a class path root with META-INF/mods.toml).
package net.minecraftforge.fml

import java.lang.reflect.Modifier
import java.nio.file.FileSystems
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.common.Mod

object ModLoader {
    private fun classesOf(root: Path) = Files.walk(root).use { paths ->
        paths.filter { it.toString().endsWith(".class") }.map { root.relativize(it).toString().removeSuffix(".class").replace('/', '.') }.toList()
    }

    fun postClientEvent(event: Any) {
        for (url in ClassLoader.getSystemResources("META-INF/mods.toml")) {
            val root = if (url.protocol == "jar") FileSystems.newFileSystem(Paths.get(url.path.substringAfter("file:").substringBefore("!"))).getPath("/")
            else Paths.get(url.toURI()).parent.parent
            for (name in classesOf(root)) {
                val type = Class.forName(name, false, ClassLoader.getSystemClassLoader())
                // Unlike Forge, the subscriber's bus and modid are ignored here, so FORGE-bus
                // subscribers also receive these events.
                if (type.getAnnotation(Mod.EventBusSubscriber::class.java)?.value?.contains(Dist.CLIENT) != true) continue
                type.declaredMethods.filter { Modifier.isStatic(it.modifiers) && it.isAnnotationPresent(SubscribeEvent::class.java) && it.parameterTypes.singleOrNull()?.isInstance(event) == true }
                    .forEach { it.invoke(null, event) }
            }
        }
    }
}
