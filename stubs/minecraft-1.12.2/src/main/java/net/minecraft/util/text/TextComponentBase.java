// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.util.text;
import java.util.*;
public abstract class TextComponentBase implements ITextComponent {
    protected List<ITextComponent> field_150264_a = new ArrayList<>();
    private Style style = new Style();
    @Override public ITextComponent func_150255_a(Style s) { style = s; return this; }
    @Override public Style func_150256_b() { return style; }
    @Override public ITextComponent func_150257_a(ITextComponent c) { field_150264_a.add(c); return this; }
    @Override public ITextComponent func_150258_a(String s) { return func_150257_a(new TextComponentString(s)); }
    @Override public List<ITextComponent> func_150253_a() { return field_150264_a; }
    /**
     * The copy shares this Style object; Minecraft's copy gets its own shallow style copy.
     */
    protected ITextComponent copyRest(TextComponentBase c) { c.style = style; for (ITextComponent s : field_150264_a) c.func_150257_a(s.func_150259_f()); return c; }
    @Override public String toString() { return func_150260_c(); }
}
