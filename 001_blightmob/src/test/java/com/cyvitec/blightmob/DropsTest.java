/*
 * Tests what a Blight leaves when a player kills it, under a config of 40 to 60 xp and two
 * diamonds per kill. kill moves the mob next to the player, gives Strength so one sword hit is
 * lethal, and collects every item and xp orb in the world 25 ticks later. Because of that, a test
 * must clear earlier drops first. BLACK Blights spawn clones typed BLACK_CLONE, and killing a
 * clone must leave nothing.
 */
package com.cyvitec.blightmob;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.Test;

class DropsTest {
    static final Launcher G = Play.boot("xp {", "    I:xpMin=40", "    I:xpMax=60", "}", "drop {", "    S:dropItemId=minecraft:diamond", "    I:dropItemCount=2", "}");

    /** Kills the mob with one strong sword hit and returns what lay around it 25 ticks later. */
    static List<Object> kill(EntityLivingBase m) {
        EntityPlayerMP p = G.player();
        // Strength at amplifier 60 for 200 ticks makes the single attack kill the mob.
        p.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 200, 60));
        m.func_70634_a(0.5, 4, 3.5);
        G.run("tick 10");
        G.run("attack " + m.func_145782_y());
        G.run("tick 25");
        return G.world().field_72996_f.stream().filter(e -> e instanceof EntityItem || e instanceof EntityXPOrb).collect(Collectors.toList());
    }

    @Test
    void blightDropsTheConfigItemOneCoreAndConfiguredXp() {
        EntityPlayerMP p = Play.reset(G);
        Play.creative(G, true);
        ItemStack sword = new ItemStack(Items.field_151048_u);
        // By the note, 3% + 65 x 1.5% = 100.5%, so the bonus chance is certain; the loop still
        // asserts exactly one core.
        sword.func_77966_a(Enchantments.field_185304_p, 65); // 3% + 1.5% a level >= 1
        p.func_184611_a(EnumHand.MAIN_HAND, sword);
        // Twelve kills give any random drop rule a chance to show. Items and orbs left from the
        // previous round are removed first so they are not counted again.
        for (int i = 0; i < 12; i++) {
            for (Object o : G.world().field_72996_f) if (o instanceof EntityItem || o instanceof EntityXPOrb) ((net.minecraft.entity.Entity) o).func_70106_y();
            List<Object> loot = kill(Play.summon(G, "/blightmob summon minecraft:zombie RED"));
            assertEquals(2, loot.stream().filter(e -> e instanceof EntityItem && ((EntityItem) e).func_92059_d().func_77973_b() == Items.field_151045_i).mapToInt(e -> ((EntityItem) e).func_92059_d().func_190916_E()).sum());
            assertEquals(1, loot.stream().filter(e -> e instanceof EntityItem && ((EntityItem) e).func_92059_d().func_77973_b() == ModItems.BLIGHT_CORE).mapToInt(e -> ((EntityItem) e).func_92059_d().func_190916_E()).sum(), "exactly one core");
            int xp = loot.stream().filter(e -> e instanceof EntityXPOrb).mapToInt(e -> ((EntityXPOrb) e).field_70530_e).sum();
            assertTrue(xp >= 40 && xp <= 60, "xp " + xp);
        }
    }

    @Test
    void blackClonesDropNothingAndNoXp() {
        Play.reset(G);
        Play.creative(G, true);
        EntityLivingBase black = Play.summon(G, "/blightmob summon minecraft:zombie BLACK");
        // The BLACK parent is moved 30 blocks away and given 200 ticks to spawn a clone.
        black.func_70634_a(0.5, 4, 30);
        G.run("tick 200");
        EntityLivingBase clone = (EntityLivingBase) G.world().field_72996_f.stream().filter(e -> e instanceof EntityLivingBase && "BLACK_CLONE".equals(Play.data(e).getBlightType())).findFirst().get();
        // The parent is removed before the kill, so only the clone's drops can appear.
        black.func_70106_y();
        assertTrue(kill(clone).isEmpty());
    }
}
