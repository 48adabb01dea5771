// Stand-in for Minecraft 1.20.1; the game brings the real one.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    public final ResourceLocation texture;

    private RenderType(ResourceLocation texture) { this.texture = texture; }

    // Text drawn with this texture.
    public static RenderType m_110497_(ResourceLocation texture) { return new RenderType(texture); }
}
