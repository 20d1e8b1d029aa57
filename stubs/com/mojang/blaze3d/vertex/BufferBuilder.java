// Stand-in for Minecraft 1.20.1's BufferBuilder.
package com.mojang.blaze3d.vertex;

public class BufferBuilder implements VertexConsumer {
    private boolean building;
    public VertexFormat.Mode mode;
    public int vertices;
    public double lastX, lastY, lastZ;

    public BufferBuilder(int capacity) {}
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        if (building) throw new IllegalStateException("Already building!");
        building = true; this.mode = mode; vertices = 0;
    }
    /**
     * Keeps only the last position and ignores colors, unlike Minecraft's, which writes each into
     * a buffer.
     */
    public VertexConsumer m_5483_(double x, double y, double z) { lastX = x; lastY = y; lastZ = z; return this; }
    public VertexConsumer m_6122_(int r, int g, int b, int a) { return this; }
    public void m_5752_() { vertices++; }
    int end() {
        if (!building) throw new IllegalStateException("Not building!");
        building = false;
        return vertices;
    }
}
