// Stand-in for Forge 47; the game brings the real one.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;

/**
 * Carries no name text, renderer, partial tick or result, which Forge's event also has.
 */
public class RenderNameTagEvent {
    private final Entity entity;
    private final PoseStack poseStack;
    private final MultiBufferSource buffers;
    private final int packedLight;

    public RenderNameTagEvent(Entity entity, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        this.entity = entity;
        this.poseStack = poseStack;
        this.buffers = buffers;
        this.packedLight = packedLight;
    }

    public Entity getEntity() { return entity; }

    public PoseStack getPoseStack() { return poseStack; }

    public MultiBufferSource getMultiBufferSource() { return buffers; }

    public int getPackedLight() { return packedLight; }
}
