package dev.dorraro.cynosure.text

import net.minecraft.class_2561

public object Text {
    /** A plain text of [string]. */
    public fun of(string: String): class_2561 = class_2561.method_43470(string)

    /** [texts] one after another, with [separator] between each two. */
    public fun join(vararg texts: class_2561, separator: class_2561): class_2561 {
        val joined = class_2561.method_43473()
        texts.forEachIndexed { index, text -> if (index > 0) joined.method_10852(separator); joined.method_10852(text) }
        return joined
    }
}
