/*
 * Checks the blights' items and drops on one launcher shared by every test. Each test starts with
 * a world reset and a player at 1000 health. The tests cover a blight losing its boat, and the
 * item, core and experience drops over 200 kills. They also cover the Blight Core: its burn time,
 * its fireball and its self-destruct advancement. The Inverted Spear tests cover its kill rule and
 * boss exception, the totem loss, the anvil repair and the refused Mending. Last come the
 * enchanted-book pools added to the vanilla chest loot tables. The helpers blight and kill create
 * and kill 1-health blights beside the player; kill also returns and removes whatever item
 * entities that kill left.
 */
package com.cyvitec.blightmob;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.standin.Launcher;

class ItemsAndDropsTest {
    static Launcher l;
    ServerPlayer p;

    /**
     * Spawn chances of 0 ensure that only the blightmob command makes blights.
     */
    @BeforeAll static void boot() { l = TestWorld.boot("[spawn]\nspawnChance = 0.0\nultraSpawnChance = 0.0\n"); }

    /**
     * The player field is read again after each reset, and tough(1000) keeps the player alive
     * through the blights' attacks.
     */
    @BeforeEach void reset() { TestWorld.reset(l); p = l.player(); tough(1000); }

    /**
     * Sets the base of an attribute and the current health to the same hp. The tests that need the
     * player to die call it with 20.
     */
    void tough(double hp) { p.m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22276_).m_22100_(hp); p.m_21153_((float) hp); }

    /**
     * Summons a blight of the type and moves it to x, 0, 0.5.
     */
    static Zombie blight(String type, double x) {
        l.run("/blightmob summon minecraft:zombie " + type);
        Zombie z = TestWorld.newest(l, Zombie.class);
        z.m_6021_(x, 0, 0.5);
        return z;
    }

    /** The player kills a 1-HP blight of the type with the held weapon; returns what it dropped. */
    List<ItemStack> kill(String type) {
        Zombie z = blight(type, 1.5);
        z.m_21153_(1);
        // Clears the invulnerability timer so the one attack is not ignored.
        z.invulnerableTime = 0;
        l.run("tick 13");
        String o = l.run("attack " + z.m_19879_());
        assertFalse(z.m_6084_(), o);
        // Collects the stacks of every item entity, then removes those entities so the next kill
        // counts only its own drops.
        List<ItemStack> drops = l.level().entities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_()).toList();
        l.level().entities().stream().filter(e -> e instanceof ItemEntity).forEach(e -> e.m_146870_());
        return drops;
    }

    @Test void blightsCannotRideBoats() {
        Boat boat = EntityType.BOAT.m_20615_(l.level());
        boat.m_6021_(5.5, 0, 0.5);
        l.level().m_7967_(boat);
        Zombie z = blight("RED", 5.5);
        z.m_20331_(true);
        l.run("tick 2");
        assertNull(z.m_20202_());
        assertFalse(boat.m_6084_(), "the boat is destroyed");
    }

    @Test void dropsAndExperience() {
        // Config.dropItemId is static, so it is cleared at the end of the test.
        Config.dropItemId = "minecraft:gold_ingot"; Config.dropScrollCount = 2; Config.dropItemChance = 1.0;
        l.run("/give Player minecraft:iron_sword");
        l.run("/enchant Player minecraft:looting 3");
        int cores = 0, kills = 200;
        for (int i = 0; i < kills; i++) {
            int xp = p.f_36079_;
            List<ItemStack> drops = kill(i % 2 == 0 ? "RED" : "ULTRA1");
            l.run("tick 10");
            int gained = p.f_36079_ - xp;
            // RED gives a random amount from 500 to 900 xp, while ULTRA1 always gives 2000.
            if (i % 2 == 0) assertTrue(gained >= 500 && gained <= 900, "xp " + gained); else assertEquals(2000, gained);
            assertTrue(drops.stream().anyMatch(s -> s.m_41720_() == Items.f_42417_ && s.m_41613_() == 2), "the config item");
            long c = drops.stream().filter(s -> s.m_41720_() == ModItems.BLIGHT_CORE.get()).mapToInt(ItemStack::m_41613_).sum();
            // One kill may drop at most one core, whatever the Looting level.
            assertTrue(c <= 1, "at most one core");
            cores += c;
            p.m_21205_().m_41721_(0);
        }
        // At 3% plus 1.5% for each of the three Looting levels, the rate is 7.5%, which is about
        // 15 cores in 200 kills; the bounds 3 to 40 allow for chance.
        assertTrue(cores >= 3 && cores <= 40, "3% + 1.5% x Looting III of " + kills + " kills: " + cores);
        Config.dropItemId = "";
    }

    @Test void blightCoreThrowsAFireballAndBurnsLong() {
        l.run("/give Player customblight:blight_core 2");
        // A burn time of 40000 is checked on the held core stack.
        assertEquals(40000, p.m_21205_().m_41720_().getBurnTime(p.m_21205_(), null));
        // 500 health lets the mob survive the blast, so the damage can be measured.
        Zombie z = blight("RED", 12.5);
        z.m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22276_).m_22100_(500);
        z.m_21153_(500);
        // A yaw of -90 faces positive x, where the zombie stands at 12.5.
        l.run("look -90 0");
        l.run("use");
        // Using the core takes one of the two from the stack.
        assertEquals(1, p.m_21205_().m_41613_(), "one core used");
        LargeFireball f = TestWorld.newest(l, LargeFireball.class);
        // The field holds 10, the value the damage message calls the explosion power.
        assertEquals(10, f.f_37197_);
        l.run("tick 20");
        assertFalse(f.m_6084_());
        assertTrue(z.m_21223_() < 500 - 100, "the explosion of power 10 hurt it: " + z.m_21223_());
    }

    @Test void selfDestructAdvancement() {
        // With only 20 health, the player dies from the core's own blast.
        tough(20);
        l.run("/give Player customblight:blight_core");
        // Pitch 90 looks straight down, so the core is used at the player's feet.
        l.run("look 0 90");
        String out = l.run("use") + l.run("tick 3");
        assertTrue(out.contains("Player died"), out);
        assertTrue(out.contains("Player has made the advancement [" ), out);
        var adv = l.server().m_129889_().m_136041_(new ResourceLocation("customblight", "self_destruct"));
        assertTrue(l.player().m_8960_().m_135996_(adv).m_8193_());
    }

    @Test void invertedSpearAndTheTotem() {
        l.run("/give Player customblight:inverted_spear");
        ItemStack spear = p.m_21205_();
        Zombie z = blight("RED", 1.5);
        z.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 600, 1));
        l.run("tick 13");
        l.run("attack " + z.m_19879_());
        // A non-boss blight dies from a single hit, whatever effect it has.
        assertFalse(z.m_6084_(), "a non-boss blight dies at once");
        // a blight of a listed boss type is spared
        Config.bossList.add("minecraft:zombie");
        Zombie boss = blight("BLUE", 1.5);
        l.run("tick 13");
        l.run("attack " + boss.m_19879_());
        Config.bossList.remove("minecraft:zombie");
        // The spared boss keeps more than half of its maximum health.
        assertTrue(boss.m_21223_() > boss.m_21233_() / 2, "a listed boss is spared: " + boss.m_21223_());
        // a lethal hit on a totem holder deletes the totem
        reset();
        tough(20);
        p.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42747_));
        Zombie holder = blight("BLUE", 1.5);
        holder.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.INVERTED_SPEAR.get()));
        // The blight holding the spear kills the player within five ticks, despite the totem in
        // the off hand.
        String out = l.run("tick 5");
        assertTrue(out.contains("Player died"), out);
        assertTrue(p.m_21206_().m_41619_(), "the totem is gone");
        // anvil: spear + core repairs; Mending is refused
        spear.m_41721_(500);
        AnvilUpdateEvent ev = new AnvilUpdateEvent(spear, new ItemStack(ModItems.BLIGHT_CORE.get()), "", 0, l.player());
        MinecraftForge.EVENT_BUS.post(ev);
        assertEquals(0, ev.getOutput().m_41773_());
        // The core repairs the spear fully, at a cost of 10 levels.
        assertEquals(10, ev.getCost());
        reset();
        l.run("/give Player customblight:inverted_spear");
        assertTrue(l.run("/enchant Player minecraft:mending").contains("cannot support that enchantment"));
        assertTrue(l.run("/enchant Player minecraft:sharpness 5").contains("Applied enchantment"));
        // Sharpness 5 can be applied, but the check reads the Enchantments field named here as
        // level 0 on the held spear.
        assertEquals(0, EnchantmentHelper.m_44843_(Enchantments.f_44962_, l.player().m_21205_()));
    }

    @Test void lootPoolsAreInjected() {
        LootTable end = l.server().lootTables().get(new ResourceLocation("minecraft", "chests/end_city_treasure"));
        // All six pools must be present in the end city treasure table.
        for (String pool : List.of("no_mercy_pool", "auto_mending_pool", "true_noble_phantasms_pool", "shadow_clone_pool", "sharpen_pool", "swift_combo_pool"))
            assertNotNull(end.getPool(pool), pool);
        // The simple dungeon table gets only the sharpen pool.
        assertNotNull(l.server().lootTables().get(new ResourceLocation("minecraft", "chests/simple_dungeon")).getPool("sharpen_pool"));
        for (String ench : List.of("sharpen", "swift_combo", "no_mercy", "auto_mending", "true_noble_phantasms", "shadow_clone")) {
            List<ItemStack> book = l.server().lootTables().get(new ResourceLocation("customblight", "inject/" + ench + "_book")).roll(l.level(), false, 0);
            assertEquals(Items.f_42690_, book.get(0).m_41720_());
            // Each book table rolls a book carrying only the enchantment of the same name.
            assertEquals(Set.of(new ResourceLocation("customblight", ench)), book.get(0).enchantments().keySet().stream().map(e -> net.minecraftforge.registries.ForgeRegistries.ENCHANTMENTS.getKey(e)).collect(java.util.stream.Collectors.toSet()));
        }
        int books = 0;
        for (int i = 0; i < 300; i++) books += (int) end.roll(l.level(), false, 0).stream().filter(s -> s.m_41720_() == Items.f_42690_).count();
        // The pool chances add up to 0.98 books a chest, about 294 in 300 rolls, so more than 100
        // passes easily.
        assertTrue(books > 100, "about 0.2+0.2+0.2+0.08+0.15+0.15 books a chest: " + books);
    }
}
