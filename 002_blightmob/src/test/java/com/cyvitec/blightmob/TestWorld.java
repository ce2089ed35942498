package com.cyvitec.blightmob;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.standin.Launcher;

/** Boots the game through the stand-in's launcher with a chosen COMMON config file. */
final class TestWorld {
    /**
     * A relative path, so it resolves against the working directory, and every test class that
     * boots shares it.
     */
    static final Path CONFIG = Paths.get("config/customblight-common.toml");

    /** toml == null: start from the defaults; otherwise the file holds exactly these lines. */
    static Launcher boot(String toml) {
        try {
            Files.createDirectories(CONFIG.getParent());
            // With null the old file is removed so boot writes the defaults again; otherwise the
            // given lines replace it entirely.
            if (toml == null) Files.deleteIfExists(CONFIG); else Files.writeString(CONFIG, toml);
            Launcher l = Launcher.boot();
            // Deleted only after Launcher.boot, which has to read it first.
            if (toml != null) Files.deleteIfExists(CONFIG); // the next test class starts from the defaults
            return l;
        } catch (IOException e) { throw new RuntimeException(e); }
    }

    /** The newest entity of a class in the server level. */
    static <T extends Entity> T newest(Launcher l, Class<T> c) {
        T best = null;
        // The highest m_19879_ counts as the newest. Returns null if no entity of the class
        // exists.
        for (Entity e : l.level().entities()) if (c.isInstance(e) && (best == null || e.m_19879_() > best.m_19879_())) best = c.cast(e);
        return best;
    }

    /** Removes every entity but the player and gives the player full health and an empty hand. */
    static void reset(Launcher l) {
        Player p = l.player();
        // The hand and slots are emptied before the ticks as well as after them, so nothing held
        // or worn acts while the level settles.
        for (int i = 0; i < p.inventory.length; i++) p.inventory[i] = net.minecraft.world.item.ItemStack.f_41583_;
        for (net.minecraft.world.entity.EquipmentSlot s : net.minecraft.world.entity.EquipmentSlot.values()) p.m_8061_(s, net.minecraft.world.item.ItemStack.f_41583_);
        for (Entity e : l.level().entities()) if (!(e instanceof Player)) e.m_146870_();
        l.run("tick 10");
        // Fetched again because the ticks can replace the player object, as after a respawn.
        p = l.player();
        p.m_21219_();
        p.m_21153_(p.m_21233_());
        p.m_6021_(0.5, 0, 0.5);
        p.m_20334_(0, 0, 0);
        p.m_146922_(0);
        p.m_146926_(0);
        for (int i = 0; i < p.inventory.length; i++) p.inventory[i] = net.minecraft.world.item.ItemStack.f_41583_;
        for (net.minecraft.world.entity.EquipmentSlot s : net.minecraft.world.entity.EquipmentSlot.values()) p.m_8061_(s, net.minecraft.world.item.ItemStack.f_41583_);
        p.m_36324_().m_38705_(20);
        // Cleared so the first hit in the next test is not swallowed by hurt cooldown left over
        // from the last one.
        p.invulnerableTime = 0;
    }

    static IBlightData data(Entity e) { return BlightDataCapability.get(e); }
}
