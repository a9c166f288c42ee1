// Stand-in for the game's loot tables, pools, their builders, conditions, entries and functions.
package net.minecraft

interface class_5341
interface class_79
interface class_117

class class_55 {
    class class_56 {
        private val field_963 = ArrayList<class_5341>()
        private val field_960 = ArrayList<class_79>()
    }
}

class class_52 {
    class class_53
}

class class_60
