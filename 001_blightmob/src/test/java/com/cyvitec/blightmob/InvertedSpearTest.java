/*
 * Tests the Inverted Spear. A hit clears a normal mob's effects and kills a non-boss Blight in one
 * blow, while a boss keeps its effects and takes 40 percent more. A zombie wielding the spear
 * makes a lethal hit that takes the player's totem and still kills. The anvil repairs the spear
 * fully with a Blight Core at a cost of 10 and refuses a Mending book.
 */
package com.cyvitec.blightmob;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.ContainerRepair;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.Test;

class InvertedSpearTest {
    static final Launcher G = Play.boot();

    /**
     * Returns a fresh creative player holding the spear in the main hand, after 20 ticks have
     * passed.
     */
    static EntityPlayerMP spear() {
        EntityPlayerMP p = Play.reset(G);
        Play.creative(G, true);
        p.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.INVERTED_SPEAR));
        G.run("tick 20");
        return p;
    }

    @Test
    void aHitClearsEffectsAndKillsANonBossBlight() {
        spear();
        EntityLivingBase cow = Play.summon(G, "/summon minecraft:cow ~ ~ ~2");
        cow.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 600, 1));
        G.run("attack " + cow.func_145782_y());
        assertTrue(cow.func_70651_bq().isEmpty(), "effects cleared");
        // Twenty ticks pass before the next attack.
        G.run("tick 20");
        EntityLivingBase blight = Play.summon(G, "/blightmob summon minecraft:zombie WHITE");
        blight.func_70634_a(0.5, 4, 2);
        G.run("attack " + blight.func_145782_y());
        assertEquals(0.0F, blight.func_110143_aJ(), "consumed in one hit");
    }

    @Test
    void aBossKeepsItsEffectsAndTakesFortyPercentMore() {
        spear();
        EntityLivingBase wither = Play.summon(G, "/summon minecraft:wither ~ ~ ~2");
        wither.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 600, 1));
        G.run("attack " + wither.func_145782_y());
        assertFalse(wither.func_70651_bq().isEmpty());
        // The wither's health is read as starting at 300.
        float dealt = 300 - wither.func_110143_aJ();
        // 1 + 3 + 15 attack, x1.4, then the wither's 4 armour
        float raw = 19 * 1.4F;
        // Armour step with armour 4: raw = 26.6, raw / 2 = 13.3, 4 - 13.3 = -9.3, and the max with
        // 0.8 is 0.8. So dealt = 26.6 x (1 - 0.8 / 25), about 25.75.
        assertEquals(raw * (1 - Math.max(4 * 0.2F, Math.min(4 - raw / 2, 20)) / 25F), dealt, 0.05);
    }

    @Test
    void theLethalSpearHitTakesThePlayersTotem() {
        EntityPlayerMP p = Play.reset(G);
        p.func_184611_a(EnumHand.OFF_HAND, new ItemStack(Items.field_190929_cY));
        p.func_70606_j(5);
        // At 1.2 blocks away the zombie reaches the player within the 2 ticks that follow.
        EntityLivingBase z = Play.summon(G, "/summon minecraft:zombie ~ ~ ~1.2");
        z.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(ModItems.INVERTED_SPEAR));
        String out = G.run("tick 2");
        assertTrue(out.contains("Player died"), out);
        // The offhand totem is gone even though the player still died.
        assertTrue(p.func_184592_cb().func_190926_b());
    }

    @Test
    void anvilRepairsWithACoreAndRefusesMending() {
        ItemStack worn = new ItemStack(ModItems.INVERTED_SPEAR);
        worn.func_77964_b(300);
        ContainerRepair anvil = new ContainerRepair();
        ItemStack fixed = anvil.standInUpdate(worn, new ItemStack(ModItems.BLIGHT_CORE));
        assertEquals(0, fixed.func_77952_i());
        assertEquals(10, anvil.field_82854_e);
        ItemStack book = new ItemStack(Items.field_151134_bR);
        book.func_77966_a(Enchantments.field_185296_A, 1);
        // Combining the spear with the Mending book gives an empty result.
        assertTrue(anvil.standInUpdate(new ItemStack(ModItems.INVERTED_SPEAR), book).func_190926_b());
    }
}
