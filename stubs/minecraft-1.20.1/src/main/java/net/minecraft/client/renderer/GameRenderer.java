// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.renderer;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;
public class GameRenderer {
    private static final ShaderInstance POSITION_TEX_COLOR = new ShaderInstance();
    private final Camera mainCamera = new Camera();
    private final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private EntityRenderer<?> playerRenderer, livingRenderer;
    public static ShaderInstance m_172820_() { return POSITION_TEX_COLOR; }
    public Camera m_109153_() { return mainCamera; }
    public void standInLoadRenderers() {
        Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
        net.minecraftforge.fml.ModLoader.get().postEvent(new EntityRenderersEvent.RegisterRenderers(providers));
        EntityRendererProvider.Context ctx = new EntityRendererProvider.Context();
        providers.forEach((type, p) -> renderers.put(type, p.m_174010_(ctx)));
        playerRenderer = new PlayerRenderer(ctx);
        livingRenderer = new LivingEntityRenderer<LivingEntity, net.minecraft.client.model.EntityModel<LivingEntity>>(ctx, null, 0.5f) {
            public ResourceLocation m_5478_(LivingEntity e) { ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()); return new ResourceLocation(id.m_135827_(), "textures/entity/" + id.m_135815_() + ".png"); }
        };
    }
    private boolean inView(Entity e, Vec3 look) {
        Vec3 to = e.m_20191_().getCenter().subtract(mainCamera.m_90583_());
        double d = Math.sqrt(to.distanceToSqr(Vec3.ZERO));
        // Culls by a 64-block cone around the look vector rather than Minecraft's view frustum;
        // anything within 2 blocks counts as visible.
        return d < 2 || d < 64 && (to.f_82479_ * look.f_82479_ + to.f_82480_ * look.f_82480_ + to.f_82481_ * look.f_82481_) / d > 0.5;
    }
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void standInRender(Minecraft mc) {
        RenderSystem.standInDrawn.clear();
        boolean firstPerson = mc.f_91066_.m_92176_().m_90612_();
        mainCamera.setup(mc.f_91074_, !firstPerson);
        PoseStack pose = new PoseStack();
        MultiBufferSource.BufferSource buffers = MultiBufferSource.m_109898_(Tesselator.m_85913_().m_85915_());
        for (Entity e : new ArrayList<>(mc.f_91073_.entities())) {
            if (e == mc.f_91074_ && firstPerson || e.m_213877_() || !inView(e, mc.f_91074_.m_20154_())) continue;
            EntityRenderer r = e instanceof Player ? playerRenderer : renderers.getOrDefault(e.m_6095_(), e instanceof LivingEntity ? livingRenderer : null);
            if (r == null) continue;
            pose.m_85836_();
            pose.m_85837_(e.m_20185_() - mainCamera.m_90583_().f_82479_, e.m_20186_() - mainCamera.m_90583_().f_82480_, e.m_20189_() - mainCamera.m_90583_().f_82481_);
            // Light is fixed at full brightness and partial tick at 1, instead of Minecraft's
            // sampled light and frame interpolation.
            r.m_7392_(e, e.m_146908_(), 1f, pose, buffers, 0xF000F0);
            pose.m_85849_();
        }
        buffers.m_109911_();
        // Only these two level stages are posted; Forge posts several more each frame.
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_ENTITIES, pose, 1f));
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS, pose, 1f));
        if (firstPerson) itemInHandRenderer.standInRenderHands(mc.f_91074_, 1f, pose, buffers, 0xF000F0);
        buffers.m_109911_();
        GuiGraphics graphics = new GuiGraphics();
        // Only Post overlay events are sent, no Pre.
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics, overlay.type()));
    }
}
