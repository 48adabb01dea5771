// Stand-in for the game's renderer: keeps each ended vertex instead of drawing it.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class VertexRecorder implements VertexConsumer {
    public record Vertex(Vector3f pos, int argb, float u, float v, int light) {}

    public final List<Vertex> vertices = new ArrayList<>();
    private Vector3f pos;
    private int argb, light;
    private float u, v;

    public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
        pos = matrix.transformPosition(x, y, z, new Vector3f());
        return this;
    }

    public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
        argb = alpha << 24 | red << 16 | green << 8 | blue;
        return this;
    }

    public VertexConsumer m_7421_(float u, float v) {
        this.u = u;
        this.v = v;
        return this;
    }

    public VertexConsumer m_85969_(int packedLight) {
        light = packedLight;
        return this;
    }

    /**
     * Keeps whatever values were last set, even ones left over from the previous vertex, with no
     * check like the game's buffers make that every element was filled.
     */
    public void m_5752_() { vertices.add(new Vertex(pos, argb, u, v, light)); }
}
