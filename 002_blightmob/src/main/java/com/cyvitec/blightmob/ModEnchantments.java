/*
 * Declares seven enchantments in the customblight namespace, each built lazily by its constructor
 * reference when the DeferredRegister fires. Other code reaches them through these RegistryObject
 * fields. NunchakuItem reads SWIFT_COMBO's level on a stack to shift its attack speed modifier,
 * and ModLootHandler injects inject tables named after sharpen and swift_combo books.
 */
package com.cyvitec.blightmob;

import com.cyvitec.blightmob.enchantment.AutoMendingEnchantment;
import com.cyvitec.blightmob.enchantment.CoreflamesCollectingEnchantment;
import com.cyvitec.blightmob.enchantment.NoMercyEnchantment;
import com.cyvitec.blightmob.enchantment.ShadowCloneEnchantment;
import com.cyvitec.blightmob.enchantment.SharpenEnchantment;
import com.cyvitec.blightmob.enchantment.SwiftComboEnchantment;
import com.cyvitec.blightmob.enchantment.TrueNoblePhantasmsEnchantment;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "customblight");

    public static final RegistryObject<SharpenEnchantment> SHARPEN =
            ENCHANTMENTS.register("sharpen", SharpenEnchantment::new);

    public static final RegistryObject<SwiftComboEnchantment> SWIFT_COMBO =
            ENCHANTMENTS.register("swift_combo", SwiftComboEnchantment::new);

    public static final RegistryObject<NoMercyEnchantment> NO_MERCY =
            ENCHANTMENTS.register("no_mercy", NoMercyEnchantment::new);

    public static final RegistryObject<AutoMendingEnchantment> AUTO_MENDING =
            ENCHANTMENTS.register("auto_mending", AutoMendingEnchantment::new);

    public static final RegistryObject<TrueNoblePhantasmsEnchantment> TRUE_NOBLE_PHANTASMS =
            ENCHANTMENTS.register("true_noble_phantasms", TrueNoblePhantasmsEnchantment::new);

    public static final RegistryObject<CoreflamesCollectingEnchantment> COREFLAMES_COLLECTING =
            ENCHANTMENTS.register("coreflames_collecting", CoreflamesCollectingEnchantment::new);

    /**
     * This SHADOW_CLONE and ModEntities.SHADOW_CLONE share the registry name shadow_clone but live
     * in different registries, so the two do not clash.
     */
    public static final RegistryObject<ShadowCloneEnchantment> SHADOW_CLONE =
            ENCHANTMENTS.register("shadow_clone", ShadowCloneEnchantment::new);
    /**
     * Pass the mod event bus; none of the fields above hold a value for get() before this
     * registration has run.
     */
    public static void register(IEventBus eventBus) {
        ENCHANTMENTS.register(eventBus);
    }
}
