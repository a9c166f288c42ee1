package dev.dorraro.cynosure.client.render

/** The points of a frame at which fixed buffers are drawn. */
enum class BufferOutputStage { AFTER_ENTITIES, AFTER_TRANSLUCENT, LAST }
