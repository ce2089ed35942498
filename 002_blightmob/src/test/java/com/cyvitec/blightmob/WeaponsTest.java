/*
 * Checks the Nunchaku, Dawnmaker, Gate Key, Enuma Elish and kill quotes in one shared world,
 * judging damage by the hurts log. A LOWEST-priority LivingHurtEvent listener added at boot
 * records each hurt that no handler cancelled. Each entry holds the victim's type path, the source
 * id and the amount rounded to two places, such as cow player 6.6. reset clears the log and gives
 * the player 100 before each test.
 */
package com.cyvitec.blightmob;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.cyvitec.blightmob.capability.IBlightData;
import com.cyvitec.blightmob.entity.ShadowCloneEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.standin.Launcher;

class WeaponsTest {
    static Launcher l;
    static final List<String> hurts = new ArrayList<>();
    ServerPlayer p;

    @BeforeAll static void boot() {
        l = TestWorld.boot("[spawn]\nspawnChance = 0.0\nultraSpawnChance = 0.0\n");
        // what each hurt finally amounts to, after every handler
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, false, LivingHurtEvent.class,
                e -> hurts.add(ForgeRegistries.ENTITY_TYPES.getKey(e.getEntity().m_6095_()).m_135815_() + " " + e.getSource().m_19385_() + " " + Math.round(e.getAmount() * 100) / 100f));
    }

    @BeforeEach void reset() {
        TestWorld.reset(l);
        p = l.player();
        p.m_21051_(Attributes.f_22276_).m_22100_(100);
        p.m_21153_(100);
        hurts.clear();
    }

    /**
     * Takes the newest entity of class c and sets both the attribute and m_21153_ to hp, so a mob
     * is sturdy with 1000 or dies in one hit with 1.
     */
    static <T extends Mob> T mob(String id, Class<T> c, double x, double z, float hp) {
        l.run("/summon " + id + " " + x + " 0 " + z);
        T m = TestWorld.newest(l, c);
        m.m_21051_(Attributes.f_22276_).m_22100_(hp);
        m.m_21153_(hp);
        return m;
    }

    @Test void nunchakuHitsOnlyWhileSpinningWithCombo() {
        l.run("/give Player customblight:nunchaku");
        Cow cow = mob("minecraft:cow", Cow.class, 0.5, 2, 1000);
        l.run("tick 10");
        l.run("attack " + cow.m_19879_());
        assertEquals(List.of(), hurts, "not spinning: the hit is cancelled");
        l.run("attack " + cow.m_19879_() + " 30");
        l.run("tick 30");
        assertTrue(hurts.size() >= 3, hurts.toString());
        // These are 6 × 1.0, 1.1 and 1.2: each hit adds 0.1 to the multiplier.
        assertEquals(List.of("cow player 6.0", "cow player 6.6", "cow player 7.2"), hurts.subList(0, 3), "combo +0.1 a hit");
        assertTrue(Math.hypot(cow.m_20184_().f_82479_, cow.m_20184_().f_82481_) < 0.2, "no vanilla knockback");
        // reset passes 0 to m_146922_ and m_146926_; the cow must end beyond z 2 with x still at
        // 0.5.
        assertTrue(cow.m_20189_() > 2 && Math.abs(cow.m_20185_() - 0.5) < 0.01, "pushed away along the player's look: " + cow.m_20182_());
        // 0.125 is 0.1 raised by 25%.
        assertEquals(0.125, p.m_21133_(Attributes.f_22279_), 1e-6, "not sneaking: +25% speed");
        l.run("/enchant Player customblight:sharpen 2");
        l.run("/enchant Player customblight:swift_combo 2");
        l.run("sneak on");
        l.run("tick 40");
        // 4.0 - 0.72 + 0.6 = 3.88, the 0.6 being Swift Combo II at 0.3 a level.
        assertEquals(4.0 - 0.72 + 0.6, p.m_21133_(Attributes.f_22283_), 1e-6, "Swift Combo +0.3 a level");
        assertEquals(4.0, p.m_21133_(ForgeMod.ENTITY_REACH.get()), 1e-6, "sneaking: +1 reach");
        hurts.clear();
        l.run("attack " + cow.m_19879_() + " 8");
        l.run("tick 8");
        // 6 × 1.4 × 1.4 = 11.76, rounded the way the listener rounds so the float text matches.
        assertEquals("cow player " + Math.round(6 * 1.4f * 1.4f * 100) / 100f, hurts.get(0), "sneaking x1.4, Sharpen II x1.4");
        l.run("sneak off");
        cow.m_146870_();
        Zombie z = mob("minecraft:zombie", Zombie.class, 1.5, 0.5, 20);
        hurts.clear();
        l.run("tick 3");
        // 2.55 is 3 × 0.85.
        assertEquals("player mob 2.55", hurts.get(0), "the holder takes x0.85");
    }

    @Test void dawnmakerFlamereaverMode() {
        l.run("/give Player customblight:dawnmaker");
        l.run("/enchant Player customblight:shadow_clone 1");
        l.run("/enchant Player customblight:coreflames_collecting 2");
        Cow near = mob("minecraft:cow", Cow.class, 2.5, 0.5, 1000);
        l.run("sneak on");
        l.run("use");
        l.run("sneak off");
        IBlightData d = TestWorld.data(p);
        assertTrue(d.isFlamereaverActive());
        assertTrue(p.m_21023_(ModEffects.FLAMEREAVER_MODE.get()));
        // Amplifiers count from 0, so 3 is level IV and the 4 below is Wither V.
        assertEquals(3, p.m_21124_(MobEffects.f_19600_).m_19564_(), "Strength IV");
        assertEquals(36, p.m_6103_(), 0.01, "absorption");
        assertTrue(hurts.contains("cow magic 6.0"), "the 6-damage burst: " + hurts);
        hurts.clear();
        l.run("tick 20");
        // One drain hurt in 20 ticks: 3% of the 100 set in reset is 3.0.
        assertEquals(List.of("player magic 3.0"), hurts, "HP drains 3% a second");
        hurts.clear();
        Cow other = mob("minecraft:cow", Cow.class, 2.5, 1.8, 1000);
        l.run("tick 15");
        l.run("attack " + near.m_19879_());
        // (1 + 18 + 12) × 3 = 93.0; the second cow at 2.5, 1.8 must show another player hurt, from
        // the sweep.
        assertTrue(hurts.contains("cow player " + (1 + 18 + 12) * 3f), "Dawnmaker x3 while active: " + hurts);
        assertTrue(hurts.stream().anyMatch(h -> h.startsWith("cow player") && !h.equals(hurts.get(0))) && other.m_21223_() < 1000, "the sweep: " + hurts);
        assertEquals(4, near.m_21124_(MobEffects.f_19615_).m_19564_(), "Wither V");
        assertEquals(2, l.level().entities().stream().filter(e -> e instanceof ShadowCloneEntity).count());
        l.run("tick 5");
        assertTrue(hurts.stream().anyMatch(h -> h.startsWith("cow mob")), "a shadow clone struck: " + hurts);
        l.run("tick 60");
        assertEquals(0, l.level().entities().stream().filter(e -> e instanceof ShadowCloneEntity).count());
        int ticks = d.getFlamereaverTicks();
        Zombie victim = mob("minecraft:zombie", Zombie.class, 1.5, 0.5, 1);
        l.run("tick 15");
        l.run("attack " + victim.m_19879_());
        // 15 ticks spent, plus 40 for the kill, which is 2 seconds at 20 ticks a second; 1 tick of
        // slack.
        assertEquals(ticks - 15 + 40, d.getFlamereaverTicks(), 1, "Coreflames Collecting II: +2 s a kill");
        l.run("/kill Player");
        IBlightData after = TestWorld.data(l.player());
        assertFalse(after.isFlamereaverActive());
        assertEquals(200, after.getFlamereaverCooldown(), 1, "death ends it with the cooldown");
    }

    @Test void gateKeyVolleysDamageDurabilityAndMending() {
        l.run("/give Player customblight:gate_key");
        l.run("/enchant Player customblight:no_mercy 2");
        l.run("/enchant Player minecraft:sharpness 3");
        var key = p.m_21205_();
        EnderDragon dragon = mob("minecraft:ender_dragon", EnderDragon.class, 0.5, 12.5, 1000);
        l.run("use 20");
        float expected = 30 + 2 * 2 + 2, lost = 1000 - dragon.m_21223_();
        // A volley should cost 30 + 2 × 2 + 2 = 36; lost % 36 near 0 accepts any whole number of
        // volleys.
        assertTrue(lost > 0 && lost % expected < 0.01, "30 + 2 x No Mercy + the key's Sharpness III a volley (its shots share the i-frames): " + lost + " " + hurts);
        // 4 per shot is 2 plus No Mercy II; at least 24 means six shots or more.
        assertTrue(key.m_41773_() >= 6 * 4 && key.m_41773_() % 4 == 0, "2 + No Mercy a shot: " + key.m_41773_());
        assertTrue(l.level().entities().stream().anyMatch(e -> e instanceof com.cyvitec.blightmob.entity.GateWeaponEntity));
        // True Noble Phantasms: magic
        String e = l.run("/enchant Player customblight:true_noble_phantasms 1");
        l.run("tick 30");
        hurts.clear();
        assertTrue(e.contains("Applied enchantment"), e);
        l.run("use 20");
        assertTrue(hurts.stream().anyMatch(h -> h.startsWith("ender_dragon magic")), hurts.toString());
        // depleted at the last point
        key.m_41721_(key.m_41776_() - 1);
        hurts.clear();
        String out = l.run("tick 30") + l.run("use 40");
        assertTrue(out.contains("Gate Key is depleted — repair it with a gold ingot."), out);
        assertEquals(key.m_41776_() - 1, key.m_41773_());
        // Auto-Mending repairs for XP
        l.run("/enchant Player customblight:auto_mending 1");
        p.m_6756_(500);
        l.run("tick 20");
        // At least 100 must be repaired in 20 ticks, and f_36079_ must fall from the 500 given by
        // m_6756_.
        assertTrue(key.m_41773_() <= key.m_41776_() - 1 - 100, "10% of the durability a second");
        assertTrue(p.f_36079_ < 500);
        // fear effects are refused while the key is held
        MobEffect fear = new MobEffect(MobEffectCategory.HARMFUL, 0) {};
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("lycanitesmobs", "fear"), fear);
        // A bare MobEffect registered as lycanitesmobs:fear is enough to be refused by m_7292_.
        assertFalse(p.m_7292_(new MobEffectInstance(fear, 100, 0)));
    }

    @Test void gateKeyKnockbackPushesAlongTheShot() {
        l.run("/give Player customblight:gate_key");
        l.run("/enchant Player minecraft:knockback 2");
        EnderDragon dragon = mob("minecraft:ender_dragon", EnderDragon.class, 8.5, 0.5, 1000);
        l.run("look -90 0");
        l.run("use 20");
        // After look -90 0, the shot must push the dragon from x 8.5 past 9.
        assertTrue(dragon.m_20185_() > 9, "pushed east, away from the shooter: " + dragon.m_20182_());
    }

    @Test void enumaElishChargesChannelsAndFires() {
        l.run("/give Player customblight:enuma_elish");
        IBlightData d = TestWorld.data(p);
        Cow cow = mob("minecraft:cow", Cow.class, 0.5, 2, 1000);
        // Starts at 49.5 so that the single attack below makes the energy ready.
        d.setEaDamagePoints(49.5f);
        l.run("tick 20");
        l.run("attack " + cow.m_19879_());
        assertTrue(d.isEaEnergyReady());
        assertTrue(l.level().soundsPlayed.stream().anyMatch(s -> s.startsWith("customblight:eafull")), "randomEaFull played");
        float stored = d.getEaStoredDamage();
        assertTrue(stored > 0);
        l.run("tick");
        assertTrue(TestWorld.data(Minecraft.getInstance().f_91074_).isEaEnergyReady(), "synced to the client");
        EnderDragon dragon = mob("minecraft:ender_dragon", EnderDragon.class, 0.5, 14.5, 1000);
        l.run("use");
        assertEquals(1, d.getEaSkillPhase());
        l.run("tick 185");
        // The enuma_elish hurt must equal the stored damage read before firing, rounded as the
        // listener rounds.
        assertTrue(hurts.contains("ender_dragon enuma_elish " + Math.round(stored * 100) / 100f), hurts.toString());
        l.run("tick 40");
        // 40 ticks later the phase is 0 again, and the ready flag and kill points are spent.
        assertEquals(0, d.getEaSkillPhase());
        assertFalse(d.isEaEnergyReady());
        assertEquals(0, d.getEaKillPoints());
    }

    @Test void killQuotes() {
        l.run("/give Player customblight:gate_key");
        mob("minecraft:ender_dragon", EnderDragon.class, 0.5, 12.5, 10);
        String out = l.run("use 20");
        // A 10-point dragon dies to a 30-damage volley, so a quote must print; (?s) lets .* cross
        // line breaks.
        assertTrue(out.matches("(?s).*Player: (Know your place\\.|You were not worthy of my treasures\\.|Fall before the Gate\\.).*"), out);
    }
}
