// Stand-in for the Fabric loader's environment types.
package net.fabricmc.api

enum class EnvType { CLIENT, SERVER }
