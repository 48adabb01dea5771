// Stand-in for Minecraft 1.20.1; the game brings the real one.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;

public class Minecraft {
    /**
     * Made when the class loads; the game's instance is set only when its client starts.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;
    public final Options f_91066_ = new Options();
    private final EntityRenderDispatcher dispatcher = new EntityRenderDispatcher();

    public static Minecraft m_91087_() { return INSTANCE; }

    public EntityRenderDispatcher m_91290_() { return dispatcher; }
}
