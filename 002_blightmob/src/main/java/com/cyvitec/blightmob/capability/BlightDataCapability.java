/*
 * Attaches one serializable IBlightData to every living entity and looks it up for the rest of the
 * mod. register wires the capability registration to the mod bus and the static attach and clone
 * handlers to the Forge bus. On respawn or dimension change, onPlayerClone copies the old player's
 * data into the new one. Each entity's Provider owns its data, stores it in the entity's NBT and
 * answers only for BLIGHT_DATA.
 */
package com.cyvitec.blightmob.capability;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class BlightDataCapability {

    /**
     * Filled in by Forge once IBlightData is registered, so this field is usable only after
     * onRegisterCapabilities has run.
     */
    public static final Capability<IBlightData> BLIGHT_DATA = CapabilityManager.get(new CapabilityToken<>() {});

    public static final ResourceLocation KEY = new ResourceLocation("customblight", "blight_data");

    public static void register(IEventBus modBus) {
        modBus.addListener(BlightDataCapability::onRegisterCapabilities);
        MinecraftForge.EVENT_BUS.register(BlightDataCapability.class);
    }

    private static void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
        event.register(IBlightData.class);
    }

    /** Safe lookup: null when the entity is null or has no blight data. */
    @Nullable
    public static IBlightData get(Entity entity) {
        if (entity == null) return null;
        // orElse(null) turns a missing capability into null, so callers must check for null, as
        // EnumaElishHandler does.
        return entity.getCapability(BLIGHT_DATA).orElse(null);
    }

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Non-living entities never get blight data.
        if (!(event.getObject() instanceof LivingEntity)) return;
        // Skips attaching when the key is already present, so this key is never added twice to the
        // same entity.
        if (event.getCapabilities().containsKey(KEY)) return;
        event.addCapability(KEY, new Provider());
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // The old player's capabilities are invalidated by then, so they are revived to read the
        // data. They are invalidated again after copying.
        event.getOriginal().reviveCaps();
        IBlightData oldData = get(event.getOriginal());
        IBlightData newData = get(event.getEntity());
        // If either side lacks the data, nothing is copied and the new player keeps fresh
        // defaults.
        if (oldData != null && newData != null) newData.copyFrom(oldData);
        event.getOriginal().invalidateCaps();
    }

    /**
     * Each entity gets its own Provider and therefore its own BlightData.
     */
    public static class Provider implements ICapabilitySerializable<CompoundTag> {

        private final BlightData data = new BlightData();
        /**
         * The same LazyOptional is returned for every query, so all callers share one data
         * instance.
         */
        private final LazyOptional<IBlightData> optional = LazyOptional.of(() -> data);

        @Nonnull
        @Override
        public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
            // Returns the data only for BLIGHT_DATA and an empty optional for any other
            // capability.
            return BLIGHT_DATA.orEmpty(cap, optional);
        }

        /**
         * NBT is delegated to BlightData, so the data is saved and loaded with the entity.
         */
        @Override public CompoundTag serializeNBT()                { return data.serializeNBT(); }
        @Override public void        deserializeNBT(CompoundTag nbt) { data.deserializeNBT(nbt); }
    }
}
