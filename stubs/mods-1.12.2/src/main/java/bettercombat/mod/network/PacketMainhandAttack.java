// Stand-in of RLCombat for this project, written from the mod's calls.
package bettercombat.mod.network;
import bettercombat.mod.event.RLCombatAttackEntityEvent;
import bettercombat.mod.event.RLCombatModifyDamageEvent;
import io.netty.buffer.ByteBuf;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
public class PacketMainhandAttack implements IMessage {
    private int entityId;
    public PacketMainhandAttack() { }
    public PacketMainhandAttack(int entityId) { this.entityId = entityId; }
    @Override public void fromBytes(ByteBuf buf) { entityId = buf.readInt(); }
    @Override public void toBytes(ByteBuf buf) { buf.writeInt(entityId); }
    public static class Handler implements IMessageHandler<PacketMainhandAttack, IMessage> {
        @Override public IMessage onMessage(PacketMainhandAttack msg, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            Entity target = player.field_70170_p.func_73045_a(msg.entityId);
            if (target == null || player.func_70068_e(target) > 36.0) return null;
            if (MinecraftForge.EVENT_BUS.post(new RLCombatAttackEntityEvent(player, target, false))) return null;
            ItemStack held = player.func_184614_ca();
            if (!held.func_190926_b() && held.func_77973_b().onLeftClickEntity(held, player, target)) return null;
            player.standInUpdateEquipment();
            float base = (float) player.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
            RLCombatModifyDamageEvent.Pre pre = new RLCombatModifyDamageEvent.Pre(player, target, false, held, base, 0);
            MinecraftForge.EVENT_BUS.post(pre);
            RLCombatModifyDamageEvent.Post post = new RLCombatModifyDamageEvent.Post(player, target, false, held, base, pre.getDamageModifier());
            MinecraftForge.EVENT_BUS.post(post);
            player.func_184821_cY();
            if (target.func_70097_a(DamageSource.func_76365_a(player), base + post.getDamageModifier()) && target instanceof EntityLivingBase && !held.func_190926_b())
                held.func_77961_a((EntityLivingBase) target, player);
            return null;
        }
    }
}
