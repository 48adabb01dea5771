// Stand-in for Minecraft 1.20.1; the game brings the real one.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;

public class Player extends Entity {
    public float health = 20f, maxHealth = 20f;

    public float m_21223_() { return health; }

    public float m_21233_() { return maxHealth; }
}
