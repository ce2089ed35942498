/*
 * Plain item with no behaviour of its own; its constructor only sets registry name and item
 * settings.
 */
package com.cyvitec.blightmob;

import net.minecraft.item.Item;

public class FlamereaverTestItem extends Item {

    public FlamereaverTestItem() {
        setRegistryName("customblight", "flamereaver_test");
        func_77655_b("customblight.flamereaver_test");
        func_77637_a(ModItems.BLIGHT_TAB);
        func_77625_d(1);
    }

}
