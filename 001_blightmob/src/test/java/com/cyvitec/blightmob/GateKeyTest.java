/*
 * Tests the Gate Key's volleys against a dragon. It checks the damage dealt, the durability spent
 * per shot, the weapon visuals, and how Gate Power, Gate Armor Pierce and Gate Fire Rate change
 * the outcome. volley resets the player, arms the key, aligns to a fixed tick and then holds use,
 * so runs with different keys compare on equal terms. Further tests cover shots left over from a
 * death, arrows sticking in the ground, and the anvil rules for the key.
 */
package com.cyvitec.blightmob;

import static org.junit.jupiter.api.Assertions.*;

import com.cyvitec.blightmob.entity.EntityGateArrow;
import com.cyvitec.blightmob.entity.EntityGateWeapon;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.ContainerRepair;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.Test;

class GateKeyTest {
    static final Launcher G = Play.boot();

    static ItemStack key(Enchantment e, int level) {
        ItemStack k = new ItemStack(ModItems.GATE_KEY);
        // A null enchantment gives a plain key, and the level is then ignored.
        if (e != null) k.func_77966_a(e, level);
        return k;
    }

    /** Holds use with that key for 6 ticks at a dragon of armour 20 and returns the damage it took. */
    static float volley(ItemStack key) {
        EntityPlayerMP p = Play.reset(G);
        p.func_184611_a(EnumHand.MAIN_HAND, key);
        EntityLivingBase dragon = Play.summon(G, "/summon minecraft:ender_dragon ~ ~ ~10");
        // Armour 20 lets Armor Pierce show up as extra damage.
        dragon.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(20);
        G.run("look 0 0");
        // Ticks one at a time, at most 15 times, until the tick counter modulo 15 is 14, so each
        // volley starts at the same point of a 15-tick cycle. For example, a counter at 20 (20 mod
        // 15 = 5) ticks 9 times to reach 29.
        for (int i = 0; i < 15 && p.field_70173_aa % 15 != 14; i++) G.run("tick 1");
        G.run("use 7");
        // The dragon's health is read as starting at 200.
        return 200 - dragon.func_110143_aJ();
    }

    @Test
    void holdingUseFiresVolleysThatCostDurability() {
        float plain = volley(key(null, 0));
        assertTrue(plain > 0);
        // The key's damage value counts the shots, one durability each.
        int shots = G.player().func_184614_ca().func_77952_i();
        assertTrue(shots >= 2, "one durability a shot: " + shots);
        assertTrue(G.world().field_72996_f.stream().anyMatch(e -> e instanceof EntityGateWeapon), "the Spartan weapon visuals");
        assertTrue(volley(key(ModEnchantments.GATE_POWER, 5)) > plain, "Gate Power");
        assertTrue(volley(key(ModEnchantments.GATE_ARMOR_PIERCE, 1)) > plain, "Gate Armor Pierce");
    }

    @Test
    void fireRateShortensTheInterval() {
        // Sixty more ticks of use follow each volley, then every gate arrow in the world is
        // counted.
        volley(key(null, 0)); G.run("use 60");
        long slow = G.world().field_72996_f.stream().filter(e -> e instanceof EntityGateArrow).count();
        volley(key(ModEnchantments.GATE_FIRE_RATE, 5)); G.run("use 60");
        long fast = G.world().field_72996_f.stream().filter(e -> e instanceof EntityGateArrow).count();
        assertTrue(fast > slow, fast + " > " + slow);
    }

    @Test
    void shotsQueuedAtDeathDoNotStallTheRespawnedPlayer() {
        // A fast key leaves shots queued when the player is killed; the respawned player must
        // still fire arrows of its own within 30 ticks.
        volley(key(ModEnchantments.GATE_FIRE_RATE, 5)); G.run("use 60");
        G.run("/kill");
        EntityPlayerMP p = Play.reset(G);
        p.func_184611_a(EnumHand.MAIN_HAND, key(null, 0));
        G.run("use 30");
        assertTrue(G.world().field_72996_f.stream().anyMatch(e -> e instanceof EntityGateArrow && ((EntityGateArrow) e).field_70250_c == p));
    }

    @Test
    void shotsStickInTheGround() {
        Play.reset(G).func_184611_a(EnumHand.MAIN_HAND, key(null, 0));
        G.run("look 0 90");
        G.run("use 10");
        G.run("tick 10");
        // Aimed straight down from y 4, every arrow must stay above 3.9. The fallback of -99 when
        // no arrow exists makes the check fail.
        assertTrue(G.world().field_72996_f.stream().filter(e -> e instanceof EntityGateArrow).mapToDouble(e -> e.field_70163_u).min().orElse(-99) > 3.9);
    }

    @Test
    void gateEnchantmentsOnlyOnTheKeyAndKeysDoNotCombine() {
        Play.reset(G);
        G.run("/give @p minecraft:diamond_sword");
        assertTrue(G.run("/enchant @p customblight:gate_power").contains("cannot support that enchantment"));
        G.player().func_184611_a(EnumHand.MAIN_HAND, key(null, 0));
        assertTrue(G.run("/enchant @p customblight:gate_power 3").contains("Enchanting succeeded"));
        // Combining two keys gives an empty result.
        assertTrue(new ContainerRepair().standInUpdate(key(null, 0), key(ModEnchantments.GATE_POWER, 1)).func_190926_b());
        // 500 damage of the key's 1000 maximum.
        ItemStack worn = key(null, 0); worn.func_77964_b(500);
        assertTrue(new ContainerRepair().standInUpdate(worn, new ItemStack(Items.field_151043_k)).func_77952_i() < 500, "gold repairs it");
    }
}
