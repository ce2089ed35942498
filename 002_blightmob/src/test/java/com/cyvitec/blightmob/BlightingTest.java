/*
 * Covers how a mob becomes a blight when it joins the level, under the static Config values. One
 * launcher is shared by every test, and each test resets the world and those values first. The
 * tests cover the normal type roll with its health per type and the sync to the client. They also
 * cover the type blacklist, the ultra chance and the ender dragon case, and the mob black- and
 * whitelists by id, namespace wildcard and tag. Further tests check that a mob saved and loaded
 * again keeps its type or its unblighted state, and that the kill message reaches the player.
 */
package com.cyvitec.blightmob;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.standin.Launcher;

class BlightingTest {
    /**
     * The eight non-ultra types. The blacklist tests below name seven of them, so exactly one type
     * is left to pick.
     */
    static final List<String> NORMAL = List.of("BLUE", "PURPLE", "RED", "BLACK", "WHITE", "ORANGE", "GREEN", "CYAN");
    static Launcher l;

    /**
     * With spawnChance 1.0, every joining mob is blighted unless a list or the test itself says
     * otherwise.
     */
    @BeforeAll static void boot() { l = TestWorld.boot("[spawn]\nspawnChance = 1.0\nultraSpawnChance = 0.0\n"); }

    /**
     * Config fields are static and the tests change them, so each test puts them back here,
     * otherwise one test's lists would leak into the next.
     */
    @BeforeEach void reset() {
        TestWorld.reset(l);
        Config.ultraSpawnChance = 0; Config.spawnChance = 1; Config.blightTypeBlacklist = Set.of();
        Config.mobBlacklist = Set.of(); Config.mobWhitelist = Set.of();
    }

    /**
     * Uses the vanilla /summon, so blighting happens through the join roll and not through the
     * blightmob command.
     */
    static <T extends Mob> T summon(String id, Class<T> c) { l.run("/summon " + id + " 20 0 20"); return TestWorld.newest(l, c); }

    @Test void joiningZombieBecomesANormalBlightWithStatsAndSync() {
        Zombie z = summon("minecraft:zombie", Zombie.class);
        String type = TestWorld.data(z).getBlightType();
        assertTrue(NORMAL.contains(type), type);
        // Expected health per type. For example, BLACK maps to 100, and WHITE, the only normal
        // type left for default, maps to 120.
        double hp = switch (type) { case "BLUE", "PURPLE" -> 75; case "RED", "ORANGE", "GREEN" -> 80; case "BLACK", "CYAN" -> 100; default -> 120; };
        assertEquals(hp, z.m_21233_(), 0.01);
        assertEquals(z.m_21233_(), z.m_21223_(), 0.01);
        // RED and BLUE also change a base attribute value; only these two are checked, and only
        // when rolled.
        if (type.equals("RED")) assertEquals(7.5, z.m_21051_(Attributes.f_22281_).m_22115_(), 1e-6);
        if (type.equals("BLUE")) assertEquals(0.69, z.m_21051_(Attributes.f_22279_).m_22115_(), 1e-6);
        l.run("tick 1");
        // The client entity with the same id must show the same type one tick later.
        assertEquals(type, TestWorld.data(Minecraft.getInstance().f_91073_.m_6815_(z.m_19879_())).getBlightType());
    }

    @Test void typeBlacklistUltraChanceAndTheDragonRule() {
        // Seven of the eight normal types are blacklisted, so a zombie can only roll BLACK.
        Config.blightTypeBlacklist = Set.of("BLUE", "PURPLE", "RED", "WHITE", "ORANGE", "GREEN", "CYAN");
        assertEquals("BLACK", TestWorld.data(summon("minecraft:zombie", Zombie.class)).getBlightType());
        // The dragon comes out RED even though RED is on the blacklist, which is the dragon rule
        // the test is named for.
        assertEquals("RED", TestWorld.data(summon("minecraft:ender_dragon", EnderDragon.class)).getBlightType());
        Config.ultraSpawnChance = 1.0;
        Zombie u = summon("minecraft:zombie", Zombie.class);
        assertTrue(List.of("ULTRA1", "ULTRA2", "ULTRA3", "ULTRA4").contains(TestWorld.data(u).getBlightType()));
        // With both chances at 0, no blight is rolled at all.
        Config.spawnChance = 0; Config.ultraSpawnChance = 0;
        assertFalse(TestWorld.data(summon("minecraft:zombie", Zombie.class)).hasBlight());
    }

    @Test void listsWorkByIdNamespaceAndTag() {
        Config.mobBlacklist = Set.of("minecraft:zombie");
        assertFalse(TestWorld.data(summon("minecraft:zombie", Zombie.class)).hasBlight());
        Config.mobBlacklist = Set.of("minecraft:*");
        assertFalse(TestWorld.data(summon("minecraft:zombie", Zombie.class)).hasBlight());
        Config.mobWhitelist = Set.of("minecraft:zombie");
        // The whitelist entry beats the namespace wildcard on the blacklist.
        assertTrue(TestWorld.data(summon("minecraft:zombie", Zombie.class)).hasBlight(), "the whitelist wins");
        Config.mobWhitelist = Set.of();
        // A tag entry starts with #; the wither is in the tag and excluded, while the zombie is
        // not in it and still blighted.
        Config.mobBlacklist = Set.of("#forge:bosses");
        assertFalse(TestWorld.data(summon("minecraft:wither", WitherBoss.class)).hasBlight());
        assertTrue(TestWorld.data(summon("minecraft:zombie", Zombie.class)).hasBlight());
    }

    @Test void aReloadedBlightKeepsItsType() {
        Zombie z = summon("minecraft:zombie", Zombie.class);
        String type = TestWorld.data(z).getBlightType();
        CompoundTag saved = z.saveWithoutId(new CompoundTag());
        z.m_146870_();
        // Every normal type is now blacklisted, so keeping the old normal type shows it came from
        // the saved tag and not from a new roll.
        Config.blightTypeBlacklist = Set.copyOf(NORMAL);
        // The saved tag is loaded into a fresh zombie, which is then added to the level to trigger
        // the join handling again.
        Zombie again = EntityType.ZOMBIE.m_20615_(l.level());
        again.load(saved);
        l.level().m_7967_(again);
        l.run("tick 1");
        assertEquals(type, TestWorld.data(again).getBlightType());
        assertEquals(type, TestWorld.data(Minecraft.getInstance().f_91073_.m_6815_(again.m_19879_())).getBlightType());
    }

    @Test void aReloadedMobIsNotRolledAgain() {
        // The roll at spawn fails here; raising the chance afterwards shows that the reloaded mob
        // keeps that result.
        Config.spawnChance = 0;
        Zombie z = summon("minecraft:zombie", Zombie.class);
        CompoundTag saved = z.saveWithoutId(new CompoundTag());
        z.m_146870_();
        Config.spawnChance = 1;
        Zombie again = EntityType.ZOMBIE.m_20615_(l.level());
        again.load(saved);
        l.level().m_7967_(again);
        assertFalse(TestWorld.data(again).hasBlight(), "the spawn roll is not taken again on each join");
    }

    @Test void killingABlightTellsEveryPlayer() {
        // Only GREEN is left, so the expected message can name the type.
        Config.blightTypeBlacklist = Set.of("BLUE", "PURPLE", "RED", "BLACK", "WHITE", "ORANGE", "CYAN");
        Zombie z = summon("minecraft:zombie", Zombie.class);
        z.m_6021_(1.5, 0, 0.5);
        // The mob is left at 1 health next to the player, so a single attack kills it.
        z.m_21153_(1);
        l.run("/give Player minecraft:iron_sword");
        l.run("tick 15");
        String out = l.run("attack " + z.m_19879_());
        // The death message must appear both in the command output and in the player's own chat.
        assertTrue(out.contains("GREEN Blight Zombie was slain by Player"), out);
        assertTrue(l.player().chat.contains("GREEN Blight Zombie was slain by Player"), l.player().chat.toString());
    }
}
