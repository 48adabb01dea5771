// Stand-in for Minecraft 1.20.1; the game brings the real one.
package net.minecraft.world.entity;

import java.util.UUID;

public class Entity {
    public final UUID uuid = UUID.randomUUID();
    public double x, y, z;
    public float height = 1.8f;

    public UUID m_20148_() { return uuid; }

    public float m_20206_() { return height; }

    public float m_20270_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
