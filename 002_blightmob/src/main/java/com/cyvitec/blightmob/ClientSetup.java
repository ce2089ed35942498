/*
 * Client-side registration on the mod event bus. It assigns renderers to the five custom entity
 * types, then registers four item model properties evaluated when the item is rendered. Each
 * property reads a capability on the holding entity, the nunchaku combo or the blight data, and
 * returns only 0 or 1. Item models can use that value to switch to a spinning or active model.
 */
package com.cyvitec.blightmob;

import com.oblivioussp.spartanweaponry.client.renderer.entity.ThrowingWeaponRenderer;
import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;
import com.cyvitec.blightmob.client.EnumaWaveRenderer;
import com.cyvitec.blightmob.client.ShadowCloneRenderer;
import com.cyvitec.blightmob.nunchaku.NunchakuCapability;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.client.renderer.item.ClampedItemPropertyFunction;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * 客户端专属初始化 — 实体渲染器与物品属性注册。
 */
@Mod.EventBusSubscriber(modid = CustomBlightMod.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientSetup {

    /**
     * Each call maps an entity type from ModEntities to a renderer factory; the NoopRenderer
     * entries draw no model for those entities.
     */
    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // 地狱之火、领域箭：隐形渲染器（无模型）
        event.registerEntityRenderer(ModEntities.BLIGHT_FIRE.get(),  ctx -> new NoopRenderer<>(ctx));
        event.registerEntityRenderer(ModEntities.GATE_ARROW.get(),   ctx -> new NoopRenderer<>(ctx));
        // 领域投掷武器：复用 SpartanWeaponry 的飞行武器渲染器
        event.registerEntityRenderer(ModEntities.GATE_WEAPON.get(),  ctx -> new ThrowingWeaponRenderer(ctx));
        // Enuma Elish 斩击波
        event.registerEntityRenderer(ModEntities.ENUMA_WAVE.get(), EnumaWaveRenderer::new);
        // 影分身
        event.registerEntityRenderer(ModEntities.SHADOW_CLONE.get(), ShadowCloneRenderer::new);
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // ItemProperties registration is queued onto the main thread because client setup handlers
        // run in parallel.
        event.enqueueWork(() -> {

            // 双节棍：spinning（旋转中） / spinning_2（旋转且潜行） 双谓词
            ItemProperties.register(ModItems.NUNCHAKU.get(),
                    new ResourceLocation("customblight", "spinning"),
                    new ClampedItemPropertyFunction() {
                        @Override
                        public float m_142187_(ItemStack stack, @Nullable ClientLevel level,
                                          @Nullable LivingEntity entity, int seed) {
                            // With no holder, or a holder failing the m_6084_ check, the result is
                            // 0.
                            if (entity == null || !entity.m_6084_()) return 0f;
                            // This is a reference comparison: the property is 1 only for the exact
                            // ItemStack instance returned by m_21205_. An equal copy, or the same
                            // item held elsewhere, stays at 0.
                            if (entity.m_21205_() != stack) return 0f;
                            // Holders without the nunchaku capability fall back to 0 through
                            // orElse.
                            return entity.getCapability(NunchakuCapability.NUNCHAKU_COMBO)
                                    .map(c -> c.isSpinning() ? 1f : 0f)
                                    .orElse(0f);
                        }
                    });

            ItemProperties.register(ModItems.NUNCHAKU.get(),
                    new ResourceLocation("customblight", "spinning_2"),
                    new ClampedItemPropertyFunction() {
                        @Override
                        public float m_142187_(ItemStack stack, @Nullable ClientLevel level,
                                          @Nullable LivingEntity entity, int seed) {
                            if (entity == null || !entity.m_6084_()) return 0f;
                            if (entity.m_21205_() != stack) return 0f;
                            return entity.getCapability(NunchakuCapability.NUNCHAKU_COMBO)
                                    .map(c -> {
                                        // spinning_2 requires spinning first and then the m_6144_
                                        // check, so it is never 1 while spinning is 0.
                                        if (!c.isSpinning()) return 0f;
                                        return entity.m_6144_() ? 1f : 0f;
                                    })
                                    .orElse(0f);
                        }
                    });

            // ── 焰光毁灭者：灵魂火焰激活状态 ──────────────────────────
            ItemProperties.register(ModItems.DAWNMAKER.get(),
                    new ResourceLocation("customblight", "flamereaver_active"),
                    new ClampedItemPropertyFunction() {
                        @Override
                        public float m_142187_(ItemStack stack, @Nullable ClientLevel level,
                                          @Nullable LivingEntity entity, int seed) {
                            // Unlike the nunchaku predicates, this one does not compare the stack
                            // with a held item. Any render of this item with an entity context
                            // follows that entity's flamereaver flag.
                            if (entity == null) return 0f;
                            IBlightData data = BlightDataCapability.get(entity);
                            return (data != null && data.isFlamereaverActive()) ? 1f : 0f;
                        }
                    });

            // ── Enuma Elish：能量激活状态 ──────────────────────────────
            ItemProperties.register(ModItems.ENUMA_ELISH.get(),
                    new ResourceLocation("customblight", "ea_active"),
                    new ClampedItemPropertyFunction() {
                        @Override
                        public float m_142187_(ItemStack stack, @Nullable ClientLevel level,
                                          @Nullable LivingEntity entity, int seed) {
                            if (entity == null) return 0f;
                            IBlightData data = BlightDataCapability.get(entity);
                            // 完全就绪或正在释放中均显示激活模型
                            if (data == null) return 0f;
                            // The property is active while energy is ready or the skill phase is
                            // above 0. For example, phase 2 with isEaEnergyReady false still gives
                            // 1.
                            boolean show = data.isEaEnergyReady() || data.getEaSkillPhase() > 0;
                            return show ? 1f : 0f;
                        }
                    });

        });
    }
}
