package dev.dorraro.cynosure.client.render

/** The points of a frame at which fixed buffers are drawn. */
enum class BufferOutputStage { AFTER_SKY, AFTER_ENTITIES, AFTER_PARTICLES, AFTER_WEATHER }
