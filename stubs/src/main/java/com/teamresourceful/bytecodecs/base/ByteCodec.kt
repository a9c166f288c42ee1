// Stand-in for bytecodecs' byte codec: writes and reads a value on a netty buffer.
package com.teamresourceful.bytecodecs.base

import io.netty.buffer.ByteBuf

interface ByteCodec<T> {
    fun encode(value: T, buffer: ByteBuf)
    fun decode(buffer: ByteBuf): T
}
