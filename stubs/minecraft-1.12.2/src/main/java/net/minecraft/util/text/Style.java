// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.util.text;
public class Style {
    private TextFormatting color; private Boolean bold, italic;
    public Style func_150238_a(TextFormatting c) { color = c; return this; }
    public Style func_150227_a(Boolean b) { bold = b; return this; }
    public Style func_150217_b(Boolean b) { italic = b; return this; }
    public String func_150218_j() { return (color == null ? "" : color.toString()) + (Boolean.TRUE.equals(bold) ? TextFormatting.BOLD : "") + (Boolean.TRUE.equals(italic) ? TextFormatting.ITALIC : ""); }
}
