// Host stand-in.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public class Item implements net.minecraft.world.level.ItemLike {
    final Map<DataComponentType<?>, Object> components;
    public Item(Properties properties) { components = Map.copyOf(properties.components); }
    public Item asItem() { return this; }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }
    public UseAnim getUseAnimation(ItemStack stack) { return stack.get(DataComponents.FOOD) != null ? UseAnim.EAT : UseAnim.NONE; }
    public Optional<TooltipComponent> getTooltipImage(ItemStack stack) { return Optional.empty(); }
    public static class Properties {
        /**
         * Defaults hold only stack size 64, not the game's other components.
         */
        private final Map<DataComponentType<?>, Object> components = new HashMap<>(Map.of(DataComponents.MAX_STACK_SIZE, 64));
        /**
         * No damage 0 set, unlike the game.
         */
        public Properties durability(int maxDamage) { components.putAll(Map.of(DataComponents.MAX_DAMAGE, maxDamage, DataComponents.MAX_STACK_SIZE, 1)); return this; }
        public Properties food(FoodProperties food) { components.put(DataComponents.FOOD, food); return this; }
    }
}
