/*
 * Maps each of nine seasoning stacks to one effect instance lasting 45 seconds and wraps it in a
 * SeasoningTooltip as the stack's tooltip image. The checks run in order and stop at the first
 * registered item the stack matches; unmatched stacks return no image.
 */
package com.eldano.item;

import com.eldano.FlavorImmersedDaily;

import java.util.List;
import java.util.Optional;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SeasoningItem extends Item {

    public SeasoningItem(Properties properties) {
        super(properties);
    }

    @Override
    public Optional<TooltipComponent> getTooltipImage(ItemStack stack) {
        // Stays null unless one branch below matches, which the check after the chain relies on.
        MobEffectInstance mobEffectInstance = null;

        if (stack.is(FlavorImmersedDaily.BUTTER.get())) {
            // Every branch uses 45 * 20 = 900 ticks, i.e. 45 seconds at 20 ticks per second.
            mobEffectInstance = new MobEffectInstance(FlavorImmersedDaily.BUTTER_PITCHER, 45 * 20);
        } else if (stack.is(FlavorImmersedDaily.SESAMEOIL.get())) {
            mobEffectInstance = new MobEffectInstance(FlavorImmersedDaily.SESAME_SLIP, 45 * 20);
        } else if (stack.is(FlavorImmersedDaily.VINEGAR.get())) {
            mobEffectInstance = new MobEffectInstance(FlavorImmersedDaily.ACETIC_EROSION, 45 * 20);
        } else if (stack.is(FlavorImmersedDaily.THICKBROADBEANSAUCE.get())) {
            mobEffectInstance = new MobEffectInstance(FlavorImmersedDaily.BEAN_FURY, 45 * 20);
        } else if (stack.is(FlavorImmersedDaily.SALT.get())) {
            mobEffectInstance = new MobEffectInstance(FlavorImmersedDaily.FLAVOR_BASE, 45 * 20);
        } else if (stack.is(FlavorImmersedDaily.SOY.get())) {
            mobEffectInstance = new MobEffectInstance(FlavorImmersedDaily.SOLAR_BREW, 45 * 20);
        } else if (stack.is(FlavorImmersedDaily.ONIONPOWDER.get())) {
            mobEffectInstance = new MobEffectInstance(FlavorImmersedDaily.HULK_LEEK, 45 * 20);
        } else if (stack.is(FlavorImmersedDaily.CHILLIPOWDER.get())) {
            mobEffectInstance = new MobEffectInstance(FlavorImmersedDaily.FURY_ASSAULT, 45 * 20);
        } else if (stack.is(FlavorImmersedDaily.BROWNSUGARSYRUP.get())) {
            // Same effect as the iced black tea drink, but 45 seconds here versus 60 there.
            mobEffectInstance = new MobEffectInstance(FlavorImmersedDaily.CRIMSON_MAMBA, 45 * 20);
        }

        // A stack of this class not listed above falls through here and gets no tooltip image.
        if (mobEffectInstance == null) {
            return Optional.empty();
        }

        return Optional.of(new SeasoningTooltip(
                List.of(
                        mobEffectInstance
                )
        ));
    }
}
