/*
 * One step of a target-building sequence: init takes a PropertyMap configuration, and execute
 * takes a DLMTarget and returns a short like the NEXT, BACK, CANCEL and FINISH codes 1 to 4.
 */
package com.fenvovan.epic.dlm;

import com.fenvovan.epic.PropertyMap;

public abstract interface DLMTargetBuilderStep {
	public static final short NEXT = 1;
	public static final short BACK = 2;
	public static final short CANCEL = 3;
	public static final short FINISH = 4;

	public abstract void init(PropertyMap config);

	public abstract short execute(DLMTarget target);
}
