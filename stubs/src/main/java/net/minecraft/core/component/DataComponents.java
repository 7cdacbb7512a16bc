// Host stand-in.
package net.minecraft.core.component;

/**
 * Three unregistered types, unlike the game's.
 */
public final class DataComponents {
    public static final DataComponentType<net.minecraft.world.food.FoodProperties> FOOD = new DataComponentType<>();
    public static final DataComponentType<Integer> MAX_STACK_SIZE = new DataComponentType<>();
    public static final DataComponentType<Integer> MAX_DAMAGE = new DataComponentType<>();
}
