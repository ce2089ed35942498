package com.cyvitec.blightmob.client;

import com.cyvitec.blightmob.NunchakuItem;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Intercepts left-click for press/release hold-attack detection.
 *
 * MouseButtonState: true  = button pressed down
 *                   false = button released
 */
@SideOnly(Side.CLIENT)
public class NunchakuMouseHandler {

    /**
     * HIGHEST priority, so the press is cancelled before lower-priority listeners see it.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onMouseEvent(MouseEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) return;
        if (event.getButton() != 0) return;  // left click only

        boolean holdingNunchaku = mc.field_71439_g.func_184614_ca().func_77973_b() instanceof NunchakuItem;
        if (!holdingNunchaku) {
            // A release always ends the hold, even after switching items
            if (!event.isButtonstate()) NunchakuAttackHandler.attackButtonHeld = false;
            return;
        }

        // Only presses are cancelled. Releases pass through, so vanilla still sees the button come
        // up.
        if (event.isButtonstate()) {
            // Button pressed → start hold-attack loop
            NunchakuAttackHandler.attackButtonHeld = true;
            // Cancel vanilla's single-click attack so it doesn't fire twice
            event.setCanceled(true);
        } else {
            // Button released → stop hold-attack loop
            NunchakuAttackHandler.attackButtonHeld = false;
        }
    }
}
