/*
 * Keeps a one-slot chopping board. When a kitchen knife is applied on the server, one stored item
 * becomes one dropped result stack. Recipes are tried first among the mod's own COOKING recipes
 * for this appliance, then among farmersdelight:cutting recipes, which are found by a registry
 * lookup and reflection. A successful cut drops the result, removes one stored item, damages the
 * knife and plays a sound. Every inventory change marks the entity dirty and sends a block update,
 * so clients get the slot through the update tag and packet.
 */
package com.evmeto.block.entity;

import com.evmeto.recipe.CookingRecipe;
import com.evmeto.recipe.CookingRecipeInput;
import com.evmeto.recipe.ModRecipeTypes;
import com.evmeto.registration.ModBlockEntities;

import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.Nullable;

/**
 * Choppingboard BlockEntity — processes items using a kitchen knife (eldano:kitchenknife).
 * Returns the processed result immediately whenever the knife is used on a matching item.
 * Each use damages the knife by one point.
 */
public class ChoppingboardBlockEntity extends BlockEntity {

    /**
     * The knife is matched by registry id, so any item registered under this id counts, and no
     * class from its mod is referenced.
     */
    private static final ResourceLocation KITCHEN_KNIFE_ID =
            ResourceLocation.fromNamespaceAndPath("eldano", "kitchenknife");

    /**
     * onContentsChanged calls the overridden setChanged below, so each slot change is saved and
     * also sent to clients.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) { setChanged(); }

        @Override
        public int getSlotLimit(int slot) { return 64; }
    };

    public ChoppingboardBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.CHOPPINGBOARD.get(), pos, blockState);
    }

    public ItemStackHandler getInventory() { return inventory; }

    public ItemStack getStoredItem() { return inventory.getStackInSlot(0); }
    public boolean isEmpty() { return inventory.getStackInSlot(0).isEmpty(); }
    /**
     * Refuses empty stacks, unstackable or damageable items and the knife itself. It then
     * simulates the insert on a copy and accepts if at least one item fits. Offering 10 carrots to
     * a slot holding 60 leaves 6, so the call returns true. A full slot, or a slot holding a
     * different item, returns the whole stack, so the call returns false.
     */
    public boolean canAddItem(ItemStack stack) {
        if (stack.isEmpty()) return false;
        if (stack.getMaxStackSize() == 1) return false;
        if (stack.isDamageableItem()) return false;
        if (KITCHEN_KNIFE_ID.equals(stack.getItem().builtInRegistryHolder().key().location())) return false;
        var result = inventory.insertItem(0, stack.copy(), true);
        return result.getCount() != stack.getCount();
    }
    /**
     * Returns whatever did not fit, which is empty when the whole stack was stored.
     */
    public ItemStack addItem(ItemStack stack) { return inventory.insertItem(0, stack, false); }
    /**
     * Takes out the whole slot, up to 64 items.
     */
    public ItemStack removeItem() { return inventory.extractItem(0, 64, false); }

    /**
     * Process the stored item using a kitchen knife — always returns the result immediately.
     * Returns true if processing was successful.
     */
    public boolean processWithTool(ItemStack toolStack, @Nullable Player player) {
        // Clients never process, so drops and knife damage happen only on the server.
        if (level == null || level.isClientSide || isEmpty()) {
            return false;
        }
        if (!isKitchenKnife(toolStack)) {
            return false;
        }

        // The copy keeps recipe matching from touching the stack held in the slot.
        ItemStack stored = getStoredItem().copy();
        if (stored.isEmpty()) {
            return false;
        }

        // Find matching choppingboard recipe
        CookingRecipeInput input = new CookingRecipeInput(List.of(stored.copy()));

        var ownRecipes = level.getRecipeManager().getAllRecipesFor(ModRecipeTypes.COOKING.get());

        // The first matching recipe in manager order wins, and the cutting recipes are not tried
        // after it.
        for (RecipeHolder<CookingRecipe> holder : ownRecipes) {
            CookingRecipe recipe = holder.value();
            String appliance = recipe.getAppliance();
            // An empty appliance string lets a recipe match on any appliance, including this
            // board.
            if ((appliance.isEmpty() || appliance.equals("choppingboard"))
                    && recipe.matches(input, level)) {

                ItemStack result = recipe.getResult().copy();
                doProcess(result, 1, toolStack, player);
                return true;
            }
        }

        // Try FD cutting recipes
        if (processFdRecipe(stored, toolStack, player)) return true;

        // No recipe matched — always fail
        return false;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private boolean processFdRecipe(ItemStack stored, ItemStack toolStack, @Nullable Player player) {
        RecipeType<?> fdType = getFdCuttingType();
        if (fdType == null || level == null) return false;

        List<RecipeHolder<?>> fdRecipes;
        try {
            // A raw cast is needed because the cutting type is known only at runtime. Any
            // exception means these recipes are skipped.
            fdRecipes = level.getRecipeManager().getAllRecipesFor((RecipeType) fdType);
        } catch (Exception e) {
            return false;
        }

        for (RecipeHolder<?> holder : fdRecipes) {
            Recipe<?> recipe = holder.value();
            try {
                var ingredients = recipe.getIngredients();
                // Only the first ingredient is tested, against the copy of the stored stack.
                if (ingredients.isEmpty() || !ingredients.get(0).test(stored)) continue;

                // Cutting recipes expose their tool ingredient through getTool()
                Method toolMethod = recipe.getClass().getMethod("getTool");
                Ingredient toolIngredient = (Ingredient) toolMethod.invoke(recipe);
                if (!toolIngredient.test(toolStack)) continue;

                ItemStack result = recipe.getResultItem(level.registryAccess());
                doProcess(result.copy(), 1, toolStack, player);
                return true;
            } catch (Exception ignored) {}
        }
        return false;
    }

    /**
     * Spawns count copies of result at the block centre, 0.15 above its base. A board at (10, 64,
     * -3) drops at (10.5, 64.15, -2.5). One stored item is removed per call, whatever count is.
     */
    private void doProcess(ItemStack result, int count, ItemStack toolStack, @Nullable Player player) {
        if (level == null) return;

        for (int i = 0; i < count; i++) {
            ItemStack drop = result.copy();
            double dx = worldPosition.getX() + 0.5;
            double dy = worldPosition.getY() + 0.15;
            double dz = worldPosition.getZ() + 0.5;
            ItemEntity entity = new ItemEntity(level, dx, dy, dz, drop);
            entity.setDefaultPickUpDelay();
            level.addFreshEntity(entity);
        }

        inventory.extractItem(0, 1, false);

        if (!level.isClientSide()) {
            // Damages the knife by one point. The player is passed only when it is a ServerPlayer,
            // otherwise null, and the break callback does nothing.
            toolStack.hurtAndBreak(1, (ServerLevel) level, player instanceof ServerPlayer sp ? sp : null, item -> {});
        }

        // A null player sends the sound to every nearby client, the user included.
        level.playSound(null, worldPosition, SoundEvents.UI_STONECUTTER_TAKE_RESULT, SoundSource.BLOCKS, 1.0f, 1.0f);
    }

    private boolean isKitchenKnife(ItemStack stack) {
        return stack.getItem().builtInRegistryHolder().key().location().equals(KITCHEN_KNIFE_ID);
    }

    // --- FD cutting recipe type (cached) ---
    private static boolean fdChecked = false;
    private static RecipeType<?> fdCuttingType = null;

    @Nullable
    private static RecipeType<?> getFdCuttingType() {
        if (!fdChecked) {
            fdChecked = true;
            try {
                var id = ResourceLocation.fromNamespaceAndPath("farmersdelight", "cutting");
                fdCuttingType = BuiltInRegistries.RECIPE_TYPE.get(id);
            } catch (Exception ignored) {}
        }
        return fdCuttingType;
    }

    // --- NBT persistence ---

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // The slot is saved under "Inventory", which loadAdditional reads back.
        tag.put("Inventory", inventory.serializeNBT(registries));
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        inventory.deserializeNBT(registries, tag.getCompound("Inventory"));
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        saveAdditional(tag, registries);
        return tag;
    }

    @Nullable
    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider registries) {
        // Applies the server's tag straight to the client copy, replacing its slot.
        loadAdditional(pkt.getTag(), registries);
    }

    @Override
    public void setChanged() {
        super.setChanged();
        if (level != null) {
            // UPDATE_ALL also sends the block to clients, so every inventory change reaches them
            // through getUpdatePacket.
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }
}
