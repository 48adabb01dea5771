// Plays the game's part for a try: loads the mod as Forge does, then, like the renderer, posts a
// name-tag event for each player a few frames running and prints what the mod drew.
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexRecorder;
import com.mojang.blaze3d.vertex.VertexRecorder.Vertex;
import com.zalrorex.heartsaboveplayers.HeartsAbovePlayers;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.common.MinecraftForge;

public class GameExample {
    public static void main(String[] args) throws InterruptedException {
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        new HeartsAbovePlayers();

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer camera = mc.f_91074_ = new LocalPlayer();
        mc.f_91066_.cameraType = CameraType.THIRD_PERSON_BACK;
        mc.m_91290_().cameraOrientation.rotationY((float) Math.PI);
        Player[] players = {player(7, 20, 3), player(30, 30, -4), player(20, 20, 40)};

        for (int frame = 0; frame < 4; frame++) {
            if (frame == 2) players[0].health = 5;
            System.out.println("frame " + frame);
            for (Player player : players) {
                PoseStack poseStack = new PoseStack();
                poseStack.m_252880_((float) (player.x - camera.x), (float) (player.y - camera.y), (float) (player.z - camera.z));
                VertexRecorder recorder = new VertexRecorder();
                // Every render type gets the same recorder, so all quads land in one list whatever
                // texture they ask for, and the light is one fixed packed value where the game
                // passes each entity's own light.
                MinecraftForge.EVENT_BUS.post(new RenderNameTagEvent(player, poseStack, type -> recorder, 0xF000F0));
                System.out.println("  player at x " + player.x + ", health " + player.health + "/" + player.maxHealth
                        + (recorder.vertices.isEmpty() ? ": nothing drawn" : ""));
                printRows(recorder.vertices);
            }
            Thread.sleep(40);
        }
    }

    static Player player(float health, float maxHealth, double x) {
        Player player = new Player();
        player.health = health;
        player.maxHealth = maxHealth;
        player.x = x;
        return player;
    }

    // A line a row of quads: each quad's sprite as u,v in texture pixels, and its width in blocks.
    static void printRows(List<Vertex> vertices) {
        Map<Float, String> rows = new LinkedHashMap<>();
        for (int i = 0; i < vertices.size(); i += 4) {
            Vertex first = vertices.get(i);
            String quad = String.format(" %.0f,%.0f (%.3f)", first.u() * 256, first.v() * 256,
                    first.pos().distance(vertices.get(i + 3).pos()));
            rows.merge(Math.round((first.pos().y + vertices.get(i + 2).pos().y) * 50) / 100f, quad, String::concat);
        }
        rows.forEach((y, quads) -> System.out.println("    row at y " + y + ":" + quads));
    }
}
