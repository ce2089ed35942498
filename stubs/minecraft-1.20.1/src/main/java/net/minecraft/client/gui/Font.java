// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.gui;
public class Font {
    /**
     * Six pixels per code point here, unlike Minecraft's per-glyph widths.
     */
    public int m_92895_(String text) { return 6 * text.codePointCount(0, text.length()); }
}
