/*
 * Creates this mod's entry object, which subscribes one HeartRenderEvent instance to the Forge
 * event bus and logs a load message.
 */
package com.zalrorex.heartsaboveplayers;

import com.zalrorex.heartsaboveplayers.events.HeartRenderEvent;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/*
 * Этот клиентский мод отображает анимированный ряд сердец Minecraft
 * непосредственно над головами игроков.
 */

@Mod(HeartsAbovePlayers.MOD_ID)
public class HeartsAbovePlayers {
    public static final String MOD_ID = "heartsaboveplayers";
    public static final Logger LOGGER = LogManager.getLogger();

    public HeartsAbovePlayers() {
        // Registering an instance subscribes its non-static onRenderNameTag method, and that one
        // instance keeps the per-player animation map.
        MinecraftForge.EVENT_BUS.register(new HeartRenderEvent());
        LOGGER.info("❤ Hearts Above Players Mod загружен! ❤");
    }
}
