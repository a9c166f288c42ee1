/*
 * Turns a reflected Java method into an instance of a single-abstract-method interface L by way of
 * LambdaMetafactory. Both builders first ask findLambdaMethod for the interface's one abstract
 * method, then link the reflected method to it. A static method gives one lambda at once, while an
 * instance method gives a function that makes a new lambda for each receiver passed in.
 */
package uwu.serenity.kritter.utils

import java.lang.invoke.LambdaMetafactory
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.LinkedList

inline fun <reified L : Any> Method.createStaticLambda(): Result<L> {
    val lambdaType = L::class.java
    val lambdaMethod = findLambdaMethod(lambdaType)
    val lambdaMethodType = MethodType.methodType(lambdaMethod.returnType, lambdaMethod.parameterTypes)

    val implType = declaringClass
    // Since the function is inline, this lookup is created in the calling class, so access to the
    // target method is checked from there.
    val lookup = MethodHandles.lookup()
    val implMethodType = MethodType.methodType(returnType, parameterTypes)
    val implMethodHandle = lookup.findStatic(implType, name, implMethodType)

    // A call type with no parameters means the lambda captures nothing, so one invoke yields a
    // ready instance.
    val invokedMethodType = MethodType.methodType(lambdaType)

    val factory = LambdaMetafactory.metafactory(
        lookup,
        lambdaMethod.name,
        invokedMethodType,
        lambdaMethodType,
        implMethodHandle,
        implMethodType
    ).target

    // Only this final invoke is caught; failures in findStatic or metafactory above are thrown to
    // the caller.
    return runCatching { factory.invoke() as L }
}

inline fun <T, reified L : Any> Method.createInstanceLambdaFactory(): (T) -> L {
    val lambdaType = L::class.java
    val lambdaMethod = findLambdaMethod(lambdaType)
    val lambdaMethodType = MethodType.methodType(lambdaMethod.returnType, lambdaMethod.parameterTypes)

    val implType = declaringClass
    val lookup = MethodHandles.lookup()
    val implMethodType = MethodType.methodType(returnType, parameterTypes)
    val implMethodHandle = lookup.findVirtual(implType, name, implMethodType)

    // The receiver of the declaring class is the one captured argument, so each call of the
    // returned function binds the lambda to that object.
    val invokedMethodType = MethodType.methodType(lambdaType, implType)

    val factory = LambdaMetafactory.metafactory(
        lookup,
        lambdaMethod.name,
        invokedMethodType,
        lambdaMethodType,
        implMethodHandle,
        implMethodType
    ).target

    return { factory.invoke(it) as L }
}

@PublishedApi
internal fun findLambdaMethod(type: Class<*>): Method {
    require(type.isInterface) { "This must be interface: $type" }
    val methods = getAllMethods(type)
    if (methods.isEmpty()) throw IllegalArgumentException("No methods in: ${type.name}")
    var targetMethod: Method? = null
    // Counts abstract, non-default methods; a second match throws, so only an interface with
    // exactly one such method passes.
    methods.forEach {
        if (it.isInterfaceMethod()) {
            if (targetMethod != null) throw IllegalArgumentException("This isn't functional interface: ${type.name}")
            targetMethod = it
        }
    }
    if (targetMethod == null) throw IllegalArgumentException("No method in: ${type.name}")
    return targetMethod
}

private fun getAllMethods(type: Class<*>): List<Method> {
    val result = LinkedList<Method>()
    var current: Class<*>? = type
    // For an interface superclass is null, so the loop runs once and relies on Class.methods
    // already including public members inherited from superinterfaces.
    while (current != null) {
        result += current.methods.toList()
        current = current.superclass
    }
    return result
}

private fun Method.isInterfaceMethod(): Boolean = !isDefault && Modifier.isAbstract(modifiers)
