/*
 * Finds every method annotated with ModBusProvider in the loaded mods' scan data and turns each
 * into an EventBusFactory keyed by the class of its single parameter. The scan runs once, in the
 * object's initializer on first use. A method is skipped if a listed dependency is not loaded, if
 * it does not take exactly one parameter, or if it does not return IEventBus. getCurrentEventBus
 * then looks up the active mod loading extension's exact class in that map and calls the matching
 * factory.
 */
package uwu.serenity.kritter.forge

import java.lang.invoke.LambdaMetafactory
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import kotlin.reflect.full.declaredMemberFunctions
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.fml.ModList
import net.minecraftforge.fml.ModLoadingContext
import org.objectweb.asm.Type
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import uwu.serenity.kritter.ModBusProvider

@Suppress("UNCHECKED_CAST")
internal object EventBusHandler : Logger by LoggerFactory.getLogger(EventBusHandler::class.java) {
    internal val busProviders = mutableMapOf<Class<*>, EventBusFactory>()

    init {
        val metaType = Type.getType(ModBusProvider::class.java)
        val busType = Type.getType(IEventBus::class.java)
        val modList = ModList.get()
        for (data in modList.allScanData) {
            for (info in data.annotations) {
                if (info.annotationType() != metaType) continue
                val dependencies = info.annotationData()["depends"] as? List<String> ?: emptyList()
                if (dependencies.isNotEmpty() && dependencies.any { !modList.isLoaded(it) }) continue
                // The member name is a method name followed by a JVM descriptor. For example,
                // foo(Lx/Ext;)Lnet/minecraftforge/eventbus/api/IEventBus; gives methodName foo and
                // a method type taking Lx/Ext; and returning IEventBus.
                val methodDesc = info.memberName()!!
                val methodName = methodDesc.substringBefore('(')
                val methodType = Type.getMethodType(methodDesc.substringAfter(methodName))
                if (methodType.argumentTypes.size != 1) {
                    error("Event bus provider method must have exactly 1 parameter: $methodDesc")
                    continue
                }
                if (methodType.returnType != busType) {
                    error("Event bus provider method must return IEventBus: $methodDesc")
                    continue
                }
                val type = methodType.argumentTypes[0]
                try {
                    val extensionClass = Class.forName(type.className)
                    // The first provider found for an extension class is kept; any later one for
                    // the same class is logged and dropped.
                    if (extensionClass in busProviders) {
                        error("Event bus provider for type ${extensionClass.name} already exists")
                        continue
                    }
                    val ownerClass = Class.forName(info.clazz().className)
                    // Loads the Kotlin reflection data of the owner class; the result is not used
                    ownerClass.kotlin.declaredMemberFunctions
                    val lookup = MethodHandles.lookup()
                    val method = ownerClass.getDeclaredMethod(methodName, extensionClass)
                    method.isAccessible = true
                    // Builds a lambda whose create(Any) calls the provider method's handle, with
                    // the Any argument narrowed to the method's declared parameter type, so later
                    // calls skip reflective invocation.
                    busProviders[extensionClass] = LambdaMetafactory.metafactory(
                        lookup, "create",
                        MethodType.methodType(EventBusFactory::class.java),
                        MethodType.methodType(IEventBus::class.java, Any::class.java),
                        lookup.unreflect(method),
                        MethodType.methodType(IEventBus::class.java, method.parameterTypes[0])
                    ).target.invokeExact() as EventBusFactory
                    debug("Loaded bus provider: {}", methodDesc)
                } catch (e: ReflectiveOperationException) {
                    error("Could not create bus provider for method ${info.clazz().className}#$methodName", e)
                }
            }
        }
    }

    fun getCurrentEventBus(): IEventBus {
        val extension = ModLoadingContext.get().extension<Any>()
        // The lookup uses the extension's exact runtime class, so a subclass of a registered type
        // finds no provider and this throws.
        return busProviders[extension.javaClass]?.create(extension)
            ?: throw IllegalStateException("Extension ${extension::class.qualifiedName} not supported, create a mod bus provider or register the mod bus manually")
    }

    fun interface EventBusFactory {
        fun create(extension: Any): IEventBus
    }
}
