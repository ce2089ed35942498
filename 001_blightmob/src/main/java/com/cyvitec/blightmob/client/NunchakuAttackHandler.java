package com.cyvitec.blightmob.client;

import com.cyvitec.blightmob.BlightNetwork;
import com.cyvitec.blightmob.NunchakuItem;
import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;
import com.cyvitec.blightmob.integration.RLCombatCompat;
import com.cyvitec.blightmob.network.NunchakuSpinClientPacket;

import meldexun.reachfix.hook.client.EntityRendererHook;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Detects long-hold left-click to continuously attack while nunchaku is equipped.
 *
 * Hold behaviour:
 *   - Hold left-click → start spinning, attack whenever the cooldown is ready.
 *   - Release         → stop spinning immediately.
 *
 * The spin state is kept in the player's capability and sent to the server via BlightNetwork.
 */
@SideOnly(Side.CLIENT)
public class NunchakuAttackHandler {

    /** True while the left-click mouse button is currently held down. */
    static boolean attackButtonHeld = false;

    /** Ticks the spin has been held, capped at SPIN_MODEL_DELAY; reset on release. */
    public static int spinModelTimer = 0;

    /** Upper bound for spinModelTimer. */
    public static final int SPIN_MODEL_DELAY = 7;

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase runs, so this logic executes once per client tick rather than twice.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.func_71410_x();
        Entity entity = mc.func_175606_aa();
        EntityPlayerSP player = mc.field_71439_g;
        if (player == null || entity == null) return;
        IBlightData cap = BlightDataCapability.get(player);
        if (cap == null) return;

        boolean holdingNunchaku = player.func_184614_ca().func_77973_b() instanceof NunchakuItem;
        // The stop packet is sent only while the flag is set, so leaving the nunchaku sends one
        // false per spin, not one every tick.
        if (!holdingNunchaku) {
            // Switched away — clean up immediately
            if (cap.isNunchakuSpinning()) {
                BlightNetwork.sendToServer(new NunchakuSpinClientPacket(false));
                cap.setNunchakuSpinning(false);
            }
            return;
        }

        boolean screenOpen = mc.field_71462_r != null;
        boolean notRowing  = !player.func_184838_M();
        boolean notUsing   = player.func_184607_cu() == ItemStack.field_190927_a;
        // If any of the three checks fails, the else branch below runs, ending the spin and
        // resetting the timer.
        boolean canSpin    = notRowing && notUsing && !screenOpen;

        if (canSpin && attackButtonHeld) {
            // Start or continue spinning
            if (!cap.isNunchakuSpinning()) {
                // The packet goes out only when the flag flips from false to true. The capability
                // flag is what keeps it from being resent every held tick.
                BlightNetwork.sendToServer(new NunchakuSpinClientPacket(true));
                cap.setNunchakuSpinning(true);
                spinModelTimer = 0; // restart the spin timer
            }
            // The timer runs while attack is held, independent of the cooldown.
            if (spinModelTimer < SPIN_MODEL_DELAY) spinModelTimer++;

            // Attack once attack cooldown is fully ready.
            float cooldown = player.func_184825_o(0.5F);
            // Only a value of at least 1.0 triggers an attack, so holding attacks at most once
            // each time it returns to full, not every tick.
            if (cooldown >= 1.0F) {
                RayTraceResult ray = EntityRendererHook.pointedObject(
                    entity, player, EnumHand.MAIN_HAND,
                    mc.field_71441_e, mc.func_184121_ak());
                // Misses, non-entity hits and the player itself are skipped.
                if (ray != null && ray.field_72308_g != null && ray.field_72308_g != player) {
                    // Exactly one attack path fires: the compat call when RLCombat is loaded,
                    // otherwise the direct controller call.
                    if (RLCombatCompat.isLoaded()) {
                        RLCombatCompat.attackEntityFromClient(ray, player);
                    } else {
                        mc.field_71442_b.func_78764_a(player, ray.field_72308_g);
                    }
                }
            }
        } else {
            // Released or blocked: stop spinning
            if (cap.isNunchakuSpinning()) {
                BlightNetwork.sendToServer(new NunchakuSpinClientPacket(false));
                cap.setNunchakuSpinning(false);
            }
            // Reset on every non-spinning tick, so the next spin counts up from 0 to
            // SPIN_MODEL_DELAY (7).
            spinModelTimer = 0;
        }
    }
}
