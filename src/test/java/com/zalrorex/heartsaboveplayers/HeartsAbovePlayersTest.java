/*
 * Exercises the mod by posting name-tag events on the stub event bus and checking the quads it
 * records. render returns the recorded vertices and keeps the requested texture in a static field.
 * The helpers read every four vertices as one heart quad. All tests share one Minecraft instance,
 * so its local player and camera are reset before each test.
 */
package com.zalrorex.heartsaboveplayers;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexRecorder;
import com.mojang.blaze3d.vertex.VertexRecorder.Vertex;

import java.util.List;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HeartsAbovePlayersTest {
    private final Minecraft mc = Minecraft.m_91087_();

    @BeforeAll
    static void load() { new HeartsAbovePlayers(); }

    @BeforeEach
    void localPlayer() {
        mc.f_91074_ = new LocalPlayer();
        // The stub Options starts in FIRST_PERSON; third person lets the local player's own hearts
        // be drawn.
        mc.f_91066_.cameraType = CameraType.THIRD_PERSON_BACK;
    }

    /**
     * Written by the buffer lambda and kept between calls, so it holds the last texture requested.
     */
    private static String texture;

    static List<Vertex> render(Entity entity) {
        VertexRecorder recorder = new VertexRecorder();
        // Every render type gets the same recorder, so vertices of all types land in one list.
        MultiBufferSource buffers = type -> {
            texture = type.texture.toString();
            return recorder;
        };
        // An identity pose stack leaves positions relative to the entity; 240 is the light that
        // the first test expects back on the vertices.
        MinecraftForge.EVENT_BUS.post(new RenderNameTagEvent(entity, new PoseStack(), buffers, 240));
        return recorder.vertices;
    }

    static Player player(float health, float maxHealth) {
        Player player = new Player();
        player.health = health;
        player.maxHealth = maxHealth;
        return player;
    }

    // The corners of quad i run from its first vertex to its third.
    static float centreX(List<Vertex> v, int i) { return (v.get(4 * i).pos().x + v.get(4 * i + 2).pos().x) / 2; }

    static float centreY(List<Vertex> v, int i) { return (v.get(4 * i).pos().y + v.get(4 * i + 2).pos().y) / 2; }

    /**
     * Edge from vertex 0 to vertex 3 of the quad, so scaling a heart changes it.
     */
    static float width(List<Vertex> v, int i) { return v.get(4 * i).pos().distance(v.get(4 * i + 3).pos()); }

    @Test
    void loadedModDrawsHeartsForPlayerInRange() {
        List<Vertex> vertices = render(player(20, 20));
        assertEquals(40, vertices.size());
        assertEquals(240, vertices.get(0).light());
        assertEquals("minecraft:textures/gui/icons.png", texture);
    }

    @Test
    void heartsShowHealthInCentredRowsOfTen() {
        List<Vertex> v = render(player(7, 20));
        int[] u = new int[10];
        for (int i = 0; i < 10; i++) {
            // u scaled by 256 and rounded gives a whole sprite offset. At 7 of 20 health the first
            // three hearts share one sprite, the fourth has another and the last six a third.
            u[i] = Math.round(v.get(4 * i).u() * 256);
            assertEquals(centreY(v, 0), centreY(v, i), 1e-4);
        }
        assertArrayEquals(new int[] {52, 52, 52, 61, 16, 16, 16, 16, 16, 16}, u);
        assertEquals(0, centreX(v, 0) + centreX(v, 9), 1e-4);

        v = render(player(30, 30));
        // 30 health gives fifteen hearts: a full row of ten and a second row of five.
        assertEquals(15 * 4, v.size());
        assertTrue(centreY(v, 10) > centreY(v, 9) + 0.1f, "second row above the first");
        assertEquals(0, centreX(v, 10) + centreX(v, 14), 1e-4, "second row centred");
    }

    @Test
    void nothingDrawnForNonPlayersOwnFirstPersonViewOrFarPlayers() {
        assertTrue(render(new Entity()).isEmpty());
        Player far = player(20, 20);
        // Puts the player 33 blocks from the local player, who stays at the origin.
        far.x = 33;
        assertTrue(render(far).isEmpty());
        assertTrue(render(mc.f_91074_).size() > 0, "own hearts in third person");
        mc.f_91066_.cameraType = CameraType.FIRST_PERSON;
        assertTrue(render(mc.f_91074_).isEmpty());
        // Without a local player nothing is drawn, even for other players.
        mc.f_91074_ = null;
        assertTrue(render(player(20, 20)).isEmpty());
    }

    @Test
    void healthChangePulsesHighestLivingHeartForAQuarterSecond() throws InterruptedException {
        Player player = player(20, 20);
        render(player);
        // At 7 health the highest living heart is the fourth, index 3.
        player.health = 7;
        long changed = System.currentTimeMillis();
        render(player);
        float peak = 0;
        // Samples quad 3 for 200 ms after the change, keeping its largest width.
        while (System.currentTimeMillis() - changed < 200) {
            Thread.sleep(10);
            peak = Math.max(peak, width(render(player), 3));
        }
        // Together with the loop's 200 ms, this waits about half a second past the change before
        // the resting check.
        Thread.sleep(300);
        // The beat is on the fourth heart now, so the first one shows the resting width.
        List<Vertex> v = render(player);
        float rest = width(v, 0);
        assertTrue(peak > rest * 1.1f, "fourth heart grows");
        assertEquals(rest, width(v, 3), 1e-5);
    }
}
