/*
 * Base ViewModel that calls, by reflection and with no arguments, each public method of the
 * runtime class that carries @AutoInvoke, inherited ones included, in no fixed order; failures are
 * logged and the loop moves on.
 */
package com.zenvonix.lwp.diffuse.viewModel;

import androidx.lifecycle.ViewModel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import annotations.AutoInvoke;
import app.util.AppLog;

class AnnotatedActionViewModel extends ViewModel {

    // Invokes every public method carrying @AutoInvoke
    void bindAnnotatedMethods() {
        for (Method m : this.getClass().getMethods()) {
            AutoInvoke annotation = m.getAnnotation(AutoInvoke.class);
            if (annotation != null) {
                try {
                    m.invoke(this);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    e.printStackTrace();
                    AppLog.logException(e);
                }
            }
        }
    }
}
