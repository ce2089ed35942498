// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class FontRenderer {
    /**
     * Each visible character counts six wide, while the game uses each glyph's own width.
     */
    public int func_78256_a(String text) { return text == null ? 0 : text.replaceAll("\u00a7.", "").length() * 6; }
    public int func_175063_a(String text, float x, float y, int color) {
        Minecraft.func_71410_x().standInDraw(String.format(java.util.Locale.ROOT, "text \"%s\" color=%08x", text, color));
        return (int) x + func_78256_a(text);
    }
}
