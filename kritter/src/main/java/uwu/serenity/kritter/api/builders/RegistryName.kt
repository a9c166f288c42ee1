package uwu.serenity.kritter.api.builders

/** Names the registry entry of a delegated property, in place of the property's own name. */
@Target(AnnotationTarget.PROPERTY)
annotation class RegistryName(val value: String)
