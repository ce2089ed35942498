// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.util.text;
public class TextComponentString extends TextComponentBase {
    private final String text;
    public TextComponentString(String text) { this.text = text; }
    @Override public String func_150261_e() { return text; }
    @Override public ITextComponent func_150259_f() { return copyRest(new TextComponentString(text)); }
}
