/*
 * Saves and restores thread-local state for the ThreadContextElement entries of a coroutine
 * context. prepareThreadContext calls updateThreadContext on each such element and returns a state
 * token. restoreThreadContext takes that token back and passes the saved values to
 * restoreThreadContext. The token is ZERO when the context has no such element, the lone element's
 * returned value when there is exactly one, and a ValueCursor with one slot per element when there
 * are two or more.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.Symbol

public fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    // ZERO means nothing was changed, so there is nothing to undo.
    if (oldState === ZERO) return
    if (oldState is ValueCursor) {
        // Saving left index past the last slot, so it is reset here. The fold then visits elements
        // in the same order as saving did, and the i-th element gets value i back.
        oldState.index = 0
        context.fold(oldState, restoreValueFn)
    } else {
        // a single thread context element holds the old state
        (context.fold(null, findThreadElementFn) as ThreadContextElement<Any?>)
            .restoreThreadContext(context, oldState)
    }
}

/**
 * Thread elements each take the next saved value, and other elements pass through without moving
 * the index.
 */
private val restoreValueFn = fun (valueCursor: ValueCursor, element: Element): ValueCursor {

    if (element is ThreadContextElement<*>) {
        (element as ThreadContextElement<Any?>).restoreThreadContext(
            valueCursor.context,
            valueCursor.values[valueCursor.index++],
        )
    }
    return valueCursor
}

private val saveValueFn = fun (valueCursor: ValueCursor, element: Element): ValueCursor {
    if (element is ThreadContextElement<*>) {
        val contextElement = element as ThreadContextElement<Any?>
        // Each element's previous state goes into the next slot, so with two elements the slots
        // fill 0 then 1.
        valueCursor.values[valueCursor.index++] = contextElement.updateThreadContext(valueCursor.context)
    }
    return valueCursor
}

public fun prepareThreadContext(context: CoroutineContext, oldState_: Any?): Any? {
	var oldState = oldState_
    // A null state means no count was passed in, so the elements are counted here. The !! holds
    // because the fold starts at 0 and never yields null.
    if (oldState == null) oldState = context.fold(0, countElementsFn)!!
    return if (oldState === 0) ZERO else {
        if (oldState is Int) {
            // need to prepare thread context elements
            context.fold(ValueCursor(context, oldState), saveValueFn)
        } else { // a single context element
            (oldState as ThreadContextElement<Any?>).updateThreadContext(context)
        }
    }
}



@JvmField
public val ZERO: Any = Symbol("ZERO")
private val countElementsFn = fun (oldState: Any?, element: Element): Any? {
    if (element is ThreadContextElement<*>) {
        // With a start of 0, the first element returns itself, the second finds no Int and returns
        // 1 + 1 = 2, and the third returns 3. So the result is 0, a lone element, or a count of at
        // least 2.
        return (oldState as? Int ?: 1).let { count -> if (count == 0) element else count + 1 }
    }
    return oldState
}

private val findThreadElementFn = fun (found: ThreadContextElement<*>?, element: Element): ThreadContextElement<*>? {
    // Keeps the first thread element that the fold finds.
    return found ?: (element as? ThreadContextElement<*>)
}
