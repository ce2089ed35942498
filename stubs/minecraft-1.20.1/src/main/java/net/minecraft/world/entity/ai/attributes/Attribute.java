// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.entity.ai.attributes;
public class Attribute {
    private final String descriptionId; private final double defaultValue, min, max;
    public Attribute(String descriptionId, double defaultValue, double min, double max) { this.descriptionId = descriptionId; this.defaultValue = defaultValue; this.min = min; this.max = max; }
    public double getDefaultValue() { return defaultValue; }
    public double sanitizeValue(double v) { return Double.isNaN(v) ? min : Math.max(min, Math.min(max, v)); }
}
