// Stand-in for the game's NBT ops and its SNBT parser: compounds are maps, lists are lists, the rest are strings, numbers and booleans.
package net.minecraft

import com.mojang.brigadier.StringReader
import com.mojang.brigadier.exceptions.CommandSyntaxException
import com.mojang.serialization.DynamicOps

class class_2509 private constructor() : DynamicOps<Any> {
    override fun toJava(input: Any): Any? = input
    override fun fromJava(value: Any?): Any = value ?: emptyMap<String, Any>()

    companion object {
        @JvmField val field_11560 = class_2509()
    }
}

class class_2522(private val reader: StringReader) {
    fun method_10723(): Any {
        reader.skipWhitespace()
        if (!reader.canRead()) throw CommandSyntaxException("Expected value: ${reader.string}")
        return when (reader.peek()) {
            '{' -> readSequence('{', '}') { key -> reader.readString().also { reader.skipWhitespace(); reader.expect(':') } to method_10723() }.toMap()
            '[' -> readSequence('[', ']') { method_10723() }
            '"', '\'' -> reader.readQuotedString()
            else -> reader.readUnquotedString().let(::literal)
        }
    }

    private fun <T> readSequence(open: Char, close: Char, element: (Int) -> T): List<T> {
        reader.expect(open)
        val values = ArrayList<T>()
        reader.skipWhitespace()
        while (reader.canRead() && reader.peek() != close) {
            reader.skipWhitespace()
            values += element(values.size)
            reader.skipWhitespace()
            if (reader.canRead() && reader.peek() == ',') reader.skip()
            reader.skipWhitespace()
        }
        reader.expect(close)
        return values
    }

    private fun literal(text: String): Any = when {
        // true and false become Booleans, byte and short suffixes give Int and float suffixes
        // Double, and only these exact suffix cases count; the game reads true or false as a byte,
        // keeps each numeric type and takes suffixes in either case.
        text == "true" || text == "false" -> text.toBoolean()
        text.matches(Regex("-?\\d+[bsL]?")) -> text.trimEnd('b', 's', 'L').toLong().let { if (text.endsWith('L')) it else it.toInt() }
        text.matches(Regex("-?\\d*\\.?\\d+[fd]?")) -> text.trimEnd('f', 'd').toDouble()
        text.isEmpty() -> throw CommandSyntaxException("Expected value at ${reader.cursor}: ${reader.string}")
        else -> text
    }
}
