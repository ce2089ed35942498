/*
 * Creates and registers the mod's items during the item registry event, binds an inventory model
 * to each on the client, and adds shaped recipes whose ingredients depend on which items from
 * other mods can be found. The static item fields are the state these three methods share:
 * onRegisterItems fills them, and the model and recipe methods read them, so recipes must only be
 * registered after the item event has run. BLIGHT_CORE is created in every configuration, while
 * all other items exist only when Config.enableWeapons is true, and each method checks that same
 * flag before touching them.
 */
package com.cyvitec.blightmob;

import net.minecraft.client.renderer.block.model.ModelBakery;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.registries.IForgeRegistry;

@Mod.EventBusSubscriber(modid = "customblight")
public class ModItems {

    /**
     * The tab's icon method reads the static item fields when it is called, not when the tab is
     * built, so it can be declared before any item exists.
     */
    public static final CreativeTabs BLIGHT_TAB = new CreativeTabs("customblight.tab") {
        @Override
        @SideOnly(Side.CLIENT)
        public ItemStack func_78016_d() {
            // Chooses the icon to match what onRegisterItems created: with weapons disabled
            // INVERTED_SPEAR stays null, so only BLIGHT_CORE can be used.
            return new ItemStack(Config.enableWeapons ? INVERTED_SPEAR : BLIGHT_CORE);
        }
    };

    /**
     * All item fields are null until onRegisterItems runs, and every field except BLIGHT_CORE
     * stays null for the whole session when Config.enableWeapons is false.
     */
    public static InvertedSpearItem INVERTED_SPEAR;
    public static BlightCoreItem BLIGHT_CORE;
    public static NunchakuItem NUNCHAKU;
    public static GateKeyItem GATE_KEY;
    public static DawnmakerItem DAWNMAKER;
    public static FlamereaverTestItem FLAMEREAVER_TEST;
    public static Item GATE_BABYLON_VISUAL;

    @SubscribeEvent
    public static void onRegisterItems(RegistryEvent.Register<Item> event) {
        IForgeRegistry<Item> registry = event.getRegistry();
        // The core is created before the flag check so that it exists in both configurations;
        // every recipe below except the vanilla spear recipe also uses it as an ingredient.
        BLIGHT_CORE = new BlightCoreItem();
        registry.register(BLIGHT_CORE);

        // Returning here leaves every weapon field null, which is why onRegisterModels and
        // registerRecipes repeat this exact check.
        if (!Config.enableWeapons) return;

        // The cast is needed because the chained call returns a wider type than InvertedSpearItem;
        // NunchakuItem passes BLIGHT_TAB in its own constructor, so NUNCHAKU is not chained here.
        INVERTED_SPEAR = (InvertedSpearItem) new InvertedSpearItem().func_77637_a(BLIGHT_TAB);
        registry.register(INVERTED_SPEAR);

        NUNCHAKU = new NunchakuItem();
        registry.register(NUNCHAKU);

        GATE_KEY = new GateKeyItem();
        registry.register(GATE_KEY);

        DAWNMAKER = (DawnmakerItem) new DawnmakerItem().func_77637_a(BLIGHT_TAB);
        registry.register(DAWNMAKER);

        FLAMEREAVER_TEST = new FlamereaverTestItem();
        registry.register(FLAMEREAVER_TEST);

        // A plain Item set up entirely through chained calls, with no subclass of its own.
        GATE_BABYLON_VISUAL = new Item().setRegistryName("customblight", "gate_babylon_visual")
                .func_77655_b("customblight.gate_babylon_visual")
                .func_77625_d(1);
        registry.register(GATE_BABYLON_VISUAL);
    }

    /**
     * Client-only model binding. It must mirror the flag check in onRegisterItems, because binding
     * a model to a null weapon field would fail.
     */
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void onRegisterModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(BLIGHT_CORE, 0,
                new ModelResourceLocation(BLIGHT_CORE.getRegistryName(), "inventory"));

        if (!Config.enableWeapons) return;

        ModelLoader.setCustomModelResourceLocation(INVERTED_SPEAR, 0,
                new ModelResourceLocation(INVERTED_SPEAR.getRegistryName(), "inventory"));

        ModelLoader.setCustomModelResourceLocation(NUNCHAKU, 0,
                new ModelResourceLocation(NUNCHAKU.getRegistryName(), "inventory"));

        ModelLoader.setCustomModelResourceLocation(GATE_KEY, 0,
                new ModelResourceLocation(GATE_KEY.getRegistryName(), "inventory"));

        ModelLoader.setCustomModelResourceLocation(DAWNMAKER, 0,
                new ModelResourceLocation(DAWNMAKER.getRegistryName(), "inventory"));
        // Registers "customblight:flamereaver" as an extra variant of DAWNMAKER so that model is
        // baked and can be used for it alongside its own inventory model.
        ModelBakery.registerItemVariants(DAWNMAKER, new ResourceLocation("customblight", "flamereaver"));

        // FLAMEREAVER_TEST takes its model from the shared "customblight:flamereaver" location
        // rather than from its own registry name.
        ModelLoader.setCustomModelResourceLocation(FLAMEREAVER_TEST, 0,
                new ModelResourceLocation(new ResourceLocation("customblight", "flamereaver"), "inventory"));

        ModelLoader.setCustomModelResourceLocation(GATE_BABYLON_VISUAL, 0,
                new ModelResourceLocation(GATE_BABYLON_VISUAL.getRegistryName(), "inventory"));
    }

    /**
     * Must run after onRegisterItems, since the recipes reference its fields. Foreign items are
     * looked up by registry name, and a null result is treated as that mod's item being absent.
     */
    public static void registerRecipes() {
        if (!Config.enableWeapons) return;

        Item srpBladeFragment = ForgeRegistries.ITEMS.getValue(
                new ResourceLocation("srparasites", "infectious_blade_fragment"));
        Item srpBoneHandle = ForgeRegistries.ITEMS.getValue(
                new ResourceLocation("srparasites", "hardened_bone_handle"));
        // The SRP spear recipe needs both parts; if either lookup is null, the vanilla spear
        // recipe is used instead.
        boolean hasSRP = srpBladeFragment != null && srpBoneHandle != null;

        Item betterNunchaku = ForgeRegistries.ITEMS.getValue(
                new ResourceLocation("mujmajnkraftsbettersurvival", "itemdragonbonenunchaku"));
        Item quarkChain = ForgeRegistries.ITEMS.getValue(
                new ResourceLocation("quark", "chain"));
        Item boneItem = ForgeRegistries.ITEMS.getValue(
                new ResourceLocation("iceandfire", "dragonbone"));
        // All four lookups must succeed. Because srpBladeFragment is one of them, a setup without
        // the srparasites items always gets the vanilla nunchaku recipe, even if the other three
        // items exist.
        boolean hasBetter = srpBladeFragment != null && betterNunchaku != null && quarkChain != null && boneItem != null;
        if (hasBetter) {
            GameRegistry.addShapedRecipe(
                    new ResourceLocation("customblight", "nunchaku"),
                    null,
                    new ItemStack(NUNCHAKU),
                    "ABA",
                    "CDC",
                    "EFE",
                    'A', srpBladeFragment,
                    'B', betterNunchaku,
                    'C', BLIGHT_CORE,
                    'D', quarkChain,
                    'E', new ItemStack(net.minecraft.init.Items.field_151100_aR, 1, 1),
                    'F', boneItem
            );
        }
        // The two nunchaku conditions are exact opposites, so exactly one nunchaku recipe is
        // registered, under its own resource id.
        if (!hasBetter) {
            GameRegistry.addShapedRecipe(
                    new ResourceLocation("customblight", "nunchaku_vanilla"),
                    null,
                    new ItemStack(NUNCHAKU),
                    "ABA",
                    "CAC",
                    "CDC",
                    'A', net.minecraft.init.Items.field_151156_bN,
                    'B', net.minecraft.init.Items.field_151007_F,
                    'C', BLIGHT_CORE,
                    'D', new ItemStack(net.minecraft.init.Items.field_151100_aR, 1, 1)
            );
        }

        // Like the nunchaku, exactly one spear recipe is registered: this vanilla one when hasSRP
        // is false, the SRP one below otherwise.
        if (!hasSRP) {
            GameRegistry.addShapedRecipe(
                    new ResourceLocation("customblight", "inverted_spear_vanilla"),
                    null,
                    new ItemStack(INVERTED_SPEAR),
                    "DGF",
                    "CEG",
                    "ABD",
                    'G', net.minecraft.init.Items.field_151042_j,
                    'E', net.minecraft.init.Items.field_151156_bN,
                    'F', new ItemStack(net.minecraft.init.Blocks.field_150484_ah),
                    'C', net.minecraft.init.Items.field_151007_F,
                    'B', new ItemStack(net.minecraft.init.Items.field_151100_aR, 1, 1),
                    'A', net.minecraft.init.Items.field_151072_bj,
                    'D', net.minecraft.init.Items.field_151043_k
            );
        }
        if (hasSRP) {
            GameRegistry.addShapedRecipe(
                    new ResourceLocation("customblight", "inverted_spear_srp"),
                    null,
                    new ItemStack(INVERTED_SPEAR),
                    "AAC",
                    "BCA",
                    "CBA",
                    'A', srpBladeFragment,
                    'B', srpBoneHandle,
                    'C', BLIGHT_CORE
            );
        }

        // The gate key has only one recipe, registered whenever weapons are enabled, whatever
        // other mods are present.
        GameRegistry.addShapedRecipe(
                new ResourceLocation("customblight", "gate_key"),
                null,
                new ItemStack(GATE_KEY),
                "GCG",
                "SNS",
                "GCG",
                'G', Blocks.field_150340_R,
                'C', BLIGHT_CORE,
                'S', new ItemStack(Items.field_151010_B),
                'N', net.minecraft.init.Items.field_151156_bN
        );

        // A single lookup decides between the two Dawnmaker recipes.
        Item srpSword = ForgeRegistries.ITEMS.getValue(
                new ResourceLocation("srparasites", "weapon_sword"));
        boolean hasSRPSword = srpSword != null;

        if (!hasSRPSword) {
            GameRegistry.addShapedRecipe(
                    new ResourceLocation("customblight", "dawnmaker_vanilla"),
                    null,
                    new ItemStack(DAWNMAKER),
                    "ABC",
                    "BWB",
                    "DBE",
                    'A', new ItemStack(net.minecraft.init.Items.field_151052_q),
                    'B', BLIGHT_CORE,
                    'C', new ItemStack(net.minecraft.init.Items.field_151040_l),
                    'D', new ItemStack(Items.field_151010_B),
                    'E', new ItemStack(Items.field_151048_u),
                    'W', net.minecraft.init.Items.field_151156_bN
            );
        }

        // Same grid and ingredients as the vanilla Dawnmaker recipe, except that the centre slot
        // 'W' takes the SRP sword.
        if (hasSRPSword) {
            GameRegistry.addShapedRecipe(
                    new ResourceLocation("customblight", "dawnmaker_srp"),
                    null,
                    new ItemStack(DAWNMAKER),
                    "ABC",
                    "BWB",
                    "DBE",
                    'A', new ItemStack(net.minecraft.init.Items.field_151052_q),
                    'C', new ItemStack(net.minecraft.init.Items.field_151040_l),
                    'B', BLIGHT_CORE,
                    'W', srpSword,
                    'D', new ItemStack(Items.field_151010_B),
                    'E', new ItemStack(Items.field_151048_u)
            );
        }
    }
}
