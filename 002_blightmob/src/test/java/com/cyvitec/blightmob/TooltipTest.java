/*
 * Builds tooltips by calling each item's m_7373_ with the client level. Four items must each give
 * lines, none starting with item.customblight as an untranslated key would. Then the Enuma Elish
 * in the client player's main hand must show, at index 5, Kill points: 0 in LIGHT_PURPLE before
 * /enumacharge, and Kill points: 50 in GREEN after it, with Stored damage at index 4.
 */
package com.cyvitec.blightmob;

import static com.cyvitec.blightmob.ClientTests.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.registries.RegistryObject;
import net.minecraftforge.standin.Launcher;

import org.junit.jupiter.api.Test;

/** Tooltip lines, and Enuma Elish's stored damage and kill points read from the client gauge. */
class TooltipTest {

    private static List<Component> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // Uses mc().f_91073_, so the gauge lines come from the client's copy of the data.
        stack.m_41720_().m_7373_(stack, mc().f_91073_, lines, TooltipFlag.f_256752_);
        return lines;
    }

    @Test
    void tooltipsShowTheClientGauge() {
        Launcher l = boot();
        for (RegistryObject<?> item : List.of(ModItems.BLIGHT_CORE, ModItems.INVERTED_SPEAR, ModItems.NUNCHAKU, ModItems.DAWNMAKER)) {
            List<Component> lines = tooltip(new ItemStack((net.minecraft.world.item.Item) item.get()));
            assertFalse(lines.isEmpty(), item.getId().toString());
            lines.forEach(c -> assertFalse(c.getString().startsWith("item.customblight"), c.getString()));
        }

        l.run("/give Player customblight:enuma_elish");
        // Each tick lets the give and, later, the charge reach the client before the tooltip is
        // read.
        l.run("tick 1");
        List<Component> before = tooltip(mc().f_91074_.m_21205_());
        assertEquals("Kill points: 0", before.get(5).getString());
        assertTrue(((MutableComponent) before.get(5)).getStyle().contains(ChatFormatting.LIGHT_PURPLE));

        l.run("/enumacharge");
        l.run("tick 1");
        List<Component> ready = tooltip(mc().f_91074_.m_21205_());
        assertTrue(ready.get(4).getString().startsWith("Stored damage: "), ready.get(4).getString());
        assertEquals("Kill points: 50", ready.get(5).getString());
        assertTrue(((MutableComponent) ready.get(5)).getStyle().contains(ChatFormatting.GREEN));
    }
}
