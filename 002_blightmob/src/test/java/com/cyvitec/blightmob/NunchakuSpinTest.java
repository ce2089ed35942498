/*
 * Holds attack on a cow for 30 ticks with the nunchaku and follows it tick by tick. The click
 * itself leaves m_21223_ unchanged. The client player's NUNCHAKU_COMBO reports spinning after 1
 * tick and the server player's after 2. By tick 30 the cow was hurt or killed, and 2 ticks after
 * the hold ends the server reports no spin.
 */
package com.cyvitec.blightmob;

import static com.cyvitec.blightmob.ClientTests.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cyvitec.blightmob.nunchaku.NunchakuCapability;

import java.util.Locale;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.standin.Launcher;

import org.junit.jupiter.api.Test;

/** Holding attack with a Nunchaku spins it from the client, and the spin's swings land on the server. */
class NunchakuSpinTest {

    @Test
    void holdingAttackSpinsAndHits() {
        Launcher l = boot();
        l.run("/give Player customblight:nunchaku");
        // Locale.ROOT keeps the decimal separator a dot whatever the default locale, so the summon
        // command parses.
        int cow = added(l, String.format(Locale.ROOT, "/summon minecraft:cow %.1f %.1f %.1f",
                l.player().m_20185_(), l.player().m_20186_(), l.player().m_20189_() + 1.5));
        l.run("tick 10");
        LivingEntity target = (LivingEntity) l.level().m_6815_(cow);
        float full = target.m_21223_();

        l.run("attack " + cow + " 30");
        assertEquals(full, target.m_21223_(), "a plain click is cancelled while not spinning");
        l.run("tick 1");
        assertTrue(mc().f_91074_.getCapability(NunchakuCapability.NUNCHAKU_COMBO).map(c -> c.isSpinning()).orElse(false));
        l.run("tick 1");
        assertTrue(l.player().getCapability(NunchakuCapability.NUNCHAKU_COMBO).map(c -> c.isSpinning()).orElse(false));
        l.run("tick 28");
        assertTrue(target.m_21223_() < full || !target.m_6084_(), "the spin's swing hit the cow on the server");

        l.run("tick 2");
        // orElse(true) makes a missing capability fail this check rather than pass it.
        assertFalse(l.player().getCapability(NunchakuCapability.NUNCHAKU_COMBO).map(c -> c.isSpinning()).orElse(true), "releasing attack stops the spin");
    }
}
