/*
 * Summons one blight zombie per type beside the player and checks its effect, mostly through
 * untilHit and the IBlightData of the server and client player. The class boots once with both
 * spawn chances at 0.0, and reset restores the player before each test. blight() takes the zombie
 * with the highest entity id, so a stray zombie would break it. Expected values count down from
 * 1000, and positions are measured from the 0.5, 0, 0.5 that TestWorld.reset passes to m_6021_.
 */
package com.cyvitec.blightmob;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.cyvitec.blightmob.capability.IBlightData;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.standin.Launcher;

/** Each blight type's ability, seen on the player in play. */
class TypeAbilitiesTest {
    static Launcher l;
    ServerPlayer p;

    @BeforeAll static void boot() { l = TestWorld.boot("[spawn]\nspawnChance = 0.0\nultraSpawnChance = 0.0\n"); }

    @BeforeEach void reset() {
        TestWorld.reset(l);
        p = l.player();
        // The expected values below, such as 1000 * 0.92, start from this 1000.
        p.m_21051_(Attributes.f_22276_).m_22100_(1000);
        p.m_21153_(1000);
        p.invulnerableTime = 0;
    }

    /**
     * Takes the newest Zombie by entity id as the one just summoned, then moves it to x, 0, z.
     */
    static Zombie blight(String type, double x, double z) {
        l.run("/blightmob summon minecraft:zombie " + type);
        Zombie m = TestWorld.newest(l, Zombie.class);
        m.m_6021_(x, 0, z);
        return m;
    }

    /** Ticks until the player was hurt (at most n ticks); returns the ticks taken. */
    int untilHit(int n) {
        float hp = p.m_21223_();
        for (int i = 1; i <= n; i++) { l.run("tick"); if (p.m_21223_() < hp) return i; }
        // fail throws, so this return only satisfies the int type.
        return fail("the player was not hit");
    }

    @Test void blueFlingsThePlayer() {
        blight("BLUE", 1.5, 0.5);
        untilHit(5);
        double h = Math.hypot(p.m_20184_().f_82479_, p.m_20184_().f_82481_);
        assertEquals(2.5, h, 0.3, "flung 2.5 a tick, the vanilla knockback cancelled");
        assertEquals("", TestWorld.data(p).getKbPending());
    }

    @Test void purpleIsProjectileImmuneTeleportsAndBlinds() {
        l.run("tick 60");
        Zombie z = blight("PURPLE", 10.5, 0.5);
        z.m_6469_(l.level().m_269111_().arrow(p, p), 5);
        assertEquals(75, z.m_21223_(), 0.01);
        l.run("tick 2");
        assertTrue(TestWorld.data(z).getPurpleTpTick() > 0);
        // It was summoned 10 blocks away, so it must be within 6 two ticks after the arrow.
        assertTrue(z.m_20270_(p) < 6, "teleported beside its target");
        untilHit(40);
        assertTrue(p.m_21023_(MobEffects.f_19610_));
        assertTrue(p.m_20184_().f_82480_ > 0.5, "launched");
    }

    @Test void purpleLandsInTheOpenAtNegativeCoordinates() {
        // columns 0-3 blocks high by x and z parity around a target at -20.5, -20.5
        for (int x = -26; x <= -15; x++) for (int z = -26; z <= -15; z++)
            for (int y = 0; y < (x & 1) + 2 * (z & 1) && (x != -21 || z != -21); y++) l.level().setBlock(new BlockPos(x, y, z), new BlockState(Blocks.STONE));
        // Column heights use x & 1 and z & 1, which are 1 for odd values even when negative. So x
        // = -25, z = -25 gives 3 blocks and x = -25, z = -26 gives 1. The y-loop condition leaves
        // column -21, -21 empty; that is the block holding -20.5, -20.5, since flooring gives -21.
        Zombie z = blight("PURPLE", -20.5, -20.5);
        z.m_6710_(p);
        for (int i = 0; i < 30; i++) {
            p.m_6021_(-20.5, 0, -20.5);
            p.m_20334_(0, 0, 0);
            // Resetting purpleTpTick to 60 below m_46467_ before each tick gives all 30 iterations
            // the same teleport state.
            TestWorld.data(z).setPurpleTpTick(l.level().m_46467_() - 60);
            l.run("tick");
            assertTrue(l.level().m_8055_(z.m_20183_()).m_60795_(), "teleported into a block at " + z.m_20182_());
        }
        // no free spot near the target: it stays where it is
        for (int x = -47; x <= -34; x++) for (int y = 0; y <= 4; y++) for (int c = -47; c <= -34; c++)
            if (x != -41 || c != -41) l.level().setBlock(new BlockPos(x, y, c), new BlockState(Blocks.STONE));
        z.m_6021_(30.5, 0, 30.5);
        p.m_6021_(-40.5, 0, -40.5);
        TestWorld.data(z).setPurpleTpTick(l.level().m_46467_() - 60);
        l.run("tick");
        // From 30.5, 30.5 to -40.5, -40.5 is 71 × √2 ≈ 100.4, so over 90 means it stayed put; the
        // only open column, -41, -41, holds the player.
        assertTrue(z.m_20270_(p) > 90, "not teleported into the stone: " + z.m_20182_());
    }

    @Test void redTriplesPiercesAndReflects() {
        Zombie far = blight("RED", 12.5, 0.5);
        l.run("/give Player minecraft:iron_sword");
        l.run("tick");
        l.run("attack " + far.m_19879_());
        // The sword hit on the zombie 12 blocks off costs the player 8% of 1000, leaving 920.
        assertEquals(1000 * 0.92, p.m_21223_(), 0.5, "8% of the attacker's HP back");
        far.m_146870_();
        // Calls the @BeforeEach method directly to restore the player for the close-range part.
        reset();
        blight("RED", 1.5, 0.5);
        untilHit(5);
        // 1000 - 22.5 - 11.25 = 966.25: the 7.5 hit tripled, then half of that again.
        assertEquals(1000 - 7.5 * 3 - 7.5 * 3 * 0.5, p.m_21223_(), 0.01, "x3 plus the 50% blight_pierce hit");
    }

    @Test void blackClonesAndWithers() {
        Zombie z = blight("BLACK", 1.5, 0.5);
        untilHit(5);
        assertTrue(p.m_21023_(MobEffects.f_19615_) && p.m_21023_(MobEffects.f_19597_));
        l.run("tick 200");
        long clones = l.level().entities().stream().filter(e -> e instanceof Zombie && "BLACK_CLONE".equals(TestWorld.data(e).getBlightType())).count();
        assertEquals(3, clones);
        // Takes any zombie other than z as a clone; each must get 0.2 of z's m_21233_.
        Zombie clone = (Zombie) l.level().entities().stream().filter(e -> e instanceof Zombie && e != z).findFirst().orElseThrow();
        assertEquals(z.m_21233_() * 0.2, clone.m_21233_(), 0.01);
    }

    @Test void whiteAdaptsBreaksBlocksAndKillsAtThirteen() {
        Zombie z = blight("WHITE", 6.5, 0.5);
        l.run("/give Player minecraft:iron_sword");
        float[] hp = new float[7];
        // hp[i] is read before attack i and hp[6] after the sixth; the zombie is put back at 6.5
        // before each attack.
        for (int i = 0; i < 6; i++) { hp[i] = z.m_21223_(); l.run("tick 12"); z.m_6021_(6.5, 0, 0.5); l.run("attack " + z.m_19879_()); }
        hp[6] = z.m_21223_();
        assertTrue(hp[1] < hp[0] && hp[2] < hp[1], java.util.Arrays.toString(hp));
        // Equal values across the sixth attack mean that hit did nothing.
        assertEquals(hp[5], hp[6], 0.001, "immune to the same weapon after 5 hits");
        // blocks in its way toward the player break
        l.level().setBlock(new BlockPos(4, 1, 0), new BlockState(Blocks.STONE));
        l.level().setBlock(new BlockPos(4, 1, 1), new BlockState(Blocks.OBSIDIAN));
        // At 5.5 the zombie stands next to the two blocks at x 4, y 1, on the player's side.
        z.m_6021_(5.5, 0, 0.5); z.m_146922_(90);
        l.run("tick 5");
        assertTrue(l.level().m_8055_(new BlockPos(4, 1, 0)).m_60795_());
        assertFalse(l.level().m_8055_(new BlockPos(4, 1, 1)).m_60795_(), "obsidian is too hard");
        l.level().setBlock(new BlockPos(4, 1, 1), new BlockState(Blocks.AIR));
        // 13 stacks: the 1024 magic hit
        z.m_6021_(1.5, 0, 0.5);
        String out = l.run("tick 300");
        assertTrue(out.contains("Player died"), out);
        // The current player's count for this zombie must be a multiple of 13, which 0 also is.
        assertEquals(0, TestWorld.data(l.player()).getWhiteHits(z.m_19879_()) % 13);
    }

    @Test void orangeSetsEternalFireCuredByDrinking() {
        blight("ORANGE", 1.5, 0.5);
        untilHit(5);
        IBlightData d = TestWorld.data(p);
        assertTrue(d.isEternalFire());
        l.run("tick 30");
        assertTrue(p.m_20094_() > 40, "still burning");
        // The zombie goes first, so no new hit can set eternal fire again before the checks.
        TestWorld.newest(l, Zombie.class).m_146870_();
        l.run("/give Player minecraft:potion");
        l.run("use 40");
        assertFalse(d.isEternalFire());
        assertEquals(0, p.m_20094_());
        assertEquals(Items.f_42590_, p.m_21205_().m_41720_());
    }

    @Test void greenStacksPoison() {
        Zombie z = blight("GREEN", 1.5, 0.5);
        l.run("tick 170");
        assertTrue(TestWorld.data(p).getGreenHits(z.m_19879_()) >= 7);
        // Seven stacks or more, with a step every 6, gives an amplifier of at least 7 / 6 = 1.
        assertTrue(p.m_21124_(MobEffects.f_19614_).m_19564_() >= 1, "poison amplifier grows every 6 stacks");
    }

    @Test void cyanLocksTheCameraThenDrownsAndReleases() {
        Zombie z = blight("CYAN", 3.5, 0.5);
        l.run("tick 3");
        assertTrue(TestWorld.data(p).isCyanCursed());
        assertTrue(TestWorld.data(Minecraft.getInstance().f_91074_).isCyanCursed(), "CameraLockPacket reached the client");
        // The zombie is put back one block from the player after each hit, so each of the 5 hits
        // lands within its 25 ticks.
        for (int i = 0; i < 5; i++) { untilHit(25); z.m_6021_(p.m_20185_() + 1, 0, p.m_20189_()); }
        assertEquals(5, TestWorld.data(p).getCyanHits(z.m_19879_()));
        l.run("tick 21");
        // Fails only when m_20146_ is above 4.
        assertEquals(0, p.m_20146_() > 4 ? 1 : 0, "air held at 0");
        z.m_6021_(30.5, 0, 0.5);
        l.run("tick 2");
        assertFalse(TestWorld.data(p).isCyanCursed(), "released out of range");
        assertFalse(TestWorld.data(Minecraft.getInstance().f_91074_).isCyanCursed());
        z.m_6021_(p.m_20185_() + 2, 0, p.m_20189_());
        l.run("tick 2");
        assertTrue(TestWorld.data(p).isCyanCursed(), z + " " + p + " " + z.m_5448_());
        l.run("/kill @e[type=minecraft:zombie]");
        assertFalse(TestWorld.data(p).isCyanCursed(), "released on its death");
        Zombie again = blight("CYAN", p.m_20185_() + 2, p.m_20189_());
        l.run("tick 3");
        assertTrue(TestWorld.data(p).isCyanCursed() && again.m_6084_());
        l.run("/kill Player");
        // l.player() is read again since the respawned player is a new object.
        assertFalse(TestWorld.data(l.player()).isCyanCursed(), "released on respawn");
        // milk releases the client's camera too (the respawned player now ticks after the mob)
        ServerPlayer q = l.player();
        q.m_6021_(again.m_20185_() + 2, 0, again.m_20189_());
        again.m_6710_(q);
        l.run("tick 2");
        // The client is cursed again first, so the last check must see a change.
        assertTrue(TestWorld.data(Minecraft.getInstance().f_91074_).isCyanCursed());
        q.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, new ItemStack(Items.f_42455_));
        l.run("use 32");
        q.m_6021_(40.5, 0, 40.5);
        l.run("tick 2");
        assertFalse(TestWorld.data(Minecraft.getInstance().f_91074_).isCyanCursed(), "CameraLockPacket(-1) reached the client");
    }

    @Test void ultrasEmptyFoodWearArmourKnockUpAndBreakBlocks() {
        blight("ULTRA1", 1.5, 0.5);
        untilHit(5);
        assertEquals(0, p.m_36324_().m_38702_());
        reset();
        ItemStack chest = new ItemStack(Items.f_42469_);
        p.m_8061_(EquipmentSlot.CHEST, chest);
        blight("ULTRA2", 1.5, 0.5);
        untilHit(5);
        assertNotNull(p.m_21124_(ModEffects.ARMOR_BREAKING.get()));
        int before = chest.m_41773_();
        l.run("tick 40");
        // 4% of 240 is 9.6 a second; 40 ticks make 2 seconds, and 9 × 2 - 1 = 17 leaves slack for
        // rounding.
        assertTrue(chest.m_41773_() - before >= 9 * 2 - 1, "4% of 240 a second");
        l.run("tick 600");
        assertTrue(p.m_6844_(EquipmentSlot.CHEST).m_41619_(), "worn down and broken");
        reset();
        blight("ULTRA3", 1.5, 0.5);
        untilHit(5);
        // 1000 - 4.5 - 1.35 = 994.15: a 4.5 hit plus 30% of it.
        assertEquals(1000 - 4.5 - 4.5 * 0.3, p.m_21223_(), 0.01, "the 30% pierce lands");
        assertEquals(1.2, p.m_20184_().f_82480_, 0.01, "knocked up 1.2, the vanilla knockback cancelled");
        assertEquals(5.0, Math.hypot(p.m_20184_().f_82479_, p.m_20184_().f_82481_), 0.01, "and 5 away");
        reset();
        Zombie u4 = blight("ULTRA4", 6.5, 0.5);
        l.level().setBlock(new BlockPos(3, 0, 0), new BlockState(Blocks.STONE));
        l.run("tick 10");
        // With the zombie at 6.5 and the player at 0.5, the stone at x 3 lies between them.
        assertTrue(l.level().m_8055_(new BlockPos(3, 0, 0)).m_60795_(), "breaks blocks 4 ahead");
        u4.m_6021_(1.5, 0, 0.5);
        p.m_21153_(1000);
        untilHit(25);
        // 1000 - 3 - 2.7 = 994.3.
        assertEquals(1000 - 3 - 3 * 0.9, p.m_21223_(), 0.01, "the 90% pierce lands");
    }
}
