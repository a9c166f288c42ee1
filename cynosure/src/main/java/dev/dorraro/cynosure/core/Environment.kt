package dev.dorraro.cynosure.core

/** The side the game runs on. */
enum class Environment { CLIENT, SERVER }
