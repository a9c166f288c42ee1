package uwu.serenity.kritter.internal

/** Marks API that is meant for Kritter's own implementations. */
annotation class InternalKritterAPI

/** Marks API that may change in later versions. */
annotation class ExperimentalKritterAPI

/** Marks members that are not available while a builder block runs. */
annotation class NotUsableInBuilder
