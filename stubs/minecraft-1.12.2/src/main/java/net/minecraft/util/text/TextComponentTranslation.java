// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.util.text;
import net.minecraft.util.text.translation.I18n;
public class TextComponentTranslation extends TextComponentBase {
    private final String key; private final Object[] args;
    public TextComponentTranslation(String key, Object... args) { this.key = key; this.args = args; }
    @Override public String func_150261_e() {
        Object[] a = new Object[args.length];
        for (int i = 0; i < a.length; i++) a[i] = args[i] instanceof ITextComponent ? ((ITextComponent) args[i]).func_150254_d() : args[i];
        return I18n.func_74837_a(key, a);
    }
    /**
     * Shares the argument array and its component arguments, while Minecraft copies component
     * arguments.
     */
    @Override public ITextComponent func_150259_f() { return copyRest(new TextComponentTranslation(key, args)); }
}
