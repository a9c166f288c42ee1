package uwu.serenity.kritter.api.entry

/** A marker that a builder puts on its entry, read back through [RegistryEntry.has]. */
interface EntryFlag
