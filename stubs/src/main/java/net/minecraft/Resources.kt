// Stand-in for the game's resource managers, pack types and reload listeners.
package net.minecraft

class class_3300

enum class class_3264 { CLIENT_RESOURCES, SERVER_DATA }

interface class_3302 {
    fun method_25931(manager: class_3300)
}
