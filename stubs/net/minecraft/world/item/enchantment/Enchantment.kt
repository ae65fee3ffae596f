// Stand-in for Minecraft's enchantments (not the real game), with vanilla's defaults.
package net.minecraft.world.item.enchantment

import java.util.function.Predicate
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ArmorItem
import net.minecraft.world.item.DiggerItem
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.SwordItem

abstract class Enchantment(private val rarity: Rarity, val f_44672_: EnchantmentCategory, val f_44671_: Array<EquipmentSlot>) {
    enum class Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }

    fun m_44699_() = rarity
    open fun m_44702_() = 1
    open fun m_6586_() = 1
    protected open fun m_5975_(pOther: Enchantment) = this !== pOther
    fun m_44695_(pOther: Enchantment) = m_5975_(pOther) && pOther.m_5975_(this)
    open fun m_6592_() = true
    open fun m_6594_() = true
    open fun m_7677_(pAttacker: LivingEntity, pTarget: Entity, pLevel: Int) {}
}

class EnchantmentCategory private constructor(val name: String, private val delegate: (Item) -> Boolean) {
    fun m_7454_(item: Item) = delegate(item)
    override fun toString() = name

    companion object {
        val ARMOR = EnchantmentCategory("ARMOR") { it is ArmorItem }
        val ARMOR_FEET = armor("ARMOR_FEET", EquipmentSlot.FEET)
        val ARMOR_LEGS = armor("ARMOR_LEGS", EquipmentSlot.LEGS)
        val ARMOR_CHEST = armor("ARMOR_CHEST", EquipmentSlot.CHEST)
        val ARMOR_HEAD = armor("ARMOR_HEAD", EquipmentSlot.HEAD)
        val WEAPON = EnchantmentCategory("WEAPON") { it is SwordItem }
        val DIGGER = EnchantmentCategory("DIGGER") { it is DiggerItem }
        val BREAKABLE = EnchantmentCategory("BREAKABLE") { it.m_41462_() > 0 }

        private fun armor(name: String, slot: EquipmentSlot) = EnchantmentCategory(name) { it is ArmorItem && it.m_40402_() == slot }
        fun create(name: String, delegate: Predicate<Item>) = EnchantmentCategory(name, delegate::test)
    }
}

object Enchantments {
    val f_44962_: Enchantment = object : Enchantment(Rarity.RARE, EnchantmentCategory.BREAKABLE, EquipmentSlot.values()) {}
    val f_44986_: Enchantment = object : Enchantment(Rarity.UNCOMMON, EnchantmentCategory.BREAKABLE, arrayOf(EquipmentSlot.MAINHAND)) {}
    val f_44981_: Enchantment = object : Enchantment(Rarity.RARE, EnchantmentCategory.WEAPON, arrayOf(EquipmentSlot.MAINHAND)) {}
    val f_220304_: Enchantment = object : Enchantment(Rarity.VERY_RARE, EnchantmentCategory.ARMOR_LEGS, arrayOf(EquipmentSlot.LEGS)) {}
}

class EnchantmentInstance(val f_44947_: Enchantment, val f_44948_: Int)

object EnchantmentHelper {
    /**
     * Stores a book's enchantments like any other item's here; vanilla keeps an enchanted book's
     * under a separate stored-enchantments tag.
     */
    fun m_44865_(enchantments: Map<Enchantment, Int>, stack: ItemStack) {
        stack.enchantments.clear()
        stack.enchantments.putAll(enchantments)
    }

    /** A hit: each enchantment on the attacker's equipped items acts with its level there. */
    fun m_44896_(attacker: LivingEntity, target: Entity) {
        // Visits each slot once here; vanilla runs the main hand a second time when the attacker
        // is a player.
        for (slot in EquipmentSlot.entries)
            for ((enchantment, level) in attacker.m_6844_(slot).getAllEnchantments()) enchantment.m_7677_(attacker, target, level)
    }
}
