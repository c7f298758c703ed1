/*
 * Abstract Binder base implementing v_2, declaring only the constant a, fixed at 0.
 */
package com.yandex.metrica.identifiers.impl;

import android.os.Binder;

public abstract class u extends Binder implements v_2 {
	public static final int a = 0;
}
