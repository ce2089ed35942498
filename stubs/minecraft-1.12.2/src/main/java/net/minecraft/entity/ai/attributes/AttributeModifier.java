// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.entity.ai.attributes;
import java.util.UUID;
public class AttributeModifier {
    private final UUID id; private final String name; private final double amount; private final int op;
    /**
     * Operations outside 0 to 2 are accepted here; Minecraft rejects them.
     */
    public AttributeModifier(UUID id, String name, double amount, int op) { this.id = id; this.name = name; this.amount = amount; this.op = op; }
    public AttributeModifier(String name, double amount, int op) { this(UUID.randomUUID(), name, amount, op); }
    public UUID func_111167_a() { return id; }
    public double func_111164_d() { return amount; }
    public int func_111169_c() { return op; }
    @Override public String toString() { return name + "(" + op + ":" + amount + ")"; }
}
