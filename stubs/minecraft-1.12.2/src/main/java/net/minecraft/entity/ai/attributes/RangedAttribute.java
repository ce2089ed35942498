// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.entity.ai.attributes;
public class RangedAttribute implements IAttribute {
    private final String name; private final double def, min, max;
    /**
     * Unlike Minecraft, no exception when the default or minimum exceeds the maximum.
     */
    public RangedAttribute(IAttribute parent, String name, double def, double min, double max) { this.name = name; this.def = def; this.min = min; this.max = max; }
    public RangedAttribute func_111112_a(boolean watch) { return this; }
    @Override public String func_111108_a() { return name; }
    @Override public double func_111109_a(double v) { return Double.isNaN(v) ? min : Math.max(min, Math.min(max, v)); }
    @Override public double func_111110_b() { return def; }
}
