/*
 * Holds flags that are true only on one exact Android API level each: 18, 14 or 10.
 */
package com.garlavia.utility.paperfold.fold;

import android.os.Build;

public class Util {

	static final boolean IS_JBMR2 = Build.VERSION.SDK_INT == 18;
	static final boolean IS_ISC = Build.VERSION.SDK_INT == 14;
	static final boolean IS_GINGERBREAD_MR1 = Build.VERSION.SDK_INT == 10;
}
