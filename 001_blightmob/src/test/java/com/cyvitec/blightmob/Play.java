package com.cyvitec.blightmob;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.standin.Launcher;

// Boots the mod through the launcher, with config/customblight.cfg holding only the given lines (Forge format)
final class Play {
    /**
     * Console output captured during the latest boot(), read by StartTest.
     */
    static String bootLog = "";

    static Launcher boot(String... cfg) {
        try {
            File f = new File("config/customblight.cfg");
            Files.createDirectories(f.getAbsoluteFile().getParentFile().toPath());
            // The old file is always deleted, so a call with no lines boots on the mod's own
            // defaults and the mod writes them out.
            Files.deleteIfExists(f.toPath());
            if (cfg.length > 0) Files.write(f.toPath(), String.join("\n", cfg).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) { throw new UncheckedIOException(e); }
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // System.out is captured only for the boot and is restored in the finally block, even when
        // the boot throws.
        System.setOut(new PrintStream(out, true));
        try {
            Launcher g = Launcher.boot();
            if (!String.join("\n", cfg).contains("spawnChance")) Config.spawnChance = 0; // a summoned mob is blighted by chance only where the config asks
            return g;
        } finally { System.setOut(old); bootLog = out.toString(); }
    }

    /** The newest entity of that type in the world. */
    static <T extends Entity> T newest(Launcher g, String type) {
        Entity best = null;
        for (Entity e : g.world().field_72996_f)
            if (!e.field_70128_L && new ResourceLocation(type).equals(EntityList.func_191301_a(e)) && (best == null || e.func_145782_y() > best.func_145782_y())) best = e;
        @SuppressWarnings("unchecked") T t = (T) best;
        return t;
    }

    /** Runs a /blightmob summon or /summon line and returns the mob it spawned. */
    static <T extends Entity> T summon(Launcher g, String line) {
        g.run(line);
        // The type is the third word of "/blightmob summon minecraft:zombie RED" and the second of
        // "/summon minecraft:cow".
        return newest(g, line.split(" ")[line.startsWith("/blightmob") ? 2 : 1]);
    }

    /** Removes every mob and item, then gives back a fresh survival player at the spawn point. */
    static EntityPlayerMP reset(Launcher g) {
        // Every non-player entity is removed, then 21 ticks are run so the world processes the
        // removals before the player is reset.
        for (Entity e : g.world().field_72996_f) if (!(e instanceof EntityPlayerMP)) e.func_70106_y();
        g.run("tick 21");
        EntityPlayerMP p = creative(g, false);
        p.func_70674_bp(); p.func_70606_j(p.func_110138_aP()); p.field_70172_ad = 0; p.func_70066_B(); p.field_71071_by.func_174888_l();
        p.func_70634_a(0.5, 4, 0.5); p.field_70159_w = p.field_70181_x = p.field_70179_y = 0; p.field_70177_z = p.field_70125_A = 0;
        p.func_70095_a(false);
        IBlightData d = data(p); d.setEternalFire(false); d.setCyanCursed(false);
        return p;
    }

    static IBlightData data(Entity e) { return BlightDataCapability.get(e); }

    /**
     * Turns both capability flags on or off together and returns the player.
     */
    static EntityPlayerMP creative(Launcher g, boolean on) {
        EntityPlayerMP p = g.player();
        p.field_71075_bZ.field_75098_d = on;
        p.field_71075_bZ.field_75102_a = on;
        return p;
    }
}
