/*
 * Keeps a zero-size, no-clip marker entity attached to a living parent, and mirrors the parent's
 * id, blight type, width and height into synced data so both sides can read them through the
 * getters. The parent constructor fills those four values. Each server tick, the update looks the
 * parent up by id, removes this entity once the parent is gone or dead, and copies any size change
 * and the parent's position. NBT reading and writing use the same four keys in mirror order.
 */
package com.cyvitec.blightmob.entity;

import com.cyvitec.blightmob.capability.BlightDataCapability;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

/**
 * Blight 火焰实体
 * 它绑定在父实体（玩家或怪物）身上，跟随父实体移动并同步父实体的尺寸
 */
public class EntityBlightFire extends Entity {

    // ===== DataWatcher 参数：用于客户端与服务端数据同步 =====

    // 父实体的 ID
    private static final DataParameter<Integer> PARENT_ID = EntityDataManager.func_187226_a(EntityBlightFire.class,
            DataSerializers.field_187192_b);
    // Blight 类型字符串
    private static final DataParameter<String> BLIGHT_TYPE = EntityDataManager.func_187226_a(EntityBlightFire.class,
            DataSerializers.field_187194_d);
    // 父实体的碰撞箱宽度
    private static final DataParameter<Float> PARENT_WIDTH = EntityDataManager.func_187226_a(EntityBlightFire.class,
            DataSerializers.field_187193_c);
    // 父实体的碰撞箱高度
    private static final DataParameter<Float> PARENT_HEIGHT = EntityDataManager.func_187226_a(EntityBlightFire.class,
            DataSerializers.field_187193_c);

    /**
     * 客户端渲染构造函数
     *
     * @param worldIn 世界对象
     */
    public EntityBlightFire(World worldIn) {
        super(worldIn);
        this.field_70145_X = true;         // 穿墙
        this.func_70105_a(0.0F, 0.0F);     // 碰撞箱大小设为 0
        this.field_70178_ae = true;        // 该火焰实体本身免疫原版火焰伤害
    }

    /**
     * 标准构造函数
     *
     * @param worldIn    世界对象
     * @param parent     父级生物实体
     */
    public EntityBlightFire(World worldIn, EntityLivingBase parent) {
        this(worldIn);
        // The parent is held only as its entity id in synced data, so getParent has to look it up
        // again on every call.
        this.field_70180_af.func_187227_b(PARENT_ID, parent.func_145782_y());
        // The blight type is read from the parent once, here, and is not refreshed by the update
        // method.
        this.field_70180_af.func_187227_b(BLIGHT_TYPE, BlightDataCapability.getBlightType(parent));
        this.field_70180_af.func_187227_b(PARENT_WIDTH, parent.field_70130_N);
        this.field_70180_af.func_187227_b(PARENT_HEIGHT, parent.field_70131_O);
        this.func_70107_b(parent.field_70165_t, parent.field_70163_u, parent.field_70161_v);
    }

    /**
     * 注册同步数据
     */
    @Override
    protected void func_70088_a() {
        // A default id of -1 makes getParent return null, so an entity built with only the world
        // constructor removes itself on its first server tick. The 0.6 and 1.8 defaults are what
        // the size getters return until a parent's real size is written.
        this.field_70180_af.func_187214_a(PARENT_ID, -1);
        this.field_70180_af.func_187214_a(BLIGHT_TYPE, "");
        this.field_70180_af.func_187214_a(PARENT_WIDTH, 0.6F);
        this.field_70180_af.func_187214_a(PARENT_HEIGHT, 1.8F);
    }

    /**
     * 获取当前火焰显示的 Blight 类型
     */
    public String getBlightType() {
        return this.field_70180_af.func_187225_a(BLIGHT_TYPE);
    }

    /**
     * 获取父实体的碰撞箱宽度
     */
    public float getParentWidth() {
        return this.field_70180_af.func_187225_a(PARENT_WIDTH);
    }

    /**
     * 获取父实体的碰撞箱高度
     */
    public float getParentHeight() {
        return this.field_70180_af.func_187225_a(PARENT_HEIGHT);
    }

    /**
     * 获取父级生物实体对象
     */
    public EntityLivingBase getParent() {
        int parentId = this.field_70180_af.func_187225_a(PARENT_ID);
        // Negative ids skip the world lookup entirely.
        if (parentId < 0)
            return null;
        Entity parent = this.field_70170_p.func_73045_a(parentId);
        // An id that resolves to nothing, or to a non-living entity, also yields null, and the
        // update treats that the same as a dead parent.
        return parent instanceof EntityLivingBase ? (EntityLivingBase) parent : null;
    }

    /**
     * 逻辑更新：跟随主人移动并同步尺寸
     */
    @Override
    public void func_70071_h_() {
        // The lookup runs on both sides, but only the server branch below acts on the result; on
        // the client the method does nothing further.
        EntityLivingBase parent = this.getParent();
        if (!this.field_70170_p.field_72995_K) {
            // 如果父实体不存在或已死亡，则移除自己
            if (parent == null || !parent.func_70089_S()) {
                this.func_70106_y();
                return;
            }

            // 同步父级生物的尺寸到数据监测仪
            if (parent.field_70130_N != this.field_70180_af.func_187225_a(PARENT_WIDTH).floatValue()) {
                this.field_70180_af.func_187227_b(PARENT_WIDTH, parent.field_70130_N);
            }
            if (parent.field_70131_O != this.field_70180_af.func_187225_a(PARENT_HEIGHT).floatValue()) {
                this.field_70180_af.func_187227_b(PARENT_HEIGHT, parent.field_70131_O);
            }

            // 将自己的位置同步到父级生物的位置
            this.func_70107_b(parent.field_70165_t, parent.field_70163_u, parent.field_70161_v);
        }
    }

    /**
     * 从 NBT 读取实体
     */
    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        // The keys "blightType", "parentId", "parentWidth" and "parentHeight" must match those
        // written in func_70014_b.
        this.field_70180_af.func_187227_b(BLIGHT_TYPE, compound.func_74779_i("blightType"));
        this.field_70180_af.func_187227_b(PARENT_ID, compound.func_74762_e("parentId"));
        this.field_70180_af.func_187227_b(PARENT_WIDTH, compound.func_74760_g("parentWidth"));
        this.field_70180_af.func_187227_b(PARENT_HEIGHT, compound.func_74760_g("parentHeight"));
    }

    /**
     * 保存实体到 NBT
     */
    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        compound.func_74778_a("blightType", this.field_70180_af.func_187225_a(BLIGHT_TYPE));
        compound.func_74768_a("parentId", this.field_70180_af.func_187225_a(PARENT_ID));
        compound.func_74776_a("parentWidth", this.field_70180_af.func_187225_a(PARENT_WIDTH));
        compound.func_74776_a("parentHeight", this.field_70180_af.func_187225_a(PARENT_HEIGHT));
    }

    /**
     * 不随区块保存
     */
    @Override
    public boolean func_184198_c(NBTTagCompound compound) {
        return false;
    }
}
