// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.commands;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.arguments.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.registries.ForgeRegistries;
public class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) { return LiteralArgumentBuilder.literal(name); }
    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); }
    public CommandDispatcher<CommandSourceStack> m_82094_() { return dispatcher; }
    /**
     * Forge's CommandEvent is not posted here, so listeners cannot cancel or rewrite a command
     * before it runs.
     */
    public int performPrefixedCommand(CommandSourceStack src, String command) {
        try { return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, src); }
        catch (CommandSyntaxException e) { src.m_81352_(Component.m_237113_(e.getMessage())); return 0; }
        catch (RuntimeException e) { src.m_81352_(Component.m_237113_("An unexpected error occurred trying to execute that command: " + e)); return 0; }
    }
    private static <T> T lookup(net.minecraftforge.registries.IForgeRegistry<T> reg, ResourceLocation id, String what) throws CommandSyntaxException {
        T v = reg.getValue(id); if (v == null) throw new CommandSyntaxException("Unknown " + what + " '" + id + "'"); return v;
    }
    /**
     * Reads three plain numbers only: no ~ or ^ coordinates, and whole X and Z values are not
     * moved to block centres as Minecraft does.
     */
    private static final ArgumentType<Vec3> VEC3 = r -> {
        double[] v = new double[3];
        for (int i = 0; i < 3; i++) { if (i > 0) { if (!r.canRead()) throw new CommandSyntaxException("Incomplete (expected 3 coordinates)"); r.skip(); } v[i] = r.readDouble(); }
        return new Vec3(v[0], v[1], v[2]);
    };
    /**
     * Plain integers only, with no ~ or ^ relative coordinates as Minecraft accepts.
     */
    private static final ArgumentType<BlockPos> BLOCK_POS = r -> {
        int[] v = new int[3];
        for (int i = 0; i < 3; i++) { if (i > 0) { if (!r.canRead()) throw new CommandSyntaxException("Incomplete (expected 3 coordinates)"); r.skip(); } v[i] = r.readInt(); }
        return new BlockPos(v[0], v[1], v[2]);
    };
    /**
     * Only weapon.* and armor.* equipment slots are known; Minecraft also accepts container,
     * inventory and other slot names.
     */
    private static final ArgumentType<EquipmentSlot> SLOT = r -> {
        String s = r.readWhile(ch -> ch != ' ');
        for (EquipmentSlot e : EquipmentSlot.values()) if (s.equals((e.m_20743_() == EquipmentSlot.Type.HAND ? "weapon." : "armor.") + e.name().toLowerCase())) return e;
        throw new CommandSyntaxException("Unknown slot '" + s + "'");
    };
    public Commands() {
        dispatcher.register(m_82127_("summon").requires(s -> s.m_6761_(2))
            .then(m_82129_("entity", ResourceLocationArgument.m_106984_()).executes(c -> summon(c, c.getSource().m_81371_()))
                .then(m_82129_("pos", VEC3).executes(c -> summon(c, c.getArgument("pos", Vec3.class))))));
        // Counts up to 6400 are allowed for every item, where Minecraft caps the count at a
        // hundred times that item's stack size.
        dispatcher.register(m_82127_("give").requires(s -> s.m_6761_(2)).then(m_82129_("targets", EntityArgument.m_91466_())
            .then(m_82129_("item", ResourceLocationArgument.m_106984_()).executes(c -> give(c, 1)).then(m_82129_("count", IntegerArgumentType.integer(1, 6400)).executes(c -> give(c, IntegerArgumentType.getInteger(c, "count")))))));
        dispatcher.register(m_82127_("enchant").requires(s -> s.m_6761_(2)).then(m_82129_("targets", EntityArgument.m_91466_())
            .then(m_82129_("enchantment", ResourceLocationArgument.m_106984_()).executes(c -> enchant(c, 1)).then(m_82129_("level", IntegerArgumentType.integer(0, 255)).executes(c -> enchant(c, IntegerArgumentType.getInteger(c, "level")))))));
        // There is no infinite duration or particle-hiding argument, and clear always needs
        // targets and removes every effect; Minecraft offers all of these.
        dispatcher.register(m_82127_("effect").requires(s -> s.m_6761_(2))
            .then(m_82127_("clear").then(m_82129_("targets", EntityArgument.entities()).executes(c -> clear(c))))
            .then(m_82127_("give").then(m_82129_("targets", EntityArgument.entities()).then(m_82129_("effect", ResourceLocationArgument.m_106984_()).executes(c -> effect(c, 30, 0))
                .then(m_82129_("seconds", IntegerArgumentType.integer(1, 1000000)).executes(c -> effect(c, IntegerArgumentType.getInteger(c, "seconds"), 0))
                    .then(m_82129_("amplifier", IntegerArgumentType.integer(0, 255)).executes(c -> effect(c, IntegerArgumentType.getInteger(c, "seconds"), IntegerArgumentType.getInteger(c, "amplifier")))))))));
        dispatcher.register(m_82127_("kill").requires(s -> s.m_6761_(2)).executes(c -> kill(c, java.util.List.of(c.getSource().m_81373_())))
            .then(m_82129_("targets", EntityArgument.entities()).executes(c -> kill(c, EntityArgument.getEntities(c, "targets")))));
        dispatcher.register(m_82127_("gamemode").requires(s -> s.m_6761_(2)).then(m_82127_("survival").executes(c -> gamemode(c, false))).then(m_82127_("creative").executes(c -> gamemode(c, true))));
        dispatcher.register(m_82127_("setblock").requires(s -> s.m_6761_(2)).then(m_82129_("pos", BLOCK_POS).then(m_82129_("block", ResourceLocationArgument.m_106984_()).executes(c -> setblock(c)))));
        dispatcher.register(m_82127_("item").requires(s -> s.m_6761_(2)).then(m_82127_("replace").then(m_82127_("entity").then(m_82129_("targets", EntityArgument.entities()).then(m_82129_("slot", SLOT)
            .then(m_82127_("with").then(m_82129_("item", ResourceLocationArgument.m_106984_()).executes(c -> replace(c, 1)).then(m_82129_("count", IntegerArgumentType.integer(1, 64)).executes(c -> replace(c, IntegerArgumentType.getInteger(c, "count")))))))))));
    }
    /**
     * Only survival and creative exist and only ability flags change; choosing the current mode
     * still reports success, where Minecraft reports nothing and returns 0.
     */
    private static int gamemode(CommandContext<CommandSourceStack> c, boolean creative) throws CommandSyntaxException {
        Abilities a = c.getSource().m_81375_().m_150110_();
        a.f_35934_ = a.f_35936_ = a.f_35937_ = creative; a.f_35935_ &= creative;
        c.getSource().m_288197_(() -> Component.m_237113_("Set own game mode to " + (creative ? "Creative" : "Survival") + " Mode"), true);
        return 1;
    }
    private static int setblock(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        BlockPos pos = c.getArgument("pos", BlockPos.class);
        Block b = lookup(ForgeRegistries.BLOCKS, ResourceLocationArgument.m_107011_(c, "block"), "block type");
        if (c.getSource().m_81372_().m_8055_(pos).m_60734_() == b) throw new CommandSyntaxException("Could not set the block");
        c.getSource().m_81372_().setBlock(pos, new BlockState(b));
        c.getSource().m_288197_(() -> Component.m_237113_("Changed the block at " + pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_()), true);
        return 1;
    }
    private static int replace(CommandContext<CommandSourceStack> c, int count) throws CommandSyntaxException {
        Item item = lookup(ForgeRegistries.ITEMS, ResourceLocationArgument.m_107011_(c, "item"), "item");
        java.util.List<Entity> done = new java.util.ArrayList<>();
        for (Entity e : EntityArgument.getEntities(c, "targets")) if (e instanceof LivingEntity le) { le.m_8061_(c.getArgument("slot", EquipmentSlot.class), new ItemStack(item, count)); done.add(e); }
        String name = "[" + Component.m_237115_(item.m_5524_()).getString() + "]";
        if (done.isEmpty()) throw new CommandSyntaxException("No targets accepted item " + name + " into slot");
        c.getSource().m_288197_(() -> Component.m_237113_("Replaced a slot on " + (done.size() == 1 ? done.get(0).m_5446_().getString() : done.size() + " entities") + " with " + name), true);
        return done.size();
    }
    private static int summon(CommandContext<CommandSourceStack> c, Vec3 pos) throws CommandSyntaxException {
        // No position or summonable check runs, unlike Minecraft, which rejects positions outside
        // the world and entity types that cannot be summoned.
        EntityType<?> type = lookup(ForgeRegistries.ENTITY_TYPES, ResourceLocationArgument.m_107011_(c, "entity"), "entity");
        ServerLevel level = c.getSource().m_81372_();
        Entity e = type.m_20615_(level);
        if (e == null) throw new CommandSyntaxException("Unable to summon entity");
        e.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, 0, 0);
        if (e instanceof Mob m) {
            var ev = new MobSpawnEvent.FinalizeSpawn(m, level, pos.f_82479_, pos.f_82480_, pos.f_82481_, level.m_6436_(e.m_20183_()), MobSpawnType.COMMAND, null, null);
            if (!MinecraftForge.EVENT_BUS.post(ev)) m.m_6518_(level, ev.getDifficulty(), MobSpawnType.COMMAND, ev.getSpawnData(), ev.getSpawnTag());
        }
        if (!level.m_7967_(e)) throw new CommandSyntaxException("Unable to summon entity due to duplicate UUIDs");
        c.getSource().m_288197_(() -> Component.m_237113_("Summoned new " + e.m_5446_().getString() + " (id " + e.m_19879_() + ")"), true);
        return 1;
    }
    private static int give(CommandContext<CommandSourceStack> c, int count) throws CommandSyntaxException {
        ServerPlayer p = EntityArgument.m_91474_(c, "targets");
        Item item = lookup(ForgeRegistries.ITEMS, ResourceLocationArgument.m_107011_(c, "item"), "item");
        p.add(new ItemStack(item, count));
        c.getSource().m_288197_(() -> Component.m_237113_("Gave " + count + " [" + Component.m_237115_(item.m_5524_()).getString() + "] to " + p.m_6302_()), true);
        return 1;
    }
    private static int enchant(CommandContext<CommandSourceStack> c, int level) throws CommandSyntaxException {
        ServerPlayer p = EntityArgument.m_91474_(c, "targets");
        Enchantment e = lookup(ForgeRegistries.ENCHANTMENTS, ResourceLocationArgument.m_107011_(c, "enchantment"), "enchantment");
        ItemStack s = p.m_21205_();
        if (level > e.m_6586_()) throw new CommandSyntaxException(level + " is higher than the maximum level of " + e.m_6586_() + " supported by that enchantment");
        if (s.m_41619_()) throw new CommandSyntaxException(p.m_6302_() + " is not holding any item");
        // An enchantment already on the item passes here, while Minecraft's compatibility check
        // rejects it as clashing with itself.
        if (!e.m_6081_(s) || s.enchantments().keySet().stream().anyMatch(o -> o != e && !o.m_44695_(e))) throw new CommandSyntaxException(s.m_41720_() + " cannot support that enchantment");
        s.m_41663_(e, level);
        c.getSource().m_288197_(() -> Component.m_237113_("Applied enchantment " + Component.m_237115_(e.m_44704_()).getString() + " " + level + " to " + p.m_6302_() + "'s item"), true);
        return 1;
    }
    private static int effect(CommandContext<CommandSourceStack> c, int seconds, int amp) throws CommandSyntaxException {
        MobEffect eff = lookup(ForgeRegistries.MOB_EFFECTS, ResourceLocationArgument.m_107011_(c, "effect"), "effect");
        int n = 0;
        for (Entity e : EntityArgument.getEntities(c, "targets")) if (e instanceof LivingEntity le && le.m_7292_(new MobEffectInstance(eff, eff.m_8093_() ? 1 : seconds * 20, amp))) n++;
        if (n == 0) throw new CommandSyntaxException("Unable to apply this effect (target is either immune to effects, or has something stronger)");
        int done = n;
        c.getSource().m_288197_(() -> Component.m_237113_("Applied effect " + ForgeRegistries.MOB_EFFECTS.getKey(eff) + " to " + done + " target(s)"), true);
        return n;
    }
    private static int clear(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        int n = 0;
        // When nothing is cleared this still reports success and returns 0, where Minecraft fails
        // with an error.
        for (Entity e : EntityArgument.getEntities(c, "targets")) if (e instanceof LivingEntity le && le.m_21219_()) n++;
        int done = n;
        c.getSource().m_288197_(() -> Component.m_237113_("Removed every effect from " + done + " target(s)"), true);
        return n;
    }
    private static int kill(CommandContext<CommandSourceStack> c, java.util.List<Entity> targets) {
        for (Entity e : targets) { if (e instanceof LivingEntity le) le.m_6469_(e.m_269291_().genericKill(), Float.MAX_VALUE); else e.m_6074_(); }
        c.getSource().m_288197_(() -> Component.m_237113_(targets.size() == 1 ? "Killed " + targets.get(0).m_5446_().getString() : "Killed " + targets.size() + " entities"), true);
        return targets.size();
    }
}
