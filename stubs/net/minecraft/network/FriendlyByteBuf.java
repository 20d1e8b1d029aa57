// Stand-in for Minecraft 1.20.1's FriendlyByteBuf.
package net.minecraft.network;

import java.nio.charset.*;
import java.util.*;
import net.minecraft.core.*;


// A plain growable byte buffer: written by encode, read back by decode in the loopback channel
public class FriendlyByteBuf {
    private byte[] data = new byte[64];
    private int writer, reader;
    private void put(long v, int bytes) { if (writer + bytes > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, writer + bytes)); for (int i = bytes - 1; i >= 0; i--) data[writer++] = (byte) (v >>> (i * 8)); }
    private long get(int bytes) { if (reader + bytes > writer) throw new IndexOutOfBoundsException("read past end"); long v = 0; for (int i = 0; i < bytes; i++) v = (v << 8) | (data[reader++] & 0xFF); return v; }
    public FriendlyByteBuf writeInt(int v) { put(v, 4); return this; }
    public int readInt() { return (int) get(4); }
    public FriendlyByteBuf writeLong(long v) { put(v, 8); return this; }
    public long readLong() { return get(8); }
    public FriendlyByteBuf writeDouble(double v) { return writeLong(Double.doubleToLongBits(v)); }
    public double readDouble() { return Double.longBitsToDouble(readLong()); }
    /**
     * Real writeUtf uses a VarInt length and a size limit; this stub writes a four-byte length and
     * checks no limit.
     */
    public FriendlyByteBuf m_130070_(String s) { byte[] b = s.getBytes(StandardCharsets.UTF_8); writeInt(b.length); for (byte x : b) put(x, 1); return this; }
    public String m_130277_() { int n = readInt(); String s = new String(data, reader, n, StandardCharsets.UTF_8); reader += n; return s; }
    /**
     * Real writeBlockPos packs the position into one long; this stub writes three ints.
     */
    public FriendlyByteBuf m_130064_(BlockPos pos) { writeInt(pos.m_123341_()); writeInt(pos.m_123342_()); return writeInt(pos.m_123343_()); }
    public BlockPos m_130135_() { return new BlockPos(readInt(), readInt(), readInt()); }
}
