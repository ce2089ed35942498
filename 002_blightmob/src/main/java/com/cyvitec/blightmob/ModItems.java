/*
 * Registers the mod's items under the customblight namespace through one DeferredRegister, where
 * each RegistryObject resolves after register(bus) has attached it to the mod bus.
 */
package com.cyvitec.blightmob;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * The namespace is a literal here, so it must stay equal to the mod id used in item ids such
     * as customblight:nunchaku.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "customblight");

    public static final RegistryObject<BlightCoreItem> BLIGHT_CORE =
            ITEMS.register("blight_core", BlightCoreItem::new);

    public static final RegistryObject<InvertedSpearItem> INVERTED_SPEAR =
            ITEMS.register("inverted_spear", InvertedSpearItem::new);

    public static final RegistryObject<NunchakuItem> NUNCHAKU =
            ITEMS.register("nunchaku", NunchakuItem::new);

    public static final RegistryObject<GateKeyItem> GATE_KEY =
            ITEMS.register("gate_key", GateKeyItem::new);

    public static final RegistryObject<DawnmakerItem> DAWNMAKER =
            ITEMS.register("dawnmaker", DawnmakerItem::new);

    public static final RegistryObject<EnumaElishItem> ENUMA_ELISH =
            ITEMS.register("enuma_elish", EnumaElishItem::new);

    /**
     * Call this with the mod event bus during mod construction. The RegistryObject fields cannot
     * be read with get() until registration has run.
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}
