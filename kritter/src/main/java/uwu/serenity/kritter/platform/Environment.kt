package uwu.serenity.kritter.platform

/** The side the game runs on. */
enum class Environment { CLIENT, SERVER }
