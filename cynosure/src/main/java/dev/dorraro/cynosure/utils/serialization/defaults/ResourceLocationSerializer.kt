/*
 * Stores class_2960 for kotlinx.serialization as a single string primitive. serialize writes
 * value.toString(), and deserialize hands the decoded string to the class_2960 constructor. The
 * round trip therefore holds as long as toString and that constructor use the same form.
 */
package dev.dorraro.cynosure.utils.serialization.defaults

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import net.minecraft.class_2960

/** Writes a resource location as its `namespace:path` string. */
object ResourceLocationSerializer : KSerializer<class_2960> {
    override val descriptor = PrimitiveSerialDescriptor("net.minecraft.resources.ResourceLocation", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder) = class_2960(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: class_2960) = encoder.encodeString(value.toString())
}
