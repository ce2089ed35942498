// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.common.capabilities;
import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.util.*;
import net.minecraftforge.common.util.INBTSerializable;
/**
 * standInProviders is not part of Forge and returns the live provider map, so edits to that map
 * change later lookups and saves.
 */
public class CapabilityDispatcher implements ICapabilitySerializable<NBTTagCompound> {
    private final Map<ResourceLocation, ICapabilityProvider> caps;
    public CapabilityDispatcher(Map<ResourceLocation, ICapabilityProvider> caps) { this.caps = new LinkedHashMap<>(caps); }
    public Map<ResourceLocation, ICapabilityProvider> standInProviders() { return caps; }
    @Override public boolean hasCapability(Capability<?> c, EnumFacing f) { for (ICapabilityProvider p : caps.values()) if (p.hasCapability(c, f)) return true; return false; }
    @Override public <T> T getCapability(Capability<T> c, EnumFacing f) { for (ICapabilityProvider p : caps.values()) { T t = p.getCapability(c, f); if (t != null) return t; } return null; }
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override public NBTTagCompound serializeNBT() { NBTTagCompound n = new NBTTagCompound(); caps.forEach((k, p) -> { if (p instanceof INBTSerializable) n.func_74782_a(k.toString(), ((INBTSerializable) p).serializeNBT()); }); return n; }
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override public void deserializeNBT(NBTTagCompound n) { caps.forEach((k, p) -> { NBTBase b = n.func_74781_a(k.toString()); if (p instanceof INBTSerializable && b != null) ((INBTSerializable) p).deserializeNBT(b); }); }
}
