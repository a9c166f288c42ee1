/*
 * Holds a value set later; readers get it as nullable, or getOrThrow throws while it is unset.
 */
package uwu.serenity.kritter.api.entry

import java.util.NoSuchElementException

class Delegate<T> {
  
  /**
   * Volatile so a value set on one thread is visible to readers on others.
   */
  @Volatile
  private var value: T? = null
  
  fun set(newValue: T) {
    value = newValue
  }
  
  fun <X : Exception> getOrThrow(exceptionSupplier: () -> X): T =
    value ?: throw exceptionSupplier()
  
  fun getOrThrow(): T =
    getOrThrow { NoSuchElementException("Delegate empty") }
  
  val optional: T? get() = value
}
