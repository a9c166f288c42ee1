/*
 * Extensions on class_52.class_53 that reach its pool and function lists by casting to
 * ILootTableBuilder. apply and pools append every given element and return the builder for
 * chaining.
 */
package dev.dorraro.cynosure.injection

import net.minecraft.class_117
import net.minecraft.class_52
import net.minecraft.class_55

/**
 * class_52.class_53 must implement this, or the casts below throw.
 */
@Suppress("PropertyName")
interface ILootTableBuilder {
    fun `cynosure_getPools`(): MutableList<class_55>
    fun `cynosure_getFunctions`(): MutableList<class_117>
    fun `cynosure_apply`(functions: List<class_117>)
}

val class_52.class_53.lootPools: MutableList<class_55> get() =
    (this as ILootTableBuilder).`cynosure_getPools`()

val class_52.class_53.lootFunctions: MutableList<class_117> get() =
    (this as ILootTableBuilder).`cynosure_getFunctions`()

/**
 * The inner apply call passes a lambda, not a List, so it uses the standard scope function rather
 * than calling this overload again.
 */
fun class_52.class_53.apply(functions: List<class_117>): class_52.class_53 = apply {
    lootFunctions.addAll(functions)
}

fun class_52.class_53.pools(pools: List<class_55>): class_52.class_53 = apply {
    lootPools.addAll(pools)
}
