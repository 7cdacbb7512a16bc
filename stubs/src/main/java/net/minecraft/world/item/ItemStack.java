// Host stand-in.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.*;

// An item, a count and the item's components.
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private final int count;
    public ItemStack(net.minecraft.world.level.ItemLike item) { this(item, 1); }
    public ItemStack(net.minecraft.world.level.ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }
    public boolean isEmpty() { return item == null || count <= 0; }
    public Item getItem() { return item; }
    public boolean is(Item other) { return item == other; }
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) { return isEmpty() ? null : (T) item.components.get(type); }
    public int getMaxStackSize() { return isEmpty() ? 1 : get(DataComponents.MAX_STACK_SIZE); }
    public boolean isDamageableItem() { return get(DataComponents.MAX_DAMAGE) != null; }
}
