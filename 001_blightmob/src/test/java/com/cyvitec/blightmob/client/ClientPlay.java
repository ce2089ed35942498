/*
 * Holds the one game that every client test shares, booted once when the class loads. Before
 * booting it deletes the config file, so the mod writes its defaults. It also sets spawnChance to
 * 0. The helpers look up entity ids on the server, read entities from the client world by id, and
 * tick until the status output contains a text.
 */
package com.cyvitec.blightmob.client;

import com.cyvitec.blightmob.Config;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.standin.Launcher;

// The game booted by the launcher with the default config, and seen from its client side
final class ClientPlay {
    static final Launcher GAME = boot();
    static final Minecraft MC = Minecraft.getMinecraft();

    private static Launcher boot() {
        try { Files.deleteIfExists(Paths.get("config/customblight.cfg")); } catch (IOException e) { throw new UncheckedIOException(e); }
        Launcher g = Launcher.boot();
        Config.spawnChance = 0; // summoned mobs are not blighted by chance
        return g;
    }

    static int newest(String type) {
        // Returns the highest id of that type, or -1 when there is none. Unlike Play.newest,
        // nothing is skipped through field_70128_L.
        return GAME.world().field_72996_f.stream().filter(e -> new ResourceLocation(type).equals(EntityList.func_191301_a(e)))
                .mapToInt(Entity::func_145782_y).max().orElse(-1);
    }

    static int summon(String command) {
        // Takes the first "(id N)" in the command's output, or -1 when there is none.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\(id (\\d+)\\)").matcher(GAME.run(command));
        return m.find() ? Integer.parseInt(m.group(1)) : -1;
    }

    static Entity client(int id) { return MC.field_71441_e.func_73045_a(id); }

    /**
     * Checks status before any tick, so no tick runs if the text is already there. Returns the
     * last status either way, found or not.
     */
    static String tickUntil(int ticks, String wanted) {
        String s = GAME.run("status");
        for (int i = 0; i < ticks && !s.contains(wanted); i++) { GAME.run("tick 1"); s = GAME.run("status"); }
        return s;
    }
}
