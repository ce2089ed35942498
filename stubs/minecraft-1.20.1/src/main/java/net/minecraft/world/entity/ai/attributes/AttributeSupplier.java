// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.entity.ai.attributes;
import java.util.*;
public class AttributeSupplier {
    private final Map<Attribute, Double> values;
    AttributeSupplier(Map<Attribute, Double> values) { this.values = values; }
    public Map<Attribute, AttributeInstance> createInstances() { Map<Attribute, AttributeInstance> m = new LinkedHashMap<>(); values.forEach((a, v) -> m.put(a, new AttributeInstance(a, v))); return m; }
    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();
        public Builder m_22268_(Attribute a, double v) { values.put(a, v); return this; }
        public Builder m_22266_(Attribute a) { values.put(a, a.getDefaultValue()); return this; }
        public AttributeSupplier m_22265_() { return new AttributeSupplier(new LinkedHashMap<>(values)); }
    }
}
