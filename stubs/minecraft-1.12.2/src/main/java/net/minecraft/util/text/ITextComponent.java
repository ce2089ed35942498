// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.util.text;
import java.util.List;
public interface ITextComponent {
    ITextComponent func_150255_a(Style style);
    Style func_150256_b();
    ITextComponent func_150257_a(ITextComponent sibling);
    ITextComponent func_150258_a(String text);
    String func_150261_e();
    List<ITextComponent> func_150253_a();
    ITextComponent func_150259_f();
    default String func_150260_c() { StringBuilder b = new StringBuilder(func_150261_e()); for (ITextComponent s : func_150253_a()) b.append(s.func_150260_c()); return b.toString(); }
    /**
     * Unlike Minecraft, siblings don't inherit the parent style and empty text still gets codes.
     */
    default String func_150254_d() { StringBuilder b = new StringBuilder(func_150256_b().func_150218_j()).append(func_150261_e()).append(TextFormatting.RESET); for (ITextComponent s : func_150253_a()) b.append(s.func_150254_d()); return b.toString(); }
}
