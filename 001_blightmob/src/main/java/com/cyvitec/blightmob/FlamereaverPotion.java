/*
 * Registers one marker effect for Flamereaver mode and draws its HUD icon. onRegisterPotions
 * creates the single instance during the Potion registry event and stores it in INSTANCE. INSTANCE
 * stays null until that event has fired, so any code that reads the effect through it must run
 * after registration. The icon is drawn from ICON at 18 by 18 pixels, inset 3 pixels from the x
 * and y it is given.
 */
package com.cyvitec.blightmob;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Flamereaver mode marker potion: neutral, no effect per tick, an icon only.
 * DawnmakerItem applies it, FlamereaverHandler removes it.
 */
@Mod.EventBusSubscriber(modid = "customblight")
public class FlamereaverPotion extends Potion {

    /**
     * Null until onRegisterPotions runs; the tests read the effect through this field, so it must
     * be set before they check a player's effects.
     */
    public static Potion INSTANCE;

    private static final ResourceLocation ICON = new ResourceLocation("customblight", "textures/gui/flamereaver_mode.png");

    public FlamereaverPotion() {
        super(false, 0x8B008B);
        setRegistryName("customblight", "flamereaver_mode");
        func_76390_b("effect.customblight.flamereaver_mode");
    }

    @SubscribeEvent
    public static void onRegisterPotions(RegistryEvent.Register<Potion> event) {
        INSTANCE = new FlamereaverPotion();
        event.getRegistry().register(INSTANCE);
    }

    @Override
    public boolean func_76403_b() {
        return false;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void renderHUDEffect(int x, int y, PotionEffect effect, Minecraft mc, float alpha) {
        mc.func_110434_K().func_110577_a(ICON);
        Gui.func_146110_a(x + 3, y + 3, 0, 0, 18, 18, 18, 18);
    }
}
