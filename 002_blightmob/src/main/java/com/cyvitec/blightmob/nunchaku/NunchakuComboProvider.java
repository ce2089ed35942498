/*
 * Supplies one NunchakuComboImpl per attached player, served through a single LazyOptional that
 * answers only for NUNCHAKU_COMBO.
 */
package com.cyvitec.blightmob.nunchaku;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public class NunchakuComboProvider implements ICapabilityProvider {
    private final NunchakuComboImpl impl = new NunchakuComboImpl();
    private final LazyOptional<INunchakuCombo> optional = LazyOptional.of(() -> impl);

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // orEmpty returns the optional when cap matches NUNCHAKU_COMBO and an empty one for any
        // other capability.
        return NunchakuCapability.NUNCHAKU_COMBO.orEmpty(cap, optional);
    }

    /**
     * After this call, holders of the optional see it as empty.
     */
    public void invalidate() { optional.invalidate(); }
}
