package com.zalrorex.heartsaboveplayers.events;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.joml.Matrix4f;

// Отправляет вершины сердец в предоставленный буфер рендеринга Forge.
//
// Сердца рисуются шеренгами по 10 внутри цикла: ряд 0 в локальном Y=0,
// ряд 1 выше, ряд 2 ещё выше и т.д. Каждый ряд центрируется по X
// независимо, поэтому длинные полосы HP разворачиваются в сетку
// 10 × N вместо одной бесконечно широкой полосы.

@OnlyIn(Dist.CLIENT)
public class HeartRenderEvent {
    private static final ResourceLocation ICONS =
            new ResourceLocation("minecraft", "textures/gui/icons.png");

    // Полный спрайт сердца: u=52, v=0.
    // Пустое сердце: u=16, v=0. Половинное сердце: u=61, v=0.
    private static final int U_EMPTY = 16, V_EMPTY = 0;
    private static final int U_FULL = 52, V_FULL = 0;
    private static final int U_HALF = 61, V_HALF = 0;

    private static final int SPRITE_SIZE = 9; // ванильный спрайт сердца: 9×9 px
    private static final float TEX_W = 256f;  // атлас:             256×256 px
    private static final float TEX_H = 256f;

    private final Map<UUID, HeartAnimationState> animations = new HashMap<>();

    // Перехватываем ник, не отменяем его.

    @SubscribeEvent
    public void onRenderNameTag(RenderNameTagEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;

        Minecraft mc = Minecraft.m_91087_();
        // Nothing is drawn while mc.f_91074_ is null; the distance check below dereferences it.
        if (mc.f_91074_ == null) return;
        if (player == mc.f_91074_ && mc.f_91066_.m_92176_().m_90612_()) return;

        // Отсечение по дистанции — не рисуем далёким игрокам
        if (mc.f_91074_.m_20270_(player) > 32.0) return;

        // One animation state per player UUID, created the first time that player's name tag
        // renders.
        HeartAnimationState anim = animations.computeIfAbsent(player.m_20148_(), id -> new HeartAnimationState());
        // Ticked on every name-tag render, so beat timing follows the wall clock rather than frame
        // count.
        anim.tick(player.m_21223_(), player.m_21233_());

        renderHearts(event.getPoseStack(), event.getMultiBufferSource(), player, anim, event.getPackedLight());
    }

    private void renderHearts(PoseStack ps, MultiBufferSource buf, Player player,
                              HeartAnimationState anim, int light) {
        Minecraft mc = Minecraft.m_91087_();

        float hp = player.m_21223_();
        float maxHp = player.m_21233_();
        // Example: maxHp 20 and hp 7 give 10 hearts, 3 full and one half (7 % 2 = 1).
        int totalHearts = (int) Math.ceil(maxHp / 2f);
        int fullHearts = (int) (hp / 2f);
        boolean hasHalf = (hp % 2f) >= 1f;

        // Макс. сердец в ряду и общее число рядов
        int perRow = Math.min(totalHearts, 10);
        // Example: maxHp 30 gives 15 hearts, so 2 rows with perRow 10.
        int rows = (int) Math.ceil(totalHearts / 10.0);

        // Базовый масштаб: сердце ~9 px в мире
        float scale = 0.018f;
        // 9 × 0.018 × 1.25 = 0.2025 world units, or 11.25 local units per heart, leaving a
        // 2.25-unit gap.
        float spacing = SPRITE_SIZE * scale * 1.25f;

        // Позиция ник-тега — над головой моба/игрока
        float nameTagY = player.m_20206_() + 0.5f;
        // Сердца над ником: смещение + запас по высоте на все ряды
        float heartsY = nameTagY + 0.18f + rows * SPRITE_SIZE * scale * 1.4f;

        ps.m_85836_();
        ps.m_252880_(0.0f, heartsY, 0.0f);
        // Лицо камеры
        ps.m_252781_(mc.m_91290_().m_253208_());
        // Negating X and Y makes local +Y point down, matching the texture's v direction. Negative
        // cy therefore moves rows up.
        ps.m_85841_(-scale, -scale, scale);

        VertexConsumer vc = buf.m_6299_(RenderType.m_110497_(ICONS));

        for (int i = 0; i < totalHearts; i++) {
            int row = i / 10;
            int col = i % 10;

            // Центрируем каждую шеренгу независимо, и поднимаем каждую следующую.
            float cx = (col - (Math.min(perRow, totalHearts - row * 10) - 1) * 0.5f) * (spacing / scale);
            float cy = -row * (spacing / scale) * 1.3f;

            float pulse = anim.getPulse(i);

            ps.m_85836_();
            ps.m_252880_(cx, cy, 0.0f);
            // Only X and Y are scaled. Because the quad is centred on the origin, the pulse grows
            // around the heart's centre.
            ps.m_85841_(pulse, pulse, 1f);

            boolean full = i < fullHearts;
            boolean half = i == fullHearts && hasHalf;

            // Hearts past the full and half ones use the empty sprite.
            int u = full ? U_FULL : half ? U_HALF : U_EMPTY;
            int v = full ? V_FULL : half ? V_HALF : V_EMPTY;

            drawSprite(ps, vc, u, v, light);
            ps.m_85849_();
        }

        ps.m_85849_();
    }

    // Отправляет quad через полученный VertexConsumer.
    private void drawSprite(PoseStack ps, VertexConsumer vc, int u, int v, int light) {
        Matrix4f m = ps.m_85850_().m_252922_();
        float h = SPRITE_SIZE / 2f;

        float u0 = u / TEX_W, v0 = v / TEX_H;
        // Example: u = 52 maps to 0.203 through 61 / 256 = 0.238.
        float u1 = (u + SPRITE_SIZE) / TEX_W, v1 = (v + SPRITE_SIZE) / TEX_H;

        // цвет сердца — чистый белый, красный уже есть в PNG
        int r = 255, g = 255, b = 255, a = 255;

        vc.m_252986_(m, -h, -h, 0.0f).m_6122_(r, g, b, a).m_7421_(u0, v0).m_85969_(light).m_5752_();
        vc.m_252986_(m, -h, h, 0.0f).m_6122_(r, g, b, a).m_7421_(u0, v1).m_85969_(light).m_5752_();
        vc.m_252986_(m, h, h, 0.0f).m_6122_(r, g, b, a).m_7421_(u1, v1).m_85969_(light).m_5752_();
        vc.m_252986_(m, h, -h, 0.0f).m_6122_(r, g, b, a).m_7421_(u1, v0).m_85969_(light).m_5752_();
    }

    private static class HeartAnimationState {
        // Авто-пульс: каждые (BEAT_INTERVAL_MS + случайный сдвиг) выбирается
        // случайное ЖИВОЕ сердце и пульсирует в течение BEAT_DURATION_MS.
        private static final long BEAT_INTERVAL_MS = 900;
        private static final long BEAT_DURATION_MS = 250;

        /**
         * A value of −1 means no health has been seen yet, so the first tick does not fire a
         * health-change beat.
         */
        private float lastHealth = -1f;
        private int activeHeart = 0;
        private long beatStartMs = 0;
        /**
         * Zero makes the first tick start an auto beat at once.
         */
        private long nextAutoBeat = 0;

        void tick(float health, float maxHealth) {
            long now = System.currentTimeMillis();

            // Реакция на изменение здоровья
            if (lastHealth >= 0 && Math.abs(health - lastHealth) > 0.01f) {
                // This is the highest living heart. Health 7 gives index 3, and health 0 is
                // clamped to 0.
                activeHeart = Math.max(0, (int) Math.ceil(health / 2f) - 1);
                triggerBeat(now);
            }

            // Случайный ритм — живость даже в покое
            if (now >= nextAutoBeat) {
                // At least 1, so the random index is still 0 when health is 0.
                int aliveHearts = Math.max(1, (int) Math.ceil(health / 2f));
                activeHeart = (int) (Math.random() * aliveHearts);
                triggerBeat(now);
                // The next auto beat comes 900–1100 ms later.
                nextAutoBeat = now + BEAT_INTERVAL_MS + (long) (Math.random() * 200);
            }

            lastHealth = health;
        }

        private void triggerBeat(long now) {
            beatStartMs = now;
        }

        // Возвращает float скейла пульса (плавно).
        // Формула: sin(π * t) * 0.28 + 1 → пики к 1.28 в середине, 1.0 по краям.
        float getPulse(int index) {
            // Only the active heart pulses. A new beat restarts it, even mid-pulse. Example:
            // elapsed 125 ms gives t = 0.5 and a scale of 1.28.
            if (index != activeHeart) return 1f;
            long elapsed = System.currentTimeMillis() - beatStartMs;
            if (elapsed >= BEAT_DURATION_MS) return 1f;
            float t = (float) elapsed / BEAT_DURATION_MS;
            float sin = (float) Math.sin(Math.PI * t); // 0 → 1 → 0
            return 1f + 0.28f * sin;
        }
    }
}
