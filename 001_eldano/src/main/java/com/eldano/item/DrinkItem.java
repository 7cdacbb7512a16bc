/*
 * Item that plays the drinking animation while used and, for one specific registered drink,
 * attaches a tooltip image listing a single effect instance; every other stack gets no tooltip
 * image.
 */
package com.eldano.item;

import com.eldano.FlavorImmersedDaily;

import java.util.List;
import java.util.Optional;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;

public class DrinkItem extends Item {

    public DrinkItem(Properties properties) {
        super(properties);
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        // Selects the drinking pose and animation while the item is being used.
        return UseAnim.DRINK;
    }

    @Override
    public Optional<TooltipComponent> getTooltipImage(ItemStack stack) {
        if (stack.is(FlavorImmersedDaily.ICEDBLACKTEA.get())) {
            // Duration is in game ticks: 60 * 20 = 1200 ticks, which is 60 seconds at 20 ticks per
            // second.
            return Optional.of(new SeasoningTooltip(
                    List.of(
                            new MobEffectInstance(FlavorImmersedDaily.CRIMSON_MAMBA, 60 * 20)
                    )
            ));
        }
        return Optional.empty();
    }
}
