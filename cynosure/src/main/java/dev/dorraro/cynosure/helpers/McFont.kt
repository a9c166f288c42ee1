package dev.dorraro.cynosure.helpers

import net.minecraft.class_327

/** The client's font. */
val mcFont: class_327
    get() = mcClient.field_1772
