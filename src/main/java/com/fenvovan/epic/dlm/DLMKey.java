/*
 * An interface with no methods or constants; it names a type only.
 */
package com.fenvovan.epic.dlm;

public abstract interface DLMKey {
}
