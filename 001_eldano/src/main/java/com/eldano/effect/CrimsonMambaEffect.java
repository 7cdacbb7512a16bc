/*
 * Defines a beneficial mob effect whose display color is the packed RGB value 0xDC143C.
 */
package com.eldano.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class CrimsonMambaEffect extends MobEffect {

    public CrimsonMambaEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xDC143C);
    }
}
