/*
 * Connects BlightData to Forge's capability system. register() supplies the storage and factory,
 * onAttachCapabilities gives every EntityLivingBase its own Provider-backed instance, and the
 * static helpers look the data up without failing on missing pieces. Provider owns one BlightData
 * and saves it through that object's own NBT methods, while Storage handles the capability's
 * general write and read calls. onPlayerClone carries state from the old player entity to the new
 * one, but the new entity starts without a blight type.
 */
package com.cyvitec.blightmob.capability;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class BlightDataCapability {

    @CapabilityInject(IBlightData.class)
    public static Capability<IBlightData> BLIGHT_DATA = null;

    public static final ResourceLocation KEY = new ResourceLocation("customblight", "blight_data");

    /**
     * BlightData::new is the factory for default instances, and Storage is the IStorage used with
     * them.
     */
    public static void register() {
        CapabilityManager.INSTANCE.register(
                IBlightData.class,
                new Storage(),
                BlightData::new
        );
    }

    /** Безопасное получение capability — возвращает null, если сущность null или capability не зарегистрирована */
    @Nullable
    public static IBlightData get(Entity entity) {
        if(entity == null || BLIGHT_DATA == null) return null;
        return entity.getCapability(BLIGHT_DATA, null);
    }

    /** Получить тип блайта напрямую из capability */
    public static String getBlightType(Entity entity) {
        IBlightData data = get(entity);
        // An entity without the capability reads as an empty type, the same value that means no
        // blight.
        return data != null ? data.getBlightType() : "";
    }

    /** Проверить наличие блайта напрямую из capability */
    public static boolean hasBlight(Entity entity) {
        IBlightData data = get(entity);
        return data != null && data.hasBlight();
    }

    @SubscribeEvent
    public void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Entities that are not living get nothing attached, so get() on them returns null.
        if(!(event.getObject() instanceof EntityLivingBase)) return;
        event.addCapability(KEY, new Provider());
    }

    @SubscribeEvent
    public void onPlayerClone(PlayerEvent.Clone event) {
        IBlightData oldData = get(event.getOriginal());
        IBlightData newData = get(event.getEntityPlayer());
        // If either side lacks the capability, the copy is skipped entirely.
        if(oldData != null && newData != null) {
            newData.copyFrom(oldData);
            // BlightType НЕ переносится
            newData.setBlightType("");
        }
    }

    public static class Provider implements ICapabilitySerializable<NBTTagCompound> {

        private final BlightData data = new BlightData();

        @Override
        public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing) {
            // The facing is ignored, so the capability is exposed from any side or from none.
            return capability == BLIGHT_DATA;
        }

        @Nullable
        @Override
        @SuppressWarnings("unchecked")
        public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing) {
            // cast applies the capability's own type conversion; any other capability query
            // returns null.
            if(capability == BLIGHT_DATA) return (T) BLIGHT_DATA.cast(data);
            return null;
        }

        @Override public NBTTagCompound serializeNBT()                    { return data.serializeNBT(); }
        @Override public void            deserializeNBT(NBTTagCompound nbt) { data.deserializeNBT(nbt);  }
    }

    public static class Storage implements Capability.IStorage<IBlightData> {
        @Nullable @Override
        public NBTBase writeNBT(Capability<IBlightData> capability, IBlightData instance, EnumFacing side) {
            // An instance of another IBlightData implementation is saved as an empty compound, and
            // readNBT likewise ignores it.
            if(instance instanceof BlightData) return ((BlightData) instance).serializeNBT();
            return new NBTTagCompound();
        }

        @Override
        public void readNBT(Capability<IBlightData> capability, IBlightData instance, EnumFacing side, NBTBase nbt) {
            if(instance instanceof BlightData && nbt instanceof NBTTagCompound)
                ((BlightData) instance).deserializeNBT((NBTTagCompound) nbt);
        }
    }
}
