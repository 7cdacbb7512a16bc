// Host stand-in.
package net.neoforged.neoforge.event;

import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.*;

public class BuildCreativeModeTabContentsEvent extends net.neoforged.bus.api.Event {
    private final ResourceKey<CreativeModeTab> tabKey;
    private final List<ItemStack> entries;
    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey, List<ItemStack> entries) {
        this.tabKey = tabKey;
        this.entries = entries;
    }
    public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }
    /**
     * Ignores visibility, unlike NeoForge's tab and search split.
     */
    public void insertFirst(ItemStack stack, CreativeModeTab.TabVisibility visibility) { entries.add(0, stack); }
}
