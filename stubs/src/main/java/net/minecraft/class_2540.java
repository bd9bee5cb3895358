// Stand-in for Minecraft's PacketByteBuf (class_2540): only what the mod calls.
package net.minecraft;

import java.util.Arrays;

/** A growable byte array with read and write indexes (the host wraps a netty buffer). */
public class class_2540 {
    private byte[] data = new byte[32];
    private int readerIndex, writerIndex;

    public class_2540 writeByte(int b) {
        if (writerIndex == data.length) data = Arrays.copyOf(data, data.length * 2);
        data[writerIndex++] = (byte) b;
        return this;
    }

    public byte readByte() {
        if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException();
        return data[readerIndex++];
    }

    public class_2540 writeFloat(float f) {
        int v = Float.floatToIntBits(f);
        for (int s = 24; s >= 0; s -= 8) writeByte(v >> s);
        return this;
    }

    public float readFloat() {
        int v = 0;
        for (int i = 0; i < 4; i++) v = v << 8 | readByte() & 0xFF;
        return Float.intBitsToFloat(v);
    }

    public class_2540 method_52964(boolean b) { return writeByte(b ? 1 : 0); }

    public boolean readBoolean() { return readByte() != 0; }

    public class_2540 method_10804(int v) {
        while ((v & ~0x7F) != 0) {
            writeByte(v & 0x7F | 0x80);
            v >>>= 7;
        }
        return writeByte(v);
    }

    public int method_10816() {
        int v = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = readByte();
            v |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return v;
            if (shift >= 28) throw new RuntimeException("VarInt too big");
        }
    }
}
