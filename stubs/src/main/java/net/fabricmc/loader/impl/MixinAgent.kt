// Stand-in for the Fabric loader's mixin setup: a java agent that applies the mixin configs of every fabric.mod.json with the real Mixin library.
package net.fabricmc.loader.impl

import com.google.gson.JsonParser
import java.io.InputStream
import java.lang.instrument.ClassFileTransformer
import java.lang.instrument.Instrumentation
import java.net.URL
import java.security.ProtectionDomain
import org.objectweb.asm.ClassReader
import org.objectweb.asm.tree.ClassNode
import org.spongepowered.asm.launch.MixinBootstrap
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual
import org.spongepowered.asm.mixin.MixinEnvironment
import org.spongepowered.asm.mixin.Mixins
import org.spongepowered.asm.mixin.transformer.IMixinTransformer
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory
import org.spongepowered.asm.service.IClassBytecodeProvider
import org.spongepowered.asm.service.IClassProvider
import org.spongepowered.asm.service.IGlobalPropertyService
import org.spongepowered.asm.service.IMixinInternal
import org.spongepowered.asm.service.IPropertyKey
import org.spongepowered.asm.service.MixinServiceAbstract

object MixinAgent {
    lateinit var transformer: IMixinTransformer

    @JvmStatic
    fun premain(args: String?, instrumentation: Instrumentation) {
        MixinBootstrap.init()
        for (url in ClassLoader.getSystemResources("fabric.mod.json")) {
            val mod = url.openStream().reader().use { JsonParser.parseReader(it).asJsonObject }
            // Each entry is read as a plain string here; Fabric also accepts objects naming a
            // config and an environment, and applies client-only configs only on the client.
            mod.getAsJsonArray("mixins")?.forEach { Mixins.addConfiguration(it.asString) }
        }
        val gotoPhase = MixinEnvironment::class.java.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase::class.java)
        gotoPhase.isAccessible = true
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT)
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT)
        instrumentation.addTransformer(object : ClassFileTransformer {
            override fun transform(loader: ClassLoader?, name: String?, type: Class<*>?, domain: ProtectionDomain?, bytes: ByteArray): ByteArray? =
                if (name == null || loader == null) null else transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes)
        })
    }
}

class AgentMixinService : MixinServiceAbstract(), IClassProvider, IClassBytecodeProvider {
    override fun getName() = "Fabric loader stand-in"
    override fun isValid() = true
    override fun getClassProvider() = this
    override fun getBytecodeProvider() = this
    override fun getTransformerProvider() = null
    override fun getClassTracker() = null
    override fun getAuditTrail() = null
    override fun getPlatformAgents() = emptyList<String>()
    override fun getPrimaryContainer() = ContainerHandleVirtual(name)
    override fun getResourceAsStream(name: String): InputStream? = ClassLoader.getSystemResourceAsStream(name)

    override fun offer(internal: IMixinInternal) {
        if (internal is IMixinTransformerFactory) MixinAgent.transformer = internal.createTransformer()
        super.offer(internal)
    }

    override fun getClassPath() = emptyArray<URL>()
    override fun findClass(name: String): Class<*> = Class.forName(name, true, ClassLoader.getSystemClassLoader())
    override fun findClass(name: String, initialize: Boolean): Class<*> = Class.forName(name, initialize, ClassLoader.getSystemClassLoader())
    override fun findAgentClass(name: String, initialize: Boolean) = findClass(name, initialize)

    override fun getClassNode(name: String) = getClassNode(name, true)
    override fun getClassNode(name: String, runTransformers: Boolean) = getClassNode(name, runTransformers, 0)
    /**
     * runTransformers is ignored, so the node is always read from the class file as stored;
     * Fabric's service can return the bytes after its other transformers when asked.
     */
    override fun getClassNode(name: String, runTransformers: Boolean, readerFlags: Int) = ClassNode().also { node ->
        val bytes = getResourceAsStream(name.replace('.', '/') + ".class")?.use { it.readBytes() } ?: throw ClassNotFoundException(name)
        ClassReader(bytes).accept(node, readerFlags)
    }
}

class AgentPropertyService : IGlobalPropertyService {
    private data class Key(val name: String) : IPropertyKey

    private val properties = HashMap<IPropertyKey, Any?>()

    override fun resolveKey(name: String): IPropertyKey = Key(name)
    @Suppress("UNCHECKED_CAST")
    override fun <T> getProperty(key: IPropertyKey) = properties[key] as T
    override fun setProperty(key: IPropertyKey, value: Any?) { properties[key] = value }
    @Suppress("UNCHECKED_CAST")
    override fun <T> getProperty(key: IPropertyKey, defaultValue: T) = (properties[key] ?: defaultValue) as T
    override fun getPropertyString(key: IPropertyKey, defaultValue: String) = properties[key]?.toString() ?: defaultValue
}
