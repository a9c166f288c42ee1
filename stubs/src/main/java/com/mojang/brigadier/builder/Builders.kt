// Stand-in for Brigadier's builders: each child is built into a node when it is attached.
package com.mojang.brigadier.builder

import com.mojang.brigadier.Command
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.suggestion.SuggestionProvider
import com.mojang.brigadier.tree.ArgumentCommandNode
import com.mojang.brigadier.tree.CommandNode
import com.mojang.brigadier.tree.LiteralCommandNode
import com.mojang.brigadier.tree.RootCommandNode

abstract class ArgumentBuilder<S, T : ArgumentBuilder<S, T>> {
    private val arguments = RootCommandNode<S>()
    protected var command: Command<S>? = null

    protected abstract fun getThis(): T
    abstract fun build(): CommandNode<S>

    fun then(argument: ArgumentBuilder<S, *>): T = getThis().also { arguments.addChild(argument.build()) }
    fun executes(command: Command<S>): T = getThis().also { this.command = command }
    protected fun <N : CommandNode<S>> N.withChildren() = apply { arguments.children.values.forEach(::addChild) }
}

class LiteralArgumentBuilder<S>(private val literal: String) : ArgumentBuilder<S, LiteralArgumentBuilder<S>>() {
    override fun getThis() = this
    /**
     * Built nodes carry no requirement, redirect or fork here, unlike Brigadier's builders, which
     * pass these to every node they build.
     */
    override fun build() = LiteralCommandNode(literal, command).withChildren()

    companion object {
        @JvmStatic fun <S> literal(name: String) = LiteralArgumentBuilder<S>(name)
    }
}

class RequiredArgumentBuilder<S, T>(private val name: String, private val type: ArgumentType<T>) : ArgumentBuilder<S, RequiredArgumentBuilder<S, T>>() {
    private var suggestions: SuggestionProvider<S>? = null

    fun suggests(provider: SuggestionProvider<S>) = apply { suggestions = provider }
    override fun getThis() = this
    override fun build() = ArgumentCommandNode(name, type, command, suggestions).withChildren()

    companion object {
        @JvmStatic fun <S, T> argument(name: String, type: ArgumentType<T>) = RequiredArgumentBuilder<S, T>(name, type)
    }
}
