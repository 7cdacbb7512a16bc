// Host stand-in.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceKey;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

// Title and icon are the renderer's, and are not kept.
public class CreativeModeTab {
    private DisplayItemsGenerator generator = (parameters, output) -> {};
    private List<ItemStack> displayItems = List.of();
    public static Builder builder() { return new Builder(); }
    public Collection<ItemStack> getDisplayItems() { return displayItems; }
    public void buildContents(ItemDisplayParameters parameters) {
        List<ItemStack> items = new ArrayList<>();
        // Visibility is dropped here; the game files each stack into the tab list, the search list
        // or both by it.
        generator.accept(parameters, (stack, visibility) -> items.add(stack));
        var event = new BuildCreativeModeTabContentsEvent(ResourceKey.create(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB.getKey(this)), items);
        ModList.get().forEachModContainer((id, container) -> container.getEventBus().post(event));
        displayItems = List.copyOf(items);
    }
    public record ItemDisplayParameters() {}
    public enum TabVisibility { PARENT_AND_SEARCH_TABS }
    public interface Output {
        void accept(ItemStack stack, TabVisibility visibility);
        default void accept(net.minecraft.world.level.ItemLike item) { accept(new ItemStack(item), TabVisibility.PARENT_AND_SEARCH_TABS); }
    }
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }
    public static class Builder {
        private final CreativeModeTab tab = new CreativeModeTab();
        public Builder title(net.minecraft.network.chat.Component title) { return this; }
        public Builder icon(java.util.function.Supplier<ItemStack> icon) { return this; }
        public Builder displayItems(DisplayItemsGenerator generator) { tab.generator = generator; return this; }
        public CreativeModeTab build() { return tab; }
    }
}
